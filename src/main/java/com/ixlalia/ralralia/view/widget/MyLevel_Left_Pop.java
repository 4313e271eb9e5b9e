/*
 * A popup menu whose initView inflates the layout, looks up its rows by id, and makes the popup
 * the click listener for six of them. It shows badge icons when the message count or prize count
 * stored in Preferences is positive. onClick opens the chosen screen or the feedback flow through
 * the hosting BaseActivity, clears the matching stored count where there is one, and always
 * dismisses the popup. The visibility setters toggle rows afterwards.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.FeedbackUtils;
import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.BasicWebViewActivity;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.view.activity.MakeMoneyActivity;
import com.ixlalia.ralralia.view.activity.MessageCenterActivity;
import com.ixlalia.ralralia.view.activity.MyJackPotActicity;

public class MyLevel_Left_Pop extends Yqs_PopWindow implements View.OnClickListener {
    private View rootView;
    private Context context;
    /**
     * initView assigns these fields itself with findViewById, using the ids getmessage_left and
     * help_ll for two of them.
     */
    @Bind(R.id.homepage)
    LinearLayout homepage;
    @Bind(R.id.jackpot)
    LinearLayout jackpot;
    @Bind(R.id.getmessage)
    LinearLayout getmessage;
    @Bind(R.id.feedback)
    LinearLayout help_ll;
    LinearLayout zyb_ll, feedback;

    ImageView my_jack_messge;
    ImageView toast_message;
    BaseActivity baseActivity;

    private int Num_Messgae;
    private int PRIZENUM;

    /**
     * The context must be a BaseActivity, or the cast throws ClassCastException. initView works
     * from its own parameter rather than this field.
     */
    public MyLevel_Left_Pop(Context context) {
        super(context);
        this.context = context;
        baseActivity=(BaseActivity)context;
    }

    /**
     * Same effect as setJC: hides the jackpot row.
     */
    public void setVisibility(){
        jackpot.setVisibility(View.GONE);
    }


    @Override
    protected void initView(Context context) {
        rootView = View.inflate(context, R.layout.pop_mylevel_left, null);
        homepage=(LinearLayout)rootView.findViewById(R.id.homepage);
        jackpot=(LinearLayout)rootView.findViewById(R.id.jackpot);
        feedback=(LinearLayout)rootView.findViewById(R.id.feedback);
        getmessage=(LinearLayout)rootView.findViewById(R.id.getmessage_left);
        zyb_ll=(LinearLayout)rootView.findViewById(R.id.zyb_ll);
        help_ll=(LinearLayout)rootView.findViewById(R.id.help_ll);
        my_jack_messge=(ImageView)rootView.findViewById(R.id.jack_messge_iv);
        toast_message=(ImageView)rootView.findViewById(R.id.toast_message);


        homepage.setOnClickListener(this);
        jackpot.setOnClickListener(this);
        feedback.setOnClickListener(this);
        getmessage.setOnClickListener(this);
        help_ll.setOnClickListener(this);
        zyb_ll.setOnClickListener(this);

        // A missing key falls back to the field's current value, which is 0 on a fresh instance,
        // so the badge stays hidden. The prize count falls back to -1, also hidden.
        Num_Messgae = Preferences.singleton(context).read().getInt("Num_Messgae", Num_Messgae);
        PRIZENUM = Preferences.singleton(context).read().getInt("prizenum",-1);
      if (Num_Messgae>0){
          toast_message.setVisibility(View.VISIBLE);
      }
        if (PRIZENUM>0){
            my_jack_messge.setVisibility(View.VISIBLE);
        }

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Each case matches the id of a view given this listener in initView; the dismiss after the
     * switch runs for every click.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback:
                FeedbackUtils.toFeedbackActivity((BaseActivity)baseActivity);
                break;
            case R.id.homepage:
                Intent homepageIntent=new Intent(baseActivity,MainActivity.class);
                baseActivity.finishAnim();
                baseActivity.startActivity(homepageIntent);
                break;
            case R.id.jackpot:
                // Zeroing prizenum hides the jackpot badge the next time this popup's view is
                // built.
                Preferences.singleton(baseActivity).edit().putInt("prizenum",0).commit();
                Intent jackpotIntent=new Intent(baseActivity,MyJackPotActicity.class);
                baseActivity.startActivity(jackpotIntent);
                break;
            case R.id.getmessage_left:
                // Uses the same "Num_Messgae" key that MyRalralia_MorePop reads and zeroes.
                Preferences.singleton(context).edit().putInt("Num_Messgae", 0).commit();
                Intent messageIntent=new Intent(baseActivity,MessageCenterActivity.class);
                baseActivity.startActivity(messageIntent);
                break;
            case R.id.help_ll:
                // Opens the web view activity with a fixed help page address in the "url" extra.
                Intent helpIntent_2 = new Intent(context, BasicWebViewActivity.class);
                helpIntent_2.putExtra("url","http://m.help-portal.example/help/" );
                baseActivity.startActivity(helpIntent_2);
                break;
            case R.id.zyb_ll:
                Intent zybIntent=new Intent(baseActivity,MakeMoneyActivity.class);
                baseActivity.startActivity(zybIntent);
                break;
        }
        this.dismiss();
    }

    /**
     * This and the three setters below only change visibility, and they act on the views that
     * initView looks up.
     */
    public void setHelp() {
        help_ll.setVisibility(View.VISIBLE);

    }
    public void setZYB(){
        zyb_ll.setVisibility(View.VISIBLE);
    }
    public void setJC() {
        jackpot.setVisibility(View.GONE);
    }

    public void setFeedBack() {
        feedback.setVisibility(View.GONE);
    }
}

/*
 * A popup menu with four rows (about, settings, feedback and message center), all handled by this
 * class's onClick, plus a dot shown when the stored message count is positive. Navigation goes
 * through the hosting BaseActivity's startActivityAnim, and every click dismisses the popup.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.FeedbackUtils;
import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.view.activity.AboutActivity;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.MessageCenterActivity;
import com.ixlalia.ralralia.view.activity.SettingActivity;

public class MyRalralia_MorePop extends Yqs_PopWindow implements View.OnClickListener {
    private View rootView;
    private BaseActivity baseActivity;
    private LinearLayout about_ll,setting,message_center,feedback;
    private ImageView message_center_dian;
    private int Num_Messgae;

    /**
     * The context must be a BaseActivity, or the cast throws ClassCastException.
     */
    public MyRalralia_MorePop(Context context) {
        super(context);
        baseActivity=(BaseActivity)context;
    }

    @Override
    protected void initView(Context context) {
        rootView= View.inflate(context, R.layout.activity_mymoneytree_left,null);
        about_ll=(LinearLayout)rootView.findViewById(R.id.about_ll);
        setting=(LinearLayout)rootView.findViewById(R.id.setting);
        feedback=(LinearLayout)rootView.findViewById(R.id.feedback);
        message_center=(LinearLayout)rootView.findViewById(R.id.message_center);
        message_center_dian=(ImageView)rootView.findViewById(R.id.message_center_dian);
        about_ll.setOnClickListener(this);
        setting.setOnClickListener(this);
        feedback.setOnClickListener(this);
        message_center.setOnClickListener(this);


        // A missing key reads as -1, and the count is 0 after the message center has been opened,
        // so the dot shows only for a stored count above zero. It is checked once, when the view
        // is built.
        Num_Messgae = Preferences.singleton(context).read().getInt("Num_Messgae", -1);
        if (Num_Messgae>0){
            message_center_dian.setVisibility(View.VISIBLE);
        }


        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        // intent stays null for feedback, which hands off to FeedbackUtils instead of starting an
        // activity here.
        Intent intent=null;
        switch (v.getId()){
            case R.id.about_ll:
                intent=new Intent(baseActivity, AboutActivity.class);
                baseActivity.startActivityAnim(intent);
                break;
            case  R.id.setting:
                intent=new Intent(baseActivity, SettingActivity.class);
                baseActivity.startActivityAnim(intent);
                break;
            case R.id.feedback:
                FeedbackUtils.toFeedbackActivity(baseActivity);
                break;
            case R.id.message_center:
                // Zeroing the count before launching hides the dot the next time either menu
                // builds its view.
                Preferences.singleton(baseActivity).edit().putInt("Num_Messgae",0).commit();
                intent=new Intent(baseActivity,MessageCenterActivity.class);
                baseActivity.startActivityAnim(intent);
                break;
        }
        // Runs for every click, including ids not listed in the switch.
        this.dismiss();
    }
}

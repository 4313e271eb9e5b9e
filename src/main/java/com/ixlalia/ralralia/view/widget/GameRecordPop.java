/*
 * Popup menu over a BaseActivity with three entries: home, message center and rules. initView
 * inflates the layout, wires each entry to onClick, and shows a badge when a stored unread count
 * is positive; onClick turns the tapped entry into an activity start.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.JustTextActivity;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.view.activity.MessageCenterActivity;

public class GameRecordPop extends Yqs_PopWindow implements View.OnClickListener {
    private View rootView;
    LinearLayout homepages;

    LinearLayout getmessageLeft, ruleLeft;
    ImageView toast_message;
    private Context context;
    private BaseActivity baseActivity;
    private int Num_Messgae;


    /**
     * The context is cast to BaseActivity, so any other kind of Context throws ClassCastException
     * here.
     */
    public GameRecordPop(Context context) {
        super(context);
        this.context = context;
        baseActivity = (BaseActivity) context;
    }


    @Override
    protected void initView(Context context) {
        // Works from its context parameter rather than the context field, which is only assigned
        // after super(context) returns.
        rootView = View.inflate(context, R.layout.game_record_pop, null);
        homepages = (LinearLayout) rootView.findViewById(R.id.homepage);

        getmessageLeft = (LinearLayout) rootView.findViewById(R.id.getmessage_left);
        ruleLeft = (LinearLayout) rootView.findViewById(R.id.rule_left);

        toast_message = (ImageView) rootView.findViewById(R.id.toast_message);

        // The fallback is the field's current value, 0 unless something set it earlier. The badge
        // is only ever made visible here, never hidden.
        Num_Messgae = Preferences.singleton(context).read().getInt("Num_Messgae", Num_Messgae);
        if (Num_Messgae > 0) {
            toast_message.setVisibility(View.VISIBLE);
        }

        getmessageLeft.setOnClickListener(this);
        ruleLeft.setOnClickListener(this);

        homepages.setOnClickListener(this);
        setContentView(rootView);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.homepage:
                // finishAnim is called on the current activity before MainActivity is started.
                Intent intent = new Intent(baseActivity, MainActivity.class);
                baseActivity.finishAnim();
                baseActivity.startActivity(intent);
                break;
            case R.id.getmessage_left:

                // Opening the message center resets the stored unread count to 0; commit writes it
                // synchronously, so the next initView sees no badge.
                Preferences.singleton(context)
                        .edit()
                        .putInt("Num_Messgae", 0)
                        .commit();
                Intent intent1 = new Intent(baseActivity, MessageCenterActivity.class);
                baseActivity.startActivity(intent1);
                break;
            case R.id.rule_left:
                Bundle bundle = new Bundle();
                bundle.putString("title", "规则");
                bundle.putString("content", baseActivity.getResources().getString(R.string.gamezongguize));
                // JustTextActivity receives the title and content string extras;
                // FLAG_ACTIVITY_CLEAR_TOP is set on this intent.
                Intent intent2 = new Intent(baseActivity, JustTextActivity.class);
                if (bundle != null) {
                    intent2.putExtras(bundle);
                }
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                baseActivity.startActivity(intent2);
                break;

        }
    }
}

/*
 * Right-side menu popup built from pop_right_five, with six rows that each open another screen.
 * initView inflates the layout, registers this object on every row, and shows a dot on the message
 * row when the stored Num_Messgae count is above zero. onClick matches the row id, starts the
 * target from the host BaseActivity, then dismisses the popup if it is still showing. Tapping the
 * message row also stores a count of 0, so the next read finds no unread count.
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
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.view.activity.MakeMoneyActivity;
import com.ixlalia.ralralia.view.activity.MessageCenterActivity;
import com.ixlalia.ralralia.view.activity.SettingActivity;

public class ExchangePop extends YqsListPopWindow implements View.OnClickListener {


    BaseActivity baseActivity;

    View view;
    LinearLayout homepage;
    LinearLayout message_center;
    LinearLayout helpText;
    LinearLayout income;
    LinearLayout makemoney;
    LinearLayout jackpot;
    private int Num_Messgae;
    ImageView message_center_dian;

    public ExchangePop(Context context) {
        super(context);
        // The context must be a BaseActivity; it is cast and kept for starting screens.
        baseActivity = (BaseActivity) context;
    }

    @Override
    protected void initView(Context context) {
        view = View.inflate(context, R.layout.pop_right_five, null);
        homepage = (LinearLayout) view.findViewById(R.id.homepage);
        message_center = (LinearLayout) view.findViewById(R.id.message_center);
        helpText = (LinearLayout) view.findViewById(R.id.help_text);
        income = (LinearLayout) view.findViewById(R.id.income);
        jackpot = (LinearLayout) view.findViewById(R.id.jackpot);
        makemoney = (LinearLayout) view.findViewById(R.id.makemoney);
        message_center_dian = (ImageView) view.findViewById(R.id.message_center_dian);
        homepage.setOnClickListener(this);
        helpText.setOnClickListener(this);
        income.setOnClickListener(this);
        jackpot.setOnClickListener(this);
        makemoney.setOnClickListener(this);
        message_center.setOnClickListener(this);
        // A missing key gives -1, so with no stored count or a count of 0 the dot keeps the
        // visibility the layout gives it; this code only ever makes it visible.
        Num_Messgae = Preferences.singleton(context).read().getInt("Num_Messgae", -1);
        if (Num_Messgae > 0){
            message_center_dian.setVisibility(View.VISIBLE);
        }
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

    }


    @Override
    public void onClick(View v) {
        // Targets by id: homepage opens MainActivity, help_text opens MakeMoneyActivity, income
        // opens SettingActivity, makemoney opens AboutActivity, and jackpot opens the feedback
        // screen through FeedbackUtils.
        switch (v.getId()) {
            case R.id.homepage: {
                Intent intent = new Intent(baseActivity, MainActivity.class);
                baseActivity.startActivity(intent);
            }
            break;
            case R.id.message_center: {
                // The stored count is reset before the next screen opens, but a dot already shown
                // in this popup is not hidden here.
                Preferences.singleton(baseActivity).edit().putInt("Num_Messgae", 0).commit();
                Intent intent = new Intent(baseActivity, MessageCenterActivity.class);
                baseActivity.startActivity(intent);
            }
            break;
            case R.id.help_text: {
                Intent intent = new Intent(baseActivity, MakeMoneyActivity.class);
                baseActivity.startActivity(intent);
            }
            break;
            case R.id.income: {
                Intent intent = new Intent(baseActivity, SettingActivity.class);
                baseActivity.startActivity(intent);
            }
            break;
            case R.id.makemoney: {
                Intent intent = new Intent(baseActivity, AboutActivity.class);
                baseActivity.startActivity(intent);
            }
            break;
            case R.id.jackpot: {
                FeedbackUtils.toFeedbackActivity(baseActivity);
            }
            break;
        }
        // Runs after every tap, including ids not in the switch, so the menu closes once a screen
        // has been started.
        if (isShowing()) {
            dismiss();
        }
    }
}

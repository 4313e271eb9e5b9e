/*
 * Right-hand menu for the yuanbao screen: rows open prizes, the home page, a help web page and the
 * message centre. initView reads two counters from Preferences and shows a red-dot image beside
 * messages or prizes when its counter is above zero. Tapping prizes or messages writes -1 back to
 * that counter before opening the screen, so the dot stays hidden the next time the popup is
 * built. The constructor casts the context to BaseActivity, and onClick uses it to start each
 * activity and then dismisses.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.BasicWebViewActivity;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.view.activity.MessageCenterActivity;
import com.ixlalia.ralralia.view.activity.MyJackPotActicity;

public class MyYuanbaoPop extends Yqs_PopWindow implements View.OnClickListener{
    private BaseActivity baseActivity;
    private View view;
    private LinearLayout jackpot,help,getMessge,homepage;
    private ImageView Message_Dian,Jc_Dian;
    /**
     * Stored count of unread messages, -1 when the key was never written or has been reset.
     */
    private int Message_Num;
    private int Jc_Num;

    public MyYuanbaoPop(Context context) {
        super(context);
        baseActivity = (BaseActivity) context;
    }

    @Override
    protected void initView(Context context) {
        view = View.inflate(context, R.layout.pop_myyuanbao, null);
        homepage = (LinearLayout) view.findViewById(R.id.homepage);
        jackpot = (LinearLayout) view.findViewById(R.id.jackpot);
        help = (LinearLayout) view.findViewById(R.id.help);
        getMessge = (LinearLayout) view.findViewById(R.id.getmessage);

        Jc_Dian = (ImageView) view.findViewById(R.id.jc_dian);
        Message_Dian = (ImageView) view.findViewById(R.id.message_dian);
        getMessge.setOnClickListener(this);
        homepage.setOnClickListener(this);
        jackpot.setOnClickListener(this);
        help.setOnClickListener(this);
        // The default of -1 means a missing key leaves the dot hidden, exactly as a reset counter
        // does.
        Message_Num = Preferences.singleton(context).read().getInt("Num_Messgae",-1);
        Jc_Num = Preferences.singleton(context).read().getInt("prizenum",-1);
        // Dots are set only here, so a popup that is already built keeps its dots until initView
        // runs again.
        if (Message_Num > 0)
        {
            Message_Dian.setVisibility(View.VISIBLE);
        }
        if (Jc_Num >0)
        {
            Jc_Dian.setVisibility(View.VISIBLE);
        }

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.jackpot:
                //我的奖品
                Preferences.singleton(baseActivity).edit().putInt("prizenum",-1).commit();
                Intent intent1=new Intent(baseActivity,MyJackPotActicity.class);
                baseActivity.startActivity(intent1);
                break;
            case R.id.homepage:
                //主界面
                Intent intent=new Intent(baseActivity,MainActivity.class);
                baseActivity.startActivity(intent);
                break;
            case R.id.help:
                //帮助
                Intent intent2 = new Intent(baseActivity,BasicWebViewActivity.class);
                // BasicWebViewActivity takes the page to load from the url extra.
                intent2.putExtra("url","http://m.helpsite.example/help/");
                baseActivity.startActivity(intent2);
                break;
            case R.id.getmessage:
                //消息
                Preferences.singleton(baseActivity).edit().putInt("Num_Messgae",-1).commit();
                Intent MessgeCenter = new Intent(baseActivity, MessageCenterActivity.class);
                baseActivity.startActivity(MessgeCenter);
                break;
        }
        // The popup closes after every tap; the switch has no default, so an unknown id only
        // dismisses.
        dismiss();
    }
}

/*
 * Right-hand menu for the coin screen: four rows open the home page, a help web page, the income
 * detail or the earn-money screen. The constructor casts the context to BaseActivity, and onClick
 * uses that activity to start each screen. initView inflates the layout, wires all four rows to
 * onClick and sizes the popup to its content. Every click dismisses the popup.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.BasicWebViewActivity;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.view.activity.MakeMoneyActivity;
import com.ixlalia.ralralia.view.activity.MyYaoBIncomDetail;

/**
 *  我的摇币右侧弹出菜单
 */
public class MyYaobiRightPop extends Yqs_PopWindow implements View.OnClickListener{
    private View view;
    private LinearLayout homepage,help_text,income,makemoney;
    private BaseActivity baseActivity;

    public MyYaobiRightPop(Context context) {
        super(context);
        // The cast requires the popup to be created from a BaseActivity; otherwise
        // ClassCastException is thrown.
        baseActivity = (BaseActivity)context;
    }

    @Override
    protected void initView(Context context) {
        view = View.inflate(context, R.layout.my_yaobi_right_pop, null);
        homepage = (LinearLayout) view.findViewById(R.id.homepage);
        income = (LinearLayout) view.findViewById(R.id.income);
        help_text = (LinearLayout) view.findViewById(R.id.help_text);
        makemoney = (LinearLayout) view.findViewById(R.id.makemoney);
        homepage.setOnClickListener(this);
        income.setOnClickListener(this);
        help_text.setOnClickListener(this);
        makemoney.setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {

        // Each case starts its screen with plain startActivity; the switch has no default, so an
        // unknown id only closes the popup.
        switch (v.getId()) {
            case R.id.homepage:
                //回到主界面
                Intent intent2=new Intent(baseActivity,MainActivity.class);
                baseActivity.startActivity(intent2);
                break;
            case R.id.help_text:
                //帮助
                Intent intent3=new Intent(baseActivity,BasicWebViewActivity.class);
                // BasicWebViewActivity reads the page to load from the url extra.
                intent3.putExtra("url","http://m.helpsite.example/help/");
                baseActivity.startActivity(intent3);
                break;
            case R.id.income:
                //收支
                Intent intent=new Intent(baseActivity,MyYaoBIncomDetail.class);
                baseActivity.startActivity(intent);
                break;
            case R.id.makemoney:
                Intent intent11 = new Intent(baseActivity,MakeMoneyActivity.class);
                baseActivity.startActivity(intent11);

                break;
        }
        // Dismissal follows every click, whichever row was chosen.
        dismiss();
    }
}

/*
 * Shows the details of one game round: every constructor inflates game_one_dance into this layout
 * and binds its five text views, so setMessage can be called on any instance to fill them.
 */
package com.ixlalia.ralralia.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;

/**
 * @describe 一局游戏的时候  显示的跳一跳 状态的， 内容显示
 */

public class GameOneContextImage extends RelativeLayout{

    TextView personName;

    TextView roomNumber;

    TextView WinningNumber;

    TextView fuckTitle;

    TextView needMoney;

    /**
     * Each constructor inflates game_one_dance and binds the five text views that setMessage
     * writes to.
     */
    public GameOneContextImage(Context context) {
        super(context);
        bindViews(context);
    }

    public GameOneContextImage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        bindViews(context);
    }

    public GameOneContextImage(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
        bindViews(context);
    }

    private void bindViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.game_one_dance,this);
        personName = (TextView) findViewById(R.id.personName);
        roomNumber = (TextView) findViewById(R.id.roomNumber);
        WinningNumber = (TextView) findViewById(R.id.WinningNumber);
        // fuckTitle is bound to the roomdeclaration view and shows the notice text.
        fuckTitle = (TextView) findViewById(R.id.roomdeclaration);
        needMoney = (TextView) findViewById(R.id.needMoney);
    }

    public void setMessage(String name, String room, double win, String notice, int need, String type){
        personName.setText(name);
        roomNumber.setText(room);
        // win is a fraction shown as a percentage with two decimals, for example 0.1234 becomes
        // "12.34%".
        WinningNumber.setText(String.format("%.2f",win*100)+"%");
        fuckTitle.setText(notice);
        // type must not be null. Only "YB" and "SHAKE_B" write needMoney, each adding its own unit
        // label after the amount. Any other type leaves needMoney with whatever text it had
        // before.
        if (type.equals("YB")){
            needMoney.setText(need+"元宝");
        }else if (type.equals("SHAKE_B")){
            needMoney.setText(need+"摇币");
        }
    }
}

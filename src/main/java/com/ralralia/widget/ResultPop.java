/*
 * Full-screen result popup shown after a shake, inflated once in the constructor, which then looks
 * up all its child views. show() either draws six dice faces with their point total or, when no
 * dice are given, shows the first draw code instead. It then loads the optional avatar URL through
 * ImageLoader, labels the action button and centres the popup over the parent view. Callers attach
 * the button's click handling separately through setShakeNextListener.
 */
package com.ralralia.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 当摇中奖品之后弹出的结果透明窗口
 */
public class ResultPop extends PopupWindow {
    
    @SuppressLint("InflateParams")
    public ResultPop(Context context) {
        // Fills the whole window so the layout's transparent areas cover the screen.
        super(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentView = LayoutInflater.from(context).inflate(
                R.layout.bo_award_pop_layout, null);
        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Slot i shows dices[i], so the order of these lookups must match the order of the dice
        // values passed to show().
        diceViews = new ImageView[6];
        diceViews[0] = (ImageView) contentView.findViewById(R.id.dice1);
        diceViews[1] = (ImageView) contentView.findViewById(R.id.dice2);
        diceViews[2] = (ImageView) contentView.findViewById(R.id.dice3);
        diceViews[3] = (ImageView) contentView.findViewById(R.id.dice4);
        diceViews[4] = (ImageView) contentView.findViewById(R.id.dice5);
        diceViews[5] = (ImageView) contentView.findViewById(R.id.dice6);
        shakeNext = (Button) contentView.findViewById(R.id.go_shake_now);
        numCount = (TextView) contentView.findViewById(R.id.numcount);
        tipContent = (TextView) contentView.findViewById(R.id.tip_content);
        headImage = (ImageView) contentView.findViewById(R.id.head_img);
        tipnumcount = (TextView) contentView.findViewById(R.id.numcount_tv);
    }

    /**
     * 给继续摇按钮设置监听器
     */
    public void setShakeNextListener(View.OnClickListener ocl) {
        shakeNext.setOnClickListener(ocl);
    }
    
    public void show(View parent, int[] dices, String tipsContent, String headImage, String actionButton, String[] bocode)
    {
      //显示色子点数
        if(dices != null)
        {
            int count = 0;
              for(int i=0;i<6;i++)
              {
                  // Each value must be 1 to 6, since face n uses images[n-1]. Dice {1,2,3,4,5,6}
                  // give a total of 21, shown as "21点".
                  diceViews[i].setImageResource(images[dices[i]-1]);
                  count += dices[i];
              }
              numCount.setText(count+"点");
              tipContent.setText(tipsContent);
        }else 
        {
            // With no dice, bocode must be non-null and hold at least one element. Only bocode[0]
            // is displayed.
            tipnumcount.setText("恭喜您成功参与，摇奖码为：");
            numCount.setText("");
            tipContent.setText(bocode[0]);
        }
        // A null or empty URL skips loading, so the previous avatar stays in place.
        if(!TextUtils.isEmpty(headImage))
            ImageLoader.getInstance().displayImage(headImage, this.headImage);
        shakeNext.setText(actionButton);
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Field initialisers run before the constructor body, so this table is ready even though it is
     * declared after show().
     */
    private int[] images = { R.drawable.dice1, R.drawable.dice2,
            R.drawable.dice3, R.drawable.dice4, R.drawable.dice5,
            R.drawable.dice6 };
    private ImageView[] diceViews;
    // 继续摇一摇按钮
    private Button shakeNext;
    // 色子点数总和
    private TextView numCount;
    // 摇中奖品本次的结果提示，比如，没有找到XXX，请再试，或者，已经找到一个XXX，点击收获领取抉择
    private TextView tipContent;
    // 头像
    private ImageView headImage;
    private TextView tipnumcount;
    private View contentView;
}

/*
 * Popup showing the sign-in strategy layout, sized to wrap its content.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.ixlalia.ralralia.R;

/**
 * 签到攻略Pop
 */
public class Sigin_Strategy_Pop extends Yqs_PopWindow {
    private View rootView;


    public Sigin_Strategy_Pop(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        rootView = View.inflate(context, R.layout.sigin_strategy, null);
        setContentView(rootView);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
    }
}

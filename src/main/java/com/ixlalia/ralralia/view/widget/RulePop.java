/*
 * Inflates a fixed detail layout into the popup at wrap-content width and height; it carries no
 * data and registers no click listeners of its own.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixlalia.ralralia.R;

/**
 * 摇钱详情弹出框
 */
public class RulePop extends Yqs_PopWindow {

    private View rootView;

    public RulePop(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        rootView = View.inflate(context, R.layout.pop_shackmoney_detail, null);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}

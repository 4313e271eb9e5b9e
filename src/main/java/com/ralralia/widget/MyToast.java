/*
 * Shows short toasts through a single static slot, cancelling any toast still showing before
 * creating and showing the new one.
 */
package com.ralralia.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * 单例Toast(防止多次弹出Toast)
 */
public class MyToast extends Toast {
    private static Toast mTost;

    private MyToast(Context context) {
        super(context);
    }

    public static void show(Context context, CharSequence text) {
        if (mTost != null)
            mTost.cancel();
        mTost = makeText(context, text, Toast.LENGTH_SHORT);
        mTost.show();
    }
}

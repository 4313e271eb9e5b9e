/*
 * An abstract base for dialogs using the popup dialog style, keeping an optional click listener
 * for subclasses. initView runs inside this constructor, before subclass field initializers, so
 * subclass fields are not yet set there. Nothing here calls initEvent, so subclasses must call it
 * themselves.
 */
package com.ixlalia.ralralia.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.ixlalia.ralralia.R;

public abstract class Yqs_Dialog extends Dialog {

    View.OnClickListener onClickListener ;
    /**
     * 构造函数
     * @param context
     */
    public Yqs_Dialog(Context context) {
        this(context,null);
    }

    public Yqs_Dialog(Context context,View.OnClickListener listener) {
        super(context, R.style.umeng_socialize_popup_dialog);
        // A null listener leaves onClickListener null.
        if(listener != null){
            onClickListener = listener;
        }
        initView(context);
    }

    /**
     * 构造View
     * @param context
     */
    protected abstract void initView(Context context);

    /**
     * 设置监听事件
     */
    protected abstract void initEvent();
}

/*
 * An abstract base for focusable popups with a shared background. It dims the host window to 0.7
 * alpha as soon as the popup is constructed and restores 1.0 when the popup is dismissed. The
 * context is cast to Activity for both window changes, so it must be one. Subclasses build their
 * content in initView, which runs from this constructor before their own field initializers.
 */
package com.ixlalia.ralralia.view.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ixlalia.ralralia.R;

public abstract class Yqs_PopWindow extends PopupWindow {
    public Context popContext;
    public View.OnClickListener popOnClickListener;
    public Yqs_PopWindow(Context context) {
        this(context,null);
    }

    public Yqs_PopWindow(final Context context, View.OnClickListener listener) {
        super(context);
        popContext = context;
        if(listener != null){
            popOnClickListener = listener;
        }
        // Being focusable lets the popup take key events such as back, so it can be dismissed and
        // the dismiss listener runs.
        setFocusable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pop_shape));

        initView(context);
        // The window is dimmed here at construction rather than on show, and only the dismiss
        // listener below restores it.
        WindowManager.LayoutParams layoutParams = ((Activity)context).getWindow().getAttributes();
        layoutParams.alpha = 0.7f;
        ((Activity)context).getWindow().setAttributes(layoutParams);
        setOnDismissListener(() -> {
            WindowManager.LayoutParams attributes = ((Activity) context).getWindow().getAttributes();
            attributes.alpha = 1f;
            ((Activity)context).getWindow().setAttributes(attributes);
        });
    }

    /**
     * 构造View
     * @param context
     */
    protected abstract void initView(Context context);

}

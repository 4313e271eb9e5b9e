package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹窗基类。Keeps the context for subclasses (mContext) and sets the defaults they share:
 * wrap-content size, focusable, transparent background and outside touches, so Back and a tap
 * outside dismiss it. Subclasses set their own content view, size and focus after super().
 */
public class BasePopupWindow extends PopupWindow {

    protected Context mContext;

    public BasePopupWindow(Context context) {
        super(context);
        mContext = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is required for outside touches and Back to reach the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}

/*
 * Full-screen, transparent PopupWindow base that dims its host activity while shown. The
 * constructor fixes the size, background and focus; showAtLocation lowers the activity window's
 * alpha before showing, and dismiss restores it before closing, so the two overrides must stay
 * paired. The Context passed in must be an Activity, because both overrides cast it to reach the
 * window.
 */
package com.ixlalia.ralralia.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ixlalia.ralralia.control.util.ShakeUtils;

public class ShakePopWindow extends PopupWindow {
    public Context mContext;
    public ShakeUtils.OnShakeAnimFinishListener mOnShakeAnimFinishListener;
    /**
     * Prize type and shake-animation listener are only stored and exposed through accessors here.
     */
    public String prizeType;

    public ShakePopWindow(Context context) {
        super(context);
        mContext = context;

        //设置PopupWindow弹出窗体的宽
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体的高
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体不可获取焦点
        setFocusable(false);
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置PopupWindow弹出窗体的背景
        setBackgroundDrawable(dw);
    }


    @Override
    public void dismiss() {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
                .getAttributes();
        // Alpha is reset to fully opaque before super.dismiss(), undoing the 0.4 dim applied in
        // showAtLocation.
        lp.alpha = 1f;
        ((Activity) mContext).getWindow().setAttributes(lp);
        super.dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
                .getAttributes();
        // The dim is applied to the activity's own window attributes, so any other code that
        // changes that window's alpha is overwritten here.
        lp.alpha = 0.4f;
        ((Activity) mContext).getWindow().setAttributes(lp);
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Centers the popup on the view's window with no offset.
     */
    public void show(View view) {
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void setOnShakeAnimFinishListener(ShakeUtils.OnShakeAnimFinishListener onShakeAnimFinishListener) {
        this.mOnShakeAnimFinishListener = onShakeAnimFinishListener;
    }

    public String getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(String prizeType) {
        this.prizeType = prizeType;
    }
}

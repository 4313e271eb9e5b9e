package com.ixlalia.ralralia.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

/**
 * 全局加载对话框（YqsLoadingDialog）。同一时间只有一个：show 替换掉之前的，dismiss 关掉当前的。
 * Both may be called when nothing is showing or when the owning activity is already gone.
 */
public class LoadingDialog {

    private static YqsLoadingDialog sDialog;

    private LoadingDialog() {
    }

    /**
     * 显示加载框（无提示文字）
     */
    public static void show(Context context) {
        show(context, null, false);
    }

    /**
     * 显示带提示文字的加载框
     */
    public static void show(Context context, String msg) {
        show(context, msg, false);
    }

    /**
     * 显示加载框，点外面也能关掉，用于页面不等待结果的加载
     */
    public static void setCancelable(Context context) {
        show(context, null, true);
    }

    /**
     * 关闭加载框
     */
    public static void dismiss() {
        YqsLoadingDialog dialog = sDialog;
        sDialog = null;
        // 窗口随已销毁的 Activity 一起没了，再 dismiss 会抛异常
        if (dialog != null && dialog.isShowing() && !isDestroyed(findActivity(dialog.getContext()))) {
            dialog.dismiss();
        }
    }

    private static void show(Context context, String msg, boolean cancelOnTouchOutside) {
        Activity activity = findActivity(context);
        // 对话框需要一个还在的 Activity 窗口，没有就不显示
        if (!isAlive(activity)) {
            return;
        }
        dismiss();
        YqsLoadingDialog dialog = new YqsLoadingDialog(activity);
        dialog.setText(msg);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        sDialog = dialog;
        dialog.show();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !isDestroyed(activity);
    }

    private static boolean isDestroyed(Activity activity) {
        return activity != null && Build.VERSION.SDK_INT >= 17 && activity.isDestroyed();
    }
}

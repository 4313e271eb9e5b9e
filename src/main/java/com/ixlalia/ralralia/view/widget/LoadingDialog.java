package com.ixlalia.ralralia.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 全局加载对话框。同一时间只有一个：show 替换掉之前的，dismiss 关掉当前的。
 * Both are safe to call at any time: when nothing is showing, when the owning activity is
 * finishing or already destroyed, and from a background thread (the work is posted to the main
 * thread).
 */
public class LoadingDialog {

    private static Dialog sDialog;
    private static TextView sMessageView;
    private static Handler sMainHandler;

    private LoadingDialog() {
    }

    /**
     * 显示加载框（无提示文字）。Back closes it; a touch outside does not.
     */
    public static void show(Context context) {
        show(context, null, false);
    }

    /**
     * 显示带提示文字的加载框。
     */
    public static void show(Context context, String msg) {
        show(context, msg, false);
    }

    /**
     * Shows the loading dialog so that the user may also close it with a touch outside, for loads
     * that nothing on the page waits for.
     */
    public static void setCancelable(Context context) {
        show(context, null, true);
    }

    /**
     * 关闭加载框。Nothing happens when none is showing.
     */
    public static void dismiss() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                dismissNow();
            }
        });
    }

    private static void show(final Context context, final String msg, final boolean cancelOnTouchOutside) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                showNow(context, msg, cancelOnTouchOutside);
            }
        });
    }

    private static void showNow(Context context, String msg, boolean cancelOnTouchOutside) {
        Activity activity = findActivity(context);
        // A dialog needs a live activity window; without one nothing is shown.
        if (!isAlive(activity)) {
            return;
        }
        // The one already showing on this activity is reused, only its text and cancel mode change.
        if (sDialog != null && sDialog.isShowing() && findActivity(sDialog.getContext()) == activity) {
            setMessage(msg);
            sDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            return;
        }
        dismissNow();

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(buildContent(activity));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        final Dialog shown = dialog;
        dialog.setOnDismissListener(d -> {
            // Forget it only if no newer dialog has taken its place.
            if (sDialog == shown) {
                sDialog = null;
                sMessageView = null;
            }
        });
        sDialog = dialog;
        setMessage(msg);
        try {
            dialog.show();
        } catch (RuntimeException e) {
            // The window went away between the check and show (e.g. BadTokenException).
            sDialog = null;
            sMessageView = null;
        }
    }

    private static void dismissNow() {
        Dialog dialog = sDialog;
        sDialog = null;
        sMessageView = null;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        Activity activity = findActivity(dialog.getContext());
        // A destroyed activity has already removed the window; dismissing then would throw.
        if (activity != null && Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (RuntimeException e) {
            // "View not attached to window manager": the window is gone already.
        }
    }

    private static View buildContent(Context context) {
        int padding = dp(context, 20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setMinimumWidth(dp(context, 100));
        box.setMinimumHeight(dp(context, 100));
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(dp(context, 8));
        box.setBackgroundDrawable(bg);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        box.addView(progressBar, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));

        TextView message = new TextView(context);
        message.setTextColor(Color.WHITE);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(context, 12);
        box.addView(message, lp);
        sMessageView = message;
        return box;
    }

    private static void setMessage(String msg) {
        if (sMessageView == null) {
            return;
        }
        sMessageView.setText(msg);
        sMessageView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }

    private static boolean isAlive(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        return Build.VERSION.SDK_INT < 17 || !activity.isDestroyed();
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        synchronized (LoadingDialog.class) {
            if (sMainHandler == null) {
                sMainHandler = new Handler(Looper.getMainLooper());
            }
        }
        sMainHandler.post(runnable);
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

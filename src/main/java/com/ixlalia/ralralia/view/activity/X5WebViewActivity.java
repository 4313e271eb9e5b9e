/*
 * Base activity that waits for the X5 web core before letting a subclass build its web view.
 * onCreate shows a loading dialog. It then either starts preinitialization or, if the core is
 * already initialized, posts a construction message at once. After views finish initializing,
 * polling rechecks the core every 500 ms through mHandler until it is ready, then calls
 * onX5WebViewInited and dismisses the dialog.
 */
package com.ixlalia.ralralia.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.QbSdk;

public abstract class X5WebViewActivity extends BaseActivity {

    public static final int SHOW = 3;

    public static final int MSG_WEBVIEW_CONSTRUCTOR = 1;

    public static final int MSG_WEBVIEW_POLLING = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preinitX5WebCore();
    }

    private QbSdk.PreInitCallback initCallback = new QbSdk.PreInitCallback() {

        @Override
        public void onViewInitFinished() {
            polling();
        }

        @Override
        public void onCoreInitFinished() {
            Logger.i("onCoreInitFinished");
        }
    };

    private void preinitX5WebCore() {

        LoadingDialog.show(this);
        if (!QbSdk.isTbsCoreInited()) {
            QbSdk.preInit(this, initCallback);// 设置X5初始化完成的回调接口
        } else {
            mHandler.sendEmptyMessage(MSG_WEBVIEW_CONSTRUCTOR);
        }
    }

    /**
     * Bound to the main looper, so construction and polling steps run on the UI thread whichever
     * thread sends the message.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_WEBVIEW_CONSTRUCTOR:
                    doX5WebViewConstruction();
                    break;
                case MSG_WEBVIEW_POLLING:
                    polling();
                    break;
            }
        }
    };

    private void doX5WebViewConstruction() {
        // The subclass builds its web view before the loading dialog is dismissed.
        onX5WebViewInited();
        LoadingDialog.dismiss();
    }

    protected abstract void onX5WebViewInited();

    /**
     * There is no limit on attempts: polling keeps rescheduling itself every 500 ms until the core
     * reports initialized.
     */
    private void polling() {
        Logger.i("polling");
        if (QbSdk.isTbsCoreInited()) {
            mHandler.sendEmptyMessage(MSG_WEBVIEW_CONSTRUCTOR);

        } else {
            mHandler.sendEmptyMessageDelayed(MSG_WEBVIEW_POLLING, 500);

        }
    }
}

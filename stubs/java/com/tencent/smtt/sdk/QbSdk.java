package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Stand-in for the X5 web view SDK's QbSdk (the SDK is not served here). There is no X5 core to
 * download or load: the stand-in WebView runs on the system web view, so initialising finishes
 * at once and the callback is told so right away.
 */
public class QbSdk {

    private static boolean sCoreInited;

    /**
     * Told when the core and the view layer are ready.
     */
    public interface PreInitCallback {

        void onCoreInitFinished();

        void onViewInitFinished();
    }

    /**
     * Whether the web core is ready; true once preInit or initX5Environment has run.
     */
    public static synchronized boolean isTbsCoreInited() {
        return sCoreInited;
    }

    /**
     * Prepares the web core and calls callback (may be null) before returning.
     */
    public static void preInit(Context context, PreInitCallback callback) {
        synchronized (QbSdk.class) {
            sCoreInited = true;
        }
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished();
        }
    }

    public static void preInit(Context context) {
        preInit(context, null);
    }

    /**
     * Same as preInit: the system web view needs no download.
     */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        preInit(context, callback);
    }
}

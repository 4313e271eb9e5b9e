package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Stand-in for the X5 web view SDK's CookieSyncManager (the SDK is not served here): sync() writes
 * the system web view's cookies to storage (android.webkit.CookieManager.flush()).
 */
public class CookieSyncManager {

    private static CookieSyncManager sInstance;

    private CookieSyncManager() {
    }

    public static synchronized CookieSyncManager createInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CookieSyncManager();
        }
        return sInstance;
    }

    /**
     * @throws IllegalStateException when createInstance was not called first
     */
    public static synchronized CookieSyncManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("CookieSyncManager::createInstance() needs to be called "
                    + "before CookieSyncManager::getInstance()");
        }
        return sInstance;
    }

    public void sync() {
        android.webkit.CookieManager.getInstance().flush();
    }
}

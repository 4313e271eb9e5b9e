package com.tencent.smtt.sdk;

import android.text.TextUtils;

/**
 * Stand-in for the X5 web view SDK's CookieManager (the SDK is not served here): hands every call
 * on to the system web view's android.webkit.CookieManager, which the stand-in WebView uses.
 */
public class CookieManager {

    private static CookieManager sInstance;

    private CookieManager() {
    }

    public static synchronized CookieManager getInstance() {
        if (sInstance == null) {
            sInstance = new CookieManager();
        }
        return sInstance;
    }

    private static android.webkit.CookieManager system() {
        return android.webkit.CookieManager.getInstance();
    }

    public void setAcceptCookie(boolean accept) {
        system().setAcceptCookie(accept);
    }

    /**
     * Lets the page in webView (its system web view) read and write third-party cookies.
     */
    public void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
        system().setAcceptThirdPartyCookies(webView.getSystemWebView(), accept);
    }

    /**
     * Stores a cookie (a Set-Cookie header value) for url. url may also be a bare cookie domain
     * such as ".example.com" (what java.net.HttpCookie.getDomain() gives); it is then taken as
     * http://example.com. A null or empty url stores nothing.
     */
    public void setCookie(String url, String value) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.contains("://")) {
            String host = url;
            while (host.startsWith(".")) {
                host = host.substring(1);
            }
            url = "http://" + host;
        }
        system().setCookie(url, value);
    }
}

package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;

/**
 * Stand-in for the X5 web view SDK's WebViewClient (the SDK is not served here). The stand-in
 * WebView calls these from the system web view's android.webkit.WebViewClient, with the X5 types.
 * The defaults behave like the system ones.
 */
public class WebViewClient {

    /**
     * @return true if the app handled url itself; false lets the web view load it
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    /**
     * The main page could not be loaded: errorCode is one of android.webkit.WebViewClient's
     * ERROR_* codes.
     */
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    /**
     * The server asks for a user name and password; by default the request is cancelled.
     */
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host,
                                          String realm) {
        handler.cancel();
    }
}

package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for the X5 web view SDK's IX5WebChromeClient (the SDK is not served here): only its
 * CustomViewCallback, which the page's full-screen (video) view is closed with.
 */
public interface IX5WebChromeClient {

    interface CustomViewCallback {

        /** Tells the web view the custom view was hidden. */
        void onCustomViewHidden();
    }
}

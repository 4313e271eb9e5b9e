package com.tencent.smtt.sdk;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;

/**
 * Stand-in for the X5 web view SDK's WebChromeClient (the SDK is not served here). The stand-in
 * WebView calls these from the system web view's android.webkit.WebChromeClient, with the X5
 * types. The defaults behave like the system ones: returning false from the JavaScript dialog
 * methods lets the web view show its own dialog.
 */
public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                              JsPromptResult result) {
        return false;
    }

    /**
     * The page wants to show view full screen (for example a video); hide it again with callback.
     * By default it is not shown.
     */
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }

    /**
     * The page opens a new window. To allow it, put a new WebView into the
     * WebView.WebViewTransport in resultMsg.obj, send resultMsg and return true.
     */
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
                                  Message resultMsg) {
        return false;
    }

    /**
     * A file input of the page was tapped. Return true and later call
     * filePathCallback.onReceiveValue (null when nothing was picked). When this returns false the
     * web view asks openFileChooser instead.
     */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return false;
    }

    /**
     * Single-file form of onShowFileChooser. uploadFile must always be answered: by default
     * nothing is picked.
     */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType,
                                String captureType) {
        uploadFile.onReceiveValue(null);
    }

    /**
     * What the page's file input asks for.
     */
    public static abstract class FileChooserParams {

        public static final int MODE_OPEN = 0;
        public static final int MODE_OPEN_MULTIPLE = 1;
        public static final int MODE_SAVE = 3;

        public abstract int getMode();

        /** The MIME types or file extensions the input accepts (may be empty). */
        public abstract String[] getAcceptTypes();

        public abstract boolean isCaptureEnabled();

        /** An ACTION_GET_CONTENT intent for the accepted types. */
        public abstract Intent createIntent();
    }
}

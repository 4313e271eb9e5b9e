package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for the X5 web view SDK's JsResult (the SDK is not served here): the answer a page
 * waits for after a JavaScript alert or confirm. The stand-in web view hands it on to the
 * android.webkit.JsResult of the system web view.
 */
public interface JsResult {

    /** The user pressed OK. */
    void confirm();

    /** The user dismissed the dialog. */
    void cancel();
}

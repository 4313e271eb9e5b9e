package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for the X5 web view SDK's JsPromptResult (the SDK is not served here): the answer to a
 * JavaScript prompt, handed on to the system web view's android.webkit.JsPromptResult.
 */
public interface JsPromptResult extends JsResult {

    /** The user entered result and pressed OK. */
    void confirm(String result);
}

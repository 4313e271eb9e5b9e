/*
 * Single-method callback interface that passes a String tag to its implementers.
 */
package com.ixlalia.ralralia.control.util;

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String tag);
}

package com.tencent.smtt.sdk;

/**
 * Stand-in for the X5 web view SDK's ValueCallback (the SDK is not served here): receives a value
 * the web view hands back, such as the files picked for an upload.
 */
public interface ValueCallback<T> {

    void onReceiveValue(T value);
}

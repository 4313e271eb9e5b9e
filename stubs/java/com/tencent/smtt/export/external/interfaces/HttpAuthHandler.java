package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for the X5 web view SDK's HttpAuthHandler (the SDK is not served here): answers an
 * HTTP authentication request; handed on to the system web view's android.webkit.HttpAuthHandler.
 */
public interface HttpAuthHandler {

    /** Goes on with the given credentials. */
    void proceed(String username, String password);

    /** Cancels the request. */
    void cancel();

    /** Whether the credentials stored for this host may be used. */
    boolean useHttpAuthUsernamePassword();
}

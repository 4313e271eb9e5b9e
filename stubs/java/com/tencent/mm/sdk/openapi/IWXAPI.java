package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat SDK's API (the SDK is not served here). See WXAPIFactory for what the
 * stand-in does.
 */
public interface IWXAPI {
    /** Registers the app id; false when WeChat cannot be reached. */
    boolean registerApp(String appId);

    /** Reads a response from an incoming intent and passes it to the handler. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    boolean isWXAppInstalled();

    /** Sends a request to WeChat; false when it was not sent. */
    boolean sendReq(BaseReq req);
}

package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's request base (the SDK is not served here): a request the app sends
 * through IWXAPI.sendReq.
 */
public abstract class BaseReq {
    /** Lets the app match the response to this request. */
    public String transaction;
    public String openId;

    /** The command type, e.g. ConstantsAPI.COMMAND_PAY_BY_WX. */
    public abstract int getType();

    /** Whether the request has what it needs to be sent. */
    public abstract boolean checkArgs();

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{type=" + getType() + ", transaction=" + transaction + "}";
    }
}

package com.tencent.mm.sdk.constants;

/**
 * Stand-in for the WeChat SDK's constants (the SDK is not served here): the command type of a
 * WeChat pay request and its response.
 */
public final class ConstantsAPI {
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}

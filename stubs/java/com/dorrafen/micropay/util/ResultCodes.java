package com.dorrafen.micropay.util;

/**
 * Stand-in for the card-payment SDK's result codes (the SDK is outside code that can't be had):
 * the result codes YijiPayActivity gives its caller, and the result extra's name. A payment that
 * did not complete never gives RESULT_SUCCESS.
 */
public class ResultCodes {
    public static final int DEFAULT = 0;
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAIL = 2;
    public static final int RESULT_PROCESSING = 3;
    public static final int RESULT_UNKNOWN_ERROR = 4;
    public static final int RESULT_ACCOUNT_ERROR = 5;
    public static final int CANCEL = 6;
    public static final int EXIT = 7;
    public static final int PARAM_ERROR = 8;
    public static final int RESULT_WITHDRAW_SUCCESS = 11;
    public static final int RESULT_WITHDRAW_FAIL = 12;
    public static final int RESULT_WITHDRAW_PROCESSING = 13;
    public static final int RESULT_WITHDRAW_REJECTED = 14;
    public static final String KEY_OUT_ORDER_ID = "outOrderId";
}

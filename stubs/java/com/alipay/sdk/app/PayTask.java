package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Alipay SDK's PayTask (a payment service, not served here): no payment is ever
 * made. pay() answers at once, on the calling thread, with the result string of an order the user
 * did not pay: resultStatus 6001 (cancelled), an empty result and a memo saying why.
 */
public class PayTask {
    private static final String TAG = "PayTask";
    /** Status code of a payment the user did not complete. */
    public static final String STATUS_CANCELLED = "6001";

    /** @param activity the paying screen; no payment screen is opened over it here */
    public PayTask(Activity activity) {
    }

    /**
     * @param orderInfo the signed order string from the server
     * @param showLoading whether the SDK would show its own waiting screen (none here)
     * @return "resultStatus={6001};memo={...};result={}"
     */
    public String pay(String orderInfo, boolean showLoading) {
        Log.i(TAG, "payment service not available, order not paid ("
                + (orderInfo == null ? 0 : orderInfo.length()) + " chars of order info)");
        return "resultStatus={" + STATUS_CANCELLED + "};memo={支付服务不可用，未付款};result={}";
    }
}

/*
 * Singleton that asks the server for an order's status by trade number through RestService and
 * YqsCallback. When the code is not "SUCCESS" it toasts the server message; otherwise it only logs
 * the response.
 */
package com.ixlalia.ralralia.control.util;

import android.content.Context;
import android.util.Log;

import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.view.widget.YqsToast;

public class GetOrderStatusUtil {

    private static GetOrderStatusUtil ourInstance = new GetOrderStatusUtil();

    public static GetOrderStatusUtil getInstance() {
        return ourInstance;
    }

    private GetOrderStatusUtil() {
    }


    public void getOrderStatus(final Context context, String outTradeNo) {

        RestService.api().getOderStatus(outTradeNo).enqueue(new YqsCallback<ApiModel>(context) {
            @Override
            protected void onResponse(ApiModel result) {
                // Any code other than the exact string "SUCCESS" counts as failure. The method
                // returns nothing, so the toast is the only feedback.
                if (!result.getCode().equals("SUCCESS")) {
                    YqsToast.showText(context, result.getMessage());
                }else {
                    Log.i("tag","支付成功后调用的'getOrderStatus'接口的返回值："+result.toString());
                }
            }
        });

    }

}

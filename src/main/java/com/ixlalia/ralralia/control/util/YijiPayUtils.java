/*
 * Eagerly created singleton that hands a trade number to the payment plugin with `REQ_PAY` as the
 * request code. Any exception thrown while starting is printed and shown to the user as a toast.
 */
package com.ixlalia.ralralia.control.util;

import android.app.Activity;

import com.ixlalia.ralralia.view.widget.YqsToast;
import com.dorrafen.www.paymentcenter.YijiPayPlugin;

/**
 * 易极付支付
 */

public class YijiPayUtils {
    /**
     * Request code given to the plugin, 0x0b, which is 11.
     */
    public static final int REQ_PAY = 0x0b;
    private static YijiPayUtils payUtils = new YijiPayUtils();

    private YijiPayUtils() {
    }

    public static YijiPayUtils getInstance() {
        return payUtils;
    }

    public void pay(Activity activity, String mTradeNo) {
        try {
            YijiPayPlugin.startPay(activity, mTradeNo, REQ_PAY);
        } catch (Exception e) {
            e.printStackTrace();
            YqsToast.showText(activity, "支付出现问题啦，试试换一种支付吧...");
        }
    }

}

package com.dorrafen.micropay.util;

import com.dorrafen.micropay.activity.BaseActivity;

/**
 * Stand-in for the card-payment SDK's pay-way chooser (the SDK is outside code that can't be had):
 * the SDK's PayMethodDialog.
 */
public class PayWayChooser {
    public static void show(BaseActivity activity, String payWay) {
        PayMethodDialog.showPayMethodDialog(activity, payWay);
    }
}

package com.dorrafen.www.paymentcenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dorrafen.micropay.sdk.YijiPayActivity;

/**
 * Stand-in for the card-payment SDK's entry (the SDK is outside code that can't be had): startPay
 * starts YijiPayActivity for a result under the caller's request code, with the order number
 * (kYjParamOrderID, left out when empty) and the merchant's parameters that the application's
 * meta-data holds under the same names (kYjParamPartnerID, kYjParamSignKey, kYjParamSellerID,
 * kYjParamMemberID; each left out when absent). YijiPayActivity checks them.
 */
public class YijiPayPlugin {
    private static final String[] MERCHANT_KEYS = {"kYjParamPartnerID", "kYjParamSignKey", "kYjParamSellerID", "kYjParamMemberID"};

    public static void startPay(Activity activity, String tradeNo, int requestCode) throws PackageManager.NameNotFoundException {
        Intent intent = new Intent(activity, YijiPayActivity.class);
        ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
        Bundle merchant = info.metaData == null ? new Bundle() : info.metaData;
        for (String key : MERCHANT_KEYS) {
            if (merchant.getString(key) != null) {
                intent.putExtra(key, merchant.getString(key));
            }
        }
        if (tradeNo != null && tradeNo.length() > 0) {
            intent.putExtra("kYjParamOrderID", tradeNo);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}

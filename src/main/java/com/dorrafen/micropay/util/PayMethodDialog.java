/*
 * Builds and shows the pay method chooser. The payWay string picks the item list and its matching
 * click listener, a show listener restyles the rows, and a vertical margin positions the dialog.
 * Item order matters because each listener acts on the tapped index.
 */
package com.dorrafen.micropay.util;

import android.app.AlertDialog;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;

public final class PayMethodDialog {
    public static void showPayMethodDialog(BaseActivity activity, String payWay) {
        // NFC counts as disabled in this overload, and only the "onley_nfc" list reads the flag.
        showPayMethodDialog(activity, payWay, false);
    }

    public static void showPayMethodDialog(BaseActivity activity, String payWay, boolean nfcEnabled) {
        SDKApplication application = SDKApplication.getInstance();
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        switch (payWay) {
            case "double_pay_way":
                dialog.setItems(new CharSequence[]{"示例钱包账户支付", "NFC支付", "取消"}, new DoublePayWayListener(activity, application));
                break;
            case "only_account":
                dialog.setItems(new CharSequence[]{"示例钱包账户支付", "取消"}, new OnlyAccountListener(activity));
                break;
            case "onley_nfc":
                dialog.setItems(new CharSequence[]{"NFC支付", "取消"}, new NfcPayListener(nfcEnabled, activity, application));
                break;
            // Any other payWay leaves the dialog with no items.
            default:
                break;
        }
        AlertDialog alertDialog = dialog.create();
        alertDialog.setOnShowListener(new DialogShowListener());
        // Touches outside the dialog are ignored; an item tap or the back key still closes it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().getAttributes().verticalMargin = 0.5f;
        alertDialog.show();
    }
}

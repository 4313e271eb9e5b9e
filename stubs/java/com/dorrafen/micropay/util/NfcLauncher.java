package com.dorrafen.micropay.util;

import android.app.Activity;
import android.widget.Toast;

/**
 * Stand-in for the card-payment SDK's NFC card reader start (NFC is a device part, absent here):
 * it reports that the device has no NFC and reads nothing.
 */
public class NfcLauncher {
    public static void launch(Activity activity) {
        Toast.makeText(activity, "该设备不支持NFC", Toast.LENGTH_SHORT).show();
    }

    public static void launch(Activity activity, String payWay, boolean onlyNfc) {
        launch(activity);
    }
}

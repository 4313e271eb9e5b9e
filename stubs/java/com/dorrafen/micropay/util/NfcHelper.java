package com.dorrafen.micropay.util;

import android.app.Activity;

/**
 * Stand-in for the card-payment SDK's NFC helper (NFC is a device part, absent here): with no NFC
 * there is nothing to release.
 */
public class NfcHelper {
    public static void release(Activity activity) {
    }
}

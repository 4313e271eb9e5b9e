package com.dorrafen.micropay.util;

import android.app.Activity;

/**
 * Stand-in for the card-payment SDK's NFC state helper (NFC is a device part, absent here): with no
 * NFC there is no reader state to reset.
 */
public class NfcStateUtil {
    public static void reset(Activity activity) {
    }
}

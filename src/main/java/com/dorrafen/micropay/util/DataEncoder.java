/*
 * Reads the device ID, and the SIM serial joined with the subscriber ID, from the telephony
 * service, and keeps each in a static field so later calls reuse it. When the service is
 * unavailable, "" is returned without being stored, so a later call queries the service again.
 */
package com.dorrafen.micropay.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class DataEncoder {
    private static String deviceId = null;
    private static String simInfo = null;

    public static String getDeviceId(Context context) {
        if (deviceId != null) {
            return deviceId;
        }
        TelephonyManager teleManager = (TelephonyManager) context.getSystemService("phone");
        if (teleManager == null) {
            return "";
        }
        deviceId = teleManager.getDeviceId();
        return deviceId;
    }

    public static String getSimInfo(Context context) {
        if (simInfo != null) {
            return simInfo;
        }
        TelephonyManager teleManager = (TelephonyManager) context.getSystemService("phone");
        if (teleManager == null) {
            return "";
        }
        // The result has the form serial|subscriber; a null part becomes the text null through
        // string concatenation.
        simInfo = teleManager.getSimSerialNumber() + "|" + teleManager.getSubscriberId();
        return simInfo;
    }
}

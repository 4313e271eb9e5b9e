package com.dorrafen.micropay.util;

import android.content.Context;

/**
 * Stand-in for the card-payment SDK's preference helper (the SDK is outside code that can't be had).
 */
public class PreferenceUtil {
    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("micropay_sdk", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}

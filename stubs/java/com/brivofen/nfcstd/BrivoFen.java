package com.brivofen.nfcstd;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the bundled NFC/wallet plug-in's entry (a device plug-in, absent here): it starts
 * the plug-in's pay screen for a result under reqCod with the request; the stand-in screen
 * (com.brivofen.nfc.ui.PayStartActivity) answers "not paid".
 */
public class BrivoFen {
    public static final int reqCod = 0x4e46;

    public static void genWepayPayRequestJar(Activity activity, Class<?> screen, String request, boolean forResult) {
        Intent intent = new Intent(activity, screen).putExtra("request", request);
        if (forResult) {
            activity.startActivityForResult(intent, reqCod);
        } else {
            activity.startActivity(intent);
        }
    }
}

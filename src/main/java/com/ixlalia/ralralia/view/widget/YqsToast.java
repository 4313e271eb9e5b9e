/*
 * Shows a short toast and does nothing when the context is null, so callers need no check.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.widget.Toast;

public class YqsToast {
    public static void showText(Context context, String msg) {
        if (context != null) {
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}

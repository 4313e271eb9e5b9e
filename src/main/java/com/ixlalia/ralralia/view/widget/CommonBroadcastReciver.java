/*
 * Receives broadcasts, but its onReceive body is empty, so each delivered intent is ignored.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CommonBroadcastReciver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}

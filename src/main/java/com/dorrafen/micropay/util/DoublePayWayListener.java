/*
 * Handles taps in the two-choice pay dialog. Index 0, the wallet account item, opens page 21 from
 * the stored activity. Index 1, the NFC item, marks user info as needing completion and opens page
 * 23. Any other index does nothing, including index 2, the cancel item.
 */
package com.dorrafen.micropay.util;

import android.content.DialogInterface;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.page.PageNavigator;

final class DoublePayWayListener implements DialogInterface.OnClickListener {
    private BaseActivity activity;
    private SDKApplication application;

    DoublePayWayListener(BaseActivity baseActivity, SDKApplication sDKApplication) {
        this.activity = baseActivity;
        this.application = sDKApplication;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                PageNavigator.openPage(this.activity, 21);
                return;
            case 1:
                this.application.putValue("complete_user_info", Boolean.valueOf(true));
                PageNavigator.openPage(this.activity, 23);
                return;
            default:
                return;
        }
    }
}

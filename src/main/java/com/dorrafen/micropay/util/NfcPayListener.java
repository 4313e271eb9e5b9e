/*
 * Handles taps in the NFC-only pay dialog, where only index 0, the NFC item, acts. If NFC is
 * enabled, it closes the dialog, sets the is_use_nfc flag and resumes the current page. Otherwise
 * it marks user info as needing completion and opens page 23, as the NFC choice does in the
 * two-choice dialog.
 */
package com.dorrafen.micropay.util;

import android.content.DialogInterface;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageNavigator;

final class NfcPayListener implements DialogInterface.OnClickListener {
    private BaseActivity activity;
    private SDKApplication application;
    private boolean nfcEnabled;

    NfcPayListener(boolean z, BaseActivity baseActivity, SDKApplication sDKApplication) {
        this.nfcEnabled = z;
        this.activity = baseActivity;
        this.application = sDKApplication;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                if (this.nfcEnabled) {
                    dialog.dismiss();
                    BasePage basePage = BaseActivity.getCurrentPage();
                    // The flag is stored before proceed() so that it is already set when the page
                    // continues.
                    this.application.putValue("is_use_nfc", Boolean.valueOf(true));
                    basePage.proceed();
                    return;
                }
                this.application.putValue("complete_user_info", Boolean.valueOf(true));
                PageNavigator.openPage(this.activity, 23);
                return;
            default:
                return;
        }
    }
}

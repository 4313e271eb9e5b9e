/*
 * Handles taps in the account-only pay dialog. Index 0, the wallet account item, opens page 21
 * from the stored activity. Index 1, the cancel item, does nothing, as does any other index.
 */
package com.dorrafen.micropay.util;

import android.content.DialogInterface;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.page.PageNavigator;

final class OnlyAccountListener implements DialogInterface.OnClickListener {
    private BaseActivity activity;

    OnlyAccountListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                PageNavigator.openPage(this.activity, 21);
                return;
            default:
                return;
        }
    }
}

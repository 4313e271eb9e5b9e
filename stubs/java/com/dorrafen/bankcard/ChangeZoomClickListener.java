package com.dorrafen.bankcard;

import android.view.View;

import com.dorrafen.micropay.util.PayWayChooser;

/**
 * Stand-in for the card-payment SDK's "change pay way" click of NfcBankPayPage (the SDK is outside
 * code that can't be had): offers the pay ways; with no NFC here, the account only.
 */
final class ChangeZoomClickListener implements View.OnClickListener {
    private final NfcBankPayPage page;

    ChangeZoomClickListener(NfcBankPayPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        PayWayChooser.show(page.activity, "only_account");
    }
}

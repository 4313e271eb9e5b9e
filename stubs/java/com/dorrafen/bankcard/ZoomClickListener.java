package com.dorrafen.bankcard;

import android.view.View;

import com.dorrafen.micropay.util.PayWayChooser;

/**
 * Stand-in for the card-payment SDK's "change pay way" click of BankCardBindPage (the SDK is outside
 * code that can't be had): offers the pay ways; with no NFC here, the account only.
 */
final class ZoomClickListener implements View.OnClickListener {
    private final BankCardBindPage page;

    ZoomClickListener(BankCardBindPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        PayWayChooser.show(page.activity, "only_account");
    }
}

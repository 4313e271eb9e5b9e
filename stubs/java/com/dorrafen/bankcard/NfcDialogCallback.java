package com.dorrafen.bankcard;

import android.content.DialogInterface;

import com.dorrafen.micropay.util.NfcLauncher;

/**
 * Stand-in for the card-payment SDK's NFC prompt answer of BankCardBindPage (the SDK is outside
 * code that can't be had): "start" starts the card read, as the page's NFC button does.
 */
final class NfcDialogCallback implements DialogInterface.OnClickListener {
    private final BankCardBindPage page;

    NfcDialogCallback(BankCardBindPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NfcLauncher.launch(page.activity, "onley_nfc", true);
    }
}

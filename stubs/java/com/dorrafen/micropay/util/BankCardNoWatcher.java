package com.dorrafen.micropay.util;

import android.view.View;
import android.widget.EditText;

/**
 * Stand-in for the card-payment SDK's card-number watcher of the add-card page (the SDK is outside
 * code that can't be had): the same as CardNumberWatcher.
 */
public class BankCardNoWatcher extends CardNumberWatcher {
    public BankCardNoWatcher(EditText input, View clearButton) {
        super(input, clearButton);
    }
}

package com.dorrafen.micropay.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Stand-in for the card-payment SDK's card-number watcher (the SDK is outside code that can't be
 * had): groups the digits by four with spaces and shows the clear button while there is text.
 */
public class CardNumberWatcher implements TextWatcher {
    private final EditText input;
    private final View clearButton;
    private boolean formatting;

    public CardNumberWatcher(EditText input, View clearButton) {
        this.input = input;
        this.clearButton = clearButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        if (formatting) {
            return;
        }
        String digits = s.toString().replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        if (!grouped.toString().equals(s.toString())) {
            formatting = true;
            input.setText(grouped);
            input.setSelection(grouped.length());
            formatting = false;
        }
    }
}

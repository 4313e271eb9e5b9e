/*
 * Toggles a clear icon beside a text field. After each edit it reads the field's current text and
 * shows the icon only while that text is non-empty. The two pre-change callbacks do nothing.
 */
package com.dorrafen.micropay.util;

import android.view.View;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

public final class ClearButtonWatcher implements TextWatcher {
    private ImageView clearIcon;
    private EditText editText;

    public ClearButtonWatcher(EditText editText, ImageView clearIcon) {
        this.editText = editText;
        this.clearIcon = clearIcon;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (this.editText.getText().toString() == null || this.editText.getText().toString().equals("")) {
            // INVISIBLE rather than GONE keeps the icon's space, so the surrounding layout does
            // not shift as text appears or is cleared.
            this.clearIcon.setVisibility(View.INVISIBLE);
        } else {
            this.clearIcon.setVisibility(View.VISIBLE);
        }
    }
}

package com.ixlalia.ralralia.view.custom.bankcardedittext;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 银行卡号输入框：keeps digits only (at most MAX_DIGITS) and shows them in groups of four joined by
 * SEPARATOR, e.g. "6222-0200-1234-5678-901". getText() returns the grouped text; callers remove
 * SEPARATOR to get the plain number.
 */
public class BandCardEditText extends EditText {

    public static final char SEPARATOR = '-';
    private static final int GROUP = 4;
    private static final int MAX_DIGITS = 19;

    private boolean formatting = false;

    public BandCardEditText(Context context) {
        super(context);
        init();
    }

    public BandCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BandCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Digits for typing; the separator must also pass, or the formatted text would be
        // filtered out again.
        setKeyListener(DigitsKeyListener.getInstance("0123456789" + SEPARATOR));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!formatting) {
                    format(s);
                }
            }
        });
    }

    private void format(Editable s) {
        String text = s.toString();
        int cursor = Selection.getSelectionEnd(s);
        if (cursor < 0 || cursor > text.length()) {
            cursor = text.length();
        }

        // Digits before the cursor decide where the cursor goes in the new text.
        int digitsBeforeCursor = 0;
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length() && digits.length() < MAX_DIGITS; i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
                if (i < cursor) {
                    digitsBeforeCursor++;
                }
            }
        }

        StringBuilder grouped = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % GROUP == 0) {
                grouped.append(SEPARATOR);
            }
            grouped.append(digits.charAt(i));
            if (i + 1 == digitsBeforeCursor) {
                newCursor = grouped.length();
            }
        }

        String result = grouped.toString();
        if (result.equals(text)) {
            return;
        }
        formatting = true;
        try {
            s.replace(0, s.length(), result);
        } finally {
            formatting = false;
        }
        // A maxLength filter may have shortened the text.
        Selection.setSelection(s, Math.min(newCursor, s.length()));
    }
}

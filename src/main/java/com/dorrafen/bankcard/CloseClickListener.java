/*
 * Closes the progress dialog on click; the page passed to the constructor is not kept.
 */
package com.dorrafen.bankcard;

import android.view.View;

import com.dorrafen.micropay.util.ProgressDialog2;

final class CloseClickListener implements View.OnClickListener {
    CloseClickListener(BankCardListPage page) {
    }

    @Override
    public final void onClick(final View v) {
        ProgressDialog2.close();
    }
}

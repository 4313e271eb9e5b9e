package com.dorrafen.bankcard;

import android.view.View;

import com.dorrafen.micropay.util.ProgressDialog2;
import com.dorrafen.page.PageNavigator;

/**
 * Entry shown when no card is bound. It opens page 12 and cancels the shared progress dialog.
 */
final class ScanResultClickListener implements View.OnClickListener {

    private WithdrawView page;

    ScanResultClickListener(WithdrawView view){
        this.page = view;
    }

    @Override
    public final void onClick(View view) {
        PageNavigator.showPage(page.activity, 12);
        ProgressDialog2.cancel();
    }
}

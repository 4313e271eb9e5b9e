package com.dorrafen.bankcard;

import android.view.View;

import com.dorrafen.page.PageNavigator;

/**
 * Opens page 15 from the withdraw page's hotline link.
 */
final class HotlineClickListener implements View.OnClickListener {

    private WithdrawView page;

    HotlineClickListener(WithdrawView page){
        this.page=page;
    }

    @Override
    public final void onClick(View view) {
        PageNavigator.showPage(page.activity, 15);
    }
}

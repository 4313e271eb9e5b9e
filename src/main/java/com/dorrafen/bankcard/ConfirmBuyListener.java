/*
 * A click handler that sends the owning page's activity to navigator target 26 with mode 1; it
 * keeps the page only to reach that activity.
 */
package com.dorrafen.bankcard;

import android.view.View;

import com.dorrafen.page.PageNavigator;

final class ConfirmBuyListener implements View.OnClickListener {
	private NfcBankPayPage page;

	ConfirmBuyListener(NfcBankPayPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		PageNavigator.goToWithMode(page.activity, 26, 1);
	}

}

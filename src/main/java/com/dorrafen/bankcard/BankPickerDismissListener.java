/*
 * When the bank picker closes, copies the card stored as "current_bindBank" back into the page's
 * selectedCard and redraws the card summary, so the page shows whatever card that entry holds.
 */
package com.dorrafen.bankcard;

import android.content.DialogInterface;

import com.dorrafen.micropay.sdk.bean.CardBindInfo;

final class BankPickerDismissListener implements DialogInterface.OnDismissListener {
	private BankCardSelectPage bindPage;

	BankPickerDismissListener(BankCardSelectPage bindPage) {
		this.bindPage = bindPage;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		this.bindPage.selectedCard = ((CardBindInfo) this.bindPage.sessionStore.get("current_bindBank"));
		this.bindPage.refreshCardSummary();
	}
}

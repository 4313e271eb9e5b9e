/*
 * Stores the order amount as a Double under PAY_MONEY, then switches the activity to page 24
 * through PageNavigator.
 */
package com.dorrafen.bankcard;

import com.dorrafen.page.PageNavigator;

final class PayMoneyTask implements Runnable {

	private PayConfirmView owner;

	PayMoneyTask(PayConfirmView page) {
		this.owner = page;
	}

	@Override
	public final void run() {
		owner.dataStore.put("PAY_MONEY", Double.valueOf(owner.tradeDetail.tradeAmount));
		PageNavigator.showPage(owner.activity, 24);
	}

}

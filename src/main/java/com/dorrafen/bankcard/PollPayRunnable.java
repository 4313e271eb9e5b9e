/*
 * A delayed task, posted by scheduleRetry, that sends one trade status query for the page's
 * current trade.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.SdkClient;

final class PollPayRunnable implements Runnable {
	
	private NfcBankPayPage page;

	PollPayRunnable(NfcBankPayPage page) {
		this.page = page;
	}

	@Override
	public final void run() {
		page.sendRequest(
				SdkClient.queryTradeInfo(page.tradeDetail.tradeNo),
				true);
	}

}

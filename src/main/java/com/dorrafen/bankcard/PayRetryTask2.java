/*
 * Runs one delayed trade-status query for CardVerifyPage when posted by retryPayQuery.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.SdkClient;

final class PayRetryTask2 implements Runnable {
	private CardVerifyPage page;

	PayRetryTask2(CardVerifyPage page) {
		this.page = page;
	}

	/**
	 * 轮询查询支付
	 */
	@Override
	public final void run() {
		// Marks the page as polling, so a failure of this query ends the payment instead of
		// starting another poll.
		page.isRetrying = true;
		page.sendRequest(SdkClient.queryTradeInfo(page.tradeDetail.tradeNo), true);
	}
}

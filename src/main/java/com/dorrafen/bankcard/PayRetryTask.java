/*
 * Runs one delayed trade-status poll for PayConfirmView and marks polling as started, so later
 * request failures end the payment instead of retrying.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.SdkClient;

final class PayRetryTask implements Runnable {

	private PayConfirmView owner;
	
	PayRetryTask(PayConfirmView activity){
		this.owner = activity;
	}

	@Override
	public final void run() {
		owner.retryStarted = true;
		owner.requestWithProgress(SdkClient.queryTradeInfo(owner.tradeDetail.tradeNo), true);
	}

}

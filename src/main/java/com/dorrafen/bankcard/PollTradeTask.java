/*
 * Runnable that PayConfirmPage posts with a delay; when run, it submits a queryTradeInfo request
 * for the page's trade number.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.SdkClient;

final class PollTradeTask implements Runnable {
    private PayConfirmPage	owner;

    PollTradeTask(PayConfirmPage payConfirmPage) {
        owner = payConfirmPage;
    }

    @Override
    public final void run() {
        owner.submitRequest(SdkClient.queryTradeInfo(owner.tradeInfo.tradeNo), true);
    }
}

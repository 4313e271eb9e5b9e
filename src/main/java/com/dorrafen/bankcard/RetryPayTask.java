/*
 * Delayed poll step posted by pollPayStatus: marks a status query as underway, then sends the
 * trade-status query for the current trade number.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.SdkClient;

final class RetryPayTask implements Runnable {

    private PayVerifyView owner;

    RetryPayTask(PayVerifyView view) {
        this.owner = view;
    }

    @Override
    public final void run() {
        this.owner.payInProgress = true;
        this.owner.sendRequest(SdkClient.queryTradeParams(this.owner.tradeDetail.tradeNo), true);
    }
}

package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.SdkClient;

/**
 * Stand-in for the card-payment SDK's delayed trade query of BankCardBindPage (the SDK is outside
 * code that can't be had), like PayRetryTask2 beside it: asks for the trade's state again.
 */
final class RetryPayRunnable implements Runnable {
    private final BankCardBindPage page;

    RetryPayRunnable(BankCardBindPage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        page.sendRequest(SdkClient.queryTradeInfo(page.tradeDetail.tradeNo), true);
    }
}

/*
 * Runnable that CardPayPage posts with a delay; each run queries the current trade again by its
 * trade number, so the payment status polling continues.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.SdkClient;

final class PayRetryTask3 implements Runnable {
    private CardPayPage page;

    PayRetryTask3(CardPayPage cardPayPage) {
        page = cardPayPage;
    }

    @Override
    public final void run() {
        page.sendRequest(SdkClient.queryTradeInfo(page.tradeDetail.tradeNo), true);
    }
}

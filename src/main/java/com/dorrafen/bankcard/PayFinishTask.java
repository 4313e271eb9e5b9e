/*
 * Runnable that PayVerifyView posts to end a payment: it records the trade amount under PAY_MONEY
 * in the page session, then shows the result through ProgressDialog2.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.ProgressDialog2;

final class PayFinishTask implements Runnable {

    private PayVerifyView owner;

    PayFinishTask(PayVerifyView view) {
        this.owner = view;
    }

    @Override
    public final void run() {
        this.owner.session.put("PAY_MONEY", Double.valueOf(this.owner.tradeDetail.tradeAmount));

        ProgressDialog2.showResult(this.owner.getContext());
    }
}

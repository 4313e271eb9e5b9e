/*
 * Posted on a delay by PayPasswordView.retryTradeQuery. It marks that a poll has happened and
 * sends queryTradeInfo for the trade number; the reply is handled by PayPasswordView.onResponse.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.SdkClient;

final class TradeQueryTask implements Runnable
{
    private PayPasswordView owner;

    TradeQueryTask(PayPasswordView owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        owner.queried = true;
        owner.sendRequest(SdkClient.queryTradeInfo(owner.tradeDetail.tradeNo), true);
    }
}

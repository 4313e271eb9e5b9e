package com.dorrafen.micropay.sdk.bean;

/**
 * Stand-in for the card-payment SDK's trade bean (the SDK is outside code that can't be had): a
 * trade as the payment service's queryTradeInfo answers it (read by Gson).
 */
public class TradeDetailInfo {
    public String resultCode;
    public String resultMessage;
    public String tradeNo;
    public String outOrderNo;
    public String tradeStatus;
    public String tradeAmount;
    public String swapAmount;
    public String swapCurrency;
    public double rate;
    public String sellerRealName;
    public String orderType;
    public String buyerId;
    public String realName;
    public String certNo;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }
}

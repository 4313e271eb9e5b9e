package com.dorrafen.micropay.sdk.bean;

/**
 * Stand-in for the card-payment SDK's bank bean (the SDK is outside code that can't be had): a bank
 * and card type that the payment service supports, as querySupportBank answers it (read by Gson).
 */
public class CardBinInfo {
    public String cardNo;
    public String bankCode;
    public String bankName;
    public String cardType;
    public String smallIcon;
    public String singleMaxAmount;
    public String dailyMaxAmount;
}

package com.dorrafen.micropay.sdk.bean;

/**
 * Stand-in for the card-payment SDK's bound-card bean (the SDK is outside code that can't be had):
 * a card bound to the payer, as queryBindCard answers it (read by Gson).
 */
public class CardBindInfo {
    public String bindId;
    public String pactNo;
    public String bankAccountNo;
    public String bankCardNo;
    public String bankCardType;
    public String bankCode;
    public String bankName;
    public String cardType;
    public String mobileNo;
    public String realName;
}

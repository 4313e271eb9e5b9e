package com.dorrafen.www.paymentcenter.entities;

/**
 * Stand-in for the payment SDK's bound-card entity (the SDK is outside code that can't be had).
 */
public class BindCard {
    private String pactNo;
    private String bankName;
    private String cardNo;
    private String cardType;

    public String getPactNo() {
        return pactNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardType() {
        return cardType;
    }
}

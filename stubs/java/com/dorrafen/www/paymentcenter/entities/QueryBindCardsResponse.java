package com.dorrafen.www.paymentcenter.entities;

import java.util.List;

/**
 * Stand-in for the payment SDK's bound-cards answer (the SDK is outside code that can't be had).
 */
public class QueryBindCardsResponse {
    private List<BindCard> cardList;
    private String defaultPactNo;
    private String realName;
    private String mobileNo;
    private String certNo;
    private String userId;
    private String userName;
    private String pwdFlag;
    private String certifyStatus;

    public List<BindCard> getCardList() {
        return cardList;
    }

    public String getDefaultPactNo() {
        return defaultPactNo;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPwdFlag() {
        return pwdFlag;
    }

    public String getCertifyStatus() {
        return certifyStatus;
    }
}

package com.ixlalia.ralralia.model.requestbody;

/**
 * 提现申请的请求体
 */
public class SubWithdrawBody {

    //账户类型,alipay:支付宝,bankCard:银行卡
    private String accountType;
    //提现账号
    private String accountNumber;
    //真实姓名
    private String realName;
    //提现金额
    private String money;
    //开户银行
    private String bankName;

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}

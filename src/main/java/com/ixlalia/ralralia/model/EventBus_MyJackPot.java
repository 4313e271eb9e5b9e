package com.ixlalia.ralralia.model;

/**
 * 奖池相关的 EventBus 事件
 */
public class EventBus_MyJackPot {

    //消息,如 "收货地址回调"、"选择收货地址回调"
    private String message;
    //收货人姓名
    private String realName;
    //收货人手机号
    private String mobile;
    //收货地址
    private String address;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }
}

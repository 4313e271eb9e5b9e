package com.ixlalia.ralralia.model;

/**
 * 晃一晃摇奖结果
 */
public class ShakeAdvApiModel {

    //奖品类型,YB:摇币,SW:实物,RMB:红包,XX:券
    private String prizeType;
    //奖品名称,红包时为金额
    private String prizeName;
    //当前广告剩余摇奖次数
    private String thisAdvlastCount;
    //今天剩余摇奖次数
    private String allAdvlastCount;
    //剩余摇币
    private String currencyLast;
    //商家名称
    private String shopName;
    //结果描述
    private String body;

    public String getPrizeType() {
        return prizeType;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public String getThisAdvlastCount() {
        return thisAdvlastCount;
    }

    public String getAllAdvlastCount() {
        return allAdvlastCount;
    }

    public String getCurrencyLast() {
        return currencyLast;
    }

    public String getShopName() {
        return shopName;
    }

    public String getBody() {
        return body;
    }
}

package com.ixlalia.ralralia.model;

/**
 * 网页发起支付时传入的订单参数
 */
public class WebPayModel {

    //支付方式
    private String alipayType;
    //商品Id
    private String dataId;
    //数量
    private String number;
    //订单类型
    private String orderType;
    //收货人手机号
    private String deliveryPhone;
    //收货时间
    private String deliveryToch;
    //收货地址
    private String deliveryAddr;
    //订单备注
    private String remark;

    public String getAlipayType() {
        return alipayType;
    }

    public String getDataId() {
        return dataId;
    }

    public String getNumber() {
        return number;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getDeliveryPhone() {
        return deliveryPhone;
    }

    public String getDeliveryToch() {
        return deliveryToch;
    }

    public String getDeliveryAddr() {
        return deliveryAddr;
    }

    public String getRemark() {
        return remark;
    }
}

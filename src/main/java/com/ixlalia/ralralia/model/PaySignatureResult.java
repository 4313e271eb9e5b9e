package com.ixlalia.ralralia.model;

/**
 * 创建支付订单返回的签名结果
 */
public class PaySignatureResult {

    //已签名的支付订单信息,交给支付宝SDK
    private String payOrderUrl;
    //商户订单号,用于查询订单状态
    private String outTradeNo;

    public String getPayOrderUrl() {
        return payOrderUrl;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}

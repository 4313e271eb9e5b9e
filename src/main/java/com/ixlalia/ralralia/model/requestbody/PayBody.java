/*
 * Builds a payment request's parameters: each setter stores its value both in a private field and
 * under a fixed key in one shared map, and convertToMap hands that map out. Only keys whose
 * setters were called appear, and calling a setter again replaces that key's value. String
 * constants name order types and payment channels, and two source-only annotations mark which of
 * them setChannel and setOrderType expect.
 */
package com.ixlalia.ralralia.model.requestbody;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * 支付接口
 * 交易夺宝积分兑币
 GET_WISHING_PRIZE

 充值余额
 CZ_BALANCE

 余额购买
 BALACE_BUY

 兑换手续费
 PAY_ZK_YE

 支付许愿金额给官方
 GET_WISHING_PAY

 帮助许愿
 HELP_WISHING

 人民币购买项目
 RMB_BUY

 摇币充值
 CZ_YB

 拼贝兑换红包
 BBT
 */

public class PayBody  {


    /**
     * 邮币支付
     * 官方  摇币人民币的兑换
     */
    public static final String CZ_YB="CZ_YB";
    /**
     * 摇币充值人民币支付
     */
    public static  final  String CZ_SHAKEB="CZ_SHAKEB";
    /**
     * 拼贝兑换红包
     */
    public static final  String BBT="BBT";

    public static final String GET_WISHING_PRIZE="GET_WISHING_PRIZE";
    public   static final  String CZ_BALANCE="CZ_BALANCE";
    public  static  final  String BALANCE_BUY="balace_buy";
    public static final String PAY_ZK_YE="PAY_ZK_YE";
    public static final String PAY_YH="PAY_YH";
    public static final  String GET_WISHING_PAY="GET_WISHING_PAY";
    public   static final String HELP_WISHING="HELP_WISHING";
    public static final String RMB_BUY="RMB_BUY";
    //    渠道 channel
    public  static final String ALIPAYAPP="alipay.app";
    public  static final String ALIPAYWAP="alipay.wap";
    public static final String WX="wx";
    public static final String WX_PUB="wx_pub";
    /**
     * With SOURCE retention this check exists only for lint at build time; at runtime setChannel
     * accepts any string.
     */
    @StringDef({
            ALIPAYAPP,
            ALIPAYWAP,
            WX,
            WX_PUB
    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface Channel{
    }
    /**
     * Also source-only, so values outside this list still compile and run, though lint flags them
     * at call sites of setOrderType.
     */
    @StringDef({
            GET_WISHING_PRIZE,
            CZ_BALANCE,
            BALANCE_BUY,
            PAY_ZK_YE,
            GET_WISHING_PAY,
            HELP_WISHING,
            RMB_BUY,
            CZ_YB,
            CZ_SHAKEB,
            BBT,

    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface OrderType{
    }

    /**
     * 数据id（订单id）
     */
    private String dataId;
    /**
     * 数量
     */
    private String number;
    /**
     * 总金额
     */
    private String money;
    /**
     * 收货人电话
     */
    private String deliveryPhone;
    /**
     * 收货人
     */
    private String  deliveryToch;
    /**
     * 收货地址
     */
    private String  deliveryAddr;
    /**
     * 渠道
     */
    private  String channel;
    //    订单类型
    private  String orderType;
    private  String remark;



    /**
     * The single backing map for the request. The fields above have no getters, so this map is the
     * only way their values leave the object.
     */
    private Map<String,String> map=new HashMap<>();

    /**
     * Returns the live map, not a copy, so setters called afterwards also change a map already
     * handed out.
     */
    public Map<String,String> convertToMap(){
       return map;
    }

    public void setChannel( @Channel String channel) {
        // Each setter writes under a fixed key string. Renaming the field leaves the key
        // unchanged, while editing the key changes what the map holds.
        map.put("channel",channel);
        this.channel = channel;
    }

    public void setDataId(String dataId) {
        map.put("dataId",dataId);
        this.dataId = dataId;
    }

    public void setOrderType( @OrderType String orderType) {
        map.put("orderType",orderType);
        this.orderType = orderType;
    }

    public void setNumber(String number) {
        map.put("number",number);
        this.number = number;
    }

    public void setMoney(String money) {
        map.put("money",money);
        this.money = money;
    }

    public void setDeliveryPhone(String deliveryPhone) {
        map.put("deliveryPhone",deliveryPhone);
        this.deliveryPhone = deliveryPhone;
    }

    public void setDeliveryToch(String deliveryToch) {
        map.put("deliveryToch",deliveryToch);
        this.deliveryToch = deliveryToch;
    }

    public void setDeliveryAddr(String deliveryAddr) {
        map.put("deliveryAddr",deliveryAddr);
        this.deliveryAddr = deliveryAddr;
    }

    /**
     * A null argument is stored under the key as null, since HashMap accepts null values, so the
     * key still appears in the map.
     */
    public void setRemark(String remark) {
        map.put("remark",remark);
        this.remark = remark;
    }
}

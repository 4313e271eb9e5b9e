/*
 * Builds payment orders: each method fills a new PayBody with the channel, order type, item id,
 * quantity, amount and delivery details it needs, converts it to a map and passes it to the REST
 * API. The createPayOrder methods return an Observable of the signature result, while balanceBuy
 * goes to a separate endpoint and returns a Retrofit Call, which sends nothing until the caller
 * executes or enqueues it. Fields a method leaves unset are simply not assigned on the body.
 * Quantities and amounts travel as strings.
 */
package com.ixlalia.ralralia.control.util;

import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.PaySignatureResult;
import com.ixlalia.ralralia.model.requestbody.PayBody;

import retrofit.Call;

import rx.Observable;

public class PayFactory {

    /**
     * BBT order with every field filled: the order type is fixed and number, money and remark come
     * from the caller.
     */
    public static Observable<ApiModel<PaySignatureResult>> creatOrder_BBT(String channel, String goodsId, String number, String money, String receiver,
                                                                           String deliveryPhone, String deliveryAddr, String remark) {
        // Across this class, receiver is stored with setDeliveryPhone and deliveryPhone with
        // setDeliveryToch; new builders need the same pairing to match the existing orders.
        PayBody payBody = new PayBody();
        payBody.setChannel(channel);
        payBody.setDataId(goodsId);
        payBody.setOrderType("BBT");
        payBody.setNumber(number);
        payBody.setMoney(money);
        payBody.setDeliveryPhone(receiver);
        payBody.setDeliveryToch(deliveryPhone);
        payBody.setDeliveryAddr(deliveryAddr);
        payBody.setRemark(remark);

        return RestService.api().createPayOrder(payBody.convertToMap());
    }

    public static Observable<ApiModel<PaySignatureResult>> creatBuyPrizeOrder(String channel, String prizeDataId, String number) {
        // No order type is set here, so the body carries whatever PayBody holds by default.
        PayBody payBody = new PayBody();
        payBody.setChannel(channel);
        payBody.setDataId(prizeDataId);
        payBody.setNumber(number);
        return RestService.api().createPayOrder(payBody.convertToMap());
    }

    /**
     * CZ_YB top-up: only channel, type and quantity are sent.
     */
    public static Observable<ApiModel<PaySignatureResult>> creatOrder_CZYB(String channel, String number) {
        PayBody payBody = new PayBody();
        payBody.setChannel(channel);
        payBody.setOrderType("CZ_YB");
        payBody.setNumber(number);
        return RestService.api().createPayOrder(payBody.convertToMap());
    }

    /**
     * Same shape as creatOrder_CZYB with order type CZ_SHAKEB.
     */
    public static Observable<ApiModel<PaySignatureResult>> creatOrder_CZSHAKEB(String channel, String number) {
        PayBody payBody = new PayBody();
        payBody.setChannel(channel);
        payBody.setOrderType("CZ_SHAKEB");
        payBody.setNumber(number);
        return RestService.api().createPayOrder(payBody.convertToMap());
    }
    /**
     * Balance top-up: quantity is fixed at "1" and the amount comes from money.
     */
    public static Observable<ApiModel<PaySignatureResult>> creatOrder_BALANCE(String channel, String money) {
        PayBody payBody = new PayBody();
        payBody.setChannel(channel);
        payBody.setOrderType("CZ_BALANCE");
        payBody.setNumber("1");
        payBody.setMoney(money);
        return RestService.api().createPayOrder(payBody.convertToMap());
    }

    /**
     * Fixed PAY_YH type and quantity "1"; the overloads below take the order type from the caller
     * instead.
     */
    public static Observable<ApiModel<PaySignatureResult>> creatOrder_PAY_YH(String channel, String goodsId, String receiver,
                                                                             String deliveryPhone, String deliveryAddr) {
        PayBody payBody = new PayBody();
        payBody.setChannel(channel);
        payBody.setOrderType("PAY_YH");
        payBody.setDataId(goodsId);
        payBody.setNumber("1");
        payBody.setDeliveryPhone(receiver);
        payBody.setDeliveryToch(deliveryPhone);
        payBody.setDeliveryAddr(deliveryAddr);

        return RestService.api().createPayOrder(payBody.convertToMap());
    }


    /**
     * All parameters are strings, so the overloads differ only by count; here number and money sit
     * between goodsId and receiver, and a swapped argument still compiles.
     */
    public static Observable<ApiModel<PaySignatureResult>> creatOrder_PAY_YH(String channel, String goodsId, String number, String money, String receiver,
                                                                             String deliveryPhone, String deliveryAddr, String remark, String orderType) {
        PayBody payBody = new PayBody();
        payBody.setChannel(channel);
        payBody.setOrderType(orderType);
        payBody.setDataId(goodsId);
        payBody.setNumber(number);
        payBody.setMoney(money);
        payBody.setDeliveryPhone(receiver);
        payBody.setDeliveryToch(deliveryPhone);
        payBody.setDeliveryAddr(deliveryAddr);
        payBody.setRemark(remark);

        return RestService.api().createPayOrder(payBody.convertToMap());
    }
    /**
     * Like the nine-argument form but with quantity fixed at "1" and no amount set.
     */
    public static Observable<ApiModel<PaySignatureResult>> creatOrder_PAY_YH(String channel, String goodsId, String receiver,
                                                                             String deliveryPhone, String deliveryAddr, String remark,String orderType) {
        PayBody payBody = new PayBody();
        payBody.setChannel(channel);
        payBody.setOrderType(orderType);
        payBody.setDataId(goodsId);
        payBody.setNumber("1");
        payBody.setDeliveryPhone(receiver);
        payBody.setDeliveryToch(deliveryPhone);
        payBody.setDeliveryAddr(deliveryAddr);
        payBody.setRemark(remark);

        return RestService.api().createPayOrder(payBody.convertToMap());
    }

    /**
     * Uses the same CZ_BALANCE type as creatOrder_BALANCE but sends an item id instead of an
     * amount.
     */
    public static Observable<ApiModel<PaySignatureResult>> creatOrder_PAY_ZK_YE(String channel, String goodsId) {
        PayBody payBody = new PayBody();
        payBody.setChannel(channel);
        payBody.setOrderType("CZ_BALANCE");
        payBody.setNumber("1");
        payBody.setDataId(goodsId);

        return RestService.api().createPayOrder(payBody.convertToMap());
    }

    /**
     * RMB_BUY purchase: item id and quantity, with no delivery details.
     */
    public static Observable<ApiModel<PaySignatureResult>> creatOrder_RMB_BUY(String channel, String goodsId, String number) {
        PayBody payBody = new PayBody();
        payBody.setChannel(channel);
        payBody.setOrderType("RMB_BUY");
        payBody.setDataId(goodsId);
        payBody.setNumber(number);
        return RestService.api().createPayOrder(payBody.convertToMap());
    }
    /**
     * Only this wishing order carries a remark; HELP_WISHING below sends id and quantity alone.
     */
    public static Observable<ApiModel<PaySignatureResult>> creatOrder_GET_WISHING_PAY(String channel, String goodsId
            , String number,String remark) {
        PayBody payBody = new PayBody();
        payBody.setChannel(channel);
        payBody.setOrderType("GET_WISHING_PAY");
        payBody.setDataId(goodsId);
        payBody.setNumber(number);
        payBody.setRemark(remark);
        return RestService.api().createPayOrder(payBody.convertToMap());
    }
    public static Observable<ApiModel<PaySignatureResult>> creatOrder_HELP_WISHING(String channel, String goodsId
            , String number) {
        PayBody payBody = new PayBody();
        payBody.setChannel(channel);
        payBody.setOrderType("HELP_WISHING");
        payBody.setDataId(goodsId);
        payBody.setNumber(number);
        return RestService.api().createPayOrder(payBody.convertToMap());
    }
    /**
     * Claims a wishing prize with quantity "1" and delivery details but no amount.
     */
    public static Observable<ApiModel<PaySignatureResult>> creatOrder_GET_WISHING_PRIZE(String channel, String goodsId
            , String receiver,
      String deliveryPhone, String deliveryAddr) {
        PayBody payBody = new PayBody();
        payBody.setChannel(channel);
        payBody.setOrderType("GET_WISHING_PRIZE");
        payBody.setDataId(goodsId);
        payBody.setNumber("1");
        payBody.setDeliveryPhone(receiver);
        payBody.setDeliveryToch(deliveryPhone);
        payBody.setDeliveryAddr(deliveryAddr);

        return RestService.api().createPayOrder(payBody.convertToMap());
    }

    /**
     * No channel is set for balance purchases; the order type and quantity "1" go to the
     * balanceBuy endpoint.
     */
    public static Call<ApiModel> balanceBuy(String goodsId, String receiver, String deliveryPhone,
                                            String deliveryAddr, String remark,String orderType ) {
        PayBody payBody = new PayBody();
        payBody.setOrderType(orderType);
        payBody.setDataId(goodsId);
        payBody.setNumber("1");
        payBody.setDeliveryPhone(receiver);
        payBody.setDeliveryToch(deliveryPhone);
        payBody.setDeliveryAddr(deliveryAddr);
        payBody.setRemark(remark);

        return RestService.api().balanceBuy(payBody.convertToMap());
    }
    /**
     * Same as the overload above but with the quantity supplied by the caller.
     */
    public static Call<ApiModel> balanceBuy(String goodsId,String number, String receiver, String deliveryPhone,
                                            String deliveryAddr, String remark,String orderType ) {
        PayBody payBody = new PayBody();
        payBody.setOrderType(orderType);
        payBody.setDataId(goodsId);
        payBody.setNumber(number);
        payBody.setDeliveryPhone(receiver);
        payBody.setDeliveryToch(deliveryPhone);
        payBody.setDeliveryAddr(deliveryAddr);
        payBody.setRemark(remark);

        return RestService.api().balanceBuy(payBody.convertToMap());
    }
}

/*
 * Builds a payment-method dialog from the server's pay configuration and runs the chosen payment
 * for an order described by the constructor arguments. The constructor stores the order details in
 * fields and starts the configuration request; the dialog shows itself once an enabled list
 * arrives, so callers don't call show. Confirm routes Alipay and WeChat through alipay(), which
 * creates a signed order off the main thread and hands it to the matching SDK helper, and routes
 * balance through balanceBuy. A balance success or an Alipay onConfirm posts ChoicePayModel(0) on
 * the default EventBus.
 */
package com.ixlalia.ralralia.view.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.AliPayResult;
import com.ixlalia.ralralia.control.util.AlipayUtil;
import com.ixlalia.ralralia.control.util.GetOrderStatusUtil;
import com.ixlalia.ralralia.control.util.PayFactory;
import com.ixlalia.ralralia.control.util.WXPayUtils;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.ChoicePayModel;
import com.ixlalia.ralralia.model.PaySignatureResult;
import com.ixlalia.ralralia.model.YqsPayConfigModel;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChoicePay_Dialog extends AlertDialog.Builder {
    Context mContext;
    String[] payWays;
    /**
     * Defaults to 0, matching the item preselected by setSingleChoiceItems.
     */
    int curWhich;
    List<String> payWaysList = new ArrayList<>();
    public static final int NODATAID = 0;
    int mDataId;
    String mOrderTypes;
    long mMoney;
    private ChoicePay_Dialog.OrderType mOrderType;

    String Remark, Address, Toch, Phone;
    long mNumber;

    /**
     * number arrives as int and is widened to long in mNumber.
     */
    public ChoicePay_Dialog(Context context, int dataId, int number, long money, String ordertypes, String phone, String toch, String address, String remark) {
        super(context);
        this.mContext = context;
        mDataId = dataId;
        mOrderTypes = ordertypes;
        mMoney = money;
        mNumber = number;
        Phone = phone;
        Toch = toch;
        Address = address;
        Remark = remark;
        setTitle("选择支付方式");
        getPayList(context);
    }


    private void getPayList(Context context) {
        RestService.api().getPayList().enqueue(new YqsCallback<ApiModel<List<YqsPayConfigModel>>>(context) {
            @Override
            protected void onResponse(ApiModel<List<YqsPayConfigModel>> result) {
                // On a non-SUCCESS code only the message is set; show() is reached only on the
                // success branch with a non-empty list.
                if (!result.getCode().equals("SUCCESS")) {
                    setMessage(result.getMessage());
                } else {
                    List<YqsPayConfigModel> payConfigList = result.getResult();
                    if (payConfigList != null && !payConfigList.isEmpty()) {
                        for (YqsPayConfigModel payConfig : payConfigList) {
                            // Only entries whose switch is exactly "ON" are offered, in server
                            // order; "on" or null is skipped.
                            if (TextUtils.equals(payConfig.getConfigSwitch(), "ON")) {
                                payWaysList.add(payConfig.getConfigValue());
                            }
                        }
                        // toArray fills the newly created payWays array, which has exactly the
                        // list's size.
                        setSingleChoiceItems(payWaysList.toArray(payWays = new String[payWaysList.size()]), 0, (dialog, which) -> {
                            ChoicePay_Dialog.this.curWhich = which;
                        });
                        setPositiveButton("确定", (di, i) -> {
                            // curWhich indexes the enabled pay ways shown in the list
                            String payWay = curWhich < payWaysList.size() ? payWaysList.get(curWhich) : "";
                            // Ways are matched by substring of their display text; Alipay and
                            // WeChat share alipay() and differ only in the channel string.
                            if (payWay.contains("支付宝")) {
                                alipay(mDataId, mNumber, mMoney, mOrderTypes, "alipay.app", Phone, Toch, Address, Remark);
                            } else if (payWay.contains("微信")) {
                                alipay(mDataId, mNumber, mMoney, mOrderTypes, "wx", Phone, Toch, Address, Remark);
                            } else if (payWay.contains("余额")) {
                                balanceBuy(String.valueOf(mDataId), String.valueOf(mNumber), Phone, Toch, Address, Remark, mOrderTypes);
                            }
                        });
                        setNegativeButton("取消", null);
                        show();
                    } else {
                        YqsToast.showText(mContext, "支付出现了点问题，请稍后再试");
                    }
                }
            }
        });
    }

    /**
     * The loading dialog is dismissed in every subscriber callback, so any outcome of the order
     * request clears it.
     */
    final void alipay(int dataId, long number, long money, String orderType, String channel, String phone, String toch, String address, String remark) {
        LoadingDialog.show(mContext);
        PayFactory.creatOrder_PAY_YH(
                channel
                , String.valueOf(dataId)//商品id
                , String.valueOf(number)//商品数量
                , String.valueOf(money)//商品总金额
                , phone//收货人的手机号
                , toch//收货人收件时间
                , address//收货地址
                , remark//订单备注
                , orderType//订单类型
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiModel<PaySignatureResult>>() {
                    @Override
                    public void onCompleted() {
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog.dismiss();
                        YqsToast.showText(mContext, "出现了点问题，请重试");
                    }

                    @Override
                    public void onNext(ApiModel<PaySignatureResult> paySignatureResultApiModel) {
                        LoadingDialog.dismiss();
                        if (!paySignatureResultApiModel.getCode().equals("SUCCESS")) {
                            YqsToast.showText(mContext, paySignatureResultApiModel.getMessage());
                        } else {
                            PaySignatureResult result = paySignatureResultApiModel.getResult();
                            if (result != null) {
                                // The channel strings must equal those passed from the confirm
                                // button; any other channel creates the order but starts no
                                // payment.
                                switch (channel) {
                                    case "alipay.app":
                                        Alipay(result);
                                        break;
                                    case "wx":
                                        WXPay(result);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                });
    }
    /**
     * Shows the loading dialog again before handing the signed result to WXPayUtils.
     */
    private void WXPay(PaySignatureResult result) {
        LoadingDialog.show(mContext);
        WXPayUtils.pay(mContext,result);
    }

    private void Alipay(PaySignatureResult paySignatureResult) {
        // mContext is cast to Activity, so the dialog must be built with an Activity context for
        // Alipay to work.
        AlipayUtil.getInstance().pay((Activity) mContext, paySignatureResult.getPayOrderUrl(), new AlipayUtil.IAlipayResult() {
            @Override
            public void onSuccess(AliPayResult result) {
                Logger.d("SUCCESS支付成功");
                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                // Success and confirm both query the order status by the outTradeNo of the signed
                // result; only onConfirm also posts the EventBus event.
                GetOrderStatusUtil.getInstance().getOrderStatus(mContext, paySignatureResult.getOutTradeNo());
            }

            @Override
            public void onConfirm(AliPayResult result) {
                Toast.makeText(mContext, "支付完成，后台确认中", Toast.LENGTH_SHORT).show();
                GetOrderStatusUtil.getInstance().getOrderStatus(mContext, paySignatureResult.getOutTradeNo());
                EventBus.getDefault().post(new ChoicePayModel(0));
            }

            @Override
            public void onCancel(AliPayResult result) {
                Toast.makeText(mContext, "您已取消", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetworkError(AliPayResult result) {
                Toast.makeText(mContext, "网络不给力，支付失败了哦~", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(AliPayResult result) {
                Toast.makeText(mContext, "支付失败！" + result.getResult(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Takes ids and amounts already converted to strings; the server message is toasted whether or
     * not the code is SUCCESS.
     */
    final void balanceBuy(String dataId, String number, String phone, String toch, String address, String remark, String orderType) {
        LoadingDialog.show(mContext);
        PayFactory.balanceBuy(dataId, number, phone, toch, address, remark, orderType)
                .enqueue(new YqsCallback<ApiModel>(mContext) {

                    @Override
                    protected void onResponse(ApiModel result) {
                        LoadingDialog.dismiss();
                        if (result.getCode().equals("SUCCESS")) {
                            // Posted only on SUCCESS, as the Alipay onConfirm path does, so
                            // listeners react to a finished balance purchase.
                            EventBus.getDefault().post(new ChoicePayModel(0));
                        }
                        YqsToast.showText(mContext, result.getMessage());

                    }
                });
    }


    /**
     * Each constant's value string is identical to its name.
     */
    public enum OrderType {
        CZ_YB("CZ_YB"),
        CZ_SHAKEB("CZ_SHAKEB"),
        PAY_YH("PAY_YH"),
        PAY_ZK_YE("PAY_ZK_YE"),;
        private String value;

        OrderType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

}

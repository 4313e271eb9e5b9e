/*
 * Lets the user top up a balance. An amount typed into the EditText is mirrored into a red label,
 * a tap on one of two payment icons picks the channel, and the confirm tap validates the amount
 * and creates an order on the server. onStart resets the channel to Alipay and fetches the payment
 * config, which can make each icon visible. The orderTypes field is the state shared between the
 * icon taps and order creation, and its "WX" and "ALIPAY" values must match the strings compared
 * in alipay(). A WeChat order passes its signature to WXPayUtils, while an Alipay order opens the
 * returned order URL through AlipayUtil and then asks GetOrderStatusUtil for the order's status.
 */
package com.ixlalia.ralralia.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.adapter.TextWatcherAdapter;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.AliPayResult;
import com.ixlalia.ralralia.control.util.AlipayUtil;
import com.ixlalia.ralralia.control.util.GetOrderStatusUtil;
import com.ixlalia.ralralia.control.util.PayFactory;
import com.ixlalia.ralralia.control.util.WXPayUtils;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.PaySignatureResult;
import com.ixlalia.ralralia.model.YqsPayConfigModel;
import com.ixlalia.ralralia.view.custom.WhiteToolbar;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 余额充值界面
 */

public class RechangeMoney extends BaseActivity {
    @Bind(R.id.toolBar)
    WhiteToolbar toolBar;
    @Bind(R.id.rechange_money)
    EditText rechangeMoney;
    @Bind(R.id.alipay)
    ImageView alipay;
    @Bind(R.id.wechat)
    ImageView wechat;
    @Bind(R.id.get_rechange_money)
    TextView getRechangeMoney;

    /**
     * Selected channel, either "ALIPAY" or "WX". It is set by inite and onClick and read by
     * isComplete when the order is placed.
     */
    private String orderTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_rechange);
        ButterKnife.bind(this);
        // The toolbar's more action only shows a fixed toast text.
        toolBar.setMoreViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YqsToast.showText(getApplicationContext(), "sfafadfafaf");
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so each return to the screen resets the channel to Alipay, requests
        // the pay list again and registers another text watcher.
        inite();
    }

    /**
     * 初始化
     */
    public void inite() {
        // Alipay is the default channel, and the selected state of the icons mirrors orderTypes.
        orderTypes = "ALIPAY";
        alipay.setSelected(true);
        wechat.setSelected(false);
        isShowPlay();
        // The watcher rewrites the label on each edit: typing "50" shows 50 in red followed by 元,
        // and clearing the field shows 0元.
        rechangeMoney.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!TextUtils.isEmpty(s)) {
                    Spanned text = Html.fromHtml("<html><body>充值金额：<font color=\"#ff0000\">" + rechangeMoney.getText() + "元</body></html>");
                    getRechangeMoney.setText(text);
                } else {
                    Spanned text = Html.fromHtml("<html><body>充值金额：<font color=\"#ff0000\">0元</body></html>");
                    getRechangeMoney.setText(text);
                }
            }
        });
        // The watcher fires only on later edits, so an already empty field gets its 0元 label set
        // here.
        if (TextUtils.isEmpty(rechangeMoney.getText())) {
            Spanned text = Html.fromHtml("<html><body>充值金额：<font color=\"#ff0000\">0元</body></html>");
            getRechangeMoney.setText(text);
        }
    }
    /**
     * 是否显示
     */
    public void isShowPlay() {
        // The handler only ever makes icons visible. An icon whose config entry is missing or
        // switched off keeps whatever visibility it already had.
        RestService.api().getPayList().enqueue(new YqsCallback<ApiModel<List<YqsPayConfigModel>>>(this) {
            @Override
            protected void onResponse(ApiModel<List<YqsPayConfigModel>> result) {
                // A non-SUCCESS code shows the server's message. A SUCCESS with a null or empty
                // list shows a generic payment error toast.
                if (!result.getCode().equals("SUCCESS")) {
                    YqsToast.showText(baseContext, result.getMessage());
                } else {
                    List<YqsPayConfigModel> payConfigList = result.getResult();
                    if (payConfigList != null && payConfigList.isEmpty() == false) {
                        for (YqsPayConfigModel payConfig : payConfigList) {
                            // Key "wx" controls the WeChat icon and "alipay" the Alipay icon.
                            // TextUtils.equals treats a null switch as not "ON".
                            if (payConfig.getConfigKey().equals("wx") && TextUtils.equals(payConfig.getConfigSwitch(), "ON"))
                                wechat.setVisibility(View.VISIBLE);
                            if (payConfig.getConfigKey().equals("alipay") && TextUtils.equals(payConfig.getConfigSwitch(), "ON"))
                                alipay.setVisibility(View.VISIBLE);
                        }
                    } else {
                        YqsToast.showText(baseContext, "支付出现了点问题，请稍后再试");
                    }
                }
            }
        });
    }

    /**
     * 校验金额后下单
     */
    public void isComplete() {
        // Both checks are needed: empty text fails the first, and text such as "0", "-5" or "abc"
        // fails isPositiveAmount. "12.5" passes and is sent as typed.
        if (!TextUtils.isEmpty(rechangeMoney.getText()) &&
                isPositiveAmount(rechangeMoney.getText().toString())) {
            alipay("" + rechangeMoney.getText(), orderTypes);
        } else {
            YqsToast.showText(baseContext, "请输入需要充值的金额");
        }
    }

    /**
     * Parses the text as a double and accepts only values above zero. A parse failure returns
     * false instead of throwing, so "abc" yields false.
     */
    private boolean isPositiveAmount(String text) {
        try {
            return Double.parseDouble(text) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 下单
     */
    public void alipay(String money, String orderTypes) {
        // The map is filled only in the Alipay branch. The parameter orderTypes shadows the field,
        // and any value other than "WX" or "ALIPAY" places no order.
        Map<String, String> bbtMap = new HashMap<>();
        if (orderTypes.equals("WX")) {
            // The order is created on the IO scheduler and its result is delivered on the main
            // thread, so the toasts and the WeChat call run on the UI thread.
            PayFactory.creatOrder_BALANCE("wx", money).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Subscriber<ApiModel<PaySignatureResult>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            YqsToast.showText(getApplicationContext(), "出现了点问题，请重试");
                        }

                        @Override
                        public void onNext(ApiModel<PaySignatureResult> alipaySignatureResultApiModel) {
                            // A SUCCESS code with a null result is only logged; the user sees
                            // nothing.
                            if (!alipaySignatureResultApiModel.getCode().equals("SUCCESS")) {
                                YqsToast.showText(getApplicationContext(), alipaySignatureResultApiModel.getMessage());
                            } else {
                                PaySignatureResult paySignatureResult = alipaySignatureResultApiModel.getResult();
                                if (paySignatureResult != null) {
                                    Logger.d("SUCCESS调用支付");
                                    WXPay(paySignatureResult);
                                } else {
                                    Logger.d("SUCCESS没有调用支付");
                                }
                            }
                        }
                    });
        } else if (orderTypes.equals("ALIPAY")) {
            // Alipay request body: the app channel, the balance top-up order type, the amount
            // string as typed, and a quantity of 1.
            bbtMap.put("channel", "alipay.app");
            bbtMap.put("orderType", "CZ_BALANCE");
            bbtMap.put("money", money);
            bbtMap.put("number", "1");
            // Closes any loading dialog before the request is sent.
            LoadingDialog.dismiss();
            RestService.api().createPayOrder(bbtMap).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Subscriber<ApiModel<PaySignatureResult>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            YqsToast.showText(getApplicationContext(), "出现了点问题，请重试");
                        }

                        @Override
                        public void onNext(ApiModel<PaySignatureResult> alipaySignatureResultApiModel) {
                            if (!alipaySignatureResultApiModel.getCode().equals("SUCCESS")) {
                                YqsToast.showText(getApplicationContext(), alipaySignatureResultApiModel.getMessage());
                            } else {
                                PaySignatureResult paySignatureResult = alipaySignatureResultApiModel.getResult();
                                // Alipay needs a non-empty order URL from the server; without one,
                                // the result is only logged.
                                if (paySignatureResult != null && paySignatureResult.getPayOrderUrl()!=null
                                        &&!TextUtils.isEmpty(paySignatureResult.getPayOrderUrl())) {
                                    Logger.d("SUCCESS调用支付");
                                    Alipay(paySignatureResult);
                                } else {
                                    Logger.d("SUCCESS没有调用支付");
                                }
                            }
                        }

                    });
        }
    }

    /**
     * 调用微信支付
     */
    public void WXPay(PaySignatureResult paySignatureResult) {
        // Passes the whole signature result to WXPayUtils, and this class receives no outcome back
        // from that call.
        WXPayUtils.pay(baseContext,paySignatureResult);
    }

    /**
     * 调用支付宝支付
     */
    private void Alipay(final PaySignatureResult paySignatureResult) {
        // Starts Alipay with the server's order URL. Each callback maps one result to a toast, and
        // both success and confirmation query the order status by its out trade number.
        AlipayUtil.getInstance().pay(baseContext, paySignatureResult.getPayOrderUrl(), new AlipayUtil.IAlipayResult() {
            @Override
            public void onSuccess(AliPayResult payResult) {
                Toast.makeText(baseContext,"支付成功",Toast.LENGTH_SHORT).show();
                GetOrderStatusUtil.getInstance().getOrderStatus(baseContext,paySignatureResult.getOutTradeNo());
                // Resets the amount after a success. setText fires the watcher, so the label shows
                // 0元.
                rechangeMoney.setText("0");
            }

            @Override
            public void onConfirm(AliPayResult payResult) {
                Toast.makeText(baseContext,"支付完成，后台确认中",Toast.LENGTH_SHORT).show();
                // Unlike success, a pending confirmation leaves the typed amount in place.
                GetOrderStatusUtil.getInstance().getOrderStatus(baseContext,paySignatureResult.getOutTradeNo());
            }

            @Override
            public void onCancel(AliPayResult payResult) {
                closeContextMenu();
                Toast.makeText(baseContext,"您已取消",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetworkError(AliPayResult payResult) {
                Toast.makeText(baseContext,"网络不给力，支付失败了哦~",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(AliPayResult payResult) {
                // The failure toast appends the result text reported in payResult.
                Toast.makeText(baseContext,"支付失败！"+payResult.getResult(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onClick(View view){
        switch (view.getId()) {
            // Icon taps only change orderTypes and the selection; the order is placed by the
            // confirm tap.
            case R.id.alipay:
                orderTypes = "ALIPAY";
                wechat.setSelected(false);
                alipay.setSelected(true);
                break;
            case R.id.wechat:
                orderTypes = "WX";
                wechat.setSelected(true);
                alipay.setSelected(false);

                break;
            // Confirm validates the amount, then orders through the selected channel.
            case R.id.makesure_rechange:
                isComplete();
                break;
            case R.id.iv_back:
                finishAnim();
                break;
        }
    }
}

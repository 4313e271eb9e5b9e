/*
 * Shows a bottom popup for paying toward a wish entry, in one of two modes picked by payType: 1
 * lets the user help someone's wish and choose how many helper slots to buy, 2 claims the wish
 * prize and needs a shipping address. The constructor binds the views, sets up the mode, wires
 * every click to one dispatcher, and asks the server which payment channels are switched on.
 * Confirming goes through alipay(), which either buys with the balance directly or creates an
 * order whose signature is handed to Alipay or WeChat Pay. Success dismisses the popup and posts a
 * WishDetailEvent on EventBus. payNum, the selected channel code in OrderType and the three
 * address TextViews are the shared state read at submit time.
 */
package com.ixlalia.ralralia.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.AliPayResult;
import com.ixlalia.ralralia.control.util.AlipayUtil;
import com.ixlalia.ralralia.control.util.GetOrderStatusUtil;
import com.ixlalia.ralralia.control.util.PayFactory;
import com.ixlalia.ralralia.control.util.WXPayUtils;
import com.ixlalia.ralralia.control.util.YqsConfig;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.PaySignatureResult;
import com.ixlalia.ralralia.model.WishDetailEvent;
import com.ixlalia.ralralia.model.YqsPayConfigModel;
import com.ixlalia.ralralia.model.YqsShippingAddressModel;
import com.ixlalia.ralralia.model.YqsWishingUser;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.ChoiceAddressActivity;
import com.ixlalia.ralralia.view.activity.DeliveryAddressManageActivity;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Popup built on ShakePopWindow; mContext, used in showAtLocation and GetPayList, is inherited
 * from it.
 */
public class WishDetail_Pop extends ShakePopWindow {


    private View view;
    private LinearLayout addrlayout;
    private LinearLayout changeaddr;
    private TextView addaddrTv;
    private RelativeLayout shouhuo_rl;
    private TextView nameTv;
    private TextView phoneTv;
    private TextView addrTv;
    private TextView title;
    private TextView beizhu;
    private LinearLayout numlayout;
    private ImageView jian;
    private TextView num;
    private ImageView jia;

    private TextView cancel;
    private TextView Sure;
    private TextView payMoney;
    private RadioGroup wdht_pay_rg;
    private RadioButton zf;
    private RadioButton wx;
    private RadioButton xj;

    /**
     * Count of slots being bought; starts at 1 and is kept between 1 and the cap worked out in
     * addnum(), and it drives both the count text and the price.
     */
    int payNum = 1;//购买申请助力者或领取的数量1

    final String helpTitle = "实现Ta的愿望";
    final String getTitle = "实现自己的愿望";
    final String helpbeizhu = "有几率获得募集金额的10%";
    final String getbeizhu = "帮助自己不会获得募集金额的10%";
    String orderType;
    /**
     * Channel code sent with the order, changed only by OnCheckChange(); the values are
     * "alipay.app", "wx" and "balace_buy", and alipay() and the order callbacks compare against
     * these exact strings.
     */
    String OrderType = "alipay.app";
    YqsWishingUser yqsWishingUser;
    /**
     * 1 means help mode and 2 means claim mode, as tested in help(), get(), alipay() and
     * whereFrom().
     */
    int payType;
    Context context;
    BaseActivity baseActivity;
    int userid;//用户id

    /**
     * Context must be a BaseActivity or the cast below throws ClassCastException. Order matters:
     * the views must be inflated before initView() and initEvent() touch them, and yqsWishingUser
     * must be set before initView() reads it.
     */
    public WishDetail_Pop(Context context, YqsWishingUser yqsWishingUser, int payType, int userid) {
        super(context);
        initView(context);
        this.yqsWishingUser = yqsWishingUser;
        this.payType = payType;
        this.context = context;
        this.userid = userid;
        baseActivity = (BaseActivity) context;
        initView();
        initEvent();
        // Runs asynchronously; payment radio buttons only become visible once its response
        // arrives.
        GetPayList();

        Logger.d(YqsConfig.WISHID + yqsWishingUser.getWishingUserId());
    }

    /**
     * After the superclass shows the popup, the host activity's window alpha is set back to 1f so
     * the screen behind stays fully opaque; mContext must be an Activity for the cast to work.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Inflates pop_wishdetail, caches every child view in fields, and sets the popup to full
     * width, content height and focusable.
     */
    protected void initView(Context context) {
        view = View.inflate(context, R.layout.pop_wishdetail, null);
        addrlayout = (LinearLayout) view.findViewById(R.id.whdt_top_ll);
        changeaddr = (LinearLayout) view.findViewById(R.id.wdht_change_ll);
        numlayout = (LinearLayout) view.findViewById(R.id.wdht_num_ll);
        shouhuo_rl = (RelativeLayout) view.findViewById(R.id.wdht_shouhuo_rl);
        addaddrTv = (TextView) view.findViewById(R.id.wdht_add_sh_tv);
        nameTv = (TextView) view.findViewById(R.id.wdht_username);
        phoneTv = (TextView) view.findViewById(R.id.wdht_phone);
        addrTv = (TextView) view.findViewById(R.id.wdht_address);
        title = (TextView) view.findViewById(R.id.whdt_title_tv);
        beizhu = (TextView) view.findViewById(R.id.whdt_beizhu_tv);
        num = (TextView) view.findViewById(R.id.wdht_zf_tv);
        Sure = (TextView) view.findViewById(R.id.wdht_sure_tv);
        cancel = (TextView) view.findViewById(R.id.wdht_cancel_tv);
        jian = (ImageView) view.findViewById(R.id.wdht_down_iv);
        jia = (ImageView) view.findViewById(R.id.wdht_up_iv);
        payMoney = (TextView) view.findViewById(R.id.wdht_surepay_tv);
        wdht_pay_rg = (RadioGroup) view.findViewById(R.id.wdht_pay_rg);
        zf = (RadioButton) view.findViewById(R.id.wdht_zhifu_rb);
        wx = (RadioButton) view.findViewById(R.id.wdht_weixin_rb);
        xj = (RadioButton) view.findViewById(R.id.wdht_xianjin_rb);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.popWindowAnima);
        setFocusable(true);
    }

    /**
     * Both help() and get() are called, but each one acts only for its own payType, so only one
     * layout mode is applied.
     */
    private void initView() {
        help();
        get();
        // Remaining slots are numberPeople minus alreadyHelpNumber; when only one remains, payNum
        // already sits at that limit, so the plus icon starts in its xy_jia_no state.
        if (payNum == (yqsWishingUser.getNumberPeople() - yqsWishingUser.getAlreadyHelpNumber())) {
            jia.setImageResource(R.drawable.xy_jia_no);
        }
        // peoplePrice is divided by 100.0 before "元" is added, so with peoplePrice 1500 and payNum
        // 2 the text is "30.0元" (String.valueOf of a double always keeps a decimal).
        payMoney.setText(String.valueOf((yqsWishingUser.getPeoplePrice() * payNum) / 100.0) + "元");
    }

    /**
     * Help mode hides the address block and shows the quantity stepper.
     */
    private void help() {
        if (payType == 1) {
            addrlayout.setVisibility(View.GONE);
            numlayout.setVisibility(View.VISIBLE);
            title.setText(helpTitle);
            beizhu.setText(helpbeizhu);
        }
    }

    /**
     * Claim mode first tries to prefill the user's first saved address, then shows the address
     * block and hides the stepper, so payNum stays 1 here.
     */
    private void get() {
        if (payType == 2) {
            buySuerPage();
            addrlayout.setVisibility(View.VISIBLE);
            numlayout.setVisibility(View.GONE);
            title.setText(getTitle);
            beizhu.setText(getbeizhu);
        }
    }

    /**
     * Every clickable view goes to Onclick(), which dispatches on the view id; radio changes go to
     * OnCheckChange().
     */
    private void initEvent() {
        jian.setOnClickListener(view -> Onclick(view));
        jia.setOnClickListener(view -> Onclick(view));
        addaddrTv.setOnClickListener(view -> Onclick(view));
        changeaddr.setOnClickListener(view -> Onclick(view));
        shouhuo_rl.setOnClickListener(view -> Onclick(view));
        Sure.setOnClickListener(view -> Onclick(view));
        cancel.setOnClickListener(view -> Onclick(view));
        wdht_pay_rg.setOnCheckedChangeListener((group, i) -> OnCheckChange(group, i));
    }


    final void Onclick(View view) {
        switch (view.getId()) {
            // Both the change-address row and the address block open ChoiceAddressActivity with
            // WhereFrom=1; the add prompt opens DeliveryAddressManageActivity instead.
            case R.id.wdht_change_ll:
                Intent intent2 = new Intent(baseActivity, ChoiceAddressActivity.class);
                intent2.putExtra("WhereFrom", 1);
                baseActivity.startActivity(intent2);
                break;
            case R.id.wdht_add_sh_tv:
                Intent intent1 = new Intent(baseActivity, DeliveryAddressManageActivity.class);
                intent1.putExtra("WhereFrom", 1);
                baseActivity.startActivity(intent1);
                break;
            case R.id.wdht_shouhuo_rl:
                Intent intent = new Intent(baseActivity, ChoiceAddressActivity.class);
                intent.putExtra("WhereFrom", 1);
                baseActivity.startActivity(intent);
                break;
            case R.id.wdht_cancel_tv:
                this.dismiss();
                break;
            case R.id.wdht_sure_tv:
                // Submits with the wish id and current count. The count is also passed in claim
                // mode, where it is always 1.
                alipay(String.valueOf(yqsWishingUser.getWishingUserId()), String.valueOf(payNum));
                break;
            // Decrements only above 1, so the count never goes below 1. Any decrement moves away
            // from the cap, so the plus icon goes back to xy_jia; at 1 the minus icon is set to
            // xy_jian.
            case R.id.wdht_down_iv:
                if (payNum != 1) {
                    payNum--;
                    payMoney();
                    jia.setImageResource(R.drawable.xy_jia);
                }
                if (payNum == 1) {
                    jian.setImageResource(R.drawable.xy_jian);
                }
                break;
            case R.id.wdht_up_iv:
                addnum();
                break;
        }
    }

    /**
     * Maps the checked radio id to a channel code; ids that match no case leave the previous code
     * in place.
     */
    final void OnCheckChange(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.wdht_zhifu_rb:
                OrderType = "alipay.app";
                break;
            case R.id.wdht_weixin_rb:
                OrderType = "wx";
                break;
            case R.id.wdht_xianjin_rb:
                OrderType = "balace_buy";
                break;
        }
    }

    /**
     * The cap depends on whether the viewer owns the wish. With remaining = numberPeople −
     * alreadyHelpNumber, a non-owner may buy up to remaining. An owner may also buy up to
     * remaining when alreadyHelpNumber − helpThisWishingNum > 0, and otherwise only up to
     * remaining − 1. Example: numberPeople 10, alreadyHelpNumber 4, helpThisWishingNum 4 gives 4 −
     * 4 = 0, so the owner's cap is 10 − 4 − 1 = 5; with helpThisWishingNum 3 it would be 6.
     */
    private void addnum() {
        if (userid == yqsWishingUser.getUserId()) {
            if ((yqsWishingUser.getAlreadyHelpNumber() - yqsWishingUser.getHelpThisWishingNum()) > 0) {
                if (payNum < (yqsWishingUser.getNumberPeople() - yqsWishingUser.getAlreadyHelpNumber())) {
                    payNum++;
                    payMoney();
                    // Once the count is above 1, the minus icon switches to xy_jian_no.
                    jian.setImageResource(R.drawable.xy_jian_no);
                }
                // At the cap, the plus icon switches to xy_jia_no and later taps no longer
                // increment.
                if (payNum == (yqsWishingUser.getNumberPeople() - yqsWishingUser.getAlreadyHelpNumber())) {
                    jia.setImageResource(R.drawable.xy_jia_no);
                }
            } else {
                if (payNum < (yqsWishingUser.getNumberPeople() - yqsWishingUser.getAlreadyHelpNumber() - 1)) {
                    payNum++;
                    payMoney();
                    jian.setImageResource(R.drawable.xy_jian_no);
                }
                if (payNum == (yqsWishingUser.getNumberPeople() - yqsWishingUser.getAlreadyHelpNumber() - 1)) {
                    jia.setImageResource(R.drawable.xy_jia_no);
                }
            }
        } else {
            if (payNum < (yqsWishingUser.getNumberPeople() - yqsWishingUser.getAlreadyHelpNumber())) {
                payNum++;
                payMoney();
                jian.setImageResource(R.drawable.xy_jian_no);
            }
            if (payNum == (yqsWishingUser.getNumberPeople() - yqsWishingUser.getAlreadyHelpNumber())) {
                jia.setImageResource(R.drawable.xy_jia_no);
            }
        }
    }


    /**
     * Refreshes the count label and the price, using the same cents-to-yuan division as
     * initView().
     */
    private void payMoney() {
        num.setText(String.valueOf(payNum));
        if (yqsWishingUser != null) {
            payMoney.setText(String.valueOf((yqsWishingUser.getPeoplePrice() * payNum) / 100.0) + "元");
        }
    }

    /**
     * Fetches the address list only when name, phone and address are all empty, so an address that
     * is already shown is not overwritten. Only the first entry is used, and province, city,
     * county and street are joined with no separators. An empty list changes nothing; a null first
     * entry clears the fields and shows the add prompt.
     */
    public void buySuerPage() {
        if (TextUtils.isEmpty(nameTv.getText()) && TextUtils.isEmpty(phoneTv.getText()) && TextUtils.isEmpty(addrTv.getText())) {
            RestService.api().addressList().enqueue(new YqsCallback<ApiModel<List<YqsShippingAddressModel>>>(context) {
                @Override
                protected void onResponse(ApiModel<List<YqsShippingAddressModel>> result) {
                    if (result.getCode().equals("SUCCESS")) {
                        List<YqsShippingAddressModel> yqsShippingAddressModels = result.getResult();
                        if (!yqsShippingAddressModels.isEmpty()) {
                            if (yqsShippingAddressModels.get(0) != null) {
                                String addres = yqsShippingAddressModels.get(0).getProvince() + yqsShippingAddressModels.get(0).getCity()
                                        + yqsShippingAddressModels.get(0).getCounty() + yqsShippingAddressModels.get(0).getAddress();
                                SetAddress(yqsShippingAddressModels.get(0).getRealName(), yqsShippingAddressModels.get(0).getMobile(), addres);
                            } else {
                                SetAddress("", "", "");
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * The view check skips updates before inflation. When all three values are empty, only the add
     * prompt is made visible; otherwise the address block is shown and the prompt hidden, and the
     * text fields are always overwritten.
     */
    public void SetAddress(String username, String phone, String address) {
        if (view != null) {
            if (TextUtils.isEmpty(username) && TextUtils.isEmpty(phone) && TextUtils.isEmpty(address)) {
                addaddrTv.setVisibility(View.VISIBLE);
            } else {
                shouhuo_rl.setVisibility(View.VISIBLE);
                addaddrTv.setVisibility(View.GONE);
            }
            nameTv.setText(username);
            phoneTv.setText(phone);
            addrTv.setText(address);
        }
    }




    /**
     * Checks phone, then name, then address, shows the same toast on the first empty one, and
     * returns true only when all three are non-empty.
     */
    public boolean getAddress() {
        boolean b = false;
        String phone = phoneTv.getText().toString();
        String name = nameTv.getText().toString();
        String addr = addrTv.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            YqsToast.showText(baseActivity, "请添加收货地址");
        } else if (TextUtils.isEmpty(name)) {
            YqsToast.showText(baseActivity, "请添加收货地址");
        } else if (TextUtils.isEmpty(addr)) {
            YqsToast.showText(baseActivity, "请添加收货地址");
        } else {
            b = true;
        }
        return b;
    }

    /**
     * Handles every channel, despite its name. The loading dialog is shown first, so each early
     * return and each response path has to dismiss it.
     */
    private void alipay(String dataId, String number) {
        LoadingDialog.show(baseActivity);
        String phone = null;
        String name = null;
        String addr = null;
        if (TextUtils.equals(OrderType, "balace_buy")) {

            // For a balance purchase in help mode, phone, name and addr stay null; any payType
            // other than 1 reads and validates the address fields first.
            String type;
            if (payType == 1) {
                type = "HELP_WISHING";
            } else {
                phone = phoneTv.getText().toString();
                name = nameTv.getText().toString();
                addr = addrTv.getText().toString();
                type = "GET_WISHING_PRIZE";
                if (!getAddress()) {
                    LoadingDialog.dismiss();
                    return;
                }
            }
            // On any response the dialog is dismissed and the server message is shown; only a
            // SUCCESS code also dismisses the popup and posts the event.
            PayFactory.balanceBuy(dataId, number, phone, name, addr, null, type).enqueue(new YqsCallback<ApiModel>(baseActivity) {
                @Override
                protected void onResponse(ApiModel result) {
                    LoadingDialog.dismiss();
                    if (result.getCode().equals("SUCCESS")) {
                        whereFrom();
                    }
                    YqsToast.showText(baseActivity, result.getMessage());
                }
            });
        } else {
            Logger.d("paryType=" + payType);
            if (payType == 1) {
                creatOrder_HELP_WISHING(dataId, number);
            } else {
                // Non-balance claims need a valid address before an order is created; on failure
                // the dialog is closed here because no request is sent.
                if (getAddress()) {
                    creatOrder_GET_WISHING_PRIZE(dataId);
                } else {
                    LoadingDialog.dismiss();
                }
            }
        }
    }

    /**
     * Sends the shipping fields with the order. The request runs on the io scheduler and callbacks
     * run on the main thread because they touch dialogs and toasts. The dialog is dismissed in
     * onNext, onError and onCompleted, so each end of the stream closes it.
     */
    private void creatOrder_GET_WISHING_PRIZE(String dataId) {
        String phone = phoneTv.getText().toString();
        String name = nameTv.getText().toString();
        String addr = addrTv.getText().toString();
        PayFactory.creatOrder_GET_WISHING_PRIZE(OrderType, dataId, phone, name, addr).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ApiModel<PaySignatureResult>>() {
            @Override
            public void onCompleted() {
                LoadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog.dismiss();
                YqsToast.showText(baseActivity, "出现了点问题，请重试");
            }

            @Override
            public void onNext(ApiModel<PaySignatureResult> paySignatureResultApiModel) {
                LoadingDialog.dismiss();
                if (!paySignatureResultApiModel.getCode().equals("SUCCESS")) {
                    YqsToast.showText(baseActivity, paySignatureResultApiModel.getMessage());
                    return;
                }
                PaySignatureResult signatureResult = paySignatureResultApiModel.getResult();
                if (signatureResult != null) {
                    // The channel is read from OrderType when the response arrives. A null
                    // signature result, or any code other than "alipay.app" or "wx", ends the flow
                    // without paying.
                    switch (OrderType) {
                        case "alipay.app":
                            Alipay(signatureResult);
                            break;
                        case "wx":
                            Logger.d("支付WX1111");
                            WXPay(signatureResult);
                            break;
                    }
                }

            }
        });
    }

    /**
     * Same flow as the claim order, but it sends the slot count and no address.
     */
    private void creatOrder_HELP_WISHING(String dataId, String number) {
        PayFactory.creatOrder_HELP_WISHING(OrderType, dataId, number).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ApiModel<PaySignatureResult>>() {
            @Override
            public void onCompleted() {
                LoadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog.dismiss();
                YqsToast.showText(baseActivity, "出现了点问题，请重试");
            }

            @Override
            public void onNext(ApiModel<PaySignatureResult> paySignatureResultApiModel) {
                LoadingDialog.dismiss();
                if (!paySignatureResultApiModel.getCode().equals("SUCCESS")) {
                    YqsToast.showText(baseActivity, paySignatureResultApiModel.getMessage());
                    return;
                }
                PaySignatureResult signatureResult = paySignatureResultApiModel.getResult();
                if (signatureResult != null) {
                    switch (OrderType) {
                        case "alipay.app":
                            Alipay(signatureResult);
                            break;
                        case "wx":
                            Logger.d("支付WX1111");
                            WXPay(signatureResult);
                            break;
                    }
                }

            }
        });
    }

    /**
     * Shows the loading dialog again, then hands the signature to WXPayUtils. No result callback
     * is registered here, so this path neither dismisses the popup nor posts the event.
     */
    private void WXPay(PaySignatureResult result) {
        Logger.d("支付WX");
        LoadingDialog.show(baseActivity);
        WXPayUtils.pay(baseActivity, result);
    }

    /**
     * Starts Alipay with the order URL. Only onSuccess dismisses the popup and posts the event.
     * Both onSuccess and onConfirm ask GetOrderStatusUtil about outTradeNo. Cancel, network
     * failure and error only show a toast.
     */
    private void Alipay(PaySignatureResult signatureResult) {
        AlipayUtil.getInstance().pay(baseActivity, signatureResult.getPayOrderUrl(), new AlipayUtil.IAlipayResult() {
            @Override
            public void onSuccess(AliPayResult payResult) {
                Logger.d("SUCCESS支付成功");
                Toast.makeText(baseActivity, "支付成功", Toast.LENGTH_SHORT).show();
                GetOrderStatusUtil.getInstance().getOrderStatus(baseActivity, signatureResult.getOutTradeNo());
                whereFrom();
            }

            @Override
            public void onConfirm(AliPayResult payResult) {
                Toast.makeText(baseActivity, "支付完成，后台确认中", Toast.LENGTH_SHORT).show();
                GetOrderStatusUtil.getInstance().getOrderStatus(baseActivity, signatureResult.getOutTradeNo());
            }

            @Override
            public void onCancel(AliPayResult payResult) {
                Toast.makeText(baseActivity, "您已取消", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetworkError(AliPayResult payResult) {
                Toast.makeText(baseActivity, "网络不给力，支付失败了哦~", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(AliPayResult payResult) {
                Toast.makeText(baseActivity, "支付失败！" + payResult.getResult(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Dismisses the popup and then posts the event with a message for help or claim mode; any
     * other payType posts it with no message set.
     */
    private void whereFrom() {
        dismiss();
        WishDetailEvent wishDetailEvent = new WishDetailEvent();
        if (payType == 1) {
            wishDetailEvent.setMsg("帮助成功");
        } else if(payType == 2){
            wishDetailEvent.setMsg("领取成功");
        }
        EventBus.getDefault().post(wishDetailEvent);
    }

    /**
     * Each config whose switch is "ON" makes the matching button visible, for keys "alipay", "wx"
     * and "balance". This never hides a button. A non-SUCCESS code shows the server message; a
     * null or empty list shows a generic error toast.
     */
    private void GetPayList() {
        RestService.api().getPayList().enqueue(new YqsCallback<ApiModel<List<YqsPayConfigModel>>>(mContext) {
            @Override
            protected void onResponse(ApiModel<List<YqsPayConfigModel>> result) {
                if (!result.getCode().equals("SUCCESS")) {
                    YqsToast.showText(WishDetail_Pop.this.mContext, result.getMessage());
                } else {
                    List<YqsPayConfigModel> payConfigList = result.getResult();
                    if (payConfigList != null && !payConfigList.isEmpty()) {
                        for (YqsPayConfigModel payConfig : payConfigList) {
                            if (TextUtils.equals(payConfig.getConfigSwitch(), "ON")) {
                                if (TextUtils.equals(payConfig.getConfigKey(), "alipay")) {
                                    zf.setVisibility(View.VISIBLE);
                                }
                                if (TextUtils.equals(payConfig.getConfigKey(), "wx")) {
                                    wx.setVisibility(View.VISIBLE);
                                }
                                if (TextUtils.equals(payConfig.getConfigKey(), "balance")) {
                                    xj.setVisibility(View.VISIBLE);
                                }

                            }
                        }
                    } else {
                        YqsToast.showText(WishDetail_Pop.this.mContext, "支付出现了点问题，请稍后再试");
                    }
                }
            }
        });
    }

}

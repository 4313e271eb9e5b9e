/*
 * Shows a full-screen popup for redeeming a won prize (YqsAPIPrizeModel), or for paying what must
 * be paid before redeeming it. The constructor binds the views, fills in the prize details, and
 * then shows input sections that depend on the prize category and its shipping-fare settings.
 * Those choices set shared state that later steps read: pay_type, isPayBalance, isPayShipping,
 * payNum, and the confirm button's text. On confirm, Sure_Pay branches on that button text. One
 * path validates the input and calls doExchange. The other pays a discount balance or a fare
 * through alipay(), or checks a coin balance with check() before currPayYh. Every success path
 * that calls whereFrom() dismisses the popup and posts an EventBus event chosen by the static
 * whereFrom value.
 */
package com.ixlalia.ralralia.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.AliPayResult;
import com.ixlalia.ralralia.control.util.AlipayUtil;
import com.ixlalia.ralralia.control.util.FormartUtils;
import com.ixlalia.ralralia.control.util.GetOrderStatusUtil;
import com.ixlalia.ralralia.control.util.ImageLoader;
import com.ixlalia.ralralia.control.util.PayFactory;
import com.ixlalia.ralralia.control.util.WXPayUtils;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.BuyInfoModel;
import com.ixlalia.ralralia.model.EventBus_MyJackPot;
import com.ixlalia.ralralia.model.PaySignatureResult;
import com.ixlalia.ralralia.model.PrizeInfoModel;
import com.ixlalia.ralralia.model.YqsAPIPrizeModel;
import com.ixlalia.ralralia.model.YqsPayConfigModel;
import com.ixlalia.ralralia.model.YqsShippingAddressModel;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.ChoiceAddressActivity;
import com.ixlalia.ralralia.view.activity.DeliveryAddressManageActivity;
import com.ixlalia.ralralia.view.activity.TopUpShakeActicity;
import com.ixlalia.ralralia.view.activity.TopUpYbActicity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Extends ShakePopWindow, so setContentView, dismiss and showAtLocation go to the popup itself. It
 * is also its own click listener, and onClick routes by view id.
 */
public class BuyJC_NotExchang_Pop extends ShakePopWindow implements View.OnClickListener {

    private View view;
    private LinearLayout buypop_top_ll, buypop_cente_ll, buypop_change_ll;
    private RelativeLayout buypop_shouhuo_rl;
    private TextView buypop_add_sh_tv, buypop_cancel_tv, buypop_sure_tv, buypop_xx_tv;
    private ImageView buypop_prize_iv, buypop_cancel_iv;
    private TextView buypop_price_tv, buypop_prizename_tv, buypop_time_dh_tv,
            buypop_maijia_tv, buypop_youfei_titel, buypop_youfei_tv, buypop_surepay_tv;

    private EditText buypop_edt;

    private TextView buypop_username, buypop_phone, buypop_address;
    private LinearLayout buypop_isho_youfei, buypop_xuzhifu_ll;

    private LinearLayout buypop_xinxi_ll, buypop_zhifu_ll;

    private RadioGroup buypop_pay_rg;

    /**
     * Static, so every instance shares the value set by the most recently constructed popup.
     * whereFrom() reads it after a successful exchange or payment: values 1 to 4 pick an event,
     * and any other value neither dismisses nor posts.
     */
    public static int whereFrom = -1;
    private LinearLayout buypop_fx_ll;
    private ScrollView buypop_fx_sl;

    private RadioButton buypop_zhifu_rb, buypop_weixin_rb, buypop_xianjin_rb;


    Context mContext;
    YqsAPIPrizeModel item;

    /**
     * getAddress refreshes Phone, UserName and Address from the address views, and later steps
     * such as check() and currPayYh reuse those values. ExchangNum holds the price text and payNum
     * the fare or discount amount shown on screen.
     */
    String Phone, UserName, Address, ExchangNum, payNum;
    /**
     * Set only by initBalance when a discount balance must be paid. Sure_Pay checks it before
     * isPayShipping.
     */
    private boolean isPayBalance;
    /**
     * Set only by FreeShipping when a fare is owed. It also makes getAddress insist on a non-empty
     * phone, name and address.
     */
    private boolean isPayShipping;

    final int RG_REQUEST = 0;
    /**
     * Written onto the confirm button when payment is needed. Sure_Pay compares the button text
     * with this constant to choose the payment path, so the two must stay identical.
     */
    final String SUREPAY = "确认支付";


    /**
     * Filled by initDistributor with the distributor field names. editTexts holds the matching
     * inputs at the same index, so entry i of each list describes the same field.
     */
    String[] strarray1;
    List<EditText> editTexts;

    /**
     * Built by fxdoExchange as "name:value|" pairs and cleared on every attempt and on every
     * validation failure.
     */
    StringBuffer fxInfo;
    String pay_type;
    /**
     * hhmoney is an extra-currency suffix appended only to RMB prices. It stays empty when the
     * prize has no HhBiType.
     */
    String hhBiType = "", hhmoney = "";
    long hhNumber;

    /**
     * 0 means "use item.getUserPrizeId()". A non-zero value also makes cancelling finish the host
     * activity.
     */
    int userPrizeId;

    /**
     * Starts as Alipay and changes only through the radio group, so it stays Alipay if the user
     * never picks a method.
     */
    String OrderType = Alipay;

    /**
     * The context must be a BaseActivity (it is cast) and an Activity (showAtLocation casts it).
     * initView must run before initview and initEvent, because both use the bound views.
     * GetPayList then reveals the payment radio buttons asynchronously.
     */
    public BuyJC_NotExchang_Pop(Context context, YqsAPIPrizeModel yqsAPIPrizeModel, int type, int userPrizeId) {
        super(context);
        initView(context);
        mContext = context;
        item = yqsAPIPrizeModel;
        whereFrom = type;
        this.userPrizeId = userPrizeId;
        // The cast throws ClassCastException if the context is not a BaseActivity.
        baseActivity = (BaseActivity) context;
        EventBus.builder();


        initview();
        initEvent();

        GetPayList();
    }

    BaseActivity baseActivity;

    /**
     * Runs before mContext is assigned, so it uses the context argument. It inflates the layout,
     * binds each view by id and sizes the popup to fill the window.
     */
    protected void initView(Context context) {
        view = View.inflate(context, R.layout.activity_buypop, null);

        buypop_fx_sl = ButterKnife.findById(view, R.id.buypop_fx_sl);
        buypop_top_ll = ButterKnife.findById(view, R.id.buypop_top_ll);
        buypop_cente_ll = ButterKnife.findById(view, R.id.buypop_cente_ll);
        //分销
        buypop_fx_ll = ButterKnife.findById(view, R.id.buypop_fx_ll);

        //地址
        buypop_change_ll = ButterKnife.findById(view, R.id.buypop_change_ll);
        buypop_shouhuo_rl = ButterKnife.findById(view, R.id.buypop_shouhuo_rl);
        buypop_xx_tv = ButterKnife.findById(view, R.id.buypop_xx_tv);
        buypop_add_sh_tv = ButterKnife.findById(view, R.id.buypop_add_sh_tv);

        //商家
        buypop_maijia_tv = ButterKnife.findById(view, R.id.buypop_maijia_tv);
        //输入
        buypop_edt = ButterKnife.findById(view, R.id.buypop_edt);

        //按钮
        buypop_cancel_tv = ButterKnife.findById(view, R.id.buypop_cancel_tv);
        buypop_sure_tv = ButterKnife.findById(view, R.id.buypop_sure_tv);

        //奖品信息
        buypop_prize_iv = ButterKnife.findById(view, R.id.buypop_prize_iv);
        buypop_prizename_tv = ButterKnife.findById(view, R.id.buypop_prizename_tv);
        buypop_price_tv = ButterKnife.findById(view, R.id.buypop_price_tv);
        buypop_time_dh_tv = ButterKnife.findById(view, R.id.buypop_time_dh_tv);

        //邮费折扣
        buypop_youfei_titel = ButterKnife.findById(view, R.id.buypop_youfei_titel);
        buypop_youfei_tv = ButterKnife.findById(view, R.id.buypop_youfei_tv);
        buypop_isho_youfei = ButterKnife.findById(view, R.id.buypop_isho_youfei);

        //收货信息
        buypop_username = ButterKnife.findById(view, R.id.buypop_username);
        buypop_phone = ButterKnife.findById(view, R.id.buypop_phone);
        buypop_address = ButterKnife.findById(view, R.id.buypop_address);

        buypop_zhifu_rb = ButterKnife.findById(view, R.id.buypop_zhifu_rb);
        buypop_weixin_rb = ButterKnife.findById(view, R.id.buypop_weixin_rb);
        buypop_xianjin_rb = ButterKnife.findById(view, R.id.buypop_xianjin_rb);



        buypop_cancel_iv = ButterKnife.findById(view, R.id.buypop_cancel_iv);
        buypop_surepay_tv = ButterKnife.findById(view, R.id.buypop_surepay_tv);

        buypop_xuzhifu_ll = ButterKnife.findById(view, R.id.buypop_xuzhifu_ll);

        buypop_xinxi_ll = ButterKnife.findById(view, R.id.buypop_xinxi_ll);
        buypop_zhifu_ll = ButterKnife.findById(view, R.id.buypop_zhifu_ll);

        buypop_pay_rg = ButterKnife.findById(view, R.id.buypop_pay_rg);
        //PopupWindow框口的大小和显示的动画
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.popWindowAnima);
        // Focusable so that the EditTexts inside the popup can receive keyboard input.
        setFocusable(true);
    }

    /**
     * After showing, it resets the host window alpha to 1 so the activity behind is not dimmed.
     * This requires mContext to be an Activity.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        //弹出Popupwindow时，背景保持不透明
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Fills the expiry time, thumbnail, name, shop and price, then lets PrizeType decide which
     * input sections appear.
     */
    private void initview() {

        FormartUtils.setEndTime(item.getValidTime(), buypop_time_dh_tv);
        ImageLoader.ImageLoader(baseActivity, RestService.img_url + item.getPrizeThumbImg(), buypop_prize_iv, 5);
        buypop_prizename_tv.setText(item.getPrizeName());

        buypop_maijia_tv.setText("卖家: " + item.getShopName());

        // Example: HhBiType "HH_SHAKEB" with hhNumber 20 gives hhmoney "+20摇币". Any other
        // non-empty type uses 元宝 instead.
        if (!TextUtils.isEmpty(item.getHhBiType())) {

            hhBiType = item.getHhBiType().equals("HH_SHAKEB") ? "摇币" : "元宝";

            hhNumber = item.getHhNumber();
            hhmoney = "+" + hhNumber + hhBiType;
        } else {
            hhmoney = "";
        }

        // RMB amounts are stored in hundredths. An exchange currency of 1250 becomes 1250 / 100.0
        // = 12.5, shown as "￥ 12.5", or "￥ 12.5+20摇币" with the suffix above.
        if (item.getExchangeCurrencyType().equals("RMB")) {
            ExchangNum = "￥ " + (Double.parseDouble(item.getExchangeCurrency() + "") / 100.0) + hhmoney;
            buypop_price_tv.setText(ExchangNum);
        } else {
            // Non-RMB prices are whole units with no suffix. For example, 300 with type SHAKE_B
            // shows "300 摇币", and any other type shows 元宝.
            String mishake = item.getExchangeCurrencyType().equals("SHAKE_B") ? "摇币" : "元宝";
            ExchangNum = item.getExchangeCurrency() + " " + mishake;
            buypop_price_tv.setText(ExchangNum);
        }
        PrizeType();
    }

    /**
     * Wires the cancel, confirm and address views to onClick. The radio group lambda forwards each
     * change to OnCheckChange.
     */
    private void initEvent() {

        buypop_cancel_iv.setOnClickListener(this);
        buypop_cancel_tv.setOnClickListener(this);
        buypop_sure_tv.setOnClickListener(this);
        //买家信息

        buypop_add_sh_tv.setOnClickListener(this);
        buypop_change_ll.setOnClickListener(this);
        buypop_shouhuo_rl.setOnClickListener(this);

        //支付方式选择
        buypop_pay_rg.setOnCheckedChangeListener((group, i) -> OnCheckChange(group, i));

    }

    /**
     * Used both as order types for PayFactory.creatOrder_PAY_YH and as case labels in alipay's
     * switch, which is why they must be compile-time constants. WX has the value "wx".
     */
    final static String Alipay = "alipay.app", WX = "wx";

    /**
     * Maps the checked radio id to OrderType. "balace_buy" makes alipay() take the
     * balance-purchase route, and an unknown id leaves OrderType unchanged.
     */
    final void OnCheckChange(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.buypop_zhifu_rb://支付宝
                OrderType = Alipay;
                break;
            case R.id.buypop_weixin_rb://微信
                OrderType = WX;
                break;
            case R.id.buypop_xianjin_rb://现金币
                OrderType = "balace_buy";
                break;
        }
    }

    /**
     * Category numbers here must match those in JudgeType, which validates the inputs these
     * branches reveal. Categories 1, 4 and 7 all show the text input, with different hints.
     * Category 6, and any number not listed, shows no extra section.
     */
    private void PrizeType() {
        switch (item.getPrizeCategory()) {
            case 1://虚拟
                buypop_edt.setHint(item.getXnMsg());
                initVirtual();
                break;
            case 2://实物
                initKind();
                break;
            case 3://余额
                initBalance();
                break;
            case 4://账户预存款
                initVirtual();
                buypop_edt.setHint("请输入商家码");
                break;
            case 5://分销
                initDistributor();
                break;
            case 6://赠送
                break;
            case 7://手机充值
                buypop_edt.setHint("请输入需充值手机号");
                initVirtual();
                break;
        }
    }

    /**
     * Shows the info block and the text input. Callers set the hint that tells the user what to
     * type.
     */
    private void initVirtual() {
        buypop_xinxi_ll.setVisibility(View.VISIBLE);
        buypop_edt.setVisibility(View.VISIBLE);
    }

    /**
     * Handles physical prizes. When shipping is waived (level-free via isFreeShipping, or
     * official-free via a SHAKE_B fare of 0), it shows the free-shipping label and the address
     * sections and loads the default address. Otherwise FreeShipping handles the fare.
     */
    private void initKind() {

        if (item.isFreeShipping()) {
            buypop_isho_youfei.setVisibility(View.VISIBLE);
            buypop_youfei_tv.setText("等级包邮");
            buypop_top_ll.setVisibility(View.VISIBLE);
            buypop_change_ll.setVisibility(View.VISIBLE);

            // The label becomes the combined text only when the fare is also SHAKE_B with value 0.
            // Example: level-free with an RMB fare of 500 keeps "等级包邮".
            if (!item.getSwFareType().equals("SHAKE_B") || item.getSwFare() != 0) {
            } else {
                buypop_isho_youfei.setVisibility(View.VISIBLE);
                buypop_youfei_tv.setText("官方包邮/等级包邮");
                buypop_top_ll.setVisibility(View.VISIBLE);
                buypop_change_ll.setVisibility(View.VISIBLE);
            }
            buySuerPage();
        } else if (item.getSwFareType().equals("SHAKE_B") && item.getSwFare() == 0) {
            buypop_isho_youfei.setVisibility(View.VISIBLE);
            buypop_youfei_tv.setText("官方包邮");
            buypop_top_ll.setVisibility(View.VISIBLE);
            buypop_change_ll.setVisibility(View.VISIBLE);
            buySuerPage();
            if (item.isFreeShipping()) {
                buypop_isho_youfei.setVisibility(View.VISIBLE);
                buypop_youfei_tv.setText("官方包邮/等级包邮");
                buypop_top_ll.setVisibility(View.VISIBLE);
                buypop_change_ll.setVisibility(View.VISIBLE);
            }

        } else {
            FreeShipping();
        }
    }

    /**
     * Runs for physical prizes whose fare is not waived. pay_type takes the fare's currency
     * symbol, and only an RMB fare reveals the payment-method section. A DD fare instead asks for
     * a merchant code and skips the fare display below.
     */
    private void FreeShipping() {
        //运费
        switch (item.getSwFareType()) {
            case "RMB":
                pay_type = "￥";
                buypop_zhifu_ll.setVisibility(View.VISIBLE);
                break;
            case "SHAKE_B":
                pay_type = "摇币";
                break;
            case "YB":
                pay_type = "元宝";
                break;
            case "DD":
                initVirtual();
                buypop_edt.setHint("请输入商家码");
                break;
        }

        // An already-paid prize switches to merchant-code input and returns early. This leaves
        // isPayShipping false and the confirm text unchanged, so Sure_Pay takes the JudgeType
        // route.
        if (TextUtils.equals(item.getPayStatus(), "SUCCESS")) {
            initVirtual();
            buypop_edt.setHint("请输入商家码");
            return;
        }

        // From here on, the prize owes a fare: isPayShipping is set, the confirm button reads
        // SUREPAY, and the address sections and default address are shown.
        if (!item.getSwFareType().equals("DD")) {
            YF_ZK_VISIB();
            buySuerPage();
            isPayShipping = true;
            buypop_sure_tv.setText(SUREPAY);
            buypop_top_ll.setVisibility(View.VISIBLE);
            buypop_change_ll.setVisibility(View.VISIBLE);
            buypop_youfei_titel.setText("邮费：");
            // Example: an RMB fare of 800 gives "￥8.0" (800 / 100.0), while a SHAKE_B fare of 50
            // gives "50摇币". The same text appears on the fare row and the pay row.
            if (pay_type.equals("￥")) {
                payNum = pay_type + item.getSwFare() / 100.0;
                buypop_youfei_tv.setText(payNum);
            } else {
                payNum = item.getSwFare() + pay_type;
                buypop_youfei_tv.setText(payNum);
            }
            buypop_surepay_tv.setText(payNum);
        }
    }


    /**
     * Shows both the amount row and the "to pay" row; the fare and discount paths share them.
     */
    private void YF_ZK_VISIB() {
        buypop_isho_youfei.setVisibility(View.VISIBLE);
        buypop_xuzhifu_ll.setVisibility(View.VISIBLE);
    }

    /**
     * Handles balance prizes, whose amounts are always RMB. An already-paid prize, or a
     * ZkIsLowPrize other than "Y", asks for a merchant code. Otherwise a discount balance must be
     * paid first.
     */
    private void initBalance() {

        pay_type = "￥";
        if (TextUtils.equals(item.getPayStatus(), "SUCCESS")) {
            initVirtual();
            buypop_edt.setHint("请输入商家码");
        } else if (item.getZkIsLowPrize().equals("Y")) {
            YF_ZK_VISIB();
            isPayBalance = true;
            buypop_sure_tv.setText(SUREPAY);
            buypop_youfei_titel.setText("需支付折扣余额：");
            payNum = pay_type + item.getZkLowPrice() / 100.0;
            buypop_youfei_tv.setText(payNum);
            buypop_surepay_tv.setText(payNum);
            buypop_zhifu_ll.setVisibility(View.VISIBLE);
        } else {
            initVirtual();
            buypop_edt.setHint("请输入商家码");
        }

    }

    /**
     * Builds one single-line input per comma-separated name in FxPrat. For example, "姓名,性别"
     * produces two inputs, hinted "请输入姓名" and "请输入性别", added to buypop_fx_ll in order.
     */
    private void initDistributor() {

        buypop_fx_sl.setVisibility(View.VISIBLE);
        buypop_fx_ll.setVisibility(View.VISIBLE);
        fxInfo = new StringBuffer();

        // String.split drops trailing empty entries, so "姓名,性别," still yields two fields.
        strarray1 = item.getFxPrat().split(",");
        editTexts = new ArrayList<>();

        for (int i = 0; i < strarray1.length; i++) {

            Logger.d("strarray1:" + strarray1[i]);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            EditText editText = new EditText(baseActivity);
            editText.setLayoutParams(params);
            editText.setHint("请输入" + strarray1[i]);
            editText.setMaxLines(1);
            editText.setSingleLine();
            editTexts.add(editText);

            buypop_fx_ll.addView(editText);
        }
    }

    /**
     * Validates input for the prize's category and calls doExchange with the value in the slot the
     * server expects. A merchant code goes in as DDcode, virtual info as virtualInfo, and a top-up
     * phone number as phone. Empty required input shows a toast and sends nothing.
     */
    private void JudgeType(int userPrizeId) {
        // Read in every case, even for categories where the input is hidden.
        String ShopCode = buypop_edt.getText().toString();

        switch (item.getPrizeCategory()) {
            case 1://虚拟
                if (TextUtils.isEmpty(ShopCode)) {
                    YqsToast.showText(baseActivity, "请输入信息");
                } else {
                    doExchange(userPrizeId, null, ShopCode, null, null, null, null);

                }
                break;
            case 2://实物
                // DD-fare physical prizes are redeemed with a merchant code instead of an address.
                if (item.getSwFareType().equals("DD")) {
                    if (TextUtils.isEmpty(ShopCode)) {
                        YqsToast.showText(baseActivity, "请输入商家码");
                    } else {
                        doExchange(userPrizeId, ShopCode, null, null, null, null, null);
                    }
                } else {
                    // getAddress rejects empty fields only when isPayShipping is set; otherwise it
                    // returns true with whatever the address views hold.
                    if (getAddress())
                        doExchange(userPrizeId, null, null, Phone, UserName, Address, null);
                }
                break;
            case 3://余额
                if (TextUtils.isEmpty(ShopCode)) {
                    YqsToast.showText(baseActivity, "请输入商家码");
                } else {
                    doExchange(userPrizeId, ShopCode, null, null, null, null, null);
                }

                break;
            case 4://账户预存款
                if (TextUtils.isEmpty(ShopCode)) {
                    YqsToast.showText(baseActivity, "请输入商家码");
                } else {
                    doExchange(userPrizeId, ShopCode, null, null, null, null, null);
                }

                break;
            case 5://分销
                fxdoExchange();
                break;
            case 6://无
                doExchange(userPrizeId, null, null, null, null, null, null);

                break;
            case 7://手机充值
                if (TextUtils.isEmpty(ShopCode)) {
                    YqsToast.showText(baseActivity, "请输入手机号");
                } else {
                    doExchange(userPrizeId, null, null, ShopCode, null, null, null);
                }

                break;
        }
    }

    /**
     * Walks the distributor fields in order and stops at the first invalid one, showing its hint
     * (or a gender message) as the toast. Example: fields 姓名 and 性别 holding "A" and "男" give
     * "姓名:A|性别:男|".
     */
    private void fxdoExchange() {
        // Cleared first so a retry after a failed attempt does not keep earlier pairs.
        fxInfo.delete(0, fxInfo.length());
        for (int i = 0; i < strarray1.length; i++) {

            // The emptiness check trims, but the appended value below does not, so surrounding
            // spaces are sent as typed.
            if (TextUtils.isEmpty(editTexts.get(i).getText().toString().trim())) {
                YqsToast.showText(baseActivity, editTexts.get(i).getHint() + "");
                fxInfo.delete(0, fxInfo.length());
                return;
            }
            //性别只能填男或女
            if ("性别".equals(strarray1[i])) {
                // Untrimmed comparison, so " 男" is rejected.
                String sex = editTexts.get(i).getText() + "";
                if (!("男".equals(sex) || "女".equals(sex))) {
                    YqsToast.showText(baseActivity, "请输入正确的性别");
                    fxInfo.delete(0, fxInfo.length());
                    return;
                }
            }
            fxInfo.append(strarray1[i] + ":" + editTexts.get(i).getText() + "|");
            Logger.d("fxInfo" + fxInfo.toString());
        }

        // Uses the field rather than a parameter. A value of 0 falls back to the prize's own id,
        // the same rule onClick applies.
        if (userPrizeId != 0) {
            doExchange(userPrizeId, null, null, null, null, null, fxInfo.toString());
        } else {
            doExchange(item.getUserPrizeId(), null, null, null, null, null, fxInfo.toString());
        }
    }


    /**
     * Shows the loading dialog, then submits the exchange; unused slots are null. A SUCCESS code
     * runs whereFrom() and then toasts; any other code toasts the server message.
     */
    private void doExchange(int userPrizeId, String DDcode, String virtualInfo, String phone,
                            String obtainName, String shAddress, String Info) {

        LoadingDialog.show(baseActivity);
        RestService.api().doExchange(userPrizeId, DDcode, virtualInfo, phone, obtainName, shAddress, Info)
                .enqueue(new Callback<ApiModel>() {
                    @Override
                    public void onResponse(Response<ApiModel> response, Retrofit retrofit) {
                        LoadingDialog.dismiss();
                        // A null response or body only closes the loading dialog, with no message
                        // to the user.
                        if (response != null && response.body() != null) {

                            if (TextUtils.equals(response.body().getCode(), "SUCCESS")) {
                                Logger.d("SUCCESS兑换成功" + response.body().getCode());

                                whereFrom();
                                YqsToast.showText(baseActivity, "兑换成功");

                            } else {
                                YqsToast.showText(baseActivity, response.body()
                                        .getMessage());

                            }
                        }
                    }

                    // Network failure also only closes the loading dialog.
                    @Override
                    public void onFailure(Throwable t) {
                        LoadingDialog.dismiss();
                    }
                });

    }

    /**
     * Asks the server whether the user's balance in currencyType covers the amount. "YES" pays the
     * fare in coins with the address that getAddress last stored. "NO" offers a top-up dialog, and
     * any other code does nothing.
     */
    private void check(String currencyType, int number, int USuserPrizeId) {
        RestService.api().check(currencyType, number).enqueue(new YqsCallback<ApiModel>(baseActivity) {
            @Override
            protected void onResponse(ApiModel result) {
                if (result.getCode().equals("YES")) {
                    currPayYh(USuserPrizeId, Phone, UserName, Address);
                } else if (result.getCode().equals("NO")) {
                    // The top-up screen is picked from the fare's currency type: SHAKE_B opens
                    // the coin top-up, and anything else opens the YB top-up.
                    String mishake = currencyType.equals("SHAKE_B") ? "摇币" : "元宝";
                    String message = result.getMessage();

                    new AlertDialog.Builder(baseActivity).setTitle("余额不足").setMessage(message).setPositiveButton("去充值", (dialog, which) -> {

                        if (mishake.equals("摇币")) {
                            Intent intent = new Intent(baseActivity, TopUpShakeActicity.class);
                            baseActivity.startActivityAnim(intent);
                        } else {
                            Intent intent = new Intent(baseActivity, TopUpYbActicity.class);
                            baseActivity.startActivityAnim(intent);
                        }

                    }).setNegativeButton("下次吧", null).show();
                }
            }
        });
    }
    /**
     * The cancel icon and cancel text behave the same. With a non-zero userPrizeId they also
     * finish the host activity and remind the user where the prize can be redeemed later.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buypop_cancel_iv:
                dismiss();
                if (userPrizeId != 0) {
                    baseActivity.finishAnim();
                    YqsToast.showText(baseActivity, "可到奖池中兑换奖品");
                }
                break;
            // Both this row and buypop_shouhuo_rl open the address chooser, while buypop_add_sh_tv
            // opens address management. All three pass WhereFrom 1.
            case R.id.buypop_change_ll://更换收货地址
                Intent intent = new Intent(baseActivity, ChoiceAddressActivity.class);
                intent.putExtra("WhereFrom", 1);
                baseActivity.startActivity(intent);
                break;
            case R.id.buypop_add_sh_tv:
                Intent intent1 = new Intent(baseActivity, DeliveryAddressManageActivity.class);
                intent1.putExtra("WhereFrom", 1);
                baseActivity.startActivity(intent1);
                break;
            case R.id.buypop_shouhuo_rl://买家的收货地址
                Intent intent2 = new Intent(baseActivity, ChoiceAddressActivity.class);
                intent2.putExtra("WhereFrom", 1);
                baseActivity.startActivity(intent2);

                break;
            case R.id.buypop_cancel_tv:
                dismiss();
                if (userPrizeId != 0) {
                    baseActivity.finishAnim();
                    YqsToast.showText(baseActivity, "可到奖池中兑换奖品");
                }
                break;
            // Falls back to the prize's own id when the constructor received 0.
            case R.id.buypop_sure_tv:
                if (userPrizeId != 0) {
                    Sure_Pay(userPrizeId);
                } else {
                    Sure_Pay(item.getUserPrizeId());
                }
                break;
        }
    }

    /**
     * The button text selects the route: "兑换" validates and exchanges through JudgeType, and
     * SUREPAY pays first. Any other text does nothing.
     */
    public void Sure_Pay(int userPrizeId) {
        if (buypop_sure_tv.getText().toString().equals("兑换")) {
            JudgeType(userPrizeId);
        } else if (buypop_sure_tv.getText().toString().equals(SUREPAY)) {

            // A discount-balance payment needs no address, so only the prize id and the PAY_ZK_YE
            // type are sent.
            if (isPayBalance) {
                Logger.d("SUCCESS是否需要支付折扣余额:" + isPayBalance);
                alipay(userPrizeId + "", null, null, null, null, "PAY_ZK_YE");


            } else if (isPayShipping) {
                Logger.d("SUCCESS是否需要支付邮费:" + isPayShipping);

                // A fare needs a complete address. An RMB fare goes through alipay() as PAY_YH,
                // which still honours a balance choice in OrderType. Coin fares first go through
                // check().
                if (getAddress()) {
                    if (pay_type.equals("￥")) {
                        alipay(userPrizeId + "", Phone, UserName, Address, null, "PAY_YH");
                    } else {
                        check(item.getSwFareType(), item.getSwFare(), userPrizeId);
                    }
                }

            }
        }
    }

    /**
     * Always overwrites Phone, UserName and Address from the views. When isPayShipping is set, it
     * returns false with a toast at the first empty field, checked in the order phone, name,
     * address.
     */
    public boolean getAddress() {
        boolean isSucc = true;
        Phone = buypop_phone.getText().toString();
        UserName = buypop_username.getText().toString();
        Address = buypop_address.getText().toString();


        if (isPayShipping) {

            if (TextUtils.isEmpty(Phone)) {
                YqsToast.showText(baseActivity, "请添加收货地址");
                isSucc = false;
            } else if (TextUtils.isEmpty(UserName)) {
                YqsToast.showText(baseActivity, "请添加收货地址");
                isSucc = false;
            } else if (TextUtils.isEmpty(Address)) {
                YqsToast.showText(baseActivity, "请添加收货地址");
                isSucc = false;
            }
        }
        return isSucc;
    }

    /**
     * Pays the fare in coins after check() returns YES. SUCCESS runs whereFrom(), and the server
     * message is toasted in every case with a body.
     */
    final void currPayYh(int userPrizeId, String Phone, String UserName, String Address) {
        LoadingDialog.show(baseActivity);
        RestService.api().currPayYh(userPrizeId, Phone, UserName, Address).enqueue(new Callback<ApiModel>() {
            @Override
            public void onResponse(Response<ApiModel> response, Retrofit retrofit) {
                LoadingDialog.dismiss();
                if (response != null && response.body() != null) {
                    if (TextUtils.equals(response.body().getCode(), "SUCCESS")) {
                        whereFrom();
                    }
                    YqsToast.showText(baseActivity, response.body()
                            .getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LoadingDialog.dismiss();
            }
        });

    }

    /**
     * Loads the first saved address only when all three address views are empty, so an address
     * already shown is kept. The request is asynchronous, so the views may fill after the popup
     * appears.
     */
    private void buySuerPage() {
        if (TextUtils.isEmpty(buypop_username.getText()) && TextUtils.isEmpty(buypop_phone.getText()) && TextUtils.isEmpty(buypop_address.getText())) {
            RestService.api().addressList().enqueue(new YqsCallback<ApiModel<List<YqsShippingAddressModel>>>(baseActivity) {
                @Override
                protected void onResponse(ApiModel<List<YqsShippingAddressModel>> result) {
                    if (result.getCode().equals("SUCCESS")) {
                        List<YqsShippingAddressModel> yqsShippingAddressModels = result.getResult();
                        // An empty list leaves the views and the add prompt unchanged. A null
                        // first entry shows the address block with empty strings.
                        if (!yqsShippingAddressModels.isEmpty()) {
                            if (yqsShippingAddressModels.get(0) != null) {
                                // The parts are joined with no separator. For example, province
                                // "A", city "B", county "C" and detail "D" show as "ABCD".
                                String addres = yqsShippingAddressModels.get(0).getProvince() + yqsShippingAddressModels.get(0).getCity() + yqsShippingAddressModels.get(0).getCounty() + yqsShippingAddressModels.get(0).getAddress();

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
     * Hides the add-address prompt and shows the filled address block. Being public, it can also
     * be called from outside this class.
     */
    public void SetAddress(String Name, String mobile, String address) {

        if (view != null) {
            buypop_add_sh_tv.setVisibility(View.GONE);
            buypop_shouhuo_rl.setVisibility(View.VISIBLE);
            buypop_username.setText(Name);
            buypop_phone.setText(mobile);
            buypop_address.setText(address);
        }


    }

    /**
     * Dispatches on OrderType. "balace_buy" goes through PayFactory.balanceBuy. Alipay and WX
     * first create a signed order via RxJava, running on the io thread and delivering on the main
     * thread, then hand it to the matching payment SDK. Both shown callers pass a null passWord.
     */
    private void alipay(String userPrizeId, String Phone, String UserName, String Address, String passWord, String payExchangeType) {

        LoadingDialog.show(baseActivity);
        // OrderType is set to Alipay, WX or "balace_buy" in this class.
        if (TextUtils.equals(OrderType, "balace_buy")) {

            // SUCCESS runs whereFrom(); the server message is toasted either way.
            PayFactory.balanceBuy(userPrizeId, Phone, UserName, Address, passWord, payExchangeType).enqueue(new YqsCallback<ApiModel>(baseActivity) {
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

            // onNext, onError and onCompleted each close the loading dialog, so it closes
            // whichever way the stream ends.
            PayFactory.creatOrder_PAY_YH(OrderType, userPrizeId, Phone, UserName, Address, passWord, payExchangeType).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ApiModel<PaySignatureResult>>() {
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
                            // Only a SUCCESS code with a non-null signature reaches the SDK; other
                            // codes toast the server message.
                            if (!paySignatureResultApiModel.getCode().equals("SUCCESS")) {
                                YqsToast.showText(baseActivity, paySignatureResultApiModel.getMessage());
                            } else {
                                PaySignatureResult signatureResult = paySignatureResultApiModel.getResult();
                                if (signatureResult != null) {
                                    // "balace_buy" cannot appear here because it branched off
                                    // earlier, so only Alipay and WX are handled.
                                    switch (OrderType) {
                                        case Alipay:
                                            Alipay(signatureResult);
                                            break;
                                        case WX:
                                            Logger.d("支付WX1111");

                                            WXPay(signatureResult);
                                            break;
                                    }
                                }
                            }
                        }
                    });

        }

    }

    /**
     * Closes the popup before launching WX payment. No result callback is registered here, so
     * whereFrom() is not run on this path.
     */
    private void WXPay(PaySignatureResult signatureResult) {
        Logger.d("支付WX");
        LoadingDialog.show(baseActivity);
        dismiss();
        WXPayUtils.pay(baseActivity, signatureResult);
    }

    /**
     * Launches Alipay with the order URL from the signed result and reacts to each outcome.
     */
    private void Alipay(PaySignatureResult signatureResult) {
        AlipayUtil.getInstance().pay(baseActivity, signatureResult.getPayOrderUrl(),
                new AlipayUtil.IAlipayResult() {
                    @Override
                    public void onSuccess(AliPayResult payResult) {
                        Logger.d("SUCCESS支付成功");
                        Toast.makeText(baseActivity, "支付成功", Toast.LENGTH_SHORT)
                                .show();

                        // Polls the order status by the out trade number before whereFrom()
                        // dismisses the popup and posts the event.
                        GetOrderStatusUtil.getInstance().getOrderStatus(baseActivity, signatureResult.getOutTradeNo());
                        whereFrom();

                    }

                    // "Paid, awaiting confirmation" polls the status but does not run whereFrom(),
                    // so the popup stays open. Cancel, network error and error only toast.
                    @Override
                    public void onConfirm(AliPayResult payResult) {
                        Toast.makeText(baseActivity, "支付完成，后台确认中", Toast.LENGTH_SHORT)
                                .show();
                        GetOrderStatusUtil.getInstance().getOrderStatus(baseActivity, signatureResult.getOutTradeNo());
                    }

                    @Override
                    public void onCancel(AliPayResult payResult) {
                        Toast.makeText(baseActivity, "您已取消", Toast.LENGTH_SHORT)
                                .show();
                    }

                    @Override
                    public void onNetworkError(AliPayResult payResult) {
                        Toast.makeText(baseActivity, "网络不给力，支付失败了哦~", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(AliPayResult payResult) {
                        Toast.makeText(baseActivity, "支付失败！" + payResult.getResult(), Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }


    /**
     * After success: 1 posts EventBus_MyJackPot, 2 and 3 post a PrizeInfoModel carrying "撤销成功",
     * and 4 posts an empty BuyInfoModel. Each of these dismisses the popup first.
     */
    private void whereFrom() {
        if (whereFrom == 1) {
            dismiss();
            EventBus.getDefault().post(new EventBus_MyJackPot());
        } else if (whereFrom == 2) {
            dismiss();
            PrizeInfoModel prizeInfoModel = new PrizeInfoModel();
            prizeInfoModel.setMsg("撤销成功");
            EventBus.getDefault().post(prizeInfoModel);
        } else if (whereFrom == 3) {
            dismiss();
            PrizeInfoModel prizeInfoModel = new PrizeInfoModel();
            prizeInfoModel.setMsg("撤销成功");
            EventBus.getDefault().post(prizeInfoModel);
        } else if (whereFrom == 4) {
            dismiss();
            BuyInfoModel prizeInfoModel = new BuyInfoModel();
            EventBus.getDefault().post(prizeInfoModel);
        }
    }

    /**
     * Reveals only the payment radio buttons whose config switch is "ON", for the keys alipay, wx
     * and balance. It does not check any button or change OrderType.
     */
    private void GetPayList() {

        RestService.api().getPayList().enqueue(new YqsCallback<ApiModel<List<YqsPayConfigModel>>>(mContext) {
            @Override
            protected void onResponse(ApiModel<List<YqsPayConfigModel>> result) {


                if (!result.getCode().equals("SUCCESS")) {
                    YqsToast.showText(mContext, result.getMessage());
                } else {

                    final List<YqsPayConfigModel> payConfigList = result.getResult();

                    // A null or empty list shows a generic payment-problem toast; a non-SUCCESS
                    // code shows the server's own message instead.
                    if (payConfigList != null && !payConfigList.isEmpty()) {

                        for (YqsPayConfigModel payConfig : payConfigList) {
                            // Keys are compared exactly, so a config with any other key or switch
                            // value leaves its button as the layout defines it.
                            if (TextUtils.equals(payConfig.getConfigSwitch(), "ON")) {
                                if (TextUtils.equals(payConfig.getConfigKey(), "alipay")) {
                                    buypop_zhifu_rb.setVisibility(View.VISIBLE);
                                }
                                if (TextUtils.equals(payConfig.getConfigKey(), "wx")) {
                                    buypop_weixin_rb.setVisibility(View.VISIBLE);
                                }
                                if (TextUtils.equals(payConfig.getConfigKey(), "balance")) {
                                    buypop_xianjin_rb.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        YqsToast.showText(mContext, "支付出现了点问题，请稍后再试");
                    }


                }


            }
        });
    }
}

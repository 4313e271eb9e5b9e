/*
 * A full-screen popup that shows one prize and lets the user redeem it, paying a shipping fare or
 * a discount balance first when one is due. The constructor inflates and binds the views, fills in
 * name, seller and price, then PrizeType reveals the section for the prize category. That section
 * is a code or phone input, an address block, a fare or discount row, or one field per distributor
 * field. The confirm button's label chooses the path: "兑换" goes through JudgeType to doExchange,
 * while SUREPAY goes through Sure_Pay to a balance, Alipay, WeChat or coin payment. Each
 * successful path ends in whereFrom(), which closes the popup and posts an EventBus event picked
 * by the static whereFrom.
 */
package com.ixlalia.ralralia.view.widget;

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
import com.ixlalia.ralralia.model.APIPrizeListModel;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.EventBus_MyJackPot;
import com.ixlalia.ralralia.model.PaySignatureResult;
import com.ixlalia.ralralia.model.PrizeInfoModel;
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
 * 摇币、元宝兑换弹窗
 */
public class BuyJC_Pop extends ShakePopWindow implements View.OnClickListener {
    private TextView buypop_time_dh_tv, buypop_prizename_tv, buypop_price_tv, buypop_maijia_tv;
    private ImageView buypop_cancel_iv, buypop_prize_iv;
    private TextView buypop_cancel_tv, buypop_sure_tv;
    private TextView buypop_youfei_tv, buypop_youfei_titel;
    private EditText buypop_edt;
    private LinearLayout buypop_change_ll, buypop_isho_youfei;
    private LinearLayout buypop_top_ll;
    private LinearLayout buypop_cente_ll;
    private RelativeLayout buypop_shouhuo_rl;
    private TextView buypop_add_sh_tv, buypop_xx_tv;
    private View view;
    private TextView buypop_username, buypop_phone, buypop_address;
    private RadioButton buypop_zhifu_rb;
    private RadioButton buypop_weixin_rb;
    private RadioButton buypop_xianjin_rb;
    private TextView buypop_surepay_tv;
    private LinearLayout buypop_xuzhifu_ll;
    private LinearLayout buypop_xinxi_ll;
    private LinearLayout buypop_zhifu_ll;
    private RadioGroup buypop_pay_rg;
    /**
     * Each flag is set only in the same branch that relabels the confirm button to SUREPAY.
     * Sure_Pay reads them to choose between paying the discount balance and paying the fare, and
     * getAddress validates the address only when isPayShipping is set.
     */
    private boolean isPayShipping, isPayBalance;
    /**
     * Static, so it is shared by every instance and the last constructed popup's source wins.
     * whereFrom() reads it: 1, 2 and 3 close the popup and post an event, and any other value,
     * including the initial -1, leaves the popup open.
     */
    public static int whereFrom = -1;
    /**
     * Currency of the amount due: "￥", "摇币" or "元宝". FreeShipping or initBalance sets it, and
     * Sure_Pay sends "￥" to the cash order and the coin currencies to the balance check.
     */
    String pay_type;
    int pay_Num;
    /**
     * Display text of the amount due, for example an RMB fare of 800 becomes "￥8.0" and a coin
     * fare of 30 becomes "30摇币".
     */
    String payNum;
    /**
     * Copied from the address text views by getAddress; the exchange, fare payment and coin
     * payment calls send these copies.
     */
    String Phone, UserName, Address;
    private LinearLayout buypop_fx_ll;
    /**
     * Holds one input per entry of strarray1, in the same order, so fxdoExchange can pair field
     * names and values by index.
     */
    List<EditText> editTexts;
    /**
     * Collects "name:value|" pairs for the distributor exchange; it is emptied after every attempt
     * so a retry does not repeat earlier pairs.
     */
    StringBuffer fxInfo;
    private ScrollView buypop_fx_sl;
    /**
     * Distributor field names, taken from a comma split of getFxPrat().
     */
    String[] strarray1;
    String ExchangNum;
    final int RG_REQUEST = 0;
    /**
     * The confirm button's label doubles as the mode flag: Sure_Pay compares the label to this
     * text to decide between exchanging and paying.
     */
    final String SUREPAY = "确认支付";
    /**
     * Extra currency shown after an RMB price, for example hhNumber 50 of 摇币 gives "+50摇币"; both
     * stay empty when the prize has no extra.
     */
    String hhBiType = "", hhmoney = "";
    /**
     * Payment channel sent when creating an order. It starts as Alipay, changes only through the
     * radio group, and alipay() branches on it.
     */
    String OrderType = "alipay.app";
    long hhNumber;
    int ToTalNum;
    APIPrizeListModel.ContentBean item;
    /**
     * The constructor casts the context, so a context that is not a BaseActivity throws
     * ClassCastException.
     */
    BaseActivity baseActivity;

    /**
     * @param Type 来源页面，兑换或支付成功后据此关闭弹窗并发送通知
     */
    public BuyJC_Pop(Context context, APIPrizeListModel.ContentBean item, int Type) {
        super(context);
        // Views must be bound before initview writes to them, and item and whereFrom must be set
        // before initview reads them for the price.
        initView(context);
        this.item = item;
        whereFrom = Type;
        baseActivity = (BaseActivity) context;
        EventBus.builder();
        initview();
        initEvent();
        // Runs asynchronously; the payment radio buttons become visible only when the response
        // arrives.
        GetPayList();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // After the window is shown, the host activity's window alpha is set back to 1.0 so the
        // activity behind stays fully opaque.
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams lp = baseActivity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        baseActivity.getWindow().setAttributes(lp);
    }

    protected void initView(Context context) {
        // Inflates the layout and binds every view field. Any method that touches a view depends
        // on this having run first.
        view = View.inflate(context, R.layout.activity_buypop, null);
        buypop_fx_sl = ButterKnife.findById(view, R.id.buypop_fx_sl);
        buypop_top_ll = ButterKnife.findById(view, R.id.buypop_top_ll);
        buypop_cente_ll = ButterKnife.findById(view, R.id.buypop_cente_ll);
        buypop_fx_ll = ButterKnife.findById(view, R.id.buypop_fx_ll);
        buypop_change_ll = ButterKnife.findById(view, R.id.buypop_change_ll);
        buypop_shouhuo_rl = ButterKnife.findById(view, R.id.buypop_shouhuo_rl);
        buypop_xx_tv = ButterKnife.findById(view, R.id.buypop_xx_tv);
        buypop_add_sh_tv = ButterKnife.findById(view, R.id.buypop_add_sh_tv);
        buypop_maijia_tv = ButterKnife.findById(view, R.id.buypop_maijia_tv);
        buypop_edt = ButterKnife.findById(view, R.id.buypop_edt);
        buypop_cancel_tv = ButterKnife.findById(view, R.id.buypop_cancel_tv);
        buypop_sure_tv = ButterKnife.findById(view, R.id.buypop_sure_tv);
        buypop_prize_iv = ButterKnife.findById(view, R.id.buypop_prize_iv);
        buypop_prizename_tv = ButterKnife.findById(view, R.id.buypop_prizename_tv);
        buypop_price_tv = ButterKnife.findById(view, R.id.buypop_price_tv);
        buypop_time_dh_tv = ButterKnife.findById(view, R.id.buypop_time_dh_tv);
        buypop_youfei_titel = ButterKnife.findById(view, R.id.buypop_youfei_titel);
        buypop_youfei_tv = ButterKnife.findById(view, R.id.buypop_youfei_tv);
        buypop_isho_youfei = ButterKnife.findById(view, R.id.buypop_isho_youfei);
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
        //设置菜单View
        setContentView(view);
        //设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体显示时的动画
        setAnimationStyle(R.style.popWindowAnima);
        // 设置弹出窗体可获取焦点
        setFocusable(true);
    }


    /**
     * 初始化
     */
    private void initview() {
        // Fills the header from item: the validity countdown, the thumbnail under
        // RestService.img_url, the prize name and the seller.
        FormartUtils.setEndTime(item.getValidTime(), buypop_time_dh_tv);
        ImageLoader.ImageLoader(baseActivity, RestService.img_url + item.getPrizeThumbImg(), buypop_prize_iv, 5);
        buypop_prizename_tv.setText(item.getPrizeName());
        buypop_maijia_tv.setText("卖家: " + item.getShopName());
        //判断是否附加摇币或元宝
        if (!TextUtils.isEmpty(item.getHhBiType())) {
            // Any type other than the compared literal is shown as 元宝.
            hhBiType = item.getHhBiType().equals("HH_SHAKEB ") ? "摇币" : "元宝";
            hhNumber = item.getHhNumber();
            hhmoney = "+" + hhNumber + hhBiType;
        } else {
            hhmoney = "";
        }
        // Popups opened from source 3 show the sell price, and all other sources show the exchange
        // price. RMB amounts are divided by 100, so 1999 shows "￥ 19.99" plus hhmoney. A coin
        // price of 300 SHAKE_B shows "300 摇币" with no hhmoney and also sets ToTalNum to 300.
        if (whereFrom == 3) {
            if (item.getExchangeCurrencyType().equals("RMB")) {
                ExchangNum = "￥ " + Double.parseDouble(item.getSellCurrency() + "") / 100 + hhmoney;
                buypop_price_tv.setText(ExchangNum);
            } else {
                String type;
                if (item.getExchangeCurrencyType().equals("SHAKE_B")) {
                    type = "摇币";
                } else {
                    type = "元宝";
                }
                ExchangNum = item.getSellCurrency() + " " + type;
                ToTalNum = item.getSellCurrency();
                buypop_price_tv.setText(ExchangNum);
            }
        } else {
            if (item.getExchangeCurrencyType().equals("RMB")) {
                ExchangNum = "￥ " + Double.parseDouble(item.getExchangeCurrency() + "") / 100 + hhmoney;
                buypop_price_tv.setText(ExchangNum);
            } else {
                String type;
                if (item.getExchangeCurrencyType().equals("SHAKE_B")) {
                    type = "摇币";
                } else {
                    type = "元宝";
                }
                ExchangNum = item.getExchangeCurrency() + " " + type;
                ToTalNum = item.getExchangeCurrency();
                buypop_price_tv.setText(ExchangNum);
            }
        }
        // Called last, so the category-specific sections are revealed after the price text is set.
        PrizeType();
    }

    private void initEvent() {
        buypop_cancel_iv.setOnClickListener(this);
        buypop_cancel_tv.setOnClickListener(this);
        buypop_sure_tv.setOnClickListener(this);
        buypop_add_sh_tv.setOnClickListener(this);
        buypop_change_ll.setOnClickListener(this);
        buypop_shouhuo_rl.setOnClickListener(this);
        buypop_pay_rg.setOnCheckedChangeListener((group, checkedId) -> OnCheckChange(group, checkedId));
    }

    /**
     * Maps the checked radio button to the channel string that alipay() and PayFactory receive; an
     * unknown id keeps the previous channel.
     */
    final void OnCheckChange(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.buypop_zhifu_rb:
                OrderType = "alipay.app";
                break;
            case R.id.buypop_weixin_rb:
                OrderType = "wx";
                break;
            case R.id.buypop_xianjin_rb:
                OrderType = "balace_buy";
                break;
        }
    }

    /**
     * 判断当前卡属于什么类型的奖项
     */
    private void PrizeType() {
        //prizeCategory 1.虚拟奖品,2.实物奖品, 3.支付抵扣金额奖品，4.提货卡（线下实物），5、分销商品（虚拟奖品），6.免费商品 7.话费充值
        switch (item.getPrizeCategory()) {
            case 1://虚拟
                buypop_edt.setHint(item.getXnMsg());
                initVirtual();
                break;
            case 2://实物
                initKind();
                break;
            case 3://抵扣
                initBalance();
                break;
            case 4://提货卡
                initVirtual();
                buypop_edt.setHint("请输入商家码");
                break;
            case 5://分销
                initDistributor();
                break;
            // Category 7 reuses the input for a phone number. Category 6 and unlisted categories
            // add no section, so only the header and price are shown.
            case 7:
                buypop_edt.setHint("请输入需充值手机号");
                initVirtual();
                break;
        }
    }

    /**
     * 初始化虚拟
     * 虚拟物品
     */
    private void initVirtual() {
        // Shows the single input that JudgeType reads for categories 1, 3, 4 and 7 and for DD
        // fares; the hint is set separately by each caller.
        buypop_xinxi_ll.setVisibility(View.VISIBLE);
        buypop_edt.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化实物
     */
    private void initKind() {
        // A level-free item, or a SHAKE_B fare of 0, shows the address block and preloads an
        // address but leaves isPayShipping false. Every other fare goes through FreeShipping.
        if (item.isFreeShipping()) {
            buypop_youfei_tv.setText("等级包邮");
            buypop_top_ll.setVisibility(View.VISIBLE);
            buypop_change_ll.setVisibility(View.VISIBLE);
            //加载基本信息
            buySuerPage();
        } else if (item.getSwFareType().equals("SHAKE_B") && item.getSwFare() == 0) {
            buypop_youfei_tv.setText("官方包邮");
            buypop_top_ll.setVisibility(View.VISIBLE);
            buypop_change_ll.setVisibility(View.VISIBLE);
            //加载基本信息
            buySuerPage();
        } else {
            FreeShipping();
        }
    }

    /**
     * 计算运费
     */
    private void FreeShipping() {
        // Sets the fare currency; only RMB also shows the payment-channel section. A DD fare
        // instead asks for a merchant code and has no amount.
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
        // A fare already paid (payStatus SUCCESS) only asks for the merchant code, and the button
        // keeps its exchange label.
        if (TextUtils.equals(item.getPayStatus(), "SUCCESS")) {
            //判断是否补录商家码
            initVirtual();
            buypop_edt.setHint("请输入商家码");
        } else if (!item.getSwFareType().equals("DD")) {
            YF_ZK_VISIB();
            //需要支付运费且不需要商家码Y,确认支付
            buySuerPage();
            isPayShipping = true;
            buypop_sure_tv.setText(SUREPAY);
            buypop_top_ll.setVisibility(View.VISIBLE);
            buypop_change_ll.setVisibility(View.VISIBLE);
            buypop_youfei_titel.setText("邮费：");
            // RMB fares are shown in yuan, for example 1250 gives "￥12.5". Coin fares are shown as
            // the raw count and also copied into pay_Num.
            if (pay_type.equals("￥")) {
                payNum = pay_type + item.getSwFare() / 100d;
                buypop_youfei_tv.setText(payNum);
            } else {
                payNum = item.getSwFare() + pay_type;
                buypop_youfei_tv.setText(payNum);
                pay_Num = item.getSwFare();
            }
            buypop_surepay_tv.setText(payNum);
        }
    }

    /**
     * Shows the amount row and the "needs payment" row; both the fare and discount-balance paths
     * use it.
     */
    private void YF_ZK_VISIB() {
        buypop_isho_youfei.setVisibility(View.VISIBLE);
        buypop_xuzhifu_ll.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化抵扣
     */
    private void initBalance() {
        // Discount prizes are always paid in cash, so pay_type is fixed to "￥" before any branch
        // runs.
        pay_type = "￥";
        if (TextUtils.equals(item.getPayStatus(), "SUCCESS")) {
            //判断是否补录商家码
            initVirtual();
            buypop_edt.setHint("请输入商家码");
        } else if (item.getZkIsLowPrize().equals("Y")) {
            YF_ZK_VISIB();
            isPayBalance = true;
            buypop_sure_tv.setText(SUREPAY);
            buypop_zhifu_ll.setVisibility(View.VISIBLE);
            buypop_youfei_titel.setText("需支付折扣余额：");
            payNum = pay_type + item.getZkLowPrice() / 100d;
            buypop_youfei_tv.setText(payNum);
            buypop_surepay_tv.setText(payNum);
        } else {
            initVirtual();
            buypop_edt.setHint("请输入商家码");
        }
    }

    /**
     * 分销
     */

    private void initDistributor() {
        // Builds one single-line EditText per comma-separated field name and adds it under
        // buypop_fx_ll. The hint "请输入" plus the name is later reused as the error toast text.
        buypop_fx_sl.setVisibility(View.VISIBLE);
        buypop_fx_ll.setVisibility(View.VISIBLE);
        fxInfo = new StringBuffer();
        strarray1 = item.getFxPrat().split(",");
        editTexts = new ArrayList<>();
        for (int i = 0; i < strarray1.length; i++) {
            Logger.d("strarray1:" + strarray1[i]);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            EditText editText = new EditText(baseActivity);
            editText.setLayoutParams(lp);
            editText.setHint("请输入" + strarray1[i]);
            editText.setMaxLines(1);
            editText.setSingleLine();
            editTexts.add(editText);
            buypop_fx_ll.addView(editText);
        }
    }

    /**
     * 判断当前选择的奖品类型
     *
     * @param prizeid 当前的prizeid
     */
    private void JudgeType(int prizeid) {
        // Each category checks its required input and then puts it into a different doExchange
        // argument: shopCode for categories 3 and 4 and DD fares, xnInfo for category 1, yjPhone
        // for category 7, and the address triple for other physical prizes.
        String ShopCode = buypop_edt.getText().toString();
        //prizeCategory 1.虚拟奖品,2.实物奖品, 3.支付抵扣金额奖品，4.提货卡（线下实物），5、分销商品（虚拟奖品），6.免费商品 7.话费充值
        switch (item.getPrizeCategory()) {
            case 1:
                if (TextUtils.isEmpty(ShopCode)) {
                    YqsToast.showText(baseActivity, "请输入信息");
                    return;
                }
                doExchange(prizeid, null, ShopCode, null, null, null, null);
                break;
            case 2:
                if (item.getSwFareType().equals("DD")) {
                    if (TextUtils.isEmpty(ShopCode)) {
                        YqsToast.showText(baseActivity, "请输入商家码");
                        return;
                    }
                    doExchange(prizeid, ShopCode, null, null, null, null, null);
                } else {
                    // isPayShipping is set only together with the SUREPAY label, so on this
                    // exchange path getAddress just copies the address fields, which may be empty,
                    // and returns true.
                    if (getAddress()) {
                        doExchange(prizeid, null, null, Phone, UserName, Address, null);
                    }
                }
                break;
            case 3:
                if (TextUtils.isEmpty(ShopCode)) {
                    YqsToast.showText(baseActivity, "请输入商家码");
                    return;
                }
                doExchange(prizeid, ShopCode, null, null, null, null, null);
                break;
            case 4:
                if (TextUtils.isEmpty(ShopCode)) {
                    YqsToast.showText(baseActivity, "请输入商家码");
                    return;
                }
                doExchange(prizeid, ShopCode, null, null, null, null, null);
                break;
            case 5:
                fxdoExchange();
                break;
            case 6:
                doExchange(prizeid, null, null, null, null, null, null);
                break;
            case 7://充值
                if (TextUtils.isEmpty(ShopCode)) {
                    YqsToast.showText(baseActivity, "请输入手机号");
                    return;
                }
                doExchange(prizeid, null, null, ShopCode, null, null, null);
                break;
        }
    }

    /**
     * 分销处理
     */
    private void fxdoExchange() {
        // Checks fields in order and stops at the first empty one, showing its hint. A field named
        // 性别 must read exactly 男 or 女. Valid input builds, for example, "姓名:A|性别:男|", and the
        // buffer is emptied whether the request is sent or aborted.
        for (int i = 0; i < strarray1.length; i++) {
            if (TextUtils.isEmpty(editTexts.get(i).getText().toString().trim())) {
                YqsToast.showText(baseActivity, editTexts.get(i).getHint().toString());
                fxInfo.delete(0, fxInfo.length());
                return;
            }
            if ("性别".equals(strarray1[i])) {
                String sex = editTexts.get(i).getText().toString();
                if (!"男".equals(sex) && !"女".equals(sex)) {
                    YqsToast.showText(baseActivity, "请输入正确的性别");
                    fxInfo.delete(0, fxInfo.length());
                    return;
                }
            }
            fxInfo.append(strarray1[i] + ":" + editTexts.get(i).getText() + "|");
            Logger.d("fxInfo" + fxInfo.toString());
        }
        doExchange(item.getUserPrizeId(), null, null, null, null, null, fxInfo.toString());
        fxInfo.delete(0, fxInfo.length());
    }

    /**
     * Every data argument may be null; the server reads whichever slot the category filled. On
     * SUCCESS the popup closes through whereFrom(), any other code shows the server message, and a
     * null body or a network failure only hides the loading dialog.
     */
    private void doExchange(int prizeId, String shopCode, String xnInfo, String yjPhone, String yjName, String yjAddress, String fxInfo) {
        LoadingDialog.show(baseActivity);
        RestService.api().doExchange(prizeId, shopCode, xnInfo, yjPhone, yjName, yjAddress, fxInfo).enqueue(new Callback<ApiModel>() {
            @Override
            public void onResponse(Response<ApiModel> response, Retrofit retrofit) {
                LoadingDialog.dismiss();
                if (response != null && response.body() != null) {
                    ApiModel apiModel = response.body();
                    if (TextUtils.equals(apiModel.getCode(), "SUCCESS")) {
                        Logger.d("SUCCESS兑换成功" + apiModel.getCode());
                        YqsToast.showText(baseActivity, "兑换成功");
                        whereFrom();
                        //免费商品
                        if (item.getPrizeCategory() == 6) {
                            // The dialog is built on the activity, so it still appears after
                            // whereFrom() has dismissed the popup; it shows the server's message
                            // for free prizes.
                            new AlertDialog.Builder(baseActivity).setTitle("提示")
                                    .setMessage(response.body().getMessage())
                                    .setPositiveButton("确定", null)
                                    .setNegativeButton("取消", null).show();
                        }
                    } else {
                        YqsToast.showText(baseActivity, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The three address entries all open an address screen with the extra WhereFrom=1; the
        // close icon and cancel text only dismiss.
        Intent intent;
        switch (view.getId()) {
            case R.id.buypop_cancel_iv://x
                dismiss();
                break;
            case R.id.buypop_change_ll:
                intent = new Intent(baseActivity, ChoiceAddressActivity.class);
                intent.putExtra("WhereFrom", 1);
                baseActivity.startActivity(intent);
                break;
            case R.id.buypop_add_sh_tv:
                intent = new Intent(baseActivity, DeliveryAddressManageActivity.class);
                intent.putExtra("WhereFrom", 1);
                baseActivity.startActivity(intent);
                break;
            case R.id.buypop_shouhuo_rl:
                intent = new Intent(baseActivity, ChoiceAddressActivity.class);
                intent.putExtra("WhereFrom", 1);
                baseActivity.startActivity(intent);
                break;
            case R.id.buypop_cancel_tv://取消
                dismiss();
                break;
            case R.id.buypop_sure_tv://兑换
                Sure_Pay(item.getUserPrizeId());
                break;
        }
    }

    /**
     * An unmatched label does nothing. The exchange branch reads the id from item again, and the
     * pay branch uses the argument. A due discount balance is handled before a fare, and each is
     * sent with its own order purpose, "PAY_ZK_YE" or "PAY_YH".
     */
    public void Sure_Pay(int prizeId) {
        if (buypop_sure_tv.getText().toString().equals("兑换")) {
            JudgeType(item.getUserPrizeId());
        } else if (buypop_sure_tv.getText().toString().equals(SUREPAY)) {
            if (isPayBalance) {
                //支付抵扣金额的奖品
                Logger.d("SUCCESS是否需要支付折扣余额:" + isPayBalance);
                // The discount-balance order carries no address.
                alipay(prizeId + "", null, null, null, null, "PAY_ZK_YE");
            } else if (isPayShipping) {
                //支付运费
                Logger.d("SUCCESS是否需要支付邮费:" + isPayShipping);
                // Fare payment needs a complete address. Cash fares create an order on the chosen
                // channel, and coin fares first ask the server whether the balance covers the
                // fare.
                if (getAddress()) {
                    if (pay_type.equals("￥")) {
                        //现金
                        alipay(prizeId + "", Phone, UserName, Address, null, "PAY_YH");
                    } else {
                        //摇币或元宝
                        check(item.getSwFareType(), item.getSwFare(), prizeId);
                    }
                }
            }
        }
    }

    /**
     * 检查余额是否足够支付邮费，不足时提示去充值
     */
    private void check(String currencyType, int number, int prizeId) {
        // "YES" pays the fare in coins using the address copied by getAddress; "NO" offers a
        // recharge screen; any other code is ignored.
        RestService.api().check(currencyType, number).enqueue(new YqsCallback<ApiModel>(baseActivity) {

            @Override
            protected void onResponse(ApiModel result) {
                if (result.getCode().equals("YES")) {
                    currPayYh(prizeId, Phone, UserName, Address);
                } else if (result.getCode().equals("NO")) {
                    // The recharge page is picked from the fare's currency type.
                    String s = currencyType.equals("SHAKE_B") ? "摇币" : "元宝";
                    String message = result.getMessage();
                    new AlertDialog.Builder(baseActivity).setTitle("余额不足").setMessage(message)
                            .setPositiveButton("去充值", (dialog, which) -> {
                                // "摇币" opens the coin recharge screen and anything else opens the
                                // 元宝 recharge screen, both with the activity's transition
                                // animation.
                                if (s.equals("摇币")) {
                                    //跳转到摇币充值页面
                                    Intent intent = new Intent(baseActivity, TopUpShakeActicity.class);
                                    baseActivity.startActivityAnim(intent);
                                } else {
                                    //跳转到元宝充值页面
                                    Intent intent = new Intent(baseActivity, TopUpYbActicity.class);
                                    baseActivity.startActivityAnim(intent);
                                }
                            }).setNegativeButton("下次吧", null).show();
                }
            }
        });
    }

    /**
     * Always copies the three address fields. Only when a fare is due does it require all three,
     * stopping at the first empty one with the same "add an address" toast and returning false.
     */
    public boolean getAddress() {
        boolean isFinish = true;
        Phone = buypop_phone.getText().toString();
        UserName = buypop_username.getText().toString();
        Address = buypop_address.getText().toString();
        if (isPayShipping) {
            if (TextUtils.isEmpty(Phone)) {
                YqsToast.showText(baseActivity, "请添加收货地址");
                isFinish = false;
            } else if (TextUtils.isEmpty(UserName)) {
                YqsToast.showText(baseActivity, "请添加收货地址");
                isFinish = false;
            } else if (TextUtils.isEmpty(Address)) {
                YqsToast.showText(baseActivity, "请添加收货地址");
                isFinish = false;
            }
        }
        return isFinish;
    }

    /**
     * 用摇币或元宝支付邮费
     *
     * @param prizeId
     * @param yjPhone
     * @param yjName
     * @param yjAddress
     */
    final void currPayYh(int prizeId, String yjPhone, String yjName, String yjAddress) {
        // The server message is shown whether or not the payment succeeded; only SUCCESS closes
        // the popup and posts the source event.
        LoadingDialog.show(baseActivity);
        RestService.api().currPayYh(prizeId, yjPhone, yjName, yjAddress).enqueue(new Callback<ApiModel>() {
            @Override
            public void onResponse(Response<ApiModel> response, Retrofit retrofit) {
                LoadingDialog.dismiss();
                if (response != null && response.body() != null) {
                    ApiModel apiModel = response.body();
                    if (TextUtils.equals(apiModel.getCode(), "SUCCESS")) {
                        whereFrom();
                    }
                    YqsToast.showText(baseActivity, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LoadingDialog.dismiss();
            }
        });
    }

    /**
     * 收货信息为空时加载第一个收货地址
     */
    private void buySuerPage() {
        // Fetches only when all three address fields are empty, so an address already shown is not
        // replaced. The first saved address is joined as province, city, county and street with no
        // separators; an empty list changes nothing, and a null first entry clears the block.
        if (TextUtils.isEmpty(buypop_username.getText()) && TextUtils.isEmpty(buypop_phone.getText()) && TextUtils.isEmpty(buypop_address.getText())) {
            RestService.api().addressList().enqueue(new YqsCallback<ApiModel<List<YqsShippingAddressModel>>>(baseActivity) {
                @Override
                protected void onResponse(ApiModel<List<YqsShippingAddressModel>> result) {
                    if (result.getCode().equals("SUCCESS")) {
                        List<YqsShippingAddressModel> yqsShippingAddressModels = result.getResult();
                        if (!yqsShippingAddressModels.isEmpty()) {
                            if (yqsShippingAddressModels.get(0) != null) {
                                String addres = yqsShippingAddressModels.get(0).getProvince()
                                        + yqsShippingAddressModels.get(0).getCity()
                                        + yqsShippingAddressModels.get(0).getCounty()
                                        + yqsShippingAddressModels.get(0).getAddress();
                                SetAddress(yqsShippingAddressModels.get(0).getRealName(),
                                        yqsShippingAddressModels.get(0).getMobile(), addres);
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
     * 选择地址
     *
     * @param username 姓名
     * @param phone    电话
     * @param address  地址
     */
    public void SetAddress(String username, String phone, String address) {
        // With all three values empty, the "add address" prompt is shown; otherwise the address
        // row is shown and the prompt hidden. The texts are written in either case, so empty
        // strings clear old values.
        if (view != null) {
            if (TextUtils.isEmpty(username) && TextUtils.isEmpty(phone) && TextUtils.isEmpty(address)) {
                buypop_add_sh_tv.setVisibility(View.VISIBLE);
            } else {
                buypop_shouhuo_rl.setVisibility(View.VISIBLE);
                buypop_add_sh_tv.setVisibility(View.GONE);
            }
            buypop_username.setText(username);
            buypop_phone.setText(phone);
            buypop_address.setText(address);
        }
    }

    /**
     * 创建支付订单（余额、支付宝或微信）
     */
    @SuppressWarnings("unchecked")
    private void alipay(String dataId, String phone, String toch, String addr, String remark, String orderType) {
        // Handles all three channels, despite the name. Balance payments go straight to
        // balanceBuy. Alipay and WeChat first create a signed order on the io scheduler and handle
        // it on the main thread, handing the signature to the matching SDK. The orderType argument
        // is the order's purpose, while the OrderType field is the channel.
        LoadingDialog.show(baseActivity);
        if (TextUtils.equals(OrderType, "balace_buy")) {
            PayFactory.balanceBuy(dataId, phone, toch, addr, remark, orderType).enqueue(new YqsCallback<ApiModel>(baseActivity) {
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
            PayFactory.creatOrder_PAY_YH(OrderType, dataId, phone, toch, addr, remark, orderType)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ApiModel<PaySignatureResult>>() {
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
                    } else {
                        PaySignatureResult signatureResult = paySignatureResultApiModel.getResult();
                        if (signatureResult != null) {
                            // The channel is read when the order response arrives; a channel
                            // matching neither case does nothing with the signature.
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
                }
            });
        }
    }

    /**
     * 微信支付
     *
     * @param result
     */
    private void WXPay(PaySignatureResult result) {
        // The popup is dismissed before WXPayUtils starts, so this class does not handle the
        // WeChat result.
        Logger.d("支付WX");
        LoadingDialog.show(baseActivity);
        dismiss();
        WXPayUtils.pay(baseActivity, result);
    }

    /**
     * 支付宝
     *
     * @param signatureResult
     */
    private void Alipay(PaySignatureResult signatureResult) {
        // Only a confirmed success both checks the order status by outTradeNo and closes the popup
        // through whereFrom(). A pending confirmation checks the status but leaves the popup open,
        // and cancel, network and other errors only show a toast.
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
     * Sources 1, 2 and 3 close the popup and post an event: source 1 posts EventBus_MyJackPot, and
     * sources 2 and 3 post a PrizeInfoModel carrying "撤销成功". Other values leave the popup open and
     * post nothing.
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
        }
    }

    /**
     * 获取配置支付方式
     */
    private void GetPayList() {
        // Uses the superclass's mContext. A channel's radio button is made visible only for
        // entries whose switch is "ON" and whose key is alipay, wx or balance; nothing here hides
        // a button, and OrderType keeps its default until a button is checked.
        RestService.api().getPayList().enqueue(new YqsCallback<ApiModel<List<YqsPayConfigModel>>>(mContext) {
            @Override
            protected void onResponse(ApiModel<List<YqsPayConfigModel>> result) {
                if (!result.getCode().equals("SUCCESS")) {
                    YqsToast.showText(mContext, result.getMessage());
                } else {
                    List<YqsPayConfigModel> payConfigList = result.getResult();
                    if (payConfigList != null && !payConfigList.isEmpty()) {
                        for (YqsPayConfigModel payConfig : payConfigList) {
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

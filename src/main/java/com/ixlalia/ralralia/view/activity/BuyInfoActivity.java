/*
 * Shows the confirmation screen for buying or exchanging one prize received in the intent extras,
 * and runs the payment and exchange requests that complete it. onCreate reads the prize, then
 * initView sets prices and starts the address and payment-method requests, PrizeTpye shapes the
 * layout by prize category, and Img_Select stores the currency mark. The confirm button routes
 * through SurePay to alipay for most RMB prices or to suerBuy otherwise. Successful results open
 * Tosat_Dialog, whose message string chooses the next step, including HhPay for a pending shipping
 * fee or discount balance.
 */
package com.ixlalia.ralralia.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.AliPayResult;
import com.ixlalia.ralralia.control.util.AlipayUtil;
import com.ixlalia.ralralia.control.util.Common;
import com.ixlalia.ralralia.control.util.FormartUtils;
import com.ixlalia.ralralia.control.util.GetOrderStatusUtil;
import com.ixlalia.ralralia.control.util.ImageLoader;
import com.ixlalia.ralralia.control.util.PayFactory;
import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.control.util.WXPayUtils;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.BuyInfoModel;
import com.ixlalia.ralralia.model.ExcgeDetalsModel;
import com.ixlalia.ralralia.model.PaySignatureResult;
import com.ixlalia.ralralia.model.YqsAPIPrizeModel;
import com.ixlalia.ralralia.model.YqsPayConfigModel;
import com.ixlalia.ralralia.model.YqsShippingAddressModel;
import com.ixlalia.ralralia.view.widget.BuyJC_NotExchang_Pop;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One onClick serves the back arrow, the confirm button and the three address entry points, told
 * apart by view ID in a switch; initEvent registers this instance on each of them.
 */
public class BuyInfoActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Fee row, made visible when a shipping fee, a free-shipping label or a discount balance
     * applies; buyinfo_youfei_titel holds its title and youfei_tv the amount.
     */
    @Bind(R.id.buyinfo_isho_youfei)
    LinearLayout buyinfo_isho_youfei;
    /**
     * Hidden by Virtual(false), which runs for categories 3 to 6 and when FreeShipping falls to
     * its default fare case.
     */
    @Bind(R.id.ll_1)
    LinearLayout ll_1;
    @Bind(R.id.buyinfo_shouhuo_rl)//收货
    RelativeLayout shouhuo_rl;
    @Bind(R.id.buyinfo_change_ll)//更改收货
    LinearLayout change_ll;
    @Bind(R.id.buyinfo_add_sh_tv)//添加收货地址
    TextView add_sh_tv;
    @Bind(R.id.buyinfo_xx_tv)//收货信息
    TextView buyinfo_xx_tv;
    @Bind(R.id.buyinfo_maijia_tv)//卖家
    TextView maijia_tv;
    @Bind(R.id.buyinfo_prizename_tv)//奖品名称
    TextView prizename_tv;
    @Bind(R.id.buyinfo_price_tv)//奖品价格
    TextView pricename_tv;
    @Bind(R.id.buyinfo_time_dh_tv)
    TextView time_dh_tv;
    @Bind(R.id.buyinfo_youfei_tv)//邮费钱的多少
    TextView youfei_tv;
    @Bind(R.id.buyinfo_youfei_titel)
    TextView buyinfo_youfei_titel;
    /**
     * Shows the total built by ToTalNum: the price string, followed by the fee or balance string
     * when one is set.
     */
    @Bind(R.id.buyinfo_sure_tv)
    TextView sure_tv;
    @Bind(R.id.buyinfo_sure_btn)
    TextView sure_btn;
    @Bind(R.id.buyinfo_edt)
    EditText buyinfo_edt;//输入框
    @Bind(R.id.buyinfo_prize_iv)//奖品图片
            ImageView prize_img;
    @Bind(R.id.back)//返回
            ImageView back;
    /**
     * Made visible only when an RMB amount can be charged: an RMB price (Img_Select), an RMB
     * shipping fee (FreeShipping) or a discount balance (zkIsLowPrize).
     */
    @Bind(R.id.ll_3)
    LinearLayout ll_3;

    /**
     * Changing the checked button updates OrderType through onCheckChange, and that value picks
     * the payment channel inside alipay.
     */
    @Bind(R.id.buyinfo_pay_rg)
    RadioGroup buyinfo_pay_rg;
    /**
     * These three buttons are made visible by GetPayList, only for payment methods that the server
     * reports as switched on.
     */
    @Bind(R.id.buyinfo_zhifu_rb)
    RadioButton zhifu_rb;
    @Bind(R.id.buyinfo_weixin_rb)
    RadioButton weixin_rb;
    @Bind(R.id.buyinfo_xianjin_rb)
    RadioButton xianjin_rb;

    /**
     * Filled from the first saved address by buySuerPage, or from a chosen address in
     * onActivityResult; SurePay copies their text into UserName, Phone and Address before sending
     * any request.
     */
    @Bind(R.id.buyinfo_username)
    TextView username;
    @Bind(R.id.buyinfo_address)
    TextView address;
    @Bind(R.id.buyinfo_phone)
    TextView phone;

    /**
     * Deserialized from the "prizeModel" extra in onCreate; its category, currency type and fare
     * type steer the branches in setup, SurePay, JudgeType and the address handlers.
     */
    YqsAPIPrizeModel prizeModel;
    /**
     * Time of the last accepted confirm press. It starts at 0, so the first press is accepted.
     */
    long lastClickTime;
    //区分状态
    String infoType, exchange_type;
    //区分是否运费
    private boolean isPayShipping, isPayShippingState;
    //是否需支付折扣余额
    private boolean isPayBalance, isPayBalanceState;
    /**
     * Set in initView from getPrizeId when infoType is "1", or from getUserPrizeId when it is "2".
     * suerBuy then replaces it with the number the server returns, except for category 2 with a
     * "DD" fare, so requests made after a purchase use the returned ID.
     */
    int prizeId;
    /**
     * whereFrom comes from the extras; a value of 2 makes the cancel button of the IS_EXCHANG
     * dialog only close the flow. pay_Num keeps a coin shipping fee for the balance check in
     * HhPay. The ToTalNum field holds a coin price parsed in initView and shares its name with the
     * ToTalNum method.
     */
    int whereFrom, pay_Num, ToTalNum;
    /**
     * ExchangNum is the displayed price. payNum is the fee or balance text that ToTalNum appends
     * to it, and it stays null when neither applies.
     */
    String ExchangNum, payNum;
    //金额支付或积分
    String pay_type;
    //免运费
    private int DD;
    //收货地址/电话/收货人名字
    String Address, Phone, UserName;
    /**
     * Copy of the "prizenum" preference after each increment. A successful RMB_BUY payment or coin
     * purchase adds one, and several routes that open MyJackPotActicity reset the stored value to
     * 0.
     */
    private int PRIZE_NUM;
    /**
     * Request code shared by all three address screens opened from onClick, so onActivityResult
     * handles their results the same way.
     */
    static final int RG_REQUEST = 0;

    /**
     * The order of steps matters. The layout must be set before ButterKnife.bind. initView must
     * run before PrizeTpye, because ToTalNum reads the ExchangNum that initView builds. Img_Select
     * sets exchange_type, which SurePay reads on confirm. The launching screen must supply
     * prizeModel and infoType in the extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyinfo);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        prizeModel = (YqsAPIPrizeModel) bundle.getSerializable("prizeModel");
        infoType = bundle.getString("infoType");
        whereFrom = bundle.getInt("whereFrom");
        initView();
        PrizeTpye();
        Img_Select();
        initEvent();
    }

    /**
     * Unregisters the subscription made in onCreate, so events stop reaching a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each posted BuyInfoModel. It shows the IS_TMYJC dialog and, when
     * the last alipay call was an RMB_BUY order, raises the stored count, for example from 2 to 3.
     * While orderType still holds its starting text, no count is added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BuyInfoModel msgs) {
        Tosat_Dialog(IS_TMYJC);
        if (TextUtils.equals(orderType, "RMB_BUY")) {
            PRIZE_NUM = Preferences.singleton(this).read().getInt("prizenum", 0) + 1;
            Preferences.singleton(this).edit().putInt("prizenum", PRIZE_NUM).commit();
        }
    }

    private void initEvent() {
        add_sh_tv.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
        change_ll.setOnClickListener(this);
        back.setOnClickListener(this);
        shouhuo_rl.setOnClickListener(this);
        // The anonymous listener only forwards to onCheckChange.
        buyinfo_pay_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                onCheckChange(radioGroup, checkedId);
            }
        });
    }

    /**
     * orderType is the purpose of the last alipay call ("RMB_BUY", "PAY_ZK_YE" or "PAY_YH"), read
     * later by the payment callbacks and onEvent. It starts as the text "null", not a null
     * reference, so the RMB_BUY checks fail until alipay has run. OrderType below is the separate
     * payment channel.
     */
    String orderType = "null";
    // 支付宝：alipay.app 微信：wx 余额：balace_buy
    String OrderType = "alipay.app";
    /**
     * Maps the checked radio button to a channel string. Any other ID leaves OrderType unchanged,
     * so "alipay.app" stays in effect until the user checks another button.
     */
    final void onCheckChange(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.buyinfo_zhifu_rb:
                OrderType = "alipay.app";
                break;
            case R.id.buyinfo_weixin_rb:
                OrderType = "wx";
                break;
            case R.id.buyinfo_xianjin_rb:
                OrderType = "balace_buy";
                break;
        }
        Logger.d("支付状态:" + OrderType);
    }

    /**
     * Categories 1 and 7 need typed input (a hint from getXnMsg, or a phone hint for 7) and hide
     * the address views. Category 2 works out shipping, 3 handles the discount balance, 4 to 6
     * hide ll_1, and other values change nothing. ToTalNum then runs for any non-null prize, so
     * the total includes any payNum set by those branches.
     */
    private void PrizeTpye() {
        if (prizeModel != null) {
            switch (prizeModel.getPrizeCategory()) {
                case 1:
                    buyinfo_edt.setHint(prizeModel.getXnMsg());
                    Virtual(true);
                    break;
                case 2:
                    swFareType();
                    break;
                case 3:
                    zkIsLowPrize();
                    break;
                case 4:
                    Virtual(false);
                    break;
                case 5:
                    Virtual(false);
                    break;
                case 6:
                    Virtual(false);
                    break;
                case 7:
                    buyinfo_edt.setHint("请输入需充值手机号");
                    Virtual(true);
                    break;
            }
            ToTalNum();
        }
    }

    /**
     * The payment-method and address requests return asynchronously and update views later. RMB
     * amounts arrive as strings in cents: an exchange currency of "1999" with HH_SHAKEB and an
     * hhNumber of 50 gives "￥19.99" followed by "+50" and the coin name. A coin price keeps the
     * raw number, so "300" becomes "300", a space and the coin name, and 300 is stored in
     * ToTalNum.
     */
    private void initView() {
        GetPayList();
        FormartUtils.setEndTime(prizeModel.getValidTime(), time_dh_tv);
        ImageLoader.ImageLoader(baseContext, RestService.img_url + prizeModel.getPrizeThumbImg(), prize_img, 5);
        maijia_tv.setText("卖家名字:" + prizeModel.getOwerName());
        prizename_tv.setText(prizeModel.getPrizeName());
        // The saved address is fetched only while all three address views are still empty.
        if (TextUtils.isEmpty(phone.getText().toString()) && TextUtils.isEmpty(username.getText().toString()) && TextUtils.isEmpty(address.getText().toString())) {
            buySuerPage();
        }
        if (!TextUtils.isEmpty(prizeModel.getHhBiType())) {
            // Only "HH_SHAKEB" maps to the first coin name; any other non-empty type gets the
            // second.
            hhBiType = prizeModel.getHhBiType().equals("HH_SHAKEB") ? "摇币" : "元宝";
            hhNumber = prizeModel.getHhNumber();
            hhmoney = "+" + hhNumber + hhBiType;
        } else {
            hhmoney = "";
        }
        // A second-hand listing (infoType "2") uses the sell currency and never appends hhmoney.
        // Any infoType other than "1" or "2" leaves prizeId at 0 and ExchangNum and the price text
        // unset.
        if (infoType.equals("1")) {
            prizeId = prizeModel.getPrizeId();
            if (prizeModel.getExchangeCurrencyType().equals("RMB")) {
                ExchangNum = "￥" + Double.parseDouble(prizeModel.getExchangeCurrency()) / 100 + hhmoney;
                pricename_tv.setText(ExchangNum);
            } else {
                String type;
                if (prizeModel.getExchangeCurrencyType().equals("SHAKE_B"))
                    type = "摇币";
                else
                    type = "元宝";
                ExchangNum = prizeModel.getExchangeCurrency() + " " + type;
                // parseInt throws NumberFormatException if a coin amount arrives with a fraction
                // or with non-digit characters.
                ToTalNum = Integer.parseInt(prizeModel.getExchangeCurrency());
                pricename_tv.setText(ExchangNum);
            }
        } else if (infoType.equals("2")) {
            prizeId = prizeModel.getUserPrizeId();
            if (prizeModel.getExchangeCurrencyType().equals("RMB")) {
                ExchangNum = "￥" + Double.parseDouble(prizeModel.getSellCurrency()) / 100;
                pricename_tv.setText(ExchangNum);
            } else {
                String s;
                if (prizeModel.getExchangeCurrencyType().equals("SHAKE_B"))
                    s = "摇币";
                else
                    s = "元宝";
                ExchangNum = prizeModel.getSellCurrency() + " " + s;
                ToTalNum = Integer.parseInt(prizeModel.getSellCurrency());
                pricename_tv.setText(ExchangNum);
            }
        }
        Logger.d("奖品ID:" + prizeModel.getPrizeId() + "判断是1手还是2手:" + infoType);
    }

    //显示多少币与包邮

    private void ToTalNum() {
        // Example: ExchangNum "￥19.99" with payNum "￥8.0" gives "￥19.99+￥8.0"; when payNum is
        // null, only the price is shown.
        if (payNum != null) {
            sure_tv.setText(ExchangNum + "+" + payNum);
        } else {
            sure_tv.setText(ExchangNum);
        }
    }

    /**
     * true shows the text field and hides both the add-address link and the address block; false
     * hides only ll_1 and leaves the address views as they are.
     */
    private void Virtual(boolean bole) {
        if (bole) {
            buyinfo_edt.setVisibility(View.VISIBLE);
            add_sh_tv.setVisibility(View.GONE);
            shouhuo_rl.setVisibility(View.GONE);
        } else {
            ll_1.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the price currency mark, which SurePay compares with "￥" to choose alipay over
     * suerBuy. Only RMB also reveals ll_3, and other currency types leave exchange_type unset.
     */
    private void Img_Select() {
        //判断当前选择的币种类型
        switch (prizeModel.getExchangeCurrencyType()) {
            case "RMB":
                exchange_type = "￥";
                ll_3.setVisibility(View.VISIBLE);
                break;
            case "SHAKE_B":
                exchange_type = "摇币";
                break;
            case "YB":
                exchange_type = "元宝";
                break;
        }
    }

    //包邮
    private void swFareType() {
        // The first two branches only show a free-shipping label, so isPayShipping stays false and
        // HhPay later skips the fee step; only the third branch can set a fee.
        buyinfo_xx_tv.setText("收货信息");
        if (prizeModel.getFreeShipping()) {  //是否包邮：包邮或者官方包邮 //true包邮
            youfei_tv.setText("等级包邮");
            change_ll.setVisibility(View.VISIBLE);
            buyinfo_isho_youfei.setVisibility(View.VISIBLE);
        } else if (prizeModel.getSwFareType().equals("SHAKE_B") && prizeModel.getSwFare() == 0) {  //当包邮类型为摇币而且值为0的时候，视为官方包邮
            // A SHAKE_B fare of 0 takes this branch; a SHAKE_B fare of 20 falls through to
            // FreeShipping and becomes a coin fee.
            youfei_tv.setText("官方包邮");
            change_ll.setVisibility(View.VISIBLE);
            buyinfo_isho_youfei.setVisibility(View.VISIBLE);
        } else {
            FreeShipping();
        }
    }

    /**
     * RMB fares are in cents: a fare of 800 gives payNum "￥8.0" through division by 100.00. Coin
     * fares stay whole, so 20 gives "20" followed by the coin name and sets pay_Num to 20 for the
     * balance check. The default case sets DD to 1, which later lets SurePay skip the address
     * requirement and lets JudgeType skip doExchange.
     */
    private void FreeShipping() {  //免运费DD
        //邮费类型ShankB,YB（元宝）,RMB（现金），DD（免运费）
        switch (prizeModel.getSwFareType()) {
            case "RMB":
                pay_type = "￥";
                change_ll.setVisibility(View.VISIBLE);
                ll_3.setVisibility(View.VISIBLE);
                break;
            case "SHAKE_B":
                pay_type = "摇币";
                change_ll.setVisibility(View.VISIBLE);
                break;
            case "YB":
                pay_type = "元宝";
                change_ll.setVisibility(View.VISIBLE);
                break;
            default:
                DD = 1;
                Virtual(false);
                break;
        }
        // For every fare type except "DD", this marks a fee as owed, so HhPay asks for it after
        // the purchase succeeds.
        if (!prizeModel.getSwFareType().equals("DD")) {
            isPayShipping = true;
            buyinfo_isho_youfei.setVisibility(View.VISIBLE);
            buyinfo_youfei_titel.setText("邮费：");
            if (pay_type.equals("￥")) {
                payNum = pay_type + prizeModel.getSwFare() / 100.00;
                youfei_tv.setText(payNum);
            } else {
                payNum = prizeModel.getSwFare() + pay_type;
                pay_Num = prizeModel.getSwFare();
                youfei_tv.setText(payNum);
            }
        }
    }

    //折扣判断
    private void zkIsLowPrize() {
        // Category 3 always uses "￥" as pay_type. When getZkIsLowPrize is "Y", the dialog messages
        // are replaced and isPayBalance is set, so HhPay charges the balance first. The balance is
        // shown from cents, so 550 gives "￥5.5".
        Virtual(false);
        pay_type = "￥";
        if (prizeModel.getZkIsLowPrize().equals("Y")) {//Y需要跳转余额
            // Tosat_Dialog compares its message against these fields' current values, so
            // reassigning them here keeps the dialog branches in step.
            IS_EXCHANG = "购买成功,是否支付折扣余额";
            IS_TMYJC = "是否前往奖池查看";
            ll_3.setVisibility(View.VISIBLE);
            isPayBalance = true;
            buyinfo_isho_youfei.setVisibility(View.VISIBLE);
            buyinfo_youfei_titel.setText("需支付折扣余额：");
            payNum = pay_type + prizeModel.getZkLowPrice() / 100.00;
            youfei_tv.setText(payNum);
        }
    }

    /**
     * Returns true when fewer than 1500 ms have passed since the last accepted press, and only
     * accepted presses move lastClickTime. Example: after a press accepted at 10000, a press at
     * 11000 (a gap of 1000) is rejected and one at 11600 (a gap of 1600) is accepted. A zero or
     * negative gap also counts as accepted.
     */
    public boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        long timeDinterval = currentClickTime - lastClickTime;
        if (0 < timeDinterval && timeDinterval < 1500) {
            flag = true;
            Logger.d("点击时间:" + currentClickTime + "," + lastClickTime);
        } else {
            Logger.d("111点击时间:" + currentClickTime + "," + lastClickTime);
            lastClickTime = currentClickTime;
        }
        return flag;
    }

    /**
     * Popup that JudgeType shows for category 5.
     */
    BuyJC_NotExchang_Pop buyJC_pop;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishAnim();
                break;
            case R.id.buyinfo_sure_btn:                        //确定
                if (isFastClick())//防抖
                    return;
                // Once HhPay has set isPayBalanceState or isPayShippingState, a later press
                // retries that pending RMB payment instead of buying again, and the balance is
                // checked before the shipping fee. Other cases, and any non-RMB pay_type, fall
                // through to SurePay.
                if (!TextUtils.isEmpty(pay_type)) {//判断是否包邮与余额币种判断
                    if (pay_type.equals("￥")) {
                        if (isPayBalanceState) {
                            //余额支付
                            alipay(prizeId + "", null, null, null, null, "PAY_ZK_YE");
                            return;
                        } else if (isPayShippingState) {
                            //邮费支付
                            alipay(prizeId + "", Phone, UserName, Address, null, "PAY_YH");
                            return;
                        }
                    }
                }
                SurePay();
                break;
            // All three address entries open a screen with WhereFrom 3 under RG_REQUEST, and the
            // chosen address comes back through onActivityResult.
            case R.id.buyinfo_change_ll://切换地址
                Intent intent_goaddress = new Intent(this, ChoiceAddressActivity.class);
                intent_goaddress.putExtra("WhereFrom", 3);
                startActivityForResult(intent_goaddress, RG_REQUEST);
                break;
            case R.id.buyinfo_add_sh_tv://添加收货地址
                Intent intent_add = new Intent(this, DeliveryAddressManageActivity.class);
                intent_add.putExtra("WhereFrom", 3);
                startActivityForResult(intent_add, RG_REQUEST);
                break;
            case R.id.buyinfo_shouhuo_rl://默认显示地址
                Intent intent = new Intent(this, ChoiceAddressActivity.class);
                intent.putExtra("WhereFrom", 3);
                startActivityForResult(intent, RG_REQUEST);
                break;
        }

    }

    /**
     * Copies the address views into Phone, UserName and Address, which doExchange, currPayYh and
     * the PAY_YH payment read later. In each category an RMB price (exchange_type "￥") goes to
     * alipay as RMB_BUY, and anything else goes to check(1), which calls suerBuy. Category 5
     * always goes to check(1). Categories 1 and 7 first require the text field, and 7 also
     * validates it as a phone number.
     */
    private void SurePay() {
        Phone = phone.getText().toString();
        UserName = username.getText().toString();
        Address = address.getText().toString();
        switch (prizeModel.getPrizeCategory()) {
            case 1:
                if (buyinfo_edt.getText().toString().equals("")) {
                    YqsToast.showText(baseContext, "请输入信息");
                } else {
                    if (exchange_type.equals("￥"))
                        alipay(prizeId + "", null, null, null, buyinfo_edt.getText().toString(), "RMB_BUY");
                    else
                        check(1);

                }
                break;
            case 2:
                // The address is demanded only when DD is not 1 and all three fields are empty, so
                // one filled field is enough to pass.
                if (DD != 1 && TextUtils.isEmpty(Phone) && TextUtils.isEmpty(UserName) && TextUtils.isEmpty(Address)) {
                    YqsToast.showText(baseContext, "请选择收货地址");
                } else {
                    if (exchange_type.equals("￥")) {
                        // A "DD" fare sends no address; any other fare sends the copied one.
                        if (prizeModel.getSwFareType().equals("DD")) {//免邮
                            alipay(prizeId + "", null, null, null, null, "RMB_BUY");
                        } else {
                            //带收货地址
                            alipay(prizeId + "", Phone, UserName, Address, null, "RMB_BUY");
                        }
                    } else {
                        check(1);
                    }
                }
                break;
            case 3://兑换折扣
                if (exchange_type.equals("￥"))
                    alipay(prizeId + "", null, null, null, null, "RMB_BUY");
                else
                    check(1);
                break;
            case 4:
                if (exchange_type.equals("￥"))
                    alipay(prizeId + "", null, null, null, null, "RMB_BUY");
                else
                    check(1);
                break;
            case 5:
                check(1);
                break;
            case 6:
                if (exchange_type.equals("￥"))
                    alipay(prizeId + "", null, null, null, null, "RMB_BUY");
                else
                    check(1);
                break;
            case 7://手机号校验
                if (TextUtils.isEmpty(buyinfo_edt.getText().toString())) {
                    YqsToast.showText(baseContext, "请输入手机号");
                } else {
                    if (Common.isPhoneNumber(buyinfo_edt.getText().toString()) == false) {
                        YqsToast.showText(getApplicationContext(), "手机号码格式不正确");
                    } else {
                        if (exchange_type.equals("￥"))
                            alipay(prizeId + "", buyinfo_edt.getText().toString(), null, null, null, "RMB_BUY");
                        else
                            check(1);
                    }
                }
                break;
        }
    }

    //邮费支付type
    final void currPayYh(int prizeId, String yjPhone, String yjName, String yjAddress) {
        // Pays a coin shipping fee after the three-argument check has returned YES. A "SUCCESS"
        // code opens the IS_TMYJC dialog and any other code shows the server message; a missing
        // body or a network failure only removes the loading dialog.
        LoadingDialog.show(this);
        RestService.api().currPayYh(prizeId, yjPhone, yjName, yjAddress).enqueue(new Callback<ApiModel>() {
            @Override
            public void onResponse(Response<ApiModel> response, Retrofit retrofit) {
                LoadingDialog.dismiss();
                {
                    if (response != null && response.body() != null) {

                        if (TextUtils.equals(response.body().getCode(), "SUCCESS")) {
                            Logger.d("SUCCESS币邮费支付");
                            Tosat_Dialog(IS_TMYJC);
                        } else {
                            YqsToast.showText(BuyInfoActivity.this, response.body().getMessage());
                        }
                    }

                }
            }

            @Override
            public void onFailure(Throwable t) {
                LoadingDialog.dismiss();
            }
        });
    }

    //普通兑换type
    private void doExchange(int prizeId, String shopCode, String xnInfo, String yjPhone, String yjName, String yjAddress, String fxInfo) {
        // Final exchange request, in which only the arguments the category needs are non-null. For
        // category 6 the server message is placed in front of the dialog text through the
        // two-argument Tosat_Dialog; other categories show the plain IS_TMYJC message.
        LoadingDialog.show(this);
        RestService.api().doExchange(prizeId, shopCode, xnInfo, yjPhone, yjName, yjAddress, fxInfo).enqueue(new Callback<ApiModel>() {
            @Override
            public void onResponse(Response<ApiModel> response, Retrofit retrofit) {
                LoadingDialog.dismiss();
                if (response != null && response.body() != null) {
                    if (TextUtils.equals(response.body().getCode(), "SUCCESS")) {
                        Logger.d("SUCCESS兑换成功");
                        if (prizeModel.getPrizeCategory() == 6) {
                            Tosat_Dialog(IS_TMYJC, response.body().getMessage());
                        } else {
                            Tosat_Dialog(IS_TMYJC);
                        }
                    } else {
                        YqsToast.showText(BuyInfoActivity.this, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LoadingDialog.dismiss();
            }
        });
    }

    /**
     * Runs from HhPay when no fee or balance is owed. Categories 1, 2 with an address, 6 and 7
     * send doExchange with the typed text, the address, nothing, or the typed phone respectively.
     * Category 2 with DD, 3 and 4 end the flow, reset the stored count and open MyJackPotActicity.
     * Category 5 shows BuyJC_NotExchang_Pop anchored at the bottom.
     */
    private void JudgeType() {//兑换类型
        switch (prizeModel.getPrizeCategory()) {
            case 1:
                doExchange(prizeId, null, buyinfo_edt.getText().toString(), null, null, null, null);
                break;
            case 2:
                if (DD == 1) {//免邮
                    close();
                    Preferences.singleton(baseContext).edit().putInt("prizenum", 0).commit();
                    Intent intent = new Intent(baseContext, MyJackPotActicity.class);
                    startActivityAnim(intent);
                } else {
                    doExchange(prizeId, null, null, Phone, UserName, Address, null);
                }
                break;
            case 3:
                close();
                Preferences.singleton(baseContext).edit().putInt("prizenum", 0).commit();
                Intent intent = new Intent(baseContext, MyJackPotActicity.class);
                startActivityAnim(intent);
                break;
            case 4:
                close();
                Preferences.singleton(baseContext).edit().putInt("prizenum", 0).commit();
                Intent intent1 = new Intent(baseContext, MyJackPotActicity.class);
                startActivityAnim(intent1);
                break;
            case 5:
                buyJC_pop = new BuyJC_NotExchang_Pop(this, prizeModel, 4, prizeId);
                buyJC_pop.showAtLocation(sure_btn, Gravity.BOTTOM, 0, 0);
                break;
            case 6:
                doExchange(prizeId, null, null, null, null, null, null);
                break;
            case 7:
                doExchange(prizeId, null, null, buyinfo_edt.getText().toString(), null, null, null);
                break;
        }
    }

    /**
     * Type 1 buys one unit through suerBuy, and any other type pays the coin shipping fee
     * directly. This overload sends no balance query.
     */
    private void check(int type) {
        if (type == 1)
            suerBuy(prizeId, infoType, 1);
        else
            currPayYh(prizeId, Phone, UserName, Address);
    }

    //判断摇币跳转
    private void check(String currencyType, int number, int type) {
        // Asks the server whether number units of currencyType are available. "YES" continues like
        // the single-argument overload. "NO" opens a dialog whose positive button leads to the
        // top-up screen for the same currency. Any other code only removes the loading dialog.
        // HhPay calls this with the fare type, pay_Num and type 2.
        LoadingDialog.show(baseContext);
        RestService.api().check(currencyType, number).enqueue(new YqsCallback<ApiModel>(BuyInfoActivity.this) {
            @Override
            protected void onResponse(ApiModel result) {
                LoadingDialog.dismiss();
                if (result.getCode().equals("YES")) {
                    if (type == 1)
                        suerBuy(prizeId, infoType, 1);
                    else
                        currPayYh(prizeId, Phone, UserName, Address);
                } else if (result.getCode().equals("NO")) {
                    // The top-up screen follows the currencyType argument.
                    String s = currencyType.equals("SHAKE_B") ? "摇币" : "元宝";
                    String message = result.getMessage();
                    new AlertDialog.Builder(BuyInfoActivity.this).setTitle("余额不足").setMessage(message).
                            setPositiveButton("去充值", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The choice compares the display name derived from
                                    // currencyType, so only "SHAKE_B" leads to TopUpShakeActicity
                                    // and every other currency leads to TopUpYbActicity.
                                    if (s.equals("摇币")) {//币种参数
                                        Intent intent_shake = new Intent(baseContext, TopUpShakeActicity.class);
                                        startActivityAnim(intent_shake);
                                    } else {
                                        Intent intent_shake = new Intent(baseContext, TopUpYbActicity.class);
                                        startActivityAnim(intent_shake);
                                    }
                                }
                            }).
                            setNegativeButton("下次吧", null).show();
                }
            }
        });
    }

    //确认购买返回金额币
    final void suerBuy(int prizeid, String infoType, int number) {
        // Confirms a coin purchase of number units. On "SUCCESS" the stored count goes up by one.
        // Unless the prize is category 2 with a "DD" fare, the numeric result becomes the new
        // prizeId, truncated to int (5021.0 gives 5021), before the IS_EXCHANG dialog offers
        // HhPay. Any other code shows the server message.
        LoadingDialog.show(this);
        RestService.api().suerBuy(prizeid + "", infoType, number).enqueue(new Callback<ApiModel>() {
            @Override
            public void onResponse(Response<ApiModel> response, Retrofit retrofit) {
                LoadingDialog.dismiss();
                if (response != null && response.body() != null) {
                    ApiModel apiModel = response.body();
                    if (TextUtils.equals(apiModel.getCode(), "SUCCESS")) {
                        Logger.d("SUCCESS确认币支付");
                        PRIZE_NUM = Preferences.singleton(BuyInfoActivity.this).read().getInt("prizenum", 0) + 1;
                        Preferences.singleton(BuyInfoActivity.this).edit().putInt("prizenum", PRIZE_NUM).commit();
                        if ((prizeModel.getPrizeCategory() == 2) && (TextUtils.equals(prizeModel.getSwFareType(), "DD"))) {
                            Tosat_Dialog(IS_EXCHANG);
                        } else {
                            Double aDouble = (Double) apiModel.getResult();
                            double aDouble1 = aDouble;
                            int s = (int) aDouble1;
                            prizeId = s;
                            Tosat_Dialog(IS_EXCHANG);
                        }
                    } else {
                        YqsToast.showText(BuyInfoActivity.this, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LoadingDialog.dismiss();
            }
        });
    }

    /**
     * Saves orderType for the callbacks and onEvent, then picks a path by OrderType. "balace_buy"
     * pays from the account balance through a callback. Any other channel creates a signed order
     * on an IO thread, handles the reply on the main thread, and launches the payment flow that
     * matches OrderType as it stands when the reply arrives.
     */
    private void alipay(final String dataId, String phone, String toch, String addr, String remark, final String orderType) {
        this.orderType = orderType;

        LoadingDialog.show(baseContext);
        if (TextUtils.equals(OrderType, "balace_buy")) {
            PayFactory.balanceBuy(dataId, phone, toch, addr, remark, orderType).enqueue(new YqsCallback<ApiModel>(baseContext) {
                @Override
                protected void onResponse(ApiModel result) {
                    LoadingDialog.dismiss();
                    if (result.getCode().equals("SUCCESS")) {
                        Tosat_Dialog(IS_TMYJC);
                        if (TextUtils.equals(orderType, "RMB_BUY")) {
                            PRIZE_NUM = Preferences.singleton(BuyInfoActivity.this).read().getInt("prizenum", 0) + 1;
                            Preferences.singleton(BuyInfoActivity.this).edit().putInt("prizenum", PRIZE_NUM).commit();
                        }
                    }
                    // The server message is shown whatever the code, including after a success.
                    YqsToast.showText(BuyInfoActivity.this.baseContext, result.getMessage());
                }
            });
        } else {
            PayFactory.creatOrder_PAY_YH(OrderType, dataId, phone, toch, addr, remark, orderType)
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
                            YqsToast.showText(getApplicationContext(), "出现了点问题，请重试");
                        }

                        @Override
                        public void onNext(ApiModel<PaySignatureResult> paySignatureResultApiModel) {
                            LoadingDialog.dismiss();
                            // A non-SUCCESS code or a missing signature result stops here, so no
                            // payment flow is launched.
                            if (!paySignatureResultApiModel.getCode().equals("SUCCESS")) {
                                YqsToast.showText(getApplicationContext(), paySignatureResultApiModel.getMessage());
                                return;
                            }
                            PaySignatureResult signatureResult = paySignatureResultApiModel.getResult();
                            if (signatureResult == null) {
                                return;
                            }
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
                    });
        }

    }

    /**
     * Hands the signed order to WXPayUtils.pay and shows a loading dialog; no result comes back
     * into this method.
     */
    private void WXPay(final PaySignatureResult result) {
        Logger.d("支付WX");
        LoadingDialog.show(baseContext);
        WXPayUtils.pay(baseContext, result);
    }

    /**
     * Success and the pending onConfirm state both ask GetOrderStatusUtil to query the order by
     * its out-trade number. Only success shows the IS_TMYJC dialog and, for RMB_BUY, raises the
     * stored count. Cancel and error show that dialog only for orders other than RMB_BUY.
     */
    private void Alipay(final PaySignatureResult signatureResult) {
        AlipayUtil.getInstance().pay(baseContext, signatureResult.getPayOrderUrl(), new AlipayUtil.IAlipayResult() {
            @Override
            public void onSuccess(AliPayResult payResult) {
                //真正有效的支付结果请尽快调用服务器查询接口
                Logger.d("SUCCESS支付成功");
                Toast.makeText(baseContext, "支付成功", Toast.LENGTH_SHORT).show();
                GetOrderStatusUtil.getInstance().getOrderStatus(baseContext, signatureResult.getOutTradeNo());
                Tosat_Dialog(IS_TMYJC);
                if (TextUtils.equals(orderType, "RMB_BUY")) {
                    PRIZE_NUM = Preferences.singleton(BuyInfoActivity.this).read().getInt("prizenum", 0) + 1;
                    Preferences.singleton(BuyInfoActivity.this).edit().putInt("prizenum", PRIZE_NUM).commit();
                }
            }

            @Override
            public void onConfirm(AliPayResult payResult) {
                //还未返回真正结果，请不要轻易认为交易失败或交易成功
                Toast.makeText(baseContext, "支付完成，后台确认中", Toast.LENGTH_SHORT).show();
                GetOrderStatusUtil.getInstance().getOrderStatus(baseContext, signatureResult.getOutTradeNo());
            }

            @Override
            public void onCancel(AliPayResult payResult) {
                if (!TextUtils.equals(orderType, "RMB_BUY")) {
                    Tosat_Dialog(IS_TMYJC);
                }
                Toast.makeText(baseContext, "您已取消", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetworkError(AliPayResult payResult) {
                Toast.makeText(baseContext, "网络不给力，支付失败了哦~", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(AliPayResult payResult) {
                if (!TextUtils.equals(orderType, "RMB_BUY")) {
                    Tosat_Dialog(IS_TMYJC);
                }
                Toast.makeText(baseContext, "支付失败！" + payResult.getResult(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    //获取收货地址
    private void buySuerPage() {
        // Fetches the saved addresses and uses only the first. The views are filled only for
        // category 2 with a fare type other than "DD", with province, city, county and street
        // joined without separators. An empty list leaves the add-address link in place.
        RestService.api().addressList().enqueue(new YqsCallback<ApiModel<List<YqsShippingAddressModel>>>(baseContext) {
            @Override
            protected void onResponse(ApiModel<List<YqsShippingAddressModel>> result) {
                if (result.getCode().equals("SUCCESS")) {
                    List<YqsShippingAddressModel> yqsShippingAddressModels = result.getResult();
                    if (!yqsShippingAddressModels.isEmpty() && yqsShippingAddressModels.get(0) != null) {
                        Logger.d("订单信息:" + prizeModel.getPrizeCategory() + "+" + prizeModel.getSwFareType());
                        if ((prizeModel.getPrizeCategory() == 2) && (!TextUtils.equals(prizeModel.getSwFareType(), "DD"))) {
                            Logger.d("SUCCESS收货地址信息: " +
                                    "姓名:" + yqsShippingAddressModels.get(0).getRealName() +
                                    "电话:" + yqsShippingAddressModels.get(0).getMobile() +
                                    "地址:" + yqsShippingAddressModels.get(0).getAddress());
                            String addres = yqsShippingAddressModels.get(0).getProvince() + yqsShippingAddressModels.get(0).getCity() + yqsShippingAddressModels.get(0).getCounty()
                                    + yqsShippingAddressModels.get(0).getAddress();
                            add_sh_tv.setVisibility(View.GONE);
                            shouhuo_rl.setVisibility(View.VISIBLE);
                            username.setText(yqsShippingAddressModels.get(0).getRealName());
                            phone.setText(yqsShippingAddressModels.get(0).getMobile());
                            address.setText(addres);
                        }
                    }
                }
            }
        });
    }

    //对话框提示语
    private String IS_EXCHANG = "购买成功,是否兑换";
    /**
     * Both messages are compared with equals in Tosat_Dialog, so each must stay different from the
     * other.
     */
    private String IS_TMYJC = "购买成功，是否前往奖池查看";
    /**
     * Set in initView from the prize's extra currency fields; hhmoney is the suffix appended to a
     * first-hand RMB price, and it is empty when there is none.
     */
    long hhNumber;
    String hhBiType = "";
    String hhmoney = "";

    private void Tosat_Dialog(String msg) {
        Tosat_Dialog(msg, null);
    }

    /**
     * Shows a two-button dialog that cannot be cancelled; a non-empty mssg is placed before msg
     * with a comma. The button listeners are set after show because AlertDialog creates its
     * buttons only then. Replacing them also stops automatic dismissal, so each handler dismisses
     * the dialog itself. The message decides the action, and messages other than the two constants
     * only dismiss.
     */
    private void Tosat_Dialog(final String msg, String mssg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(baseContext);
        builder.setTitle("提示").setIcon(0);
        if (TextUtils.isEmpty(mssg)) {
            builder.setMessage(msg);
        } else {
            builder.setMessage(mssg + "," + msg);
        }
        builder.setPositiveButton("确定", null);
        builder.setNegativeButton("取消", null);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //退出整个界面到奖池查看
                if (msg.equals(IS_TMYJC)) {
                    Preferences.singleton(baseContext).edit().putInt("prizenum", 0).commit();
                    Intent intent = new Intent(baseContext, MyJackPotActicity.class);
                    // The "Selected" extra is 0 after a discount-balance purchase and 1 otherwise.
                    if (isPayBalance) {
                        intent.putExtra("Selected", 0);
                    } else {
                        intent.putExtra("Selected", 1);
                    }
                    startActivityAnim(intent);
                    close();
                    alertDialog.dismiss();
                } else if (msg.equals(IS_EXCHANG)) {
                    HhPay();
                }
                alertDialog.dismiss();
            }
        });
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel on IS_EXCHANG depends on state. With a discount balance it closes the
                // flow and opens MyJackPotActicity with Selected 0. When whereFrom is 2 it only
                // closes. Otherwise it posts ExcgeDetalsModel and finishes this screen alone.
                if (msg.equals(IS_TMYJC)) {
                    close();
                } else if (msg.equals(IS_EXCHANG)) {
                    if (isPayBalance) {
                        close();
                        Intent intent = new Intent(baseContext, MyJackPotActicity.class);
                        intent.putExtra("Selected", 0);
                        startActivityAnim(intent);
                        return;
                    } else {
                        if (whereFrom == 2) {
                            close();
                            return;
                        } else {
                            EventBus.getDefault().post(new ExcgeDetalsModel());
                            finishAnim();
                        }
                    }
                }
                alertDialog.dismiss();
            }
        });
    }

    //判断币对话框走向
    private void HhPay() {
        //判断是否需要支付余额
        if (isPayBalance) {
            // Charges in a fixed priority: the discount balance first, then the shipping fee, and
            // otherwise JudgeType. Setting the State flag makes later confirm presses retry this
            // payment instead of buying again.
            isPayBalanceState = true;
            Logger.d("SUCCESS是否需要支付折扣余额:" + isPayBalance);
            alipay(prizeId + "", null, null, null, null, "PAY_ZK_YE");
            //判断是否需要支付邮费
        } else if (isPayShipping) {
            Logger.d("SUCCESS是否需要支付邮费:" + isPayShipping);
            // An RMB fee goes through alipay as PAY_YH. A coin fee first checks the balance
            // through check(fareType, pay_Num, 2), which then calls currPayYh.
            if (pay_type.equals("￥")) {
                isPayShippingState = true;
                alipay(prizeId + "", Phone, UserName, Address, null, "PAY_YH");
            } else {
                check(prizeModel.getSwFareType(), pay_Num, 2);
            }
        } else {
            JudgeType();
        }
    }

    /**
     * Finishes every activity held in PrizeInfoActivity.activityList, clears the list, posts
     * ExcgeDetalsModel, then finishes this screen with its animation.
     */
    private void close() {
        if (PrizeInfoActivity.class != null) {
            if (!PrizeInfoActivity.activityList.isEmpty()) {
                for (int i = 0; i < PrizeInfoActivity.activityList.size(); i++) {
                    //销毁activity
                    PrizeInfoActivity.activityList.get(i).finish();
                }
                PrizeInfoActivity.activityList.clear();
            }
        }
        EventBus.getDefault().post(new ExcgeDetalsModel());
        finishAnim();
    }

    /**
     * RESULT_OK expects an "addressModel" extra. It updates the views only for category 2 with a
     * non-"DD" fare, and only when name, phone and address are all non-empty. The locals hide the
     * same-named fields, which keep their values until SurePay reads the views. A result code of
     * 10086 reloads the address list instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RG_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                YqsShippingAddressModel parcelableExtra = data.getParcelableExtra("addressModel");
                String Name = parcelableExtra.getRealName();
                String Phone = parcelableExtra.getMobile();
                String Address = parcelableExtra.getProvince() + parcelableExtra.getCity() + parcelableExtra.getCounty() + parcelableExtra.getAddress();

                Logger.d("收货信息:" + Name + Phone + Address);

                if ((prizeModel.getPrizeCategory() == 2) && (!TextUtils.equals(prizeModel.getSwFareType(), "DD"))) {
                    Logger.d("SUCCESS收货地址信息: " +
                            "姓名:" + Name +
                            "电话:" + Phone +
                            "地址:" + Address);
                    if (!TextUtils.isEmpty(Name) && !TextUtils.isEmpty(Phone) && !TextUtils.isEmpty(Address)) {
                        add_sh_tv.setVisibility(View.GONE);
                        shouhuo_rl.setVisibility(View.VISIBLE);
                        username.setText(Name);
                        phone.setText(Phone);
                        address.setText(Address);
                    }
                }
            }
            if (resultCode == 10086) {//刷新成功地址更新，
                buySuerPage();
                Logger.d("刷新成功地址更新");
            }
        }
    }

    /**
     * Shows the alipay, wx and balance radio buttons for each config entry whose switch is "ON"; a
     * button with no "ON" entry keeps its layout visibility. A non-SUCCESS reply shows the server
     * message, and a null or empty list shows a generic error.
     */
    private void GetPayList() {
        RestService.api().getPayList().enqueue(new YqsCallback<ApiModel<List<YqsPayConfigModel>>>(baseContext) {
            @Override
            protected void onResponse(ApiModel<List<YqsPayConfigModel>> result) {
                if (!result.getCode().equals("SUCCESS")) {
                    YqsToast.showText(baseContext, result.getMessage());
                } else {
                    List<YqsPayConfigModel> payConfigList = result.getResult();
                    if (payConfigList == null || payConfigList.isEmpty()) {
                        YqsToast.showText(baseContext, "支付出现了点问题，请稍后再试");
                        return;
                    }
                    for (YqsPayConfigModel payConfig : payConfigList) {
                        if (TextUtils.equals(payConfig.getConfigSwitch(), "ON")) {
                            if (TextUtils.equals(payConfig.getConfigKey(), "alipay")) {
                                zhifu_rb.setVisibility(View.VISIBLE);
                            }
                            if (TextUtils.equals(payConfig.getConfigKey(), "wx")) {
                                weixin_rb.setVisibility(View.VISIBLE);
                            }
                            if (TextUtils.equals(payConfig.getConfigKey(), "balance")) {
                                xianjin_rb.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }
            }
        });
    }
}

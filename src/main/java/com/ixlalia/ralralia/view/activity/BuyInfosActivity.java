/*
 * Runs the purchase screen for one prize: it loads the prize, shapes the form by prize category
 * and currency, and carries out the chosen payment. onCreate registers for bus events, asks the
 * server which payment channels are switched on and requests the prize. The prize callback then
 * runs initView, PrizeTpye and Img_Select in that order. The confirm button goes through SurePay,
 * either to a money order via alipay or to a coin purchase via check and suerBuy. Most successful
 * steps end in Tosat_Dialog, whose buttons lead on to a second charge (HhPay), the redemption call
 * or the jackpot screen. Fields such as prizeId, pay_type, payNum, DD and the isPay flags are
 * written by earlier steps and read by later ones, so the order load, confirm, dialog matters.
 */
package com.ixlalia.ralralia.view.activity;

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
 * 购买购买页面
 */
public class BuyInfosActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Extra key under which the caller passes the prize id string that onCreate reads.
     */
    public static final String PRIZEID = "prizeId";
    /**
     * Request code checked in onActivityResult. Every address-screen launch in onClick passes the
     * literal 0, which equals this value.
     */
    static final int RG_REQUEST = 0;
    /**
     * Both texts double as keys: Tosat_Dialog compares its message against them to choose what
     * each button does. They are per-instance and not final, and zkIsLowPrize reassigns them for
     * this screen only.
     */
    private String IS_EXCHANG = "购买成功,是否兑换";
    private String IS_TMYJC = "购买成功，是否前往奖池查看";

    @Bind(R.id.back)
    ImageView back;//返回
    @Bind(R.id.buyinfo_change_ll)
    LinearLayout change_ll;
    @Bind(R.id.buyinfo_isho_youfei)
    LinearLayout buyinfo_isho_youfei;//判断是否显示运费
    @Bind(R.id.buyinfo_add_sh_tv)
    TextView add_sh_tv;
    @Bind(R.id.buyinfo_xx_tv)
    TextView buyinfo_xx_tv;//判断显示填写联系方式or填写快递地址
    @Bind(R.id.buyinfo_maijia_tv)
    TextView maijia_tv;//卖家名字
    @Bind(R.id.buyinfo_prizename_tv)
    TextView prizename_tv;//奖品名字
    @Bind(R.id.buyinfo_price_tv)
    TextView pricename_tv;//奖品价格
    @Bind(R.id.buyinfo_time_dh_tv)
    TextView time_dh_tv;//奖品过期时间
    @Bind(R.id.buyinfo_youfei_tv)
    TextView youfei_tv;//邮费或折扣余额
    @Bind(R.id.buyinfo_youfei_titel)
    TextView buyinfo_youfei_titel;//运费标题
    @Bind(R.id.buyinfo_sure_tv)
    TextView sure_tv;//总价
    @Bind(R.id.buyinfo_sure_btn)
    TextView sure_btn;//确定 底部
    @Bind(R.id.buyinfo_edt)
    EditText buyinfo_edt;//虚拟物品输入框
    @Bind(R.id.buyinfo_prize_iv)
    ImageView prize_img;//奖品图片
    @Bind(R.id.ll_3)
    LinearLayout ll_3; //付款方式是否显示
    @Bind(R.id.ll_1)
    LinearLayout ll_1;//虚拟物品输入框
    @Bind(R.id.buyinfo_shouhuo_rl)
    RelativeLayout shouhuo_rl;//收货地址
    @Bind(R.id.buyinfo_username)
    TextView username;//用户姓名
    @Bind(R.id.buyinfo_phone)
    TextView phone;//电话号
    @Bind(R.id.buyinfo_address)
    TextView address;//地址
    @Bind(R.id.buyinfo_pay_rg)
    RadioGroup buyinfo_pay_rg;//支付方式分组
    @Bind(R.id.buyinfo_zhifu_rb)
    RadioButton zhifu_rb;
    @Bind(R.id.buyinfo_weixin_rb)
    RadioButton weixin_rb;
    @Bind(R.id.buyinfo_xianjin_rb)
    RadioButton xianjin_rb;//余额支付
    /**
     * Prize returned by the server. It stays null until getPrizeInfo's callback succeeds, and
     * onClick ignores the confirm button while it is null.
     */
    YqsAPIPrizeModel prizeModel;
    BuyJC_NotExchang_Pop buyJC_pop;
    /**
     * Numeric id sent with every purchase, payment and redemption call. initView sets it from
     * getPrizeId when infoType is "1" and from getUserPrizeId when it is "2". A successful coin
     * purchase in suerBuy then overwrites it with the id the server returns, so HhPay and
     * JudgeType act on that returned id.
     */
    int prizeId;
    String prize_id;//详情页奖品ID
    /**
     * Price text built by initView. For example, an RMB exchange currency of "1250" with no extra
     * currency gives "￥12.5". ToTalNum reuses this text as the start of the total.
     */
    String ExchangNum;
    /**
     * Time of the last confirm click that isFastClick accepted, in milliseconds.
     */
    long lastClickTime;
    /**
     * Last value written to the "prizenum" preference counter.
     */
    private int PRIZE_NUM;
    /**
     * Set to 1 by FreeShipping when the shipping fare type is none of RMB, SHAKE_B or YB. SurePay
     * and JudgeType treat 1 as meaning no delivery address is required.
     */
    private int DD;
    /**
     * Taken from the intent extra and passed to suerBuy. initView sets prizeId and the price only
     * when this is exactly "1" or "2".
     */
    String infoType;//1手为奖池 2手为背包
    /**
     * Currency symbol set by Img_Select from the exchange currency type. SurePay compares it with
     * "￥" to choose between a money order and a coin purchase, so Img_Select must have run before
     * confirm.
     */
    String exchange_type;
    /**
     * Currency of the second charge (shipping fare or discount balance). "￥" sends that charge
     * through alipay; any other value sends it through the coin balance check.
     */
    String pay_type;
    int ToTalNum;
    int whereFrom;
    /**
     * Text of the second charge, appended to the price by ToTalNum when it is not null. For
     * example, pay_type "￥" with a fare of 500 gives "￥5.0".
     */
    String payNum;
    /**
     * Order kind of the latest alipay call. Payment callbacks and onEvent bump the prize counter
     * only when it equals "RMB_BUY". It starts as the four-letter text "null", not a null
     * reference.
     */
    String orderType="null";//下单的orderType
    /**
     * Together with hhNumber and hhmoney, describes an extra currency attached to the prize. When
     * HH_SHAKEB comes with a number of 20, hhmoney becomes "+20" followed by the SHAKE_B label.
     * Only the first-hand RMB price in initView appends it.
     */
    String hhBiType="";//返回数据的类型
    long hhNumber;//返回数据的数量
    String hhmoney="";

    /**
     * Address snapshot that SurePay reads from the three views. HhPay, check and currPayYh reuse
     * it, so a follow-up shipping payment uses the address that was on screen at confirm time.
     */
    String Phone;
    String Address;
    String UserName;
    /**
     * isPayBalance and isPayShipping mark that the prize carries a second charge (discount balance
     * or shipping fare) and are set while the form is shaped. The two State flags are set by HhPay
     * once that charge has been started in RMB. From then on, onClick sends every confirm straight
     * to that charge instead of buying again.
     */
    private boolean isPayBalance;//余额支付
    private boolean isPayShipping;//运费支付
    private boolean isPayBalanceState;//余额支付确认
    private boolean isPayShippingState;//运费支付确认
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyinfo);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        prize_id = bundle.getString(PRIZEID);
        infoType = bundle.getString("infoType");
        GetPayList();
        initEvent();
        getPrizeInfo(prize_id  , "1");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BuyInfoModel msgs) {
        Tosat_Dialog(IS_TMYJC);
        if (TextUtils.equals(orderType,"RMB_BUY")){
            // 如果是人民币可以获取
            PRIZE_NUM= Preferences.singleton(this).read().getInt("prizenum",0)+1;
            Preferences.singleton(this).edit().putInt("prizenum",PRIZE_NUM).commit();
        }
    }
    /**
     * The five clickable views share this activity as their listener, and onClick tells them apart
     * by id. Payment-method changes are forwarded to onCheckChange.
     */
    private void initEvent() {
        add_sh_tv.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
        change_ll.setOnClickListener(this);
        back.setOnClickListener(this);
        shouhuo_rl.setOnClickListener(this);
        buyinfo_pay_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onCheckChange(group,checkedId);
            }
        });
    }
    /**
     * Payment channel chosen in the radio group. It defaults to "alipay.app" if the user never
     * changes the selection. It is distinct from orderType, which holds the order kind.
     */
    String OrderType="alipay.app";
        /**
         * Maps the checked button to a channel string, and any other id leaves the previous value
         * unchanged. alipay compares the value literally with "balace_buy", so both spellings must
         * stay identical.
         */
        final void onCheckChange(RadioGroup radioGroup, int checkedId){
            switch (checkedId){
                case R.id.buyinfo_zhifu_rb:
                    OrderType="alipay.app";
                    break;
                case R.id.buyinfo_weixin_rb:
                    OrderType="wx";
                    break;
                case R.id.buyinfo_xianjin_rb:
                    OrderType="balace_buy";
                    break;
                default:
                    break;
            }
            Logger.d("支付状态:"+ OrderType);
        }
    /**
     * 初始化控件与数据
     */
    private void getPrizeInfo(String prizeId, String infoType) {
        Logger.d("prizeId" + prizeId);
        if (TextUtils.isEmpty(prizeId)) {
            YqsToast.showText(getApplicationContext(), "查询奖品信息失败");
        }else{
            LoadingDialog.dismiss();
            RestService.api().prizeInfo(prizeId,infoType).enqueue(new YqsCallback<ApiModel<YqsAPIPrizeModel>>(BuyInfosActivity.this) {
                @Override
                protected void onResponse(ApiModel<YqsAPIPrizeModel> result) {
                    LoadingDialog.dismiss();
                    // A non-SUCCESS code, or a SUCCESS response with no prize, closes the screen
                    // after showing a message.
                    if(!result.getCode().equals("SUCCESS")){
                        YqsToast.showText(getApplicationContext(), result.getMessage());
                        finishAnim();
                    } else {
                        prizeModel = result.getResult();
                        if (prizeModel== null) {
                            YqsToast.showText(getApplicationContext(), "没有获取到奖品信息哟...");
                            finishAnim();
                        } else {
                            initView();
                            PrizeTpye();
                            Img_Select();
                        }
                    }
                }
            });
        }
    }

    /**
     *奖品的类型
     */
    private void PrizeTpye(){
        if (prizeModel!=null){
            switch (prizeModel.getPrizeCategory()){
                case 1://虚拟物品
                    buyinfo_edt.setHint(prizeModel.getXnMsg());
                    Virtual(true);
                    break;
                case 2://实物物品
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
                case 7://充话费
                    buyinfo_edt.setHint("请输入需充值手机号");
                    Virtual(true);
                    break;
            }
            ToTalNum();
        }
    }

    /**
     * Fills the common prize views and then derives prizeId, ExchangNum and, for coin prices,
     * ToTalNum. The branch is chosen by infoType.
     */
    private void initView(){
        FormartUtils.setEndTime(prizeModel.getValidTime(), time_dh_tv);
        //加载图片
        ImageLoader.ImageLoader(baseContext, RestService.img_url + prizeModel.getPrizeThumbImg(), prize_img, 5);
        maijia_tv.setText("卖家名字:" + prizeModel.getOwerName());
        prizename_tv.setText(prizeModel.getPrizeName());

        // The address list is fetched only while all three address views are empty, so an address
        // already shown is not replaced.
        if (TextUtils.isEmpty(phone.getText().toString()) && TextUtils.isEmpty(username.getText().toString()) && TextUtils.isEmpty(address.getText().toString())) {
            buySuerPage();
        }
        if (!TextUtils.isEmpty(prizeModel.getHhBiType())){//如果有红货数据
            hhBiType=prizeModel.getHhBiType().equals("HH_SHAKEB")?"摇币":"元宝";
            hhNumber=prizeModel.getHhNumber();
            hhmoney="+"+hhNumber+hhBiType;
        }else {
            hhmoney="";
        }
        /**
         * infoType=1买奖池；infoType=2买背包
         */
        if (infoType.equals("1")) {
            prizeId = prizeModel.getPrizeId();
            if (prizeModel.getExchangeCurrencyType().equals("RMB")) {
                // RMB amounts arrive in cents as text. For example, "1250" / 100 gives 12.5, shown
                // as "￥12.5" plus hhmoney.
                ExchangNum = "￥" + Double.parseDouble(prizeModel.getExchangeCurrency()) / 100 +hhmoney;
                pricename_tv.setText(ExchangNum);
            }else{
                String type =prizeModel.getExchangeCurrencyType().equals("SHAKE_B")?"摇币":"元宝" ;
                ExchangNum =prizeModel.getExchangeCurrency()+" "+type;
                // Coin prices are parsed as whole numbers, so text that is not an integer makes
                // parseInt throw NumberFormatException.
                ToTalNum=Integer.parseInt(prizeModel.getExchangeCurrency());
                pricename_tv.setText(ExchangNum);
            }
        } else if (infoType.equals("2")) {
            // A second-hand purchase uses the user's prize id and the sell currency, but still
            // takes the currency type from getExchangeCurrencyType.
            prizeId = prizeModel.getUserPrizeId();
            if (prizeModel.getExchangeCurrencyType().equals("RMB")) {
                ExchangNum = "￥" + Double.parseDouble(prizeModel.getSellCurrency()) / 100 ;
                pricename_tv.setText(ExchangNum);
            }else{
                String type =prizeModel.getExchangeCurrencyType().equals("SHAKE_B")?"摇币":"元宝" ;
                ExchangNum =prizeModel.getSellCurrency()+" "+type;
                ToTalNum=Integer.parseInt(prizeModel.getSellCurrency());
                pricename_tv.setText(ExchangNum);
            }
        }
        Logger.d("奖品ID:"+prizeModel.getPrizeId()+"判断是1手还是2手:"+infoType);
    }

    /**
     * 总购买价钱
     */
    private void ToTalNum(){
        if (payNum!=null){
            sure_tv.setText(ExchangNum+"+"+payNum);
        }else {
            sure_tv.setText(ExchangNum);
        }
    }
    /**
     * 虚拟物品
     */
    private void Virtual(boolean bole){
        if (bole){
            buyinfo_edt.setVisibility(View.VISIBLE);
            add_sh_tv.setVisibility(View.GONE);
            shouhuo_rl.setVisibility(View.GONE);
        }else{
            ll_1.setVisibility(View.GONE);
        }
    }
    /**
     * 支付方式显示
     */
    private void Img_Select(){
        switch (prizeModel.getExchangeCurrencyType()) {
            case "RMB"://人民币
                exchange_type="￥";
                ll_3.setVisibility(View.VISIBLE);
                break;
            case "SHAKE_B"://摇币
                exchange_type="摇币";
                break;
            case "YB"://元宝
                exchange_type="元宝";
                break;
        }
    }
    /***
     *实物奖品
     */
    private void swFareType() {
        buyinfo_xx_tv.setText("收货信息");
        if (prizeModel.getFreeShipping()) {//等级包邮
            youfei_tv.setText("等级包邮");
            change_ll.setVisibility(View.VISIBLE);
            buyinfo_isho_youfei.setVisibility(View.VISIBLE);
        } else {
            if (prizeModel.getSwFareType().equals("SHAKE_B")&&prizeModel.getSwFare()==0){//官方包邮
                youfei_tv.setText("官方包邮");
                change_ll.setVisibility(View.VISIBLE);
                buyinfo_isho_youfei.setVisibility(View.VISIBLE);
            }else{
                FreeShipping();
            }
        }
    }
    /**
     * Sets pay_type and shows the address-change row for the three known fare types; only RMB also
     * reveals the payment section. Any other type sets DD and hides ll_1.
     */
    private void FreeShipping(){
        switch (prizeModel.getSwFareType()){
            case "RMB":
                pay_type="￥";
                change_ll.setVisibility(View.VISIBLE);
                ll_3.setVisibility(View.VISIBLE);
                break;
            case "SHAKE_B":
                pay_type="摇币";
                change_ll.setVisibility(View.VISIBLE);
                break;
            case "YB":
                pay_type="元宝";
                change_ll.setVisibility(View.VISIBLE);
                break;
            default:
                DD=1;
                Virtual(false);
                break;
        }
        // Every fare type except "DD" is treated as a shipping charge. RMB fares are in cents, so
        // 500 becomes "￥5.0", while a coin fare of 30 becomes "30" followed by the currency label.
        if (!prizeModel.getSwFareType().equals("DD")){
            isPayShipping=true;
            buyinfo_isho_youfei.setVisibility(View.VISIBLE);
            buyinfo_youfei_titel.setText("邮费：");
            if (pay_type.equals("￥")){
                payNum=pay_type+prizeModel.getSwFare()/100.0;
                youfei_tv.setText(payNum);
            }else{
                payNum=prizeModel.getSwFare()+pay_type;
                youfei_tv.setText(payNum);
            }
        }

    }
    /**
     * pay_type is set to "￥" even when the prize is not a low-price discount. When getZkIsLowPrize
     * is "Y", the dialog texts change for this instance, isPayBalance is set, and the discount
     * balance, in cents, becomes payNum; for example, 990 gives "￥9.9".
     */
    private void zkIsLowPrize(){
        Virtual(false);
        pay_type="￥";
        if (prizeModel.getZkIsLowPrize().equals("Y")){
            IS_EXCHANG="购买成功,是否支付折扣余额";
            IS_TMYJC="支付成功，是否前往奖池查看";
            ll_3.setVisibility(View.VISIBLE);
            isPayBalance=true;
            buyinfo_isho_youfei.setVisibility(View.VISIBLE);
            buyinfo_youfei_titel.setText("需支付折扣余额：");
            payNum=pay_type+prizeModel.getZkLowPrice()/100.0;
            youfei_tv.setText(payNum);
        }
    }
    /**
     * Returns true when less than 1500 ms have passed since the last accepted click. Only accepted
     * clicks move lastClickTime, so repeated taps are measured from the first one. For example,
     * with last 10000, a click at 11000 is blocked, while one at 11600 is accepted and stored. A
     * zero or negative gap counts as accepted.
     */
    public  boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        long timeD = curClickTime - lastClickTime;
        if (0 < timeD&&timeD < 1500 ) {//Time in milliseconds between click and double click
            Logger.d("点击时间:"+curClickTime+","+lastClickTime);
            flag = true;
        }else{
            Logger.d("111点击时间:"+curClickTime+","+lastClickTime);
            lastClickTime = curClickTime;
        }
        return flag;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finishAnim();
                break;
            case R.id.buyinfo_sure_btn://确定
                if (prizeModel==null) {
                    break;
                }
                if (!isFastClick()) {
                    // Once HhPay has started a money second charge, confirm repeats that charge
                    // instead of buying again. The discount-balance state is checked before the
                    // shipping state.
                    if (!TextUtils.isEmpty(pay_type)&&pay_type.equals("￥")) {
                        if (isPayBalanceState){
                            alipay(prizeId+"",null,null,null,null,"PAY_ZK_YE");
                            break;
                        } else if (isPayShippingState){
                            alipay(prizeId+"",Phone,UserName,Address,null,"PAY_YH");
                            break;
                        }
                    }
                    SurePay();
                }
                break;
                case R.id.buyinfo_change_ll:
                    Intent intent = new Intent(this,ChoiceAddressActivity.class);
                    intent.putExtra("WhereFrom",3);
                    startActivityForResult(intent,0);
                    break;
                case R.id.buyinfo_add_sh_tv:
                    Intent intent1 = new Intent(this,DeliveryAddressManageActivity.class);
                    intent1.putExtra("WhereFrom",3);
                    startActivityForResult(intent1,0);
                    break;
                case R.id.buyinfo_shouhuo_rl:
                    Intent intent3 = new Intent(this,ChoiceAddressActivity.class);
                    intent3.putExtra("WhereFrom",3);
                    startActivityForResult(intent3,0);
                    break;
            }
    }
    /**
     * 确定购买按钮
     */
    private void SurePay() {
        Phone = phone.getText().toString();
        UserName=username.getText().toString();
        Address =address.getText().toString();
        switch (prizeModel.getPrizeCategory()) {
            case 1://虚拟
                if (buyinfo_edt.getText().toString().equals("")) {
                    YqsToast.showText(baseContext, "请输入信息");
                } else {
                    if (exchange_type.equals("￥")){//人名币支付
                        alipay(prizeId+"", null, null, null, buyinfo_edt.getText().toString(), "RMB_BUY");
                    }else {
                        check(1);
                    }
                }
                break;
            case 2://实物
                // A physical prize needs DD set to 1, or at least one of the three address fields
                // to be non-empty; all three are not required.
                if (DD==1||!TextUtils.isEmpty(Phone) || !TextUtils.isEmpty(UserName) || !TextUtils.isEmpty(Address)){
                    if (exchange_type.equals("￥")){//人名币支付
                        // For the "DD" fare type the order is sent without address details.
                        if (prizeModel.getSwFareType().equals("DD")){
                            alipay(prizeId+"", null, null, null, null, "RMB_BUY");//人民币支付
                        }else {
                            alipay(prizeId+"", Phone, UserName, Address,  null,"RMB_BUY");//人民币支付
                        }
                    } else {//元宝或摇币
                        check(1);
                    }
                } else{
                    YqsToast.showText(baseContext,"请选择收货地址");
                }
                break;
            case 3:
                if (exchange_type.equals("￥")){//人名币支付
                    alipay(prizeId+"", null, null, null,null, "RMB_BUY");//人民币支付
                } else {//元宝或摇币
                    check(1);
                }
                break;
            case 4:
                if (exchange_type.equals("￥")){//人名币支付
                    alipay(prizeId+"",null,null,null,null,"RMB_BUY");
                } else {//元宝或摇币
                    check(1);
                }
                break;
            case 5:
                // Category 5 always takes the coin path, even when the price is in RMB.
                check(1);
                break;
            case 6:
                if (exchange_type.equals("￥")){//人名币支付
                    alipay(prizeId+"",null,null,null,null,"RMB_BUY");//人民币支付
                }else {//元宝或摇币
                    check(1);
                }
                break;
            case 7://充话费
                if (TextUtils.isEmpty(buyinfo_edt.getText().toString())){
                    YqsToast.showText(baseContext,"请输入手机号");
                }else{
                    // For category 7 the typed number must pass Common.isPhoneNumber, and it is
                    // sent as the phone argument.
                    if (Common.isPhoneNumber(buyinfo_edt.getText().toString())){
                        if (exchange_type.equals("￥")){//人名币支付
                            alipay(prizeId+"",buyinfo_edt.getText().toString(),null,null,null,"RMB_BUY");//人民币支付
                        } else {
                            check(1);
                        }
                    }else{
                        YqsToast.showText(getApplicationContext(),"手机号码格式不正确");
                    }
                }
                break;
        }
    }
    //币支付邮费确认
    final void currPayYh(int prizeId ,final String yjPhone,final String yjName,final  String yjAddress){
        LoadingDialog.show(this);
        RestService.api().currPayYh(prizeId,yjPhone,yjName,yjAddress).enqueue(new Callback<ApiModel>() {
            @Override
            public void onResponse(Response<ApiModel> response, Retrofit retrofit) {
                LoadingDialog.dismiss();
                if(response != null && response.body() != null) {
                    if (TextUtils.equals(response.body().getCode(), "SUCCESS")) {
                        Logger.d("SUCCESS币邮费支付");
                        Tosat_Dialog(IS_TMYJC);
                    } else {
                        YqsToast.showText(BuyInfosActivity.this, response.body().getMessage());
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
     * 兑换奖品
     */
    private void doExchange(int prizeId ,String shopCode ,String xnInfo ,String yjPhone,String yjName,String yjAddress,String fxInfo) {
        LoadingDialog.show(this);
        RestService.api().doExchange(prizeId,shopCode,xnInfo,yjPhone,yjName,yjAddress,fxInfo).enqueue(new Callback<ApiModel>() {
            @Override
            public void onResponse(Response<ApiModel> response, Retrofit retrofit) {
                LoadingDialog.dismiss();
                if (response != null && response.body() != null) {
                    if (TextUtils.equals(response.body().getCode(), "SUCCESS") ) {
                        Logger.d("SUCCESS兑换成功");
                        Tosat_Dialog(IS_TMYJC);
                    } else {
                        YqsToast.showText(BuyInfosActivity.this, response.body().getMessage());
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
     * Runs when a purchase has no second charge. Category 1 redeems with the typed text, 2 with
     * the address unless DD is set, 6 with no details and 7 with the typed phone number.
     * Categories 3, 4 and DD-flagged 2 reset the counter and go straight to the jackpot screen,
     * while 5 opens a popup anchored at the confirm button.
     */
    private void JudgeType(){
        switch (prizeModel.getPrizeCategory()){
            case 1:
                doExchange(prizeId, null, buyinfo_edt.getText().toString(),null,null,null,null);
                break;
            case 2:
                if (DD==1){
                    Preferences.singleton(baseContext).edit().putInt("prizenum",0).commit();
                    Intent intent=new Intent(baseContext,MyJackPotActicity.class);
                    startActivityAnim(intent);
                    close();
                }else {
                    doExchange(prizeId, null, null, Phone, UserName, Address, null);
                }
                break;
            case 3:
                Preferences.singleton(baseContext).edit().putInt("prizenum",0).commit();
                Intent intent=new Intent(baseContext,MyJackPotActicity.class);
                startActivityAnim(intent);
                close();
                break;
            case 4:
                Preferences.singleton(baseContext).edit().putInt("prizenum",0).commit();
                Intent intent1=new Intent(baseContext,MyJackPotActicity.class);
                startActivityAnim(intent1);
                close();
                break;
            case 5:
                buyJC_pop=new BuyJC_NotExchang_Pop(this, prizeModel, 4, prizeId);
                buyJC_pop.showAtLocation(sure_btn, Gravity.BOTTOM, 0, 0);
                break;
            case 6:
                doExchange(prizeId, null, null,null,null,null,null);
                break;
            case 7:
                doExchange(prizeId, null, null, buyinfo_edt.getText().toString(),null,null,null);
                break;
        }
    }
    /**
     * 确认购买或支付邮费
     */
    private void check(int type) {
        if (type==1){
            suerBuy(prizeId, infoType, 1);
        }else{
            currPayYh(prizeId,Phone,UserName,Address);
        }
    }

    /**
     * Asks the server whether the user holds number units of currencyType. "YES" continues exactly
     * like check(int), "NO" offers a top-up dialog, and any other code does nothing further. HhPay
     * calls it with the fare type and fare and type 2.
     */
    private void check(String currencyType ,int number,final int type){
        LoadingDialog.show(baseContext);
        RestService.api().check(currencyType,number).enqueue(new YqsCallback<ApiModel>(BuyInfosActivity.this) {
            @Override
            protected void onResponse(ApiModel result) {
                LoadingDialog.dismiss();
                if (result.getCode().equals("YES")) {
                    if (type==1){
                        suerBuy(prizeId, infoType, 1);
                    }else{
                        currPayYh(prizeId,Phone,UserName,Address);
                    }
                } else if (result.getCode().equals("NO")) {
                    // The top-up screen follows the currencyType passed in.
                    final String s = currencyType.equals("SHAKE_B")?"摇币":"元宝";
                    String message = result.getMessage();//服务器返回用户余额不足时的提示语
                    new AlertDialog.Builder(BuyInfosActivity.this)
                            .setTitle("余额不足") //设置标题
                            .setMessage(message) //设置内容
                            .setPositiveButton("去充值", new DialogInterface.OnClickListener() { //设置确定按钮
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if(s.equals("摇币")){
                                        Intent intent=new Intent(baseContext,TopUpShakeActicity.class);
                                        startActivityAnim(intent);
                                    }else{
                                        Intent intent=new Intent(baseContext,TopUpYbActicity.class);
                                        startActivityAnim(intent);
                                    }

                                }
                            })
                            .setNegativeButton("下次吧", null)
                            .show();
                }
            }
        });
    }
    /**
     * 确认购买
     */
    final void suerBuy(int prizeid, String infoType, int number) {
        LoadingDialog.show(this);
        RestService.api().suerBuy(prizeid+"",infoType,number).enqueue(new Callback<ApiModel>() {
            @Override
            public void onResponse(Response<ApiModel> response, Retrofit retrofit) {
                LoadingDialog.dismiss();
                if (response != null && response.body() != null) {
                    ApiModel apiModel=response.body();
                    if (TextUtils.equals(apiModel.getCode(), "SUCCESS")) {
                        Logger.d("SUCCESS确认币支付");
                        PRIZE_NUM= Preferences.singleton(BuyInfosActivity.this).read().getInt("prizenum",0)+1;
                        Preferences.singleton(BuyInfosActivity.this).edit().putInt("prizenum",PRIZE_NUM).commit();
                        if (prizeModel.getPrizeCategory()==2&&TextUtils.equals(prizeModel.getSwFareType(),"DD")){
                            Tosat_Dialog(IS_TMYJC);
                        }else{
                            double adoble= (double) apiModel.getResult();
                            prizeId= (int) adoble;
                            Tosat_Dialog(IS_EXCHANG);
                        }
                    } else {
                        YqsToast.showText(BuyInfosActivity.this, response.body().getMessage());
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
     * Stores the order kind before branching, because the payment callbacks read it later. The
     * "balace_buy" channel calls balanceBuy and shows the server message whether or not it
     * succeeded. Other channels create a signed order on the io scheduler and handle it on the
     * main thread, then hand a non-null signature to Alipay or WXPay according to OrderType.
     */
    private void alipay(String dataId, String phone, String ToCh, String address, String remark, final String orderType) {
        this.orderType=orderType;
         if(TextUtils.equals(OrderType,"balace_buy")){
             LoadingDialog.show(baseContext);
             PayFactory.balanceBuy(dataId,phone,ToCh,address,remark,orderType)
                     .enqueue(new YqsCallback<ApiModel>(baseContext) {
                         @Override
                         protected void onResponse(ApiModel result) {
                             LoadingDialog.dismiss();
                             if(result.getCode().equals("SUCCESS")){
                                 Tosat_Dialog(IS_TMYJC);
                                 if (TextUtils.equals(orderType,"RMB_BUY")){
                                     PRIZE_NUM= Preferences.singleton(baseContext).read().getInt("prizenum",0)+1;
                                     Preferences.singleton(baseContext).edit().putInt("prizenum",PRIZE_NUM).commit();
                                 }
                             }
                             YqsToast.showText(baseContext, result.getMessage());
                         }
                     });
        }else {
            LoadingDialog.show(baseContext);
            PayFactory.creatOrder_PAY_YH(OrderType,dataId,phone,ToCh,address,remark,orderType)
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
                            YqsToast.showText(getApplicationContext(),"出现了点问题，请重试");
                        }

                        @Override
                        public void onNext(ApiModel<PaySignatureResult> paySignatureResultApiModel) {
                            LoadingDialog.dismiss();
                            if (!paySignatureResultApiModel.getCode().equals("SUCCESS")) {
                                YqsToast.showText(getApplicationContext(), paySignatureResultApiModel.getMessage());
                            } else {
                                PaySignatureResult signatureResult=paySignatureResultApiModel.getResult();
                                if (signatureResult != null) {
                                    // Only the two channel values that onCheckChange assigns
                                    // besides the balance one start a payment here. Any other
                                    // value ends with no payment launched.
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
     * Shows the loading dialog and hands the signature to WXPayUtils. No result callback is
     * attached here; completion is handled through the BuyInfoModel event instead.
     */
    private void WXPay(PaySignatureResult result){
        Logger.d("支付WX");
        LoadingDialog.show(baseContext);
        WXPayUtils.pay(baseContext,result);
    }

    /**
     * Payment success polls the order status, shows the jackpot prompt and, for RMB_BUY,
     * increments the counter. Confirm only polls the status. Cancel and error show the jackpot
     * prompt only for orders other than RMB_BUY, which are the second-charge payments made after
     * the prize was already bought.
     */
    private void Alipay(final PaySignatureResult signatureResult) {
        AlipayUtil.getInstance().pay(baseContext, signatureResult.getPayOrderUrl(), new AlipayUtil.IAlipayResult() {
            @Override
            public void onSuccess(AliPayResult payResult) {
                Logger.d("SUCCESS支付成功");
                Toast.makeText(baseContext, "支付成功", Toast.LENGTH_SHORT).show();
                    GetOrderStatusUtil.getInstance().getOrderStatus(baseContext, signatureResult.getOutTradeNo());
                Tosat_Dialog(IS_TMYJC);
                if (TextUtils.equals(orderType,"RMB_BUY")){
                    PRIZE_NUM= Preferences.singleton(BuyInfosActivity.this).read().getInt("prizenum",0)+1;
                    Preferences.singleton(BuyInfosActivity.this).edit().putInt("prizenum",PRIZE_NUM).commit();
                }
            }
            @Override
            public void onConfirm(AliPayResult payResult) {
                Toast.makeText(baseContext, "支付完成，后台确认中", Toast.LENGTH_SHORT).show();
                GetOrderStatusUtil.getInstance().getOrderStatus(baseContext, signatureResult.getOutTradeNo());
            }

            @Override
            public void onCancel(AliPayResult payResult) {
                if (!TextUtils.equals(orderType,"RMB_BUY")){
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
                if (!TextUtils.equals(orderType,"RMB_BUY")){
                    Tosat_Dialog(IS_TMYJC);
                }
                Toast.makeText(baseContext, "支付失败！" + payResult.getResult(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     *获取收货列表
     */
    private void buySuerPage() {
        RestService.api().addressList().enqueue(new YqsCallback<ApiModel<List<YqsShippingAddressModel>>>(baseContext) {
            @Override
            protected void onResponse(ApiModel<List<YqsShippingAddressModel>> result) {
                if (result.getCode().equals("SUCCESS")) {
                    List<YqsShippingAddressModel> yqsShippingAddressModels = result.getResult();
                    if (!yqsShippingAddressModels.isEmpty() && yqsShippingAddressModels.get(0) != null) {
                        Logger.d("订单信息:"+prizeModel.getPrizeCategory()+"+"+ prizeModel.getSwFareType());
                        if (prizeModel.getPrizeCategory()==2  && !TextUtils.equals(prizeModel.getSwFareType(),"DD")) {
                            Logger.d("SUCCESS收货地址信息: 姓名:" + yqsShippingAddressModels.get(0).getRealName() + "电话:" + yqsShippingAddressModels.get(0).getMobile() + "地址:" +
                                    yqsShippingAddressModels.get(0).getAddress());
                            // Province, city, county and street are joined without separators, in
                            // the same way as in onActivityResult.
                            String addres = yqsShippingAddressModels.get(0).getProvince() +
                                    yqsShippingAddressModels.get(0).getCity() +
                                    yqsShippingAddressModels.get(0).getCounty() +
                                    yqsShippingAddressModels.get(0).getAddress();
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
    /**
     * 提示框
     */
    private void Tosat_Dialog(final String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(baseContext);
        builder.setTitle("提示").setMessage(msg).setIcon(0);
        builder.setPositiveButton("确定",null);
        builder.setNegativeButton("取消",null);
       final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the counter and opens the jackpot screen, with Selected set to 0 for
                // discount-balance prizes and 1 otherwise. It then closes this screen and the
                // prize-info chain.
                if (msg.equals(IS_TMYJC)){
                    Preferences.singleton(baseContext).edit().putInt("prizenum",0).commit();
                    Intent intent = new Intent(baseContext, MyJackPotActicity.class);
                    if (isPayBalance){
                        intent.putExtra("Selected",0);
                    }else{
                        intent.putExtra("Selected",1);
                    }
                    startActivityAnim(intent);
                    close();
                    alertDialog.dismiss();
                }//跳转到奖池
                else if(msg.equals(IS_EXCHANG)){
                    //余额支付
                   HhPay();
                }
                alertDialog.dismiss();
            }
        });//去购物跳转奖池
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For IS_TMYJC the negative button closes the chain. For IS_EXCHANG it opens the
                // jackpot screen with Selected 0 for discount-balance prizes, closes the chain
                // when whereFrom is 2, and otherwise finishes only this screen. Any other message
                // just dismisses.
                if (msg.equals(IS_TMYJC)){
                    close();
                }else if (msg.equals(IS_EXCHANG)){
                    if (isPayBalance){
                        close();
                        Intent intent=new Intent(baseContext,MyJackPotActicity.class);
                        intent.putExtra("Selected",0);
                        startActivityAnim(intent);
                        return;
                    } else if(whereFrom==2){
                        close();
                        return;
                    } else {
                        finishAnim();
                    }
                }
                alertDialog.dismiss();
            }
        });
    }
    /**
     * 折扣余额,邮费支付
     */
    private void HhPay(){
        if (isPayBalance){//折扣余额支付
            isPayBalanceState=true;
            alipay(prizeId+"",null,null,null,null,"PAY_ZK_YE");
        }else if (isPayShipping){//邮费支付
            if (pay_type.equals("￥")){//人名币支付
                isPayShippingState=true;
                alipay(prizeId+"",Phone,UserName,Address,null,"PAY_YH");
            }else {//元宝
                check(prizeModel.getSwFareType(),prizeModel.getSwFare(),2);//判断邮费币
            }
        }else {
            JudgeType();
        }
    }
    /**
     * 关闭页面
     */
    private void close(){
        if(PrizeInfoActivity.class!=null){
            if (!PrizeInfoActivity.activityList.isEmpty()) {
                for (int i = 0; i < PrizeInfoActivity.activityList.size(); i++) {
                    PrizeInfoActivity.activityList.get(i).finish();
                }
                PrizeInfoActivity.activityList.clear();
            }
        }
        finishAnim();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RG_REQUEST) {
            if (resultCode == RESULT_OK) {
                YqsShippingAddressModel addressModel = data.getParcelableExtra("addressModel");
                String Name = addressModel.getRealName();
                String Phone = addressModel.getMobile();
                String Address = addressModel.getProvince() +
                        addressModel.getCity() +
                        addressModel.getCounty() +
                        addressModel.getAddress();
                Logger.d("收货信息:" + Name + Phone + Address);
                if (prizeModel.getPrizeCategory()==2&& !TextUtils.equals(prizeModel.getSwFareType(),"DD")){
                    Logger.d("SUCCESS收货地址信息: 姓名:" + Name + "电话:" + Phone + "地址:" + Address);
                    if (!TextUtils.isEmpty(Name)&&!TextUtils.isEmpty(Phone)&&!TextUtils.isEmpty(Address)){
                        add_sh_tv.setVisibility(View.GONE);
                        shouhuo_rl.setVisibility(View.VISIBLE);
                        username.setText(Name);
                        phone.setText(Phone);
                        address.setText(Address);
                    }
                }
            }
            if(resultCode == 10086){
                buySuerPage();
                Logger.d("刷新成功地址更新");
            }
        }
    }
    /**
     * Reveals each radio button whose config key is switched "ON". Buttons for keys that are
     * absent or off keep their layout visibility. The selection is not changed, so OrderType keeps
     * whatever onCheckChange last set, or its default.
     */
    private void GetPayList(){
        RestService.api().getPayList().enqueue(new YqsCallback<ApiModel<List<YqsPayConfigModel>>>(baseContext) {
            @Override
            protected void onResponse(ApiModel<List<YqsPayConfigModel>> result) {
                if (result.getCode().equals("SUCCESS")){
                    List<YqsPayConfigModel> payConfigList=result.getResult();
                    if (payConfigList!=null&&!payConfigList.isEmpty()){
                        for (YqsPayConfigModel payConfig:payConfigList){
                            if (TextUtils.equals(payConfig.getConfigSwitch(),"ON")){
                                if (TextUtils.equals(payConfig.getConfigKey(),"alipay")){
                                    zhifu_rb.setVisibility(View.VISIBLE);
                                }
                                if (TextUtils.equals(payConfig.getConfigKey(),"wx")){
                                    weixin_rb.setVisibility(View.VISIBLE);
                                }
                                if (TextUtils.equals(payConfig.getConfigKey(),"balance")){
                                    xianjin_rb.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }else {
                        YqsToast.showText(baseContext,"支付出现了点问题，请稍后再试");
                    }
                }else {
                    YqsToast.showText(baseContext,result.getMessage());
                }
            }
        });
    }
}

/*
 * Binds each prize record in the list to a row: thumbnail via Glide, validity time, prize level,
 * price, badges and one action button whose label encodes what a tap will do. convert looks up the
 * row's views into shared adapter fields and then routes through isExchange, prizeCategory and
 * ispay, ispay_z or payentity, with exchangeCurrencyType writing the price text; those helpers
 * read and write the same fields, so they only apply to the row currently being bound. The nested
 * OnClick reads the button label back at tap time: pay and exchange labels go to the external
 * DoExchangListener, while delete and revoke labels ask for confirmation and call the REST API.
 * Every request made here reports to one shared callback, which toasts the server message and on
 * success dismisses the last dialog stored in alertDialog and posts an EventBus refresh event.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.Common;
import com.ixlalia.ralralia.control.util.FormartUtils;
import com.ixlalia.ralralia.control.util.GlideRoundTransform;
import com.ixlalia.ralralia.control.util.MoneyUtil;
import com.ixlalia.ralralia.control.util.TextColorUtil;
import com.ixlalia.ralralia.model.APIPrizeListModel;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.EventBus_MyJackPot;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.widget.FxDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows are shown in one of two modes chosen by the isExchang string given at construction:
 * "Overdue" forces every row into the expired layout, and any other value lets each item's own
 * state decide.
 */
public class MyJackPotAdapter extends CommonAdapter<APIPrizeListModel.ContentBean> {
    /**
     * Holds the most recently created dialog; each dialog helper overwrites it, and the shared
     * callback dismisses it once a request succeeds.
     */
    AlertDialog alertDialog;

    /**
     * Filled by dialog() and read later by isaward() when its confirm button is tapped, so they
     * always refer to the last address form opened.
     */
    EditText editTextName;
    /**
     * Despite its name this field is read as the delivery address in isaward().
     */
    EditText editTextNumEditText;
    EditText editTextPhone;

    //邮费
    TextView youfei;
    //标识官方包邮
    ImageView baoyou_guanfang;
    //标识包邮等级
    ImageView baoyou_level;
    //标识是否付款
    TextView ispay;
    //商品名称
    TextView name;
    //商品价格
    TextView money;
    //支付时间
    TextView pay_time;
    //支付或者删除
    Button pay;
    //折扣
    TextView fold;
    //过期
    ImageView over_time;
    /**
     * Rebuilt for each unpaid row to prefix the prize name with the unpaid marker.
     */
    StringBuffer sbf;

    /**
     * Must be non-null, because convert calls equals on it directly.
     */
    private String isExchang;
    //上下文
    private Context baseContext;

    private BaseActivity baseActivity;
    //集合
    private List<APIPrizeListModel.ContentBean> mDatas;
    private String swFareType;

    /**
     * Must be set before a row shows "马上支付" or "兑换", since onClick calls it without a null check.
     */
    private DoExchangListener doExchangListener;

    public void setDoExchangListener(DoExchangListener doExchangListener) {
        this.doExchangListener = doExchangListener;
    }

    /**
     * The context must be a BaseActivity because of the cast; baseContext is assigned before
     * createCallback() so the callback's toasts have a context to use.
     */
    public MyJackPotAdapter(Context context, List<APIPrizeListModel.ContentBean> mDatas, int itemLayoutId, String isExchang) {
        super(context, mDatas, itemLayoutId);
        baseContext = context;
        yqsCallback = createCallback();
        baseActivity = (BaseActivity) context;
        this.mDatas = mDatas;
        this.isExchang = isExchang;
    }

    @Override
    public void convert(final ViewHolder holder, final APIPrizeListModel.ContentBean item) {

        // These lookups overwrite the shared view fields on every bind; all the helper methods
        // below write into whatever row was looked up last.
        ImageView img = holder.getView(R.id.jackpot_iv);
        TextView time = holder.getView(R.id.jackpot_time);
        TextView level = holder.getView(R.id.level);
        // 邮费
        youfei = holder.getView(R.id.jackpot_baoyou_money);
        //官方的
        baoyou_guanfang = holder.getView(R.id.jackpot_baoyou_guanfang);
        //包邮等级
        baoyou_level = holder.getView(R.id.jackpot_baoyou_level);
        //是否付款
        ispay = (TextView) holder.getView(R.id.is_pay_tv);
        //名字
        name = holder.getView(R.id.jackpot_name);
        //支付时间
        pay_time = holder.getView(R.id.pay_time_tv);
        //金额
        money = holder.getView(R.id.jackpot_money);
        //支付或者是删除
        pay = holder.getView(R.id.jackpot_pay);
        //折扣
        fold = holder.getView(R.id.jackpot_fold);
        //过期
        over_time = holder.getView(R.id.over_time);

        //默认
        baoyou_guanfang.setVisibility(View.GONE);
        // Badges are reset here because row views are reused; the level badge becomes INVISIBLE
        // rather than GONE so it keeps its space in the layout.
        baoyou_level.setVisibility(View.INVISIBLE);
        youfei.setVisibility(View.GONE);

        // With an empty list or a null item nothing is bound, and the row keeps only the defaults
        // set above.
        if (mDatas.size() > 0) {
            if (item != null) {
                // The image URL is the REST image prefix plus the item's thumbnail path, drawn
                // with rounded corners of radius 10; the same drawable is shown while loading and
                // on error.
                Glide.with(baseContext).load(RestService.img_url + item.getPrizeThumbImg())
                        .crossFade().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.loading_hard_1)
                        .transform(new GlideRoundTransform(baseContext, 10))
                        .error(R.mipmap.loading_hard_1)
                        .into(img);

                String endTime = item.getValidTime();
                // The formatted text is compared with "已过期" just below, so whether a row counts as
                // expired depends on what this formatter returns.
                time.setText(FormartUtils.getPayTime(endTime));

                // A new listener captures this row's item; it reads the button text only when
                // tapped, so the label chosen later in this method decides the action.
                pay.setOnClickListener(new OnClick(item, pay, money));

                SetLevel(item, level);
                // These three lines undo expired styling that a reused row view may still carry
                // from a previous bind.
                over_time.setVisibility(View.GONE);
                pay.setBackgroundResource(R.drawable.myjackpot_button);
                holder.getConvertView().setAlpha(1);

                // An expired row is faded to half opacity, shows the expired stamp and gets a "删除"
                // button; otherwise the item's exchange state picks the label.
                if (isExchang.equals("Overdue") || TextUtils.equals(time.getText().toString(), "已过期")) {//已过期
                    holder.getConvertView().setAlpha(0.5f);
                    over_time.setVisibility(View.VISIBLE);
                    pay.setVisibility(View.VISIBLE);
                    fold.setVisibility(View.GONE);
                    pay.setText("删除");
                    pay.setBackgroundResource(R.drawable.myjackpot_overtime_button);
                    name.setText(item.getPrizeName());
                    ispay.setText("商品价格: ");
                    exchangeCurrencyType(item);
                } else {
                    isExchange(item);
                }
            }
        }
    }

    /**
     * Levels 1 to 5 map to first through fifth prize labels; any other value hides the view and
     * clears its text.
     */
    private void SetLevel(APIPrizeListModel.ContentBean item, TextView level) {
        switch (item.getPrizeLv()) {
            case 1:
                level.setText("一等奖");
                level.setVisibility(View.VISIBLE);
                break;
            case 2:
                level.setText("二等奖");
                level.setVisibility(View.VISIBLE);
                break;
            case 3:
                level.setText("三等奖");
                level.setVisibility(View.VISIBLE);
                break;
            case 4:
                level.setText("四等奖");
                level.setVisibility(View.VISIBLE);
                break;
            case 5:
                level.setText("五等奖");
                level.setVisibility(View.VISIBLE);
                break;
            default:
                level.setVisibility(View.GONE);
                level.setText("");
                break;
        }

    }

    /**
     * Binds a physical-prize row (category 2) by postage type and payment state; a postage type of
     * "DD" goes straight to the plain exchange layout.
     */
    private void ispay(APIPrizeListModel.ContentBean item) {

        youfei.setVisibility(View.GONE);
        // getSwFareType() must be non-null here, since equals is called on it.
        if (!item.getSwFareType().equals("DD")) {

            name.setText(item.getPrizeName());//商品名称
            // This placeholder stays on the button if no branch below rewrites it, for example
            // when payStatus is empty, and a tap on it does nothing.
            pay.setText("加载中...");//按钮名称

            if (item.isFreeShipping()) {//包邮吗?
                // payentity hides both badges, so each badge has to be made visible after it is
                // called, never before.
                payentity(item);
                baoyou_level.setVisibility(View.VISIBLE);
                baoyou_level.setImageResource(R.drawable.baoyou_level);//显示包邮标志

                // Postage type "SHAKE_B" with a fare of 0 also adds the official free-shipping
                // badge next to the level badge.
                if (item.getSwFareType().equals("SHAKE_B") && item.getSwFare() == 0) {//官方包邮吗？
                    payentity(item);
                    baoyou_guanfang.setVisibility(View.VISIBLE);
                }

            } else if (item.getSwFareType().equals("SHAKE_B") && item.getSwFare() == 0) {//官方包邮吗？
                payentity(item);
                baoyou_guanfang.setVisibility(View.VISIBLE);

                if (item.isFreeShipping()) {
                    payentity(item);
                    baoyou_level.setVisibility(View.VISIBLE);
                    baoyou_level.setImageResource(R.drawable.baoyou_level);//显示包邮标志
                }
            } else if (!(TextUtils.isEmpty(item.getPayStatus()) || item.getPayStatus().equals(""))) {

                // A status of "SUCCESS" gives the normal exchange button; any other non-empty
                // status marks the row unpaid, shows a pay button, the postage-needed badge and
                // the postage amount.
                if (item.getPayStatus().equals("SUCCESS")) {
                    payentity(item);
                } else {
                    // For a prize named "Mug" the name view receives "【未支付】Mug", which
                    // TextColorUtil then styles.
                    sbf = new StringBuffer("【未支付】");
                    pay.setText("马上支付");
                    ispay.setText("商品价格: ");
                    sbf.append(item.getPrizeName());
                    TextColorUtil.SetColor(sbf.toString(), name);
                    youfei.setVisibility(View.VISIBLE);
                    baoyou_level.setVisibility(View.VISIBLE);
                    baoyou_level.setImageResource(R.drawable.need_youfei);//显示需要邮费标志
                    foldAndMoneyType(item);
                }
            }
        } else {
            payentity(item);
        }
    }

    /**
     * Puts the row into the plain exchange state: "兑换" label, price caption, no discount, no
     * postage, both badges hidden, then writes the price.
     */
    private void payentity(APIPrizeListModel.ContentBean item) {
        pay.setText("兑换");
        ispay.setText("商品价格: ");
        name.setText(item.getPrizeName());
        fold.setVisibility(View.GONE);
        youfei.setVisibility(View.GONE);
        baoyou_level.setVisibility(View.INVISIBLE);
        baoyou_guanfang.setVisibility(View.GONE);
        exchangeCurrencyType(item);
    }

    //价格 + 邮费 + 支付说明
    private void foldAndMoneyType(APIPrizeListModel.ContentBean item) {

        // The price is written first; the postage text below goes into the separate postage view.
        exchangeCurrencyType(item);

        if (item.getSwFareType() != null) {
            if (item.getSwFareType().equals("RMB")) {
                // RMB fares are in hundredths: a fare of 1250 shows as "￥12.5", and 1200 shows as
                // "￥12.0" because the double is printed as is.
                double paymoney = (double) item.getSwFare() / 100;
                youfei.setText("￥" + paymoney);
            } else if (item.getSwFareType().equals("YB")) {
                youfei.setText(item.getSwFare() + "元宝");
            } else {
                youfei.setText(item.getSwFare() + "摇币");
            }
        }

        // The postage view is shown only when a pay description exists; the description is written
        // to the discount view but that view stays hidden.
        if (item.getPayBody() == null) {
            fold.setVisibility(View.GONE);
            youfei.setVisibility(View.GONE);
        } else {
            youfei.setVisibility(View.VISIBLE);
            fold.setText(item.getPayBody());
            fold.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a discount-prize row (category 3): a low price of 880 shows as "￥8.8" and a zkLow of 8
     * shows as "8折".
     */
    private void ispay_z(APIPrizeListModel.ContentBean item) {
        money.setText("￥" + ((double) item.getZkLowPrice() / 100));
        fold.setVisibility(View.VISIBLE);
        fold.setText(item.getZkLow() + "折");//折扣
        baoyou_guanfang.setVisibility(View.GONE);//官方包邮
        baoyou_level.setVisibility(View.INVISIBLE);
        youfei.setVisibility(View.GONE);
        pay.setText("加载中...");//按钮
        name.setText(item.getPrizeName());//商品名称

        // An empty flag, or "Y" with an empty payStatus, leaves the "加载中..." label; a non-"Y" flag
        // or a "SUCCESS" status hands over to payentity, which hides the discount and rewrites the
        // price.
        if (!TextUtils.isEmpty(item.getZkIsLowPrize())) {
            if (item.getZkIsLowPrize().equals("Y")) {
                if (!TextUtils.isEmpty(item.getPayStatus())) {
                    if (item.getPayStatus().equals("SUCCESS")) {
                        payentity(item);
                    } else {
                        pay.setText("马上支付");
                        sbf = new StringBuffer("【未支付】");
                        sbf.append(item.getPrizeName());
                        TextColorUtil.SetColor(sbf.toString(), name);
                    }
                }
            } else {
                payentity(item);
            }
        }
    }

    /**
     * Chooses the button by getIsExchange(): 0 means not exchanged, 1 means exchanged and waiting
     * for payment or details, 2 means listed for resale; other values keep only the caption and
     * price set here.
     */
    private void isExchange(APIPrizeListModel.ContentBean item) {
        pay.setVisibility(View.VISIBLE);
        fold.setVisibility(View.GONE);
        name.setText(item.getPrizeName());
        ispay.setText("商品价格: ");
        exchangeCurrencyType(item);
        if (item.getIsExchange() == 0) { //没兑换
            // Written as constant-first equals, so a null logistics status safely falls to "删除".
            if ("UNFILLED".equals(item.getLogisticsStatus())){
                pay.setText("处理中");
            }else{
                pay.setText("删除");
            }
        } else if (item.getIsExchange() == 1) {//已经兑换
            // This caption survives only on paths that skip payentity and the unpaid branch of
            // ispay, since both reset it to "商品价格: ".
            ispay.setText("需支付: ");
            pay.setVisibility(View.VISIBLE);
            prizeCategory(item);
        } else if (item.getIsExchange() == 2) { //转卖
            pay.setVisibility(View.VISIBLE);
            pay.setText("撤销");
            name.setText(item.getPrizeName());
            ispay.setText("商品价格: ");
            exchangeCurrencyType(item);
        }
    }

    //奖品类型
    private void prizeCategory(APIPrizeListModel.ContentBean item) {
        // Category 2 goes to ispay and 3 to ispay_z; 1 and 4 to 7 use the plain exchange layout,
        // and any other value leaves the row as isExchange set it.
        switch (item.getPrizeCategory()) {
            //虚拟奖品
            case 1:
                payentity(item);
                break;
            //实物
            case 2:
                ispay(item);
                break;
            case 3:
                ispay_z(item);
                break;
            case 4:
                payentity(item);
                break;

            case 5:
                payentity(item);
                break;
            case 6:
                payentity(item);
                break;
            case 7:
                payentity(item);
                break;
        }
    }

    //兑换价格类型
    private void exchangeCurrencyType(APIPrizeListModel.ContentBean item) {
        // Builds an optional extra-currency suffix: type "HH_SHAKEB" with a count of 5 gives
        // "+5摇币", while any other non-empty type gives "元宝".
        String hhmoney = "";
        if (!TextUtils.isEmpty(item.getHhBiType())) {
            String hhBiType;
            if (item.getHhBiType().equals("HH_SHAKEB")) {
                hhBiType = "摇币";
            } else {
                hhBiType = "元宝";
            }
            long hhNumber = item.getHhNumber();
            hhmoney = "+" + hhNumber + hhBiType;
        }
        // A null currency type throws here because a String switch calls hashCode on it; an
        // unknown type leaves the price view unchanged.
        switch (item.getExchangeCurrencyType()) {
            case "SHAKE_B":
                // Rows listed for resale show their selling price; other rows show the exchange
                // price.
                if (item.getIsExchange() == 2) {
                    money.setText(item.getSellCurrency() + "摇币");
                } else {
                    money.setText(item.getExchangeCurrency() + "摇币");
                }

                break;

            case "YB":
                if (item.getIsExchange() == 2) {
                    money.setText(item.getSellCurrency() + "元宝");
                } else {
                    money.setText(item.getExchangeCurrency() + "元宝");
                }

                break;
            case "RMB":
                if (item.getIsExchange() == 2) {
                    money.setText(MoneyUtil.conversions(item.getSellCurrency()));
                } else {
                    // The extra-currency suffix is added only for RMB rows that are not listed for
                    // resale.
                    money.setText(MoneyUtil.conversions(item.getExchangeCurrency()) + hhmoney);
                }

                break;
        }
    }

    //按兑换币种显示邮费
    private void swFareType(APIPrizeListModel.ContentBean item) {
        // Writes the postage amount into the price view, with the unit taken from the exchange
        // currency; an unknown currency type leaves the view unchanged.
        switch (item.getExchangeCurrencyType()) {
            case "SHAKE_B":
                money.setText(item.getSwFare() + "摇币");
                break;
            case "YB":
                money.setText(item.getSwFare() + "元宝");
                break;
            case "RMB":
                money.setText("￥" + item.getSwFare());
                break;
        }
    }

    //奖品按钮点击
    class OnClick implements View.OnClickListener {
        APIPrizeListModel.ContentBean item;
        Button pay;
        TextView money;

        public OnClick(APIPrizeListModel.ContentBean item, Button pay, TextView money) {
            this.item = item;
            this.pay = pay;
            this.money = money;
        }

        @Override
        public void onClick(View v) {
            // Only the pay button's id is handled; taps on any other view are ignored.
            switch (v.getId()) {
                case R.id.jackpot_pay:
                    // The labels are compared as exact strings with those set while binding, so
                    // "处理中" and "加载中..." fall through every check and do nothing.
                    String type = pay.getText().toString();
                    if (type.equals("马上支付")) {
                        doExchangListener.deexchang(item);
                    }
                    if (type.equals("兑换")) {
                        doExchangListener.deexchang(item);
                    }
                    if (type.equals("删除")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(baseContext);
                        builder.setTitle("提示");
                        builder.setMessage("是否删除该奖品");
                        // The prize is deleted only after the user confirms; the cancel button
                        // just closes the dialog.
                        builder.setPositiveButton("确定", (dialog, which) -> deletePrize(item));
                        builder.setNegativeButton("取消", null);
                        builder.show();
                    }

                    if (type.equals("撤销")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(baseContext);
                        builder.setTitle("提示");
                        builder.setMessage("是否取消该奖品转卖");
                        builder.setPositiveButton("确定", (dialog, which) -> delResale(item));
                        builder.setNegativeButton("取消", null);
                        builder.show();
                    }
                    break;
            }
        }
    }

    //撤销
    private void delResale(APIPrizeListModel.ContentBean item) {
        Logger.d("getUserPrizeId"+item.getUserPrizeId());
        // The result goes to the shared callback, which on success posts the refresh event so the
        // list reloads.
        RestService.api().delResale(item.getUserPrizeId(),1).enqueue(yqsCallback);
    }

    // 支付转卖
    private void currPayYh(APIPrizeListModel.ContentBean item) {
        Logger.d("getUserPrizeId"+item.getUserPrizeId());
        // Only the prize id is sent; the other three arguments are null.
        RestService.api().currPayYh(item.getUserPrizeId(),null,null,null).enqueue(yqsCallback);

    }


    // 删除
    private void deletePrize(APIPrizeListModel.ContentBean item) {
        Logger.d("getUserPrizeId"+item.getUserPrizeId());
        RestService.api().deletePrize(item.getUserPrizeId()).enqueue(yqsCallback);
    }

    //输入兑换信息弹窗
    private void dialog2(String Type, APIPrizeListModel.ContentBean item) {
        // A local EditText, distinct from the editTextName field; the hint text also selects what
        // the confirm button sends.
        EditText editTextName = new EditText(baseContext);
        editTextName.setHint(Type);
        AlertDialog.Builder builder = new AlertDialog.Builder(baseContext);
        builder.setTitle("提示").setIcon(0)
                .setView(editTextName)
                .setNegativeButton("取消", null);
        // Passing null here and replacing the click listener after show() stops the button from
        // closing the dialog automatically, so it stays open on empty input or a failed request
        // until the callback dismisses it.
        builder.setPositiveButton("确定", null);
        if (Type.equals("请输入兑换币数量")) {
            editTextName.setInputType(InputType.TYPE_CLASS_NUMBER);
            // In coin-amount mode input is numeric and capped at 10 characters.
            editTextName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        }
        alertDialog = builder.create();
        alertDialog.show();
        // 注意，此处要在dialog.show()之后才能使用
        Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setOnClickListener(view -> {
            String msgs = editTextName.getText().toString();
            if (TextUtils.isEmpty(msgs)) {
                YqsToast.showText(baseContext, "请输入信息");
            } else if (Type.equals("请输入商家码")) {
                RestService.api().doExchange(item.getUserPrizeId(), msgs, null,null,null,null,null).enqueue(yqsCallback);
            } else if (Type.equals("请录入虚拟奖品兑换信息，比如游戏账号")) {
                RestService.api().doExchange(item.getUserPrizeId(), null,msgs,null,null,null,null).enqueue(yqsCallback);
            }
        });
    }

    // 马上支付
    private void dialog_currPayYh(APIPrizeListModel.ContentBean item, TextView money) {
        AlertDialog.Builder builder = new AlertDialog.Builder(baseContext);
        // The confirmation message is the current text of the row's price view.
        builder.setTitle("是否支付")
                .setMessage(money.getText())
                .setIcon(0)
                .setNegativeButton("取消", null);
        builder.setPositiveButton("确定", null);
        alertDialog = builder.create();
        alertDialog.show();
        // 注意，此处要在dialog.show()之后才能使用
        Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setOnClickListener(v -> currPayYh(item));
    }

    private void dialog(APIPrizeListModel.ContentBean item) {
        // The form's fields are stored in adapter fields so isaward can read them when confirm is
        // tapped.
        View textEntryView = LayoutInflater.from(baseContext).inflate(R.layout.dialog_aware_item, null);
        editTextName = (EditText) textEntryView.findViewById(R.id.editTextName);
        editTextNumEditText = (EditText) textEntryView.findViewById(R.id.editTextNum);
        editTextPhone = (EditText) textEntryView.findViewById(R.id.editTextPhone);

        AlertDialog.Builder builder = new AlertDialog.Builder(baseContext);
        builder.setTitle("提示").setIcon(0)
                .setView(textEntryView)
                .setNegativeButton("取消", null);
        builder.setPositiveButton("确定", null);
        alertDialog = builder.create();
        alertDialog.show();
        // 注意，此处要在dialog.show()之后才能使用
        Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setOnClickListener(view -> isaward(item));
    }

    //转卖
    private void relase(String Type, APIPrizeListModel.ContentBean item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(baseContext);
        View view = View.inflate(baseContext, R.layout.zhuanmai_dialog, null);
        TextView view1 = (TextView) view.findViewById(R.id.zhuanmai_cankao);
        EditText zhuanmai_edt = (EditText) view.findViewById(R.id.zhuanmai_edt);
        TextView view2 = (TextView) view.findViewById(R.id.zhuanmai_tishi);
        zhuanmai_edt.setHint(Type);
        builder.setTitle("提示").setIcon(0)
                .setView(view)
                .setNegativeButton("取消", null);
        builder.setPositiveButton("确定", null);
        alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
            // 注意，此处要在dialog.show()之后才能使用
            Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            // Only the "请输入商家码" hint sends a request, with the code as doExchange's second
            // argument.
            button.setOnClickListener(v -> {
                String msgs = zhuanmai_edt.getText().toString();
                if (TextUtils.isEmpty(msgs)) {
                    YqsToast.showText(baseContext, "请输入正确的信息");
                } else if (Type.equals("请输入商家码")) {
                    RestService.api().doExchange(item.getUserPrizeId(), msgs,null, null,null,null,null).enqueue(yqsCallback);
                }
            });
        }
    }

    //实物兑换
    private void isaward(APIPrizeListModel.ContentBean item) {
        // Checks run in order: name filled, phone filled, phone format, address filled; the first
        // failure toasts and stops, and only when all pass are phone, name and address sent as
        // doExchange's fourth to sixth arguments.
        String Name = editTextName.getText().toString();
        String Phone = editTextPhone.getText().toString();
        String Addr = editTextNumEditText.getText().toString();
        if (TextUtils.isEmpty(Name)) {
            YqsToast.showText(baseContext, "请输入姓名");
        } else if (TextUtils.isEmpty(Phone)) {
            YqsToast.showText(baseContext, "请输入电话");
        } else if (!Common.isPhoneNumber(Phone)) {
            YqsToast.showText(baseContext, "手机号码格式不正确");
        } else if (TextUtils.isEmpty(Addr)) {
            YqsToast.showText(baseContext, "请输入收货地址");
        } else {
            RestService.api().doExchange(item.getUserPrizeId(), null, null, Phone, Name, Addr, null).enqueue(yqsCallback);
        }

    }


    /**
     * Shared by every request made in this adapter and by the FxDialog helpers; created once in
     * the constructor.
     */
    YqsCallback<ApiModel> yqsCallback;

    private YqsCallback<ApiModel> createCallback() {
        return new YqsCallback<ApiModel>(baseContext) {
            @Override
            protected void onResponse(ApiModel result) {
                // Any code other than "SUCCESS" only toasts the message and leaves the dialog open
                // so the user can retry.
                if (!result.getCode().equals("SUCCESS")) {
                    YqsToast.showText(baseContext, result.getMessage());
                } else {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    YqsToast.showText(baseContext, result.getMessage());
                    //刷新奖品界面
                    EventBus_MyJackPot eventBus_myJackPot = new EventBus_MyJackPot();
                    // Posts the refresh event for whichever subscriber reloads the prize list.
                    EventBus.getDefault().post(eventBus_myJackPot);
                }
            }
        };
    }

    /**
     * Implemented by the host screen, which receives the item when a pay or exchange button is
     * tapped.
     */
    public interface DoExchangListener {
        void deexchang(APIPrizeListModel.ContentBean item);
    }

    //点击兑换按钮判断
    private void showCategoryDialogs(APIPrizeListModel.ContentBean item) {
        // 类型 1虚拟奖品
        if (item.getPrizeCategory() == 1) {
            dialog2("请录入虚拟奖品兑换信息，比如游戏账号", item);//录入虚拟信息或者是游戏账号
        }
        // Each check is a separate if, but the categories and postage types are mutually
        // exclusive, so at most one dialog opens: category 1 opens the free-text form, 2 with "DD"
        // and categories 3 and 4 ask for a merchant code, 5 and 6 go to FxDialog, and 2 with a
        // paid postage type opens the address form.
        if (item.getPrizeCategory() == 2) {//实物奖品
            if ("DD".equals(item.getSwFareType())) {
                relase("请输入商家码", item);
            }
        }
        // 类型3
        if (item.getPrizeCategory() == 3) {
            relase("请输入商家码", item);//录入商家码
        }

        // 类型4折扣控码：
        if (item.getPrizeCategory() == 4) {//折扣控码
            relase("请输入商家码", item);//需要兑换码
        }
        // 类型5 防伪奖品（线下实物）
        if (item.getPrizeCategory() == 5) {

            FxDialog.fxpriz(baseContext, item.getFxPrat(), item.getUserPrizeId(), yqsCallback);

        }
        //类型6 卡密
        if (item.getPrizeCategory() == 6) {
            FxDialog.kami(baseContext, item.getUserPrizeId(), yqsCallback);
        }
        //类型2 实物奖品需邮寄
        if (item.getPrizeCategory() == 2) {
            // Only RMB, SHAKE_B or YB postage opens the address form; any other postage type for
            // category 2 opens nothing.
            if ("RMB".equals(item.getSwFareType()) || "SHAKE_B".equals(item.getSwFareType()) || "YB".equals(item.getSwFareType())) {
                //是：邮寄奖品
                dialog(item);
            }
        }

    }


}

/*
 * Shows one unredeemed prize passed in through the arguments and offers the actions for claiming
 * it, paying postage or a discount price, reselling it and opening a contact screen. onCreateView
 * binds views, registers for EventBus, wires the click listeners, reads the prize and end-time
 * label from the arguments, then prizeCategory decides whether the claim row (award_rl) or the pay
 * bar (bottom_bar) is visible from category, expiry, pay status and fare type. Dialog confirm
 * buttons call RestService endpoints, and every request except the address lookup shares
 * yqsCallback, which on success posts a PrizeInfoModel and offers to close the screen. Address
 * events from EventBus update the purchase popup that pay or award created.
 */
package com.ixlalia.ralralia.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.Common;
import com.ixlalia.ralralia.control.util.FormartUtils;
import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.control.util.StringUtil;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.EventBus_MyJackPot;
import com.ixlalia.ralralia.model.PrizeInfoModel;
import com.ixlalia.ralralia.model.YqsAPIPrizeModel;
import com.ixlalia.ralralia.model.YqsShippingAddressModel;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.ContactPersonActivity;
import com.ixlalia.ralralia.view.widget.BuyJC_NotExchang_Pop;
import com.ixlalia.ralralia.view.widget.FxDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 未兑换界面
 */

public class NotExcFragment extends BaseFragment {
    /**
     * Holds the amount to pay, written by zkprize or swFareType; dialog_currPayYh reuses its text
     * as the confirmation message.
     */
    @Bind(R.id.needPice)    //多少?价格
            TextView needPice;
    /**
     * Label in front of needPice; both pricing paths set it to the same pay prompt.
     */
    @Bind(R.id.t1)
    TextView payTv;
    @Bind(R.id.zhekou)
    TextView zhekou;
    /**
     * Filled by FormartUtils.setEndTime from the prize's valid time; prizeCategory reads its text
     * back to detect expiry.
     */
    @Bind(R.id.outTimes)
    TextView outTimes;
    @Bind(R.id.pay)
    Button pay;
    @Bind(R.id.award)
    Button award;
    @Bind(R.id.cancle)
    Button cancle;
    @Bind(R.id.examples)
    Button examples;
    @Bind(R.id.resell)
    Button resell;
    @Bind(R.id.pay_real)
    Button pay_real;
    /**
     * Pay bar; Visibility always shows it and award_rl in opposite states.
     */
    @Bind(R.id.bottom_bar)
    RelativeLayout bottom_bar;
    @Bind(R.id.award_rl)
    LinearLayout award_rl;

    /**
     * Recreated on every pay or award click; onEvent only forwards addresses while one exists.
     */
    BuyJC_NotExchang_Pop buyJC_pop;
    YqsAPIPrizeModel prizeModel;
    BaseActivity baseActivity;
    /**
     * Currency symbol or unit name chosen by swFareType or zkprize; starting empty lets swFareType
     * tell an unmatched fare type from a known one.
     */
    String swFareType = "";
    /**
     * Expiry label from the arguments; prizeCategory dereferences it whenever outTimes is not
     * already expired, so the bundle must carry it.
     */
    String TimeEnd;    //时间
    String infoType;
    EditText editTextName;
    EditText editTextNumEditText;
    EditText editTextPhone;
    /**
     * Last dialog opened by dialog, relase or dialog_currPayYh, kept so the success callback can
     * dismiss it.
     */
    AlertDialog alertDialog;
    StringBuffer fxInfo;
    private List<EditText> editTexts = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before initEvent and prizeCategory, since both touch the bound
        // fields.
        View view = inflater.inflate(R.layout.fragment_notexc, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroy; onEvent is delivered on the main thread.
        EventBus.getDefault().register(this);
        baseActivity = (BaseActivity) getActivity();
        initEvent();
        // The arguments must contain prizeModel; a missing bundle or model fails here or in
        // prizeCategory.
        Bundle bundle = getArguments();
        prizeModel = (YqsAPIPrizeModel) bundle.getSerializable("prizeModel");
        TimeEnd = bundle.getString("TimeEnd");
        infoType = bundle.getString("infoType");
        prizeCategory(prizeModel);
        Logger.d("prizeModel" + prizeModel.getPrizeCategory());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The base implementation runs only while the fragment is attached to an activity.
        if (getActivity() != null) {
            super.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        if (getActivity() != null) {
            super.onDestroyView();
        }
    }

    /**
     * 消息中心发送信息过来处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBus_MyJackPot msgs) {
        // Two message strings are handled: the first carries the address inside the event, the
        // second only triggers a fresh fetch of the address list and uses the event's fields just
        // for logging.
        if (TextUtils.equals(msgs.getMessage(), "收货地址回调")) {
            if (buyJC_pop != null) {
                buyJC_pop.SetAddress(msgs.getRealName(), msgs.getMobile(), msgs.getAddress());
                Logger.d("刷新地址:" + msgs.getRealName() + msgs.getMobile() + msgs.getAddress());
            }
        } else if (TextUtils.equals(msgs.getMessage(), "选择收货地址回调")) {   //地址选择这里
            if (buyJC_pop != null) {
                buySuerPage();  //没干啥只要调用一下,他会自动处理 SetAddress()
                Logger.d("刷新地址:" + msgs.getRealName() + msgs.getMobile() + msgs.getAddress());
            }
        }
    }

    /**
     * Fetches the saved address list and pushes its first entry to the popup, joining province,
     * city, county and street into one string. An empty list leaves the popup unchanged, a null
     * first entry clears it with three empty strings, and a non-SUCCESS code is ignored.
     */
    private void buySuerPage() {
        RestService.api().addressList().enqueue(new YqsCallback<ApiModel<List<YqsShippingAddressModel>>>(getActivity()) {
            @Override
            protected void onResponse(ApiModel<List<YqsShippingAddressModel>> result) {
                if (result.getCode().equals("SUCCESS")) {
                    List<YqsShippingAddressModel> yqsShippingAddressModels = result.getResult();
                    if (!yqsShippingAddressModels.isEmpty()) {
                        if (yqsShippingAddressModels.get(0) != null) {
                            String addres = yqsShippingAddressModels.get(0).getProvince() + yqsShippingAddressModels.get(0).getCity() + yqsShippingAddressModels.get(0).getCounty() + yqsShippingAddressModels.get(0).getAddress();
                            buyJC_pop.SetAddress(yqsShippingAddressModels.get(0).getRealName(), yqsShippingAddressModels.get(0).getMobile(), addres);
                        } else
                            buyJC_pop.SetAddress("", "", "");
                    }
                }
            }
        });
    }

    /**
     * Shared by every claim, pay, resale and transfer request. A non-SUCCESS code only shows the
     * server message; SUCCESS dismisses the open entry dialog, posts a PrizeInfoModel carrying the
     * success text to other subscribers, then asks through Tosat_Dialog whether to leave.
     */
    YqsCallback yqsCallback = new YqsCallback<ApiModel>(YqsApplication.getInstance()) {

        @Override
        protected void onResponse(ApiModel result) {
            if (!result.getCode().equals("SUCCESS")) {
                YqsToast.showText(getActivity(), result.getMessage());
            } else {
                if (alertDialog != null && alertDialog.isShowing()) alertDialog.dismiss();
                PrizeInfoModel prizeInfoModel = new PrizeInfoModel();
                prizeInfoModel.setMsg("成功");
                EventBus.getDefault().post(prizeInfoModel);
                Tosat_Dialog("是否查看奖池");
            }
        }
    };

    private void initEvent() {

        // pay and award both open a new purchase popup anchored at award with the arguments 2 and
        // 0; only the pay path recalculates outTimes when the popup is dismissed.
        pay.setOnClickListener(v -> {
            buyJC_pop = new BuyJC_NotExchang_Pop(getActivity(), prizeModel, 2, 0);
            buyJC_pop.showAtLocation(award, Gravity.BOTTOM, 0, 0);
            buyJC_pop.setOnDismissListener(() -> {
                FormartUtils.setEndTime(prizeModel.getValidTime(), outTimes);
            });
        });
        award.setOnClickListener(v -> {
            buyJC_pop = new BuyJC_NotExchang_Pop(getActivity(), prizeModel, 2, 0);
            buyJC_pop.showAtLocation(award, Gravity.BOTTOM, 0, 0);
        });
        // Closes the whole host activity, not just this fragment.
        cancle.setOnClickListener(v -> {
            getActivity().finish();
        });
        // resell and pay_real behave identically; isSell() hides both buttons unless the flag is
        // Y, so the toast branch only runs if they are visible with another value.
        resell.setOnClickListener(v -> {
            if (prizeModel.getIsSell().equals("Y")) {
                relase("请输入兑换币数量");
            } else
                YqsToast.showText(getActivity(), "该商品不能转卖");
        });
        pay_real.setOnClickListener(v -> {
            if (prizeModel.getIsSell().equals("Y")) {
                relase("请输入兑换币数量");
            } else
                YqsToast.showText(getActivity(), "该商品不能转卖");
        });
        // Prize id and name are concatenated with an empty string, so a null value arrives in
        // ContactPersonActivity as the text "null".
        examples.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ContactPersonActivity.class);
            intent.putExtra("swich", "2");
            intent.putExtra("prizeId", prizeModel.getUserPrizeId() + "");
            intent.putExtra("prizeNmae", prizeModel.getPrizeName() + "");
            baseActivity.startActivityAnim(intent);
        });
    }

    /**
     * Picks the claim dialog for the category: 1 asks for virtual prize info, 2 with DD and
     * categories 3 and 4 ask for a merchant code, 5 and 6 open FxDialog flows, and 2 with RMB,
     * SHAKE_B or YB opens the name, phone and address form. Since the category and fare-type cases
     * exclude each other, at most one dialog opens.
     */
    private void showPrizeHints() {
        if (prizeModel.getPrizeCategory() == 1) {
            relase("请录入虚拟奖品兑换信息，比如游戏账号");
        }
        if (prizeModel.getPrizeCategory() == 2) {
            if ("DD".equals(prizeModel.getSwFareType())) {
                relase("请输入商家码");
            }
        }
        if (prizeModel.getPrizeCategory() == 3) {
            relase("请输入商家码");
        }
        if (prizeModel.getPrizeCategory() == 4) {
            relase("请输入商家码");
        }
        if (prizeModel.getPrizeCategory() == 5) {
            fxprize();
        }
        if (prizeModel.getPrizeCategory() == 6) {
            kimi();
        }

        if (prizeModel.getPrizeCategory() == 2 && (("RMB").equals(prizeModel.getSwFareType()) || ("SHAKE_B").equals(prizeModel.getSwFareType()) || ("YB").equals(prizeModel.getSwFareType()))) {
            dialog();
        }
    }

    /**
     * Empty or N hides both resale buttons and Y shows them; any other value leaves their layout
     * visibility as it is.
     */
    private void isSell() {
        if (TextUtils.isEmpty(prizeModel.getIsSell())) {
            pay_real.setVisibility(View.GONE);
            resell.setVisibility(View.GONE);
        } else {
            if ("Y".equals(prizeModel.getIsSell())) {
                pay_real.setVisibility(View.VISIBLE);
                resell.setVisibility(View.VISIBLE);
            } else if ("N".equals(prizeModel.getIsSell())) {
                pay_real.setVisibility(View.GONE);
                resell.setVisibility(View.GONE);
            }
        }
    }

    //奖品的分类,,
    private void prizeCategory(YqsAPIPrizeModel prizeModel) {
        // Order matters: setEndTime must fill outTimes before its text is compared below.
        isSell();
        FormartUtils.setEndTime(prizeModel.getValidTime(), outTimes);
        // Expiry by either the prize's own valid time or the TimeEnd argument hides both the claim
        // row and the pay bar, whatever the category.
        if (outTimes.getText().toString().equals("已过期")) {
            award_rl.setVisibility(View.GONE);
            bottom_bar.setVisibility(View.GONE);
        } else {
            if (TimeEnd.equals("已过期")) {
                award_rl.setVisibility(View.GONE);
                bottom_bar.setVisibility(View.GONE);
            } else {
                // Categories 1 and 4 to 7 show only the claim row, 2 depends on fare type and
                // payment, 3 on the discount payment; unknown categories keep the layout's
                // defaults.
                switch ((int) prizeModel.getPrizeCategory()) {
                    case 1:
                        Visibility(false);
                        break;
                    case 2:  //分类需要支付--分类
                        swFareType(prizeModel);
                        break;
                    case 3:
                        zkprize();
                        break;
                    case 4:
                        Visibility(false);
                        break;
                    case 5:   //分享抽奖
                        Visibility(false);
                        break;
                    case 6:   //卡密
                        Visibility(false);
                        break;
                    case 7:
                        Visibility(false);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    //分享 点击领取执行这个;
    private void fxprize() {
        FxDialog.fxpriz(getActivity(), prizeModel.getFxPrat(), prizeModel.getUserPrizeId(), yqsCallback);
    }

    //卡密 点击领取执行这个;
    private void kimi() {
        FxDialog.kami(getActivity(), prizeModel.getUserPrizeId(), yqsCallback);
    }

    //---------------------  # 折扣--需要支付 #
    private void zkprize() {
        // Discount prize: the pay bar appears only when a pay status is present, is not SUCCESS,
        // and the low-price flag is Y. The price is in cents, so a ZkLowPrice of 1990 shows the
        // symbol followed by 19.9.
        payTv.setText("需支付：");    //显示一个--需支付
        if (TextUtils.isEmpty(prizeModel.getPayStatus())) {
            Visibility(false);  //隐藏--需支付
        } else {
            if (prizeModel.getPayStatus().equals("SUCCESS")) {
                Visibility(false);  //隐藏--需支付
            } else {
                if (prizeModel.getZkIsLowPrize().equals("Y")) {
                    Visibility(true);
                    swFareType = "￥";          //----展示的金额符号
                    needPice.setText("￥" + prizeModel.getZkLowPrice() / 100.0);  //----//展示的金额数
                    if (StringUtil.isEmpty(prizeModel.getZkLow())) {
                        zhekou.setVisibility(View.VISIBLE);
                        zhekou.setText(prizeModel.getZkLow() + "折");
                    } else {
                        zhekou.setVisibility(View.GONE);
                    }
                } else
                    Visibility(false);
            }
        }
    }

    /**
     * true shows the pay bar and hides the claim row, false the reverse, so this method never
     * shows both.
     */
    private void Visibility(Boolean visib) {
        if (visib) {
            award_rl.setVisibility(View.GONE);
            bottom_bar.setVisibility(View.VISIBLE);
        } else {
            award_rl.setVisibility(View.VISIBLE);
            bottom_bar.setVisibility(View.GONE);
        }
    }

    //---------------------  # 分类 #
    private void swFareType(YqsAPIPrizeModel prizeModel) {
        // A switch on a null String throws NullPointerException, so category 2 prizes need a fare
        // type.
        switch (prizeModel.getSwFareType()) {
            case "SHAKE_B":   //商品价格信息--交换币
                swFareType = "摇币";
                break;
            case "YB":      //商品价格信息--元宝
                swFareType = "元宝";
                break;
            case "RMB":     //商品价格信息--RMB
                swFareType = "￥";
                break;
            case "DD":      //到店领取
                swFareType = "到店领取";
                break;
            default:
                break;
        }
        // An unmatched fare type leaves swFareType as it was, empty on a fresh fragment, and then
        // both areas are hidden.
        if (TextUtils.isEmpty(swFareType)) {
            award_rl.setVisibility(View.GONE);
            bottom_bar.setVisibility(View.GONE);
        } else {
            // The pay bar appears only when shipping is not free, the fare is nonzero, a
            // non-SUCCESS pay status exists and the type is not DD; every other case shows the
            // claim row.
            if (prizeModel.getFreeShipping()) {     //免邮开关
                Visibility(false);
            } else if (prizeModel.getSwFare() == 0) {    //邮费为0
                Visibility(false);
            } else if (TextUtils.isEmpty(prizeModel.getPayStatus())) {
                Visibility(false);
            } else {
                if (prizeModel.getPayStatus().equals("SUCCESS")) {   //支付成功--隐藏 表示支付成功，邮费付款成功
                    Visibility(false);
                } else {
                    if (swFareType.equals("到店领取")) { //商品价格信息--到店领取，表示到店领取
                        Visibility(false);
                    } else {
                        Visibility(true);
                        payTv.setText("需支付：");
                        // RMB fares are cents shown as yuan, so 500 becomes the symbol followed by
                        // 5.0; the coin types show the raw number followed by swFareType.
                        if (swFareType.equals("￥"))
                            needPice.setText(swFareType + prizeModel.getSwFare() / 100.0);
                        else
                            needPice.setText(prizeModel.getSwFare() + swFareType);
                        zhekou.setText("邮费");
                        zhekou.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
    //####################################################################  (  操作 部分 )  ################################################//

    private void dialog_currPayYh() {
        // Asks to confirm the amount shown in needPice before currPayYh runs.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("是否支付").setMessage(needPice.getText())
                .setIcon(0)
                .setNegativeButton("取消", null);
        builder.setPositiveButton("确定", null);
        alertDialog = builder.create();
        alertDialog.show();
        // The listener is attached after show() because getButton returns null before then;
        // replacing the button's listener also stops the automatic dismiss, so the dialog stays
        // open until the success callback closes it.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> currPayYh());
    }

    //只适用这里在自弹窗领取
    private void dialog() {
        // The three fields are kept in members so isaward can read them later; editTextNum holds
        // the address.
        View textEntryView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_aware_item, null);
        editTextName = (EditText) textEntryView.findViewById(R.id.editTextName);
        editTextNumEditText = (EditText) textEntryView.findViewById(R.id.editTextNum);
        editTextPhone = (EditText) textEntryView.findViewById(R.id.editTextPhone);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示").setIcon(0).setView(textEntryView).setNegativeButton("取消", null);
        builder.setPositiveButton("确定", null);
        alertDialog = builder.create();
        alertDialog.show();
        // Attached after show() like the other dialogs, so failed validation keeps the form open.
        alertDialog.getButton(alertDialog.BUTTON_POSITIVE).setOnClickListener(view -> isaward());
    }

    /**
     * Validates in order and stops at the first failure: name present, phone present, phone format
     * via Common.isPhoneNumber, address present. Only then does it send doExchange with phone,
     * name and address, leaving the other parameters null.
     */
    private void isaward() {
        String Name, Phone, Addr;
        Name = editTextName.getText().toString();
        Phone = editTextPhone.getText().toString();
        Addr = editTextNumEditText.getText().toString();
        if (TextUtils.isEmpty(Name)) {
            YqsToast.showText(getActivity(), "请输入姓名");
        } else if (TextUtils.isEmpty(Phone)) {
            YqsToast.showText(getActivity(), "请输入电话");
        } else if (!Common.isPhoneNumber(Phone)) {
            YqsToast.showText(getActivity(), "手机号码格式不正确");
        } else if (TextUtils.isEmpty(Addr)) {
            YqsToast.showText(getActivity(), "请输入收货地址");
        } else {
            RestService.api().doExchange(prizeModel.getUserPrizeId(), null, null, Phone, Name, Addr, null).enqueue(yqsCallback);
        }
    }

    //##############  弹框为转卖领取做定制;
    private void relase(String Type) {
        // Builds one entry dialog whose hint, extra texts and submit action all depend on the
        // exact Type string; a Type matching none of the four submit branches shows the dialog but
        // does nothing on confirm.
        View view = View.inflate(getActivity(), R.layout.zhuanmai_dialog, null);
        TextView zhuanmai_cankao = (TextView) view.findViewById(R.id.zhuanmai_cankao);
        EditText zhuanmai_edt = (EditText) view.findViewById(R.id.zhuanmai_edt);
        TextView zhuanmai_tishi = (TextView) view.findViewById(R.id.zhuanmai_tishi);
        zhuanmai_edt.setHint(Type);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示").setIcon(0).setView(view).setNegativeButton("取消", null);
        builder.setPositiveButton("确定", null);
        // Resale mode: shows a reference price and a fee notice, and limits entry to six numeric
        // characters, so the value parsed later stays at or below 999999, well within int range.
        if (Type.equals("请输入兑换币数量")) {   //转卖参考价格
            zhuanmai_cankao.setVisibility(View.VISIBLE);
            String s;
            // Any currency type other than YB is labelled with the second unit name.
            if (prizeModel.getExchangeCurrencyType().equals("YB"))
                s = "元宝";
            else
                s = "摇币";

            zhuanmai_cankao.setText("参考价:" + prizeModel.getExchangeCurrency() + s);
            zhuanmai_edt.setHint("请输入转卖" + s + "数量");
            zhuanmai_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
            zhuanmai_edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});    //六个位置

            zhuanmai_tishi.setVisibility(View.VISIBLE);
            zhuanmai_tishi.setText("上架手续费100摇币,交易成功后扣除8%交易费");
        } else if (Type.equals("请输入商家码")) {    //中奖了是不是得输入商家码
            zhuanmai_tishi.setVisibility(View.VISIBLE);
            zhuanmai_tishi.setText("小贴士：商家码为商家提供的特定消费码，用户\n　在领奖时需让商家来确认和输入.\n");
        }
        alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
            // Empty input only shows a toast and keeps the dialog open; otherwise Type picks the
            // request: merchant code and virtual info go to doExchange in different parameter
            // positions, the resale amount to subResale, and a phone number to donationPrize.
            alertDialog.getButton(alertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                String msgs = zhuanmai_edt.getText().toString();  //当前输入的信息--在拿出来处理
                if (TextUtils.isEmpty(msgs)) {
                    YqsToast.showText(getActivity(), "请输入正确的信息");
                } else {
                    if (Type.equals("请输入商家码")) {
                        RestService.api().doExchange(prizeModel.getUserPrizeId(), msgs, null, null, null, null, null).enqueue(yqsCallback);
                    } else if (Type.equals("请输入兑换币数量")) {
                        subResale(Integer.parseInt(msgs));
                    } else if (Type.equals("请录入虚拟奖品兑换信息，比如游戏账号")) {
                        RestService.api().doExchange(prizeModel.getUserPrizeId(), null, msgs, null, null, null, null).enqueue(yqsCallback);
                    } else if (Type.equals("请输入对方手机号")) {
                        donationPrize(msgs);
                    }
                }

            });
        }
    }

    //####################   # <<< -框框->>>- #######################//
    private void currPayYh() {
        // Sends the payment request for this prize with the three optional parameters left null.
        Logger.d("getUserPrizeId" + prizeModel.getUserPrizeId());
        RestService.api().currPayYh(prizeModel.getUserPrizeId(), null, null, null).enqueue(yqsCallback);
    }

    /**
     * Submits the resale amount entered in relase; the result is handled by yqsCallback.
     */
    private void subResale(int currNumber) {
        RestService.api().subResale(prizeModel.getUserPrizeId(), currNumber).enqueue(yqsCallback);
    }

    /**
     * Sends the phone number entered in relase as the transfer target.
     */
    private void donationPrize(String phone) {
        RestService.api().donationPrize(prizeModel.getUserPrizeId(), phone).enqueue(yqsCallback);
    }

    //确认弹框
    private void Tosat_Dialog(String msg) {
        // Confirm resets the stored prizenum preference to 0, committing synchronously, then
        // closes the activity through finishAnim; cancel only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
        builder.setTitle("提示").setMessage(msg).setIcon(0);
        builder.setPositiveButton("确定", null);
        builder.setNegativeButton("取消", null);
        // This local shadows the alertDialog field, so yqsCallback's dismiss never touches this
        // dialog.
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getButton(alertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            Preferences.singleton(baseActivity).edit().putInt("prizenum", 0).commit();
            baseActivity.finishAnim();
            alertDialog.dismiss();
        });
    }
}

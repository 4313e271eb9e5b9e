/*
 * Shows the price of a prize passed in the fragment arguments and starts a purchase from it.
 * onCreateView reads the model, infoType and an end time from the arguments and wires the pay
 * button. onActivityCreated then picks the text: a resale price when infoType is not "1" and
 * isExchange is 2, otherwise the sale price. The button sends RMB prices straight to
 * BuyInfoActivity. For coin prices it first asks the server through check whether the balance
 * suffices, and offers a top-up if not. The quantity dialogs share priceCount and the dialog views
 * with onClick and prizetype, and suerBuy keeps a prize count in preferences that is saved only on
 * a SUCCESS reply.
 */
package com.ixlalia.ralralia.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.PrizeInfoModel;
import com.ixlalia.ralralia.model.YqsAPIPrizeModel;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.BuyInfoActivity;
import com.ixlalia.ralralia.view.activity.MyJackPotActicity;
import com.ixlalia.ralralia.view.activity.TopUpShakeActicity;
import com.ixlalia.ralralia.view.activity.TopUpYbActicity;
import com.ixlalia.ralralia.view.widget.AwardDialog;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * class describe：填写支付信息
 */
public class PayFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Host activity, cast once in onCreateView; it starts screens with animation and is the
     * context of the dialogs.
     */
    BaseActivity baseActivity;
    @Bind(R.id.pay_money)
    TextView pay_money;
    @Bind(R.id.pay_examples)
    Button pay_examples;
    @Bind(R.id.prize_virtual)
    LinearLayout prize_virtual;
    YqsAPIPrizeModel prizeModel;
    AwardDialog awardDialog;
    /**
     * Set to 2 when infoType is "2" and isExchange is 2, otherwise 1. The pay button sets it
     * before check runs, and the response reads it back to pass it to BuyInfoActivity.
     */
    int whereFrom;
    /**
     * Views of the quantity dialog, reassigned each time select_num or realse inflates it; they
     * are null until one of those runs, and onClick and prizetype write into them.
     */
    TextView buy_add, buy_reduce;
    TextView tv_count, tv_priceSum;
    /**
     * Chosen quantity, kept between 1 and the remaining stock by onClick; as a field, a value left
     * by an earlier dialog carries into the next one.
     */
    int priceCount = 1;
    Bundle bundle;
    /**
     * Stored prize count plus the quantity being bought; suerBuy computes it, and it is saved
     * under "prizenum" only after a SUCCESS response.
     */
    int PrizeNum;
    String TimeEnd;
    String infoType;
    /**
     * Currency label appended to the total by prizetype; each dialog sets it before its first
     * prizetype call.
     */
    String type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, view);
        baseActivity = (BaseActivity) getActivity();
        // The arguments must carry "prizeModel" and "infoType", since both are dereferenced later
        // without null checks.
        bundle = getArguments();
        prizeModel = (YqsAPIPrizeModel) bundle.getSerializable("prizeModel");
        TimeEnd = bundle.getString("TimeEnd");
        infoType = bundle.getString("infoType");
        initEvent();
        Logger.d("infoType" + infoType);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // -1 marks that nothing is stored; suerBuy reads the preference again before anything is
        // saved.
        PrizeNum = Preferences.singleton(getActivity())
                .read()
                .getInt("prizenum", -1);

        // infoType "1" always shows the sale price; any other value shows the resale price when
        // isExchange is 2.
        if (infoType.equals("1")) {
            swFareType(prizeModel);
        } else if (prizeModel.getIsExchange() == 2) {
            String PayType = "";
            if (prizeModel.getExchangeCurrencyType().equals("SHAKE_B")) {
                PayType = "摇币";
            } else {
                PayType = "元宝";
            }
            // Example: sellCurrency "30" with type SHAKE_B gives "转售价格：30摇币"; any type other than
            // SHAKE_B is labelled 元宝.
            pay_money.setText("转售价格：" + prizeModel.getSellCurrency() + PayType);
        } else {
            swFareType(prizeModel);
        }
    }

    private void initEvent() {
        pay_examples.setOnClickListener(v -> {
            // The resale branch checks the resale price sellCurrency, the other the sale price
            // exchangeCurrency; both parse it as an int, so a non-numeric string throws
            // NumberFormatException.
            if (infoType.equals("2") && prizeModel.getIsExchange() == 2) {
                whereFrom = 2;
                if (!prizeModel.getExchangeCurrencyType().equals("RMB")) {
                    check(Integer.parseInt(prizeModel.getSellCurrency()), prizeModel.getExchangeCurrencyType());
                    // Returning here leaves opening BuyInfoActivity to check's response; only RMB
                    // prices fall through and open it directly.
                    return;
                }
            } else {
                whereFrom = 1;
                if (!prizeModel.getExchangeCurrencyType().equals("RMB")) {
                    check(Integer.parseInt(prizeModel.getExchangeCurrency()), prizeModel.getExchangeCurrencyType());
                    return;
                }
            }
            Intent intent = new Intent(getActivity(), BuyInfoActivity.class);
            // The fragment's arguments are forwarded whole, with whereFrom added.
            intent.putExtras(bundle);
            intent.putExtra("whereFrom", whereFrom);
            baseActivity.startActivityAnim(intent);

        });
    }

    /**
     * Asks the server whether the balance covers number units of the given currency, showing a
     * loading dialog until the reply. "YES" opens BuyInfoActivity like the RMB path, "NO" offers a
     * top-up, and any other code only dismisses the loading dialog.
     */
    private void check(int number, String cuureytpye) {
        Logger.d("parfragmentrid:" + prizeModel.getUserPrizeId() + "number:" + number);
        LoadingDialog.show(getActivity());
        RestService.api().check(cuureytpye, number)
                .enqueue(new YqsCallback<ApiModel>(getActivity()) {
                    @Override
                    protected void onResponse(ApiModel result) {
                        LoadingDialog.dismiss();
                        if (result.getCode().equals("YES")) {
                            Intent intent = new Intent(getActivity(), BuyInfoActivity.class);
                            intent.putExtras(bundle);
                            intent.putExtra("whereFrom", whereFrom);
                            baseActivity.startActivityAnim(intent);
                        } else if (result.getCode().equals("NO")) {
                            // The top-up target follows the model's currency, not the cuureytpye
                            // argument: SHAKE_B opens TopUpShakeActicity and every other type
                            // opens TopUpYbActicity.
                            String type = prizeModel.getExchangeCurrencyType().equals("SHAKE_B") ? "摇币" : "元宝";
                            String message = result.getMessage();
                            new AlertDialog.Builder(baseActivity)
                                    .setTitle("余额不足")
                                    .setMessage(message)
                                    .setPositiveButton("去充值", (dialog, which) -> {
                                        if (type.equals("摇币")) {
                                            Intent intent = new Intent(baseActivity, TopUpShakeActicity.class);
                                            baseActivity.startActivityAnim(intent);
                                        } else {
                                            Intent intent = new Intent(baseActivity, TopUpYbActicity.class);
                                            baseActivity.startActivityAnim(intent);
                                        }
                                    })
                                    .setNegativeButton("下次吧", null)
                                    .show();

                        }
                    }
                });
    }

    /*订单*/
    private void select_num() {
        //构建一个View,用来加载要显示的布局，也可以直接setView()括号里直接加(R.layout.dialog,null)省去mView
        View view = View.inflate(getActivity(), R.layout.fragment_pay_dialog, null);
        // The dialog views are new on each call, so the fields point at the dialog inflated most
        // recently.
        tv_count = (TextView) view.findViewById(R.id.tv_count);
        buy_reduce = (TextView) view.findViewById(R.id.buy_reduce);
        buy_add = (TextView) view.findViewById(R.id.buy_add);
        tv_priceSum = (TextView) view.findViewById(R.id.tv_priceSum);
        buy_add.setOnClickListener(this);
        buy_reduce.setOnClickListener(this);
        type = prizeModel.getExchangeCurrencyType().equals("SHAKE_B") ? "摇币" : "元宝";
        // Fills in the total for the current priceCount before the dialog appears.
        prizetype();
        AlertDialog.Builder mBuilder = null;
        if (mBuilder == null) {
            mBuilder = new AlertDialog.Builder(baseActivity)
                    .setTitle("请选择购买数量")
                    .setView(view)
                    .setPositiveButton("购买", (dialog, which) -> {
                        // Runs check with the quantity as number and the prize id in the second
                        // argument.
                        check(priceCount, "" + prizeModel.getPrizeId());
                    })
                    .setNegativeButton("下次吧", null);
        }
        AlertDialog mAlertDialog = mBuilder.create();
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
    }

    /*选择全包数量*/
    private void realse() {
        //构建一个View,用来加载要显示的布局，也可以直接setView()括号里直接加(R.layout.dialog,null)省去mView
        View view = View.inflate(getActivity(), R.layout.fragment_pay_dialog, null);
        //view.findViewById()屏幕找到dialog的控件
        tv_count = (TextView) view.findViewById(R.id.tv_count);
        buy_reduce = (TextView) view.findViewById(R.id.buy_reduce);
        buy_add = (TextView) view.findViewById(R.id.buy_add);
        tv_priceSum = (TextView) view.findViewById(R.id.tv_priceSum);
        // With both buttons hidden the quantity cannot change here, so the total shows whatever
        // priceCount already holds: 1 unless an earlier dialog changed it.
        buy_add.setVisibility(View.GONE);
        buy_reduce.setVisibility(View.GONE);
        type = prizeModel.getExchangeCurrencyType().equals("SHAKE_B") ? "摇币" : "元宝";
        prizetype();

        AlertDialog.Builder mBuilder = null;
        if (mBuilder == null) {
            mBuilder = new AlertDialog.Builder(baseActivity)
                    .setTitle("是否购买")
                    .setView(view)
                    .setPositiveButton("购买", (dialog, which) -> {
                        // Uses the user prize id rather than the prize id; toString() needs
                        // getUserPrizeId() to be non-null.
                        check(priceCount, prizeModel.getUserPrizeId().toString());
                    })
                    .setNegativeButton("下次吧", null);
        }
        AlertDialog mAlertDialog = mBuilder.create();
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
    }


    private void suerBuy(int count, String prizeid) {
        // Example: stored 3 and count 2 give 5; with nothing stored, the default -1 and count 2
        // give 1.
        PrizeNum = Preferences.singleton(getActivity())
                .read()
                .getInt("prizenum", -1) + count;
        // The reply goes to the shared yqsCallback, which saves PrizeNum on SUCCESS.
        RestService.api().suerBuy(prizeid, infoType, count)
                .enqueue(yqsCallback);
    }

    private void Tosat_Dialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
        builder.setTitle("提示").setMessage(msg).setIcon(0);
        builder.setPositiveButton("确定", null);
        builder.setNegativeButton("取消", null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // getButton is called after show() because the buttons exist only once the dialog is
        // shown; replacing the listener keeps the dialog open until this handler dismisses it.
        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(v -> {
            // Resets the stored count to 0, opens the jackpot screen and finishes the host
            // activity.
            Preferences.singleton(baseActivity)
                    .edit()
                    .putInt("prizenum", 0)
                    .commit();
            Intent intent = new Intent(baseActivity, MyJackPotActicity.class);
            baseActivity.startActivityAnim(intent);
            baseActivity.finishAnim();
            alertDialog.dismiss();
        });
    }

    /**
     * Built with the application context when the field is initialised; its toasts and preferences
     * use getActivity() at response time.
     */
    YqsCallback yqsCallback = new YqsCallback<ApiModel>(YqsApplication.getInstance()) {
        @Override
        protected void onResponse(ApiModel result) {
            if (!result.getCode().equals("SUCCESS")) {
                YqsToast.showText(getActivity(), result.getMessage());
            } else {
                Preferences.singleton(getActivity())
                        .edit()
                        .putInt("prizenum", PrizeNum)
                        .commit();
                PrizeInfoModel prizeInfoModel = new PrizeInfoModel();
                prizeInfoModel.setMsg("购买成功");
                // Posts on the default EventBus so subscribers learn of the purchase; the model
                // carries only the message.
                EventBus.getDefault().post(prizeInfoModel);
                Tosat_Dialog("是否查看奖池");
            }
        }
    };

    private void swFareType(YqsAPIPrizeModel prizeModel) {
        String hhmoney = "";
        String hhBiType = "";
        // An empty or null hhBiType leaves the suffix empty; otherwise HH_SHAKEB is labelled 摇币
        // and every other value 元宝.
        if (!TextUtils.isEmpty(prizeModel.getHhBiType())) {
            if (prizeModel.getHhBiType().equals("HH_SHAKEB")) {
                hhBiType = "摇币";
            } else {
                hhBiType = "元宝";
            }
            long hhNumber = prizeModel.getHhNumber();
            hhmoney = "+" + hhNumber + hhBiType;
        }

        // Example: SHAKE_B with exchangeCurrency "50", plus HH_SHAKEB with hhNumber 5, gives
        // "出售价格：50摇币+5摇币". A type other than the three cases leaves the text unchanged.
        switch (prizeModel.getExchangeCurrencyType()) {
            case "SHAKE_B":
                pay_money.setText("出售价格：" + prizeModel.getExchangeCurrency() + "摇币" + hhmoney);
                break;

            case "YB":
                pay_money.setText("出售价格：" + prizeModel.getExchangeCurrency() + "元宝" + hhmoney);
                break;

            case "RMB":
                // RMB amounts are divided by 100 as a double: "1990" shows ￥19.9 and "2000" shows
                // ￥20.0.
                double price = Double.parseDouble(prizeModel.getExchangeCurrency()) / 100;
                pay_money.setText("出售价格：￥" + price + hhmoney);
                break;

        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buy_reduce:
                if (prizeModel != null) {
                    // The quantity never drops below 1; at 1 a snackbar appears instead of a
                    // change.
                    if (priceCount <= 1) {
                        Snackbar snackbar = Snackbar.make(view, "客官，你一个都不想买么？", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                        return;
                    }
                    priceCount--;
                    tv_count.setText(String.valueOf(priceCount));
                    prizetype();
                }
                break;
            case R.id.buy_add:
                if (prizeModel != null) {
                    // The upper bound is the remaining stock parsed from prizeNumberLast: with "3"
                    // and priceCount 3 the snackbar shows and the count stays.
                    if (priceCount >= Integer.valueOf(prizeModel.getPrizeNumberLast())) {
                        Snackbar snackbar = Snackbar.make(view, "已经到了库存量啦", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    } else {
                        priceCount++;
                        tv_count.setText(String.valueOf(priceCount));
                        prizetype();
                    }
                }
                break;

        }

    }

    private void prizetype() {
        // Same test as onActivityCreated, so the total uses the unit price shown on screen.
        // Example: priceCount 3 and price "20" with type 摇币 give "60摇币".
        if (!infoType.equals("1") && prizeModel.getIsExchange() == 2) {
            int priceSum = priceCount * Integer.valueOf(prizeModel.getSellCurrency());
            tv_priceSum.setText(String.valueOf(priceSum) + type);
        } else {
            int priceSum = priceCount * Integer.valueOf(prizeModel.getExchangeCurrency());
            tv_priceSum.setText(String.valueOf(priceSum) + type);
        }

    }

}

/*
 * Shows the recharge packages for the YB currency and starts a recharge, either for a listed
 * package or for a custom amount. It uses the same layout as the SHAKE_B screen. onCreate binds
 * the views, then initView hands configList to the adapter and sends an asynchronous request for
 * YB packages, and initEvent then attaches the tap handlers. When the response succeeds, it
 * replaces the contents of configList. The item handler reads that same list by position. A
 * package tap builds a ChoicePay_Dialog tagged "CZ_YB", and the custom row opens a centred
 * TopUpPop.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.adapter.BonudsRechargeAdapter;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.YqsCurrencyConfig;
import com.ixlalia.ralralia.view.widget.ChoicePay_Dialog;
import com.ixlalia.ralralia.view.widget.MyListView;
import com.ixlalia.ralralia.view.widget.TopUpPop;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * -------------------充值元宝--------------------
 */
public class TopUpYbActicity extends BaseActivity {
    @Bind(R.id.bonuds_recharge_list)
    MyListView bonuds_recharge_list;// 套餐价格
    @Bind(R.id.bonuds_recharge_other)
    RelativeLayout bonuds_recharge_other;// 自定义充值
    @Bind(R.id.recharge_type_tv)
    TextView recharge_type_tv;
    public static final String SHAKE_B = "SHAKE_B";
    public static final String YB = "YB";
    List<YqsCurrencyConfig> configList;
    BonudsRechargeAdapter rechargeAdapter;
    public String currency;

    private LinearLayout pop_recharge_lay;
    private PopupWindow popWindow;
    private EditText recharge_num;// 充值数量
    private TextView recharge_money;// 充值金额
    private TextView recharge_pay;// 去支付

    private int prizerate = 0;// 充值比例
    private String isreduce = "0";// 1 需要被扣除 0 不需要

    private Double deduction = 0d;
    private Double residue = 0d;
    private Context ctx;

    /**
     * The initialiser sets YB before onCreate runs, so the request in initdata asks for YB
     * packages.
     */
    public String currencyType = YB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake_recharge);
        // Has to come before initView, because setAdapter there needs bonuds_recharge_list already
        // bound.
        ButterKnife.bind(this);
        initView();
        initEvent();
        // The title is set after the request has been sent. This is safe because the response
        // arrives asynchronously and only touches the list.
        recharge_type_tv.setText("元宝充值");
        currency = "元宝";
    }

    /**
     * Gives the caller RESULT_OK with an empty Intent and closes the screen.
     */
    public void Back(View v) {
        Intent data = new Intent();
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * --------------初始化-----------------
     */
    private void initView() {
        configList = new ArrayList<>();
        // configList itself goes to the adapter, so later updates change this list in place and
        // then notify the adapter.
        rechargeAdapter = new BonudsRechargeAdapter(this, configList);
        bonuds_recharge_list.setAdapter(rechargeAdapter);
        Logger.d("currencyType" + currencyType);
        initdata();
    }

    private void initdata() {
        RestService.api().list(currencyType).enqueue(new YqsCallback<ApiModel<List<YqsCurrencyConfig>>>(this) {
            @Override
            protected void onResponse(ApiModel<List<YqsCurrencyConfig>> result) {
                // On any code but "SUCCESS" the server message is shown as a toast, and the list
                // is left as it was.
                if (!result.getCode().equals("SUCCESS")) {
                    YqsToast.showText(getApplicationContext(), result.getMessage());
                } else {
                    Logger.d("result" + result.toString());
                    List<YqsCurrencyConfig> temp = result.getResult();
                    // Clearing first makes a repeated response replace the rows instead of adding
                    // to them, for example three packages stay three rather than six.
                    configList.clear();
                    configList.addAll(temp);
                    rechargeAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * --------------初始化事件-----------------
     */
    private void initEvent() {
        /**
         * ---固定充值数量事件--
         */
        bonuds_recharge_list.setOnItemClickListener((parent, view, position, id) -> {
            // The package's currency number is a string that is parsed to an int, for example
            // "500" gives 500. Text that is not a number makes parseInt throw
            // NumberFormatException.
            int  points = Integer.parseInt(configList.get(position).getCurrencyNumber());
            // The amount and the "CZ_YB" tag are the only varying arguments. The SHAKE_B screen
            // passes "CZ_SHAKEB" instead.
            ChoicePay_Dialog pay_dialog = new ChoicePay_Dialog(TopUpYbActicity.this, 0, points, 0, "CZ_YB", null,
                    null,  null,null);
        });
        /**------弹出自定义元宝提示框------**/
        bonuds_recharge_other.setOnClickListener(v -> {
            showPopWindow(TopUpYbActicity.this, -1, currencyType, v);
        });
    }

    /** --------弹出自定义充值-------- **/
    private void showPopWindow(Context ctx, int ratenumber, String currencyType, View parent) {
       TopUpPop topUpPop = new TopUpPop(baseContext, ratenumber, currencyType);
        // showAtLocation takes only the window from the row view, so the pop-up is centred in the
        // window with no offset.
        topUpPop.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}

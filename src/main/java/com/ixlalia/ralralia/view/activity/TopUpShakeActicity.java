/*
 * Shows the recharge packages for the SHAKE_B currency and starts a recharge, either for a listed
 * package or for an amount the user enters. onCreate binds the views, then initView gives an
 * adapter the list configList and sends an asynchronous request for the packages, and initEvent
 * attaches the tap handlers. The response fills configList in place. The item handler reads that
 * same list by position, so both work on one shared list. A package tap builds a ChoicePay_Dialog,
 * and the custom row opens a centred TopUpPop.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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
 * -------------------充值摇币--------------------
 */
public class TopUpShakeActicity extends BaseActivity {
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
    public String currencyType = SHAKE_B;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake_recharge);
        // Must run before initView, which calls setAdapter on bonuds_recharge_list and would
        // otherwise find the field null.
        ButterKnife.bind(this);
        initView();
        initEvent();
        recharge_type_tv.setText("摇币充值");
        currency = "摇币";
    }

    /**
     * Returns RESULT_OK with an empty Intent to the starting activity, then closes this screen.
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
        // The adapter is given configList itself, which is why initdata edits this list in place
        // and then calls notifyDataSetChanged.
        rechargeAdapter = new BonudsRechargeAdapter(this, configList);
        bonuds_recharge_list.setAdapter(rechargeAdapter);
        Logger.d("currencyType" + currencyType);
        initdata();
    }

    private void initdata() {
        // currencyType already holds SHAKE_B here, because field initialisers run before onCreate.
        RestService.api().list(currencyType).enqueue(new YqsCallback<ApiModel<List<YqsCurrencyConfig>>>(this) {
            @Override
            protected void onResponse(ApiModel<List<YqsCurrencyConfig>> result) {
                // Any code other than "SUCCESS" only shows the server message, and the list keeps
                // its current rows.
                if (!result.getCode().equals("SUCCESS")) {
                    YqsToast.showText(getApplicationContext(), result.getMessage());
                } else {
                    Logger.d("result" + result.toString());
                    List<YqsCurrencyConfig> temp = result.getResult();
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
            // The package's currency number arrives as a string, so "100" becomes 100 points. A
            // value that is not a number makes parseInt throw NumberFormatException.
            int  points = Integer.parseInt(configList.get(position).getCurrencyNumber());
            // Only the amount and the "CZ_SHAKEB" tag vary here. The YB screen makes the same call
            // with "CZ_YB".
            ChoicePay_Dialog pay_dialog = new ChoicePay_Dialog(TopUpShakeActicity.this, 0, points, 0, "CZ_SHAKEB", null,
                    null, null,null);
        });
        /**------弹出自定义摇币提示框------**/
        bonuds_recharge_other.setOnClickListener(v -> {
            showPopWindow(TopUpShakeActicity.this, -1, currencyType, v);
        });
    }

    /** --------弹出自定义充值-------- **/
    private void showPopWindow(Context ctx, int ratenumber, String currencyType, View parent) {
        TopUpPop topUpPop = new TopUpPop(baseContext, ratenumber, currencyType);
        // showAtLocation uses the tapped row only to find its window, and Gravity.CENTER with zero
        // offsets centres the pop-up in that window.
        topUpPop.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}

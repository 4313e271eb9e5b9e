/*
 * Shows the recharge packages for currencyType from the server and opens a popup for a chosen
 * package or for a custom amount. onCreate binds the views, then initView attaches an adapter to
 * configList and starts initdata. On success initdata replaces the list contents in place.
 * initEvent sends list clicks to showPopWindow with the package size divided by 10000, and sends
 * the "other" row with -1. The popup shows either a fixed package with its price or an input whose
 * number is echoed as it is typed.
 */
package com.ixlalia.ralralia.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.ixlalia.ralralia.view.widget.MyListView;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 摇币充值
 */
public class TopUpActicity extends BaseActivity {
    public static final String SHAKE_B = "SHAKE_B";
    public static final String YB = "YB";
    private Context ctx;
    @Bind(R.id.bonuds_recharge_list)
    MyListView bonuds_recharge_list;
    @Bind(R.id.bonuds_recharge_other)
    RelativeLayout bonuds_recharge_other;

    /**
     * Holds the same list object given to the adapter, so initdata mutates it with clear/addAll
     * instead of replacing it.
     */
    List<YqsCurrencyConfig> configList;
    BonudsRechargeAdapter rechargeAdapter;

    private TextView recharge_pay;
    private EditText recharge_num;
    private TextView recharge_money;
    private LinearLayout pop_recharge_lay;
    private PopupWindow popWindow;
    @Bind(R.id.recharge_type_tv)
    TextView recharge_type_tv;
    /**
     * Display name used in popup labels; onCreate sets it, and the popup opens only on a later
     * click.
     */
    public String currency;

    private int prizerate = 0;
    private String isreduce = "0";
    private Double deduction = 0.0;
    private Double residue = 0.0;

    /**
     * Read once by initdata during onCreate, so changing it afterwards does not refetch the list.
     */
    public String currencyType = SHAKE_B;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake_recharge);
        // Must run before initView, which uses bonuds_recharge_list.
        ButterKnife.bind(this);

        initView();
        initEvent();
        if (currencyType.equals(SHAKE_B)) {
            recharge_type_tv.setText("摇币充值");
            currency = "摇币";
        } else {
            recharge_type_tv.setText("元宝充值");
            currency = "元宝";
        }
    }

    public void Back(View view) {
        finish();
    }

    private void initView() {
        configList = new ArrayList<>();
        rechargeAdapter = new BonudsRechargeAdapter(this, configList);
        bonuds_recharge_list.setAdapter(rechargeAdapter);
        Logger.d("currencyType" + currencyType);
        initdata();
    }

    /**
     * A non-SUCCESS response only shows a toast and leaves the current list; success swaps in the
     * new items and notifies the adapter.
     */
    private void initdata() {
        RestService.api().list(currencyType).enqueue(new YqsCallback<ApiModel<List<YqsCurrencyConfig>>>(this) {
            @Override
            protected void onResponse(ApiModel<List<YqsCurrencyConfig>> result) {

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

    private void initEvent() {
        bonuds_recharge_list.setOnItemClickListener((parent, view, position, id) -> {

            // Integer division by 10000: "50000" gives 5, so the popup shows 50000 units at a
            // price of 5. A value such as "5000" gives 0 and falls into the custom-amount layout.
            int points = Integer.parseInt(configList.get(position).getCurrencyNumber());
            showPopWindow(TopUpActicity.this, view, points / 10000);
        });
        // The value -1 selects the custom-amount layout in showPopWindow.
        bonuds_recharge_other.setOnClickListener(view -> showPopWindow(TopUpActicity.this, view, -1));
    }

    /**
     * Each call inflates a new full-screen focusable popup and replaces popWindow and the
     * recharge_* fields with its views.
     */
    @SuppressLint("InflateParams")
    private void showPopWindow(Context context, View parent, int points) {
        LayoutInflater layoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View vPopWindow = layoutInflater.inflate(R.layout.recharge_popwindow, null, false);
        popWindow = new PopupWindow(vPopWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        TextView recharge_balance_title = (TextView) vPopWindow.findViewById(R.id.pop_recharge_balance_title);
        TextView jiage = (TextView) vPopWindow.findViewById(R.id.jiage);
        TextView recharge_balance = (TextView) vPopWindow.findViewById(R.id.pop_recharge_balance);
        recharge_balance_title = (TextView) vPopWindow.findViewById(R.id.pop_recharge_balance_title);
        recharge_num = (EditText) vPopWindow.findViewById(R.id.pop_recharge_num);
        recharge_money = (TextView) vPopWindow.findViewById(R.id.pop_recharge_money);
        recharge_pay = (TextView) vPopWindow.findViewById(R.id.pop_recharge_pay);
        pop_recharge_lay = (LinearLayout) vPopWindow.findViewById(R.id.pop_recharge_lay);
        LinearLayout recharge_edit_lay = (LinearLayout) vPopWindow.findViewById(R.id.pop_recharge_edit_lay);
        // Positive points show the package, points * 10000 units at points yuan, and hide the
        // input row. Otherwise the title is hidden and the input row stays visible.
        if (points > 0) {
            recharge_balance_title.setText("充值" + currency + "：" + points * 10000 + "个");
            recharge_balance.setText("价格：￥" + points + "元");
            recharge_edit_lay.setVisibility(View.GONE);
        } else {
            recharge_balance_title.setVisibility(View.GONE);
        }
        // Tapping this layout dismisses the popup.
        pop_recharge_lay.setOnClickListener(v -> {
            if (popWindow.isShowing()) {
                popWindow.dismiss();
            }
        });
        // Empty text counts as 0; otherwise the typed integer is echoed, so typing "12" shows 12.
        recharge_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int number = 0;
                if (recharge_num.getText().toString().length() > 0)
                    number = Integer.parseInt(s.toString());

                jiage.setText("充值" + currency + "：");
                recharge_money.setText(String.valueOf(number));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Tapping the content area only hides the keyboard and leaves the popup open.
        vPopWindow.findViewById(R.id.pop_recharge_contentlay).setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(recharge_num.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        });

        popWindow.setOutsideTouchable(false);
        // Centered on the window that holds the clicked view.
        popWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}

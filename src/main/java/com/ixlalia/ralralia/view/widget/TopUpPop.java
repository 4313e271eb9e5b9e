/*
 * Shows a full-screen top-up popup for the "SHAKE_B" or "YB" currency and hands the chosen amount
 * to ChoicePay_Dialog. initView binds the views and sets the listeners, and the constructor body
 * then reads those views, so they must already be bound when it runs. With a positive points value
 * the popup shows a fixed package and hides the quantity input. Otherwise the user types a
 * quantity, afterTextChanged turns it into paynumber and a displayed number, and the pay button
 * passes paynumber on with an order type chosen by currency before dismissing. compute sets the
 * same two fields from a server reply.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.model.ApiModel;
import com.orhanobut.logger.Logger;

public class TopUpPop extends Yqs_PopWindow {
    TextView pop_recharge_balance;//价格
    TextView recharge_balance_title;//标题
    LinearLayout recharge_edit_lay;//充值数量的布局
    private EditText recharge_num;//充值数量
    private TextView recharge_money;//充值金额
    private TextView recharge_pay;//去支付
    TextView title;//充值的币种
    private LinearLayout pop_recharge_lay;//布局
    private TextView pop_recharge_num_tv;//充值数量单位
    /**
     * Coin count handed to the payment dialog, where it is cast to int; it is set from typed input
     * or by compute.
     */
    private long paynumber;//支付需要传递的参数
    /**
     * Value shown in recharge_money; it comes from the same input as paynumber but is scaled
     * differently per currency.
     */
    private int number;//选择的数量
    private int points;//金额
    private String currency;//币种
    private Context ctx;
    TextView jiage;

    public TopUpPop(Context ctx, int points, String currency) {
        super(ctx);
        this.ctx = ctx;
        this.points = points;
        this.currency = currency;
        if (points > 0) {
            // A package of points yuan is shown as points * 10000 coins, e.g. points 5 gives 50000
            // and a price of 5元.
            title.setText("充值" + currency + "：" + points * 10000 + "个");
            pop_recharge_balance.setText("价格：￥" + points + "元");
            recharge_edit_lay.setVisibility(View.GONE);
        } else {
            recharge_balance_title.setVisibility(View.GONE);
        }
        // Any other currency leaves the unit and label texts as the layout defines them.
        if ("SHAKE_B".equals(currency)) {//充值摇币
            pop_recharge_num_tv.setText("万个");
            jiage.setText("充值摇币：");
        } else if ("YB".equals(currency)) {//充值元宝
            pop_recharge_num_tv.setText("个");
            jiage.setText("充值元宝：");
        }
    }

    @Override
    protected void initView(final Context context) {
        View rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.recharge_popwindow, null, false);
        title = (TextView) rootView.findViewById(R.id.pop_recharge_balance_title);
        jiage = (TextView) rootView.findViewById(R.id.jiage);
        pop_recharge_balance = (TextView) rootView.findViewById(R.id.pop_recharge_balance);
        recharge_balance_title = (TextView) rootView.findViewById(R.id.pop_recharge_balance_title);
        recharge_num = (EditText) rootView.findViewById(R.id.pop_recharge_num);
        recharge_money = (TextView) rootView.findViewById(R.id.pop_recharge_money);
        recharge_pay = (TextView) rootView.findViewById(R.id.pop_recharge_pay);
        pop_recharge_num_tv = (TextView) rootView.findViewById(R.id.pop_recharge_num_tv);
        pop_recharge_lay = (LinearLayout) rootView.findViewById(R.id.pop_recharge_lay);
        recharge_edit_lay = (LinearLayout) rootView.findViewById(R.id.pop_recharge_edit_lay);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Tapping the outer layout closes the popup; taps on the content layout, handled at the
        // end of initView, only hide the keyboard.
        pop_recharge_lay.setOnClickListener(v -> dissmiss());
        //设置点击监听器
        recharge_pay.setOnClickListener(v -> {
            // The toast appears only when the field is empty and paynumber is below 1, so a
            // paynumber set by compute gets through even with no typed text.
            if (TextUtils.isEmpty(recharge_num.getText().toString()) && paynumber < 1) {
                YqsToast.showText(context, "请输入正确的金额");
            } else {
                Logger.d("充值币数量:" + paynumber);
                // currency is read when the button is tapped, not when the listener is set, so the
                // constructor's assignment made after initView is already in effect.
                if ("SHAKE_B".equals(currency)) {//充值摇币
                    new ChoicePay_Dialog(ctx, 0, (int) paynumber, 0, "CZ_SHAKEB", null, null, null, null);
                } else if ("YB".equals(currency)) {//充值元宝
                    new ChoicePay_Dialog(ctx, 0, (int) paynumber, 0, "CZ_YB", null, null, null, null);
                }
                // Any other currency opens no dialog but still closes the popup.
                dissmiss();
            }
        });
        recharge_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.d("afterTextChanged" + s.toString());
                String numbers = "";
                if (recharge_num.getText().toString().length() > 0) {
                    numbers = s.toString();
                }
                // An empty field maps to "0", so the parses below yield zero instead of failing on
                // an empty string.
                if (TextUtils.isEmpty(s)) {
                    numbers = "0";
                    paynumber = 0;
                    recharge_money.setText(String.valueOf(0));
                }
                if ("SHAKE_B".equals(currency)) {//充值摇币
                    // SHAKE_B is typed in units of ten thousand: input 3 gives paynumber 30000
                    // while the display shows 3.
                    paynumber = Long.parseLong(numbers) * 10000;
                    number = Integer.parseInt(numbers);
                } else if ("YB".equals(currency)) {//充值元宝
                    // YB is typed in units of ten: input 3 gives paynumber 30 and shows 30.
                    paynumber = Long.parseLong(numbers) * 10;
                    number = Integer.parseInt(numbers) * 10;
                }
                recharge_money.setText(String.valueOf(number));
                Logger.d("充值币数量:" + paynumber);
            }
        });
        rootView.findViewById(R.id.pop_recharge_contentlay).setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            //隐藏软键盘
            imm.hideSoftInputFromWindow(recharge_num.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        });
    }

    /**
     * 计算摇币价格
     */
    private void compute(String money, final String type) {
        // On success the response message carries the coin amount as a decimal string, which
        // becomes paynumber; for SHAKE_B the display divides it by 10000, so "50000" shows 5. A
        // non-success code only shows the message as a toast.
        RestService.api().compute(money, type).enqueue(new YqsCallback<ApiModel>(ctx) {
            @Override
            protected void onResponse(ApiModel result) {
                if (!result.getCode().equals("SUCCESS")) {
                    YqsToast.showText(ctx, result.getMessage());
                } else {
                    // A null message on success leaves both fields unchanged.
                    if (result.getMessage() != null) {
                        if ("SHAKE_B".equals(currency)) {//充值摇币
                            number = Integer.parseInt(result.getMessage()) / 10000;
                        } else if ("YB".equals(currency)) {//充值元宝
                            number = Integer.parseInt(result.getMessage());
                        }
                        paynumber = Integer.parseInt(result.getMessage());
                        recharge_money.setText(String.valueOf(number));
                    }
                }
            }
        });
    }

    private void dissmiss() {
        // The isShowing check makes a call on an already hidden popup do nothing.
        if (isShowing()) {
            dismiss();
        }
    }
}

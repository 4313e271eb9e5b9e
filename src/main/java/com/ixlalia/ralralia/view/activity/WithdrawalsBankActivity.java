/*
 * Screen where the user withdraws account balance to a bank card. On creation it binds the views
 * and shows the withdrawable balance fetched from the server. It also looks up the bank name
 * whenever the typed card number gets long enough. The toolbar's extra button runs validate, which
 * checks the three inputs, looks the bank up again and asks for confirmation in a dialog.
 * Confirming calls subWithdraw, whose Rx result reaches subWithdrawnewSubscriber to show a result
 * dialog; bankName is shared by both lookups, and a pending submit is unsubscribed in onDestroy.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.adapter.TextWatcherAdapter;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.requestbody.SubWithdrawBody;
import com.ixlalia.ralralia.view.custom.WhiteToolbar;
import com.ixlalia.ralralia.view.custom.bankcardedittext.BandCardEditText;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawalsBankActivity extends BaseActivity {

    @Bind(R.id.et_bankcardNumber)
    BandCardEditText et_bankcardNumber;

    @Bind(R.id.et_name)
    EditText et_name;

    @Bind(R.id.et_withdrawNumber)
    EditText et_withdrawNumber;

    @Bind(R.id.tv_canWithdrawNumber)
    TextView tv_canWithdrawNumber;

    @Bind(R.id.tv_bankName)
    TextView tv_bankName;
    @Bind(R.id.tip_show)
    TextView tipShow;
    @Bind(R.id.toolBar)
    WhiteToolbar toolbar;

    /**
     * Holds the last bank name from a successful card lookup and is written by both the text
     * watcher and validate. A failed lookup leaves the previous value in place.
     */
    String bankName;

    /**
     * Kept only so onDestroy can unsubscribe a submit that is still in flight. It stays null until
     * the first submit.
     */
    private Subscription subWithdrawSubscription;

    @Override
    protected void onDestroy() {
        // Unsubscribing here stops the submit result from dismissing dialogs or building an
        // AlertDialog on an activity that is being destroyed.
        if (subWithdrawSubscription != null) {
            subWithdrawSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_bank);
        // Binding has to come after setContentView, because the views are found in the inflated
        // layout, and before initView, which uses them.
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        // The toolbar's extra view acts as the submit button.
        toolbar.setMoreViewOnclickListener(v -> validate());
        et_bankcardNumber.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // The length includes any dashes in the field. The lookup starts once the text
                // reaches 16 characters and runs again on every later edit, each time as a new
                // request.
                if (s.length() > 15) {
                    // Dashes are stripped so the server gets digits only, the same way validate
                    // prepares the number.
                    String bankCardNumber = s.toString().replace("-", "");
                    RestService.api().bankInfo(bankCardNumber).enqueue(new YqsCallback<ApiModel<String>>(WithdrawalsBankActivity.this) {
                        @Override
                        protected void onResponse(ApiModel<String> result) {
                            if (!TextUtils.equals(result.getCode(), "SUCCESS")) {
                                YqsToast.showText(getApplicationContext(), result.getMessage());
                            } else {
                                bankName = result.getResult();
                                Logger.d("bankName==" + bankName);
                                tv_bankName.setText(bankName);
                            }
                        }
                    });

                }
            }
        });

        LoadingDialog.show(this);
        RestService.api().userBalance().enqueue(new YqsCallback<ApiModel<Long>>(this) {
            @Override
            protected void onResponse(ApiModel<Long> result) {
                if (!TextUtils.equals(result.getCode(), "SUCCESS")) {
                    YqsToast.showText(getApplicationContext(), result.getMessage());
                } else {
                    // The balance arrives in hundredths and is divided by 100 for display. For
                    // example, 12345 becomes 123.45 and 100 becomes 1.0, shown in red after the
                    // label.
                    long b = result.getResult();
                    double a = b / 100.0;
                    Spanned fromHtml = Html.fromHtml("<html><body>可提现金额" + "<font color=\"#ff0000\">"+a+"元</body></html>");
                    tv_canWithdrawNumber.setText(fromHtml);
                }
            }
        });
        // The underlined part marks the rules link, but the click listener is on the whole
        // TextView, not just the underlined text.
        tipShow.setText(Html
                .fromHtml("  有疑问请查看<u>《提现规则》</u>，外籍人士/姓名有误等疑问请电话联系客服"));
        // Opens JustTextActivity with a title and the withdrawal rules text from resources.
        // CLEAR_TOP closes any activities above an existing instance of it in the task.
        tipShow.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "用户协议");
            bundle.putString("content", getResources().getString(R.string.withdrawal));
            Intent intent = new Intent(baseContext, JustTextActivity.class);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        });
    }

    /**
     * 点击提现按钮
     */
    private void validate() {
        // The checks run in order: card number, then name, then amount. The first empty one gets a
        // toast and the focus, and the card is looked up only when all three are filled. The
        // amount is sent on as the typed string.
        String bankCardNumber = et_bankcardNumber.getText().toString().replace("-", "");
        String name = et_name.getText().toString();
        String number = et_withdrawNumber.getText().toString();

        if (TextUtils.isEmpty(bankCardNumber)) {
            YqsToast.showText(getApplication(), "卡号不能为空");
            et_bankcardNumber.requestFocus();
        } else if (TextUtils.isEmpty(name)) {
            YqsToast.showText(getApplication(), "姓名不能为空");
            et_name.requestFocus();
        } else if (TextUtils.isEmpty(number)) {
            YqsToast.showText(getApplication(), "提现金额不能为空");
            et_withdrawNumber.requestFocus();
        } else {
            // The card is looked up again here, so the dialog and the submit both use the bank
            // name returned for the current number, not one left from an earlier edit.
            RestService.api().bankInfo(bankCardNumber).enqueue(new YqsCallback<ApiModel<String>>(this) {
                @Override
                protected void onResponse(ApiModel<String> result) {
                    if (!TextUtils.equals(result.getCode(), "SUCCESS")) {
                        YqsToast.showText(getApplicationContext(), result.getMessage());
                    } else {
                        bankName = result.getResult();
                        new AlertDialog.Builder(WithdrawalsBankActivity.this)
                                .setTitle("当前银行卡信息为")
                                .setMessage(bankName)
                                .setPositiveButton("提现", (dialog, which) ->
                                        subWithdraw(bankCardNumber, name, number, bankName)
                                ).setNegativeButton("取消", null).show();
                    }
                }
            });
        }

    }

    /**
     * subWithdraw wraps this instance in a new Subscriber through Subscribers.from on each submit,
     * so this object only receives the forwarded events.
     */
    Subscriber<ApiModel> subWithdrawnewSubscriber = new Subscriber<ApiModel>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // An error and a null response both dismiss the loading dialog shown by subWithdraw
            // and show the same retry toast.
            LoadingDialog.dismiss();
            YqsToast.showText(getApplicationContext(), "获取数据失败,请重试");
        }

        @Override
        public void onNext(ApiModel apiModel) {
            LoadingDialog.dismiss();
            if (apiModel == null) {
                YqsToast.showText(getApplicationContext(), "获取数据失败,请重试");
            } else {
                String msg;
                String title;
                // Any code other than SUCCESS counts as failure and shows the server's message. On
                // success, the withdrawal rules text is appended to that message.
                if (!TextUtils.equals(apiModel.getCode(), "SUCCESS")) {
                    title = "提现申请失败";
                    msg = apiModel.getMessage();
                } else {
                    title = "提现申请成功";
                    msg = apiModel.getMessage() + "\n" + "提现规则:" + "每个用户每天只能提现一次,如果提现账号出错提现款项将退回到'我的余额',请检查后重新申请提现";
                }

                new AlertDialog.Builder(WithdrawalsBankActivity.this)
                        .setTitle(title)
                        .setMessage(msg)
                        .setPositiveButton("我知道了", null
                        ).show();
            }
        }
    };


    final void subWithdraw(String bankCardNumber, String name, String number, String bankName) {
        SubWithdrawBody body = new SubWithdrawBody();
        // The account type is fixed to bank card. The amount is passed as the raw input string.
        body.setAccountType("bankCard");
        body.setAccountNumber(bankCardNumber);
        body.setRealName(name);
        body.setMoney(number);
        body.setBankName(bankName);
        LoadingDialog.show(this);
        // The request runs on the io scheduler and results come back on the main thread, because
        // the subscriber shows dialogs and toasts.
        subWithdrawSubscription = RestService.api().subWithdraw(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rx.observers.Subscribers.from(subWithdrawnewSubscriber));
    }

}

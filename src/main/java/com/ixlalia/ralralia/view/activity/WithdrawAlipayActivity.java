/*
 * Runs an Alipay withdrawal screen: it shows the user's withdrawable balance, links to the
 * withdrawal rules, and submits a withdrawal request once no input field is empty. onCreate
 * inflates and binds the views before initView makes the toolbar button call subWithdraw and loads
 * the balance. subWithdraw sends the request on an IO thread and hands the reply on the main
 * thread to the shared subscriber, which shows a result dialog. The stored subscription is
 * cancelled in onDestroy.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.requestbody.SubWithdrawBody;
import com.ixlalia.ralralia.view.custom.WhiteToolbar;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @des 提现
 */
public class WithdrawAlipayActivity extends BaseActivity {
    @Bind(R.id.et_alipayAccount)
    EditText et_alipayAccount;
    @Bind(R.id.et_alipayUserName)
    EditText et_alipayUserName;
    @Bind(R.id.tv_otherways)
    TextView tv_otherways;
    @Bind(R.id.et_withdrawNumber)
    EditText et_withdrawNumber;
    @Bind(R.id.tip_show)
    TextView tipShow;
    @Bind(R.id.tv_canWithdrawNumber)
    TextView tv_canWithdrawNumber;
    @Bind(R.id.toolBar)
    WhiteToolbar toolBar;

    /**
     * Holds the latest withdrawal request so onDestroy can cancel it; it stays null until a
     * submission passes validation.
     */
    private Subscription subWithdrawSubscription;

    @Override
    protected void onDestroy() {
        // Unsubscribing stops the reply handlers from running once the activity is gone.
        if (subWithdrawSubscription != null) {
            subWithdrawSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Its handlers serve every submission, each through a new subscriber (a subscriber that has
     * completed hears nothing more). Each terminal path dismisses the loading dialog that
     * subWithdraw opened, so it closes on success, server failure and network error alike.
     */
    Subscriber<ApiModel> subWithdrawnewSubscriber = new Subscriber<ApiModel>() {
        @Override
        public void onCompleted() {
            LoadingDialog.dismiss();
        }

        @Override
        public void onError(Throwable e) {
            LoadingDialog.dismiss();
            YqsToast.showText(getApplicationContext(), "获取数据失败,请重试");
        }

        @Override
        public void onNext(ApiModel apiModel) {
            // Dismissed first so the dialog closes whichever branch follows, including a null
            // reply.
            LoadingDialog.dismiss();
            if (apiModel == null) {
                YqsToast.showText(getApplicationContext(), "获取数据失败,请重试");
            } else {

                String title ;
                String msg ;
                // TextUtils.equals treats a null code as a mismatch, so any code other than
                // exactly SUCCESS shows the failure title with the server's message.
                if (!TextUtils.equals(apiModel.getCode(), "SUCCESS")) {
                    title = "提现申请失败";
                    msg = apiModel.getMessage();
                } else {
                    title = "提现申请成功";
                    msg = apiModel.getMessage() + "\n" + "提现规则:每个用户每天只能提现一次"
                            + ",如果提现账号出错提现款项将退回到'我的余额',请检查后重新申请提现";
                }
                new AlertDialog.Builder(WithdrawAlipayActivity.this)
                        .setTitle(title)
                        .setMessage(msg)
                        .setPositiveButton("我知道了", null)
                        .show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind looks up views in it, and bind must
        // run before initView uses the bound fields.
        setContentView(R.layout.activity_withdrawalipay);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The toolbar's extra button is the submit control.
        toolBar.setMoreViewOnclickListener(v -> {
            subWithdraw();
        });
        LoadingDialog.show(this);
        RestService.api()
                .userBalance()
                .enqueue(new YqsCallback<ApiModel<Long>>(this) {
                    @Override
                    protected void onResponse(ApiModel<Long> result) {
                        if (!TextUtils.equals(result.getCode(), "SUCCESS")) {
                            YqsToast.showText(getApplicationContext(), result.getMessage());
                        } else {
                            // The balance is divided by 100 to give yuan, with the cast keeping
                            // the fraction: 12345 becomes 123.45 and is shown as 123.45元 in red.
                            // Integer division would give 123.
                            long userBalance = result.getResult();
                            Spanned str2 = Html.fromHtml("<html><body>可提现金额"+"<font color=\"#ff0000\">" + (double)userBalance/100+"元"+"</body></html>");
                            tv_canWithdrawNumber.setText(str2);
                        }
                    }

                });

        tipShow.setText(Html.fromHtml("  有疑问请查看<u>《提现规则》</u>，外籍人士/姓名有误等疑问请电话联系客服"));
        tipShow.setOnClickListener(v -> {
            // Opens JustTextActivity with a title and the withdrawal-rules string as its text.
            // CLEAR_TOP means that if one is already in the task, the activities above it close
            // instead of a new copy stacking.
            Bundle bundle = new Bundle();
            bundle.putString("title", "用户协议");
            bundle.putString("content", getResources().getString(R.string.withdrawal));
            Intent intent = new Intent(baseContext, JustTextActivity.class);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });


    }


    public void subWithdraw() {
        final String account = et_alipayAccount.getText().toString();
        final String userName = et_alipayUserName.getText().toString();
        final String withdrawNumber = et_withdrawNumber.getText().toString();
        // Checks run in field order and stop at the first empty field, which gets a toast and the
        // focus, and no request is sent. Only emptiness is checked, so the amount goes to the
        // server as the raw text.
        if (TextUtils.isEmpty(account)) {
            YqsToast.showText(getApplication(), "账号不能为空");
            et_alipayAccount.requestFocus();
        } else if (TextUtils.isEmpty(userName)) {
            YqsToast.showText(getApplication(), "姓名不能为空");
            et_alipayUserName.requestFocus();
        } else if (TextUtils.isEmpty(withdrawNumber)) {
            YqsToast.showText(getApplication(), "提现金额不能为空");
            et_withdrawNumber.requestFocus();
        } else {
            LoadingDialog.show(this);
            final SubWithdrawBody subWithdrawBody = new SubWithdrawBody();
            subWithdrawBody.setAccountNumber(account);
            subWithdrawBody.setAccountType("alipay");
            subWithdrawBody.setRealName(userName);
            subWithdrawBody.setMoney(withdrawNumber);

            // subscribeOn moves the network call off the main thread, and observeOn brings the
            // reply back to it, where the subscriber updates the UI.
            subWithdrawSubscription = RestService.api()
                    .subWithdraw(subWithdrawBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rx.observers.Subscribers.from(subWithdrawnewSubscriber));

        }
    }


    public void onClick(View view) {

        // Only tv_otherways is handled, opening WithdrawalsBankActivity; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_otherways:
                startActivityAnim(new Intent(baseContext, WithdrawalsBankActivity.class));
                break;
        }

    }
}

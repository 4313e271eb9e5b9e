/*
 * Final step of paying with a bound card. On open, the page requests an SMS code for the card's
 * mobile. On submit, it checks the code and a pay password entered twice, then sends mobilePay, or
 * resetMPayPwd when session key "1" holds "2". A mobilePay result leads to page 24 on success or
 * page 25 with PAY_RESULT set. EXECUTE_PROCESSING, or a failed reply before any poll, starts
 * polling queryTradeInfo through TradeQueryTask, posted on submitView every pollIntervalMs until a
 * final status arrives or retryCount runs out. TradeQueryTask and VerifyCodeTimer share this
 * page's queried flag, tradeDetail and getCodeButton.
 */
package com.dorrafen.bankcard;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.common.CardTypeUtils;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageNavigator;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ClearButtonWatcher;
import com.dorrafen.micropay.util.ProgressDialog2;
import com.dorrafen.micropay.util.SdkClient;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class PayPasswordView extends BasePage
{
    private View submitView;
    private CardBindInfo bindInfo;
    private EditText passwordInput;
    private EditText verifyCodeInput;
    private EditText confirmPasswordInput;
    private ImageView clearPasswordButton;
    private ImageView clearConfirmButton;
    /**
     * Package-private so that VerifyCodeTimer can disable it and relabel it during the countdown.
     */
    TextView getCodeButton;
    private VerifyCodeTimer verifyTimer;
    /**
     * Set true by TradeQueryTask before its first query. onResponse uses it to choose between
     * starting a poll and giving up as WAIT_BUYER_PAY on a failed request.
     */
    boolean queried;
    /**
     * Package-private because TradeQueryTask reads its tradeNo for each query.
     */
    TradeDetailInfo tradeDetail;

    /**
     * Polls left for the life of this page; it is never reset. With 10 polls every 5000 ms, the
     * page waits about 50 s before giving up.
     */
    private int retryCount = 10;
    private int pollIntervalMs = 5000;

    public PayPasswordView(BaseActivity activity)
    {
        super(activity);
    }

    @Override
    protected final Object getContentLayout()
    {
        return ResLoader.getLayout(com.ixlalia.ralralia.R.layout.activity_locationoverlay);
    }

    private void retryTradeQuery()
    {
        // The post-decrement tests the old value. Trace: at 1 the test passes, a query is posted
        // and the count becomes 0; the next call sees 0, skips posting and ends as WAIT_BUYER_PAY.
        if (retryCount-- > 0)
            submitView.postDelayed(new TradeQueryTask(this), pollIntervalMs);
        else
        {
            // 轮询次数用完，按待支付处理
            session.put("PAY_RESULT", "WAIT_BUYER_PAY");
            PageNavigator.navigate(activity, 25);
            ProgressDialog2.dismiss();
        }
    }

    private void finishPaySuccess()
    {
        // Only the polling path stores PAY_MONEY before page 24. A direct EXECUTE_SUCCESS from
        // mobilePay goes to page 24 without it.
        session.put("PAY_MONEY", Double.valueOf(tradeDetail.tradeAmount));
        PageNavigator.navigate(activity, 24);
    }

    /**
     * Replies are handled by API name. A JSONException in the mobilePay or resetMPayPwd branch
     * becomes the error handled at the end, and super.onResponse runs when error stays null or the
     * failed request was getVerifyCode.
     */
    @Override
    public final void onResponse(int code, String api, JSONObject response, Throwable error)
    {
        // A non-200 reply with a null error skips every branch and goes to super.onResponse at the
        // end, so it starts no polling.
        if (code == 200 && error == null)
        {
            if ("mobilePay".equals(api))
            {
                try
                {
                    // A missing resultCode throws here, and the catch turns that into the error
                    // path below.
                    String resultCode = response.getString("resultCode");

                    if ("EXECUTE_SUCCESS".equals(resultCode))
                    {
                        PageNavigator.navigate(activity, 24);
                    } else if ("EXECUTE_PROCESSING".equals(resultCode))
                    {
                        // 支付结果未知，调用订单查询接口
                        retryTradeQuery();
                    } else if ("PAY_FAIL".equals(resultCode))
                    {
                        session.put("PAY_RESULT", "TRADE_PAY_FAIL");
                        session.put("PAY_RESULT_MSG", response.getString("resultMessage"));
                        PageNavigator.navigate(activity, 25);
                    } else if ("NO_MONEY".equals(resultCode))
                    {
                        session.put("PAY_RESULT", "NO_MONEY");
                        session.put("PAY_RESULT_MSG", "余额不足");
                        PageNavigator.navigate(activity, 25);
                    } else if ("DEDUCT_FAIL".equals(resultCode))
                    {
                        session.put("PAY_RESULT", "DEDUCT_FAIL");
                        PageNavigator.navigate(activity, 25);
                    } else
                        handleOtherResult(response);
                    // Runs after every handled result code, including EXECUTE_PROCESSING, which
                    // has just scheduled a poll.
                    ProgressDialog2.dismiss();
                } catch (JSONException e)
                {
                    e.printStackTrace();
                    error = e;
                }
            } else if ("queryTradeInfo".equals(api))
            {
                // Parsed through the page's codec instead of org.json, so this branch has no
                // JSONException handling.
                TradeDetailInfo tradeInfo = this.getCodec().fromJson(response.toString(), TradeDetailInfo.class);

                if ("EXECUTE_SUCCESS".equals(tradeInfo.getResultCode()))
                {
                    // These four statuses count as still pending and poll again. Any other status
                    // returned with EXECUTE_SUCCESS is stored as PAY_RESULT and goes to
                    // finishPaySuccess.
                    if ("WAIT_BUYER_PAY".equals(tradeInfo.tradeStatus)
                            || "DEDUCT_APPLY".equals(tradeInfo.tradeStatus)
                            || "WAIT_DEDUCT_NOTIFY".equals(tradeInfo.tradeStatus)
                            || "TRADE_PAY".equals(tradeInfo.tradeStatus))
                        retryTradeQuery();
                    else
                    {
                        session.put("PAY_RESULT", tradeInfo.tradeStatus);
                        finishPaySuccess();
                        ProgressDialog2.dismiss();
                    }
                } else
                    retryTradeQuery();
            } else if ("resetMPayPwd".equals(api))
            {
                try
                {
                    if ("EXECUTE_SUCCESS".equals(response.get("resultCode")))
                        PageNavigator.navigate(activity, 19);
                    else
                        showMessage(response.getString("resultMessage"));
                } catch (JSONException e)
                {
                    e.printStackTrace();
                    error = e;
                }
            } else if ("getVerifyCode".equals(api))
            {
                try
                {
                    if ("EXECUTE_SUCCESS".equals(response.get("resultCode")))
                    {
                        // The countdown starts only after a successful send, so a failed send
                        // leaves the get-code button enabled.
                        showMessage("短信发送成功");
                        verifyTimer.start();
                    } else
                        showMessage("短信发送失败");
                } catch (JSONException e)
                {
                    // The exception is not copied into error, so this reply still goes to
                    // super.onResponse with a null error.
                    e.printStackTrace();
                }
            }
        }// 已发起订单查询后请求出错，按待支付处理；否则继续查询
        // Any failed request but the SMS code request lands here. A failed SMS code request goes
        // to super.onResponse, so it starts no polling.
        if (error != null && !"getVerifyCode".equals(api))
        {
            // For example, a mobilePay reply that cannot be parsed starts the first poll, while a
            // failed queryTradeInfo reply, after queried was set, ends at page 25.
            if (!queried)
                retryTradeQuery();
            else
            {
                session.put("PAY_RESULT", "WAIT_BUYER_PAY");
                PageNavigator.navigate(activity, 25);
                ProgressDialog2.dismiss();
            }
        } else
            super.onResponse(code, api, response, error);
    }

    @Override
    protected final void initViews()
    {
        super.initViews();

        submitView = findViewById(com.ixlalia.ralralia.R.id.stack);
        passwordInput = (EditText) findViewById(com.ixlalia.ralralia.R.id.choose_num);
        verifyCodeInput = (EditText) findViewById(com.ixlalia.ralralia.R.id.time_end);
        confirmPasswordInput = (EditText) findViewById(com.ixlalia.ralralia.R.id.count);

        submitView.setOnClickListener(this);

        int color = ResLoader.getColor(com.ixlalia.ralralia.R.color.head_number_color);
        submitView.setBackgroundDrawable(CardTypeUtils.createDrawable(1, ResLoader.getDim(com.ixlalia.ralralia.R.dimen.slidingmenu_offset), color, color, null));

        // Both session objects must be present: bindInfo.mobileNo and tradeDetail.tradeNo are read
        // below without null checks.
        bindInfo = (CardBindInfo) session.get("current_bindBank");
        tradeDetail = (TradeDetailInfo) session.get("tradeDetailInfo");

        findViewById(com.ixlalia.ralralia.R.id.bottom).setOnClickListener(this);
        submitView.setEnabled(true);

        TextView loginMobileView = (TextView) findViewById(com.ixlalia.ralralia.R.id.lottery_name);

        // Keeps the first 3 and last 4 characters, e.g. 13812345678 becomes 138****5678. A missing
        // number or one shorter than 4 characters is shown as empty.
        String mobile = bindInfo.mobileNo != null && bindInfo.mobileNo.length() >= 4
                ? bindInfo.mobileNo.substring(0, 3) + "****" + bindInfo.mobileNo.substring(bindInfo.mobileNo.length() - 4)
                : "";

        // The layout string must contain one format slot, which receives the masked number.
        loginMobileView.setText(String.format((ResLoader.getString(com.ixlalia.ralralia.R.string.pull_to_refresh_release_label22)), mobile));

        clearPasswordButton = (ImageView) findViewById(com.ixlalia.ralralia.R.id.buy_reduce);
        clearConfirmButton = (ImageView) findViewById(com.ixlalia.ralralia.R.id.buy_add);
        getCodeButton = (TextView) findViewById(com.ixlalia.ralralia.R.id.about_lay);
        getCodeButton.setOnClickListener(this);

        passwordInput.addTextChangedListener(new ClearButtonWatcher(passwordInput, clearPasswordButton));
        confirmPasswordInput.addTextChangedListener(new ClearButtonWatcher(confirmPasswordInput, clearConfirmButton));
        clearPasswordButton.setOnClickListener(this);
        clearConfirmButton.setOnClickListener(this);

        // 发送短信验证码
        if (bindInfo.mobileNo != null && bindInfo.mobileNo != "")
            sendRequest(SdkClient.getVerifyCode(bindInfo.mobileNo, tradeDetail.tradeNo));
        else
            showMessage("您还没绑定手机号");

        // Counts 60 s in 1 s ticks. It is started only by a successful getVerifyCode reply, not by
        // this constructor.
        verifyTimer = new VerifyCodeTimer(this, 60000, 1000);
    }

    @Override
    public final void onStart()
    {
        super.onStart();
    }

    @Override
    public final void onStop()
    {
        super.onStop();
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == com.ixlalia.ralralia.R.id.stack)
        {
            //完成
            try
            {
                // Checks run in this order: code present, then a trimmed password of at least 6
                // characters, then a matching confirmation.
                if (TextUtils.isEmpty(verifyCodeInput.getText().toString()))
                    showMessage("请输入验证码");
                else
                {
                    String verifyCode = verifyCodeInput.getText().toString();
                    String password = passwordInput.getText().toString().trim();
                    if (password.length() < 6)
                        showMessage("保存卡前,请至少输入６位支付密码");
                    else
                    {
                        String repeatPassword = confirmPasswordInput.getText().toString().trim();
                        // For example, "123456" against an empty confirmation only refocuses the
                        // confirm field, while "123456" against "123457" clears both fields and
                        // refocuses the first.
                        if (!password.equals(repeatPassword))
                        {
                            if (repeatPassword.length() == 0)
                            {
                                ((EditText) findViewById(com.ixlalia.ralralia.R.id.count)).setText("");
                                findViewById(com.ixlalia.ralralia.R.id.count).requestFocus();
                                showMessage("请再次确认输入支付密码");
                            } else
                            {
                                ((EditText) findViewById(com.ixlalia.ralralia.R.id.choose_num)).setText("");
                                ((EditText) findViewById(com.ixlalia.ralralia.R.id.count)).setText("");
                                findViewById(com.ixlalia.ralralia.R.id.choose_num).requestFocus();
                                showMessage("两次输入支付密码不同，请重新设置");
                            }
                        } else
                        {
                            // When key "1" holds "2", the reset path sends the userId, certNo and
                            // userName that CardBindPage stored. Otherwise mobilePay is sent.
                            if (!session.get("1").equals("2"))
                            {
                                // Credit cards send the validDate and cvv2 saved by CardBindPage;
                                // both must be in the session, or toString throws into the catch
                                // below. Debit cards send empty strings in their place.
                                if (CardTypeUtils.isCreditCard(bindInfo))
                                    sendRequest(SdkClient.mobilePay(tradeDetail.tradeNo, bindInfo.realName, bindInfo.mobileNo,
                                            tradeDetail.certNo, bindInfo.bankAccountNo, bindInfo.bankCode, bindInfo.cardType,
                                            session.get("validDate").toString(),
                                            session.get("cvv2").toString(),
                                            true, password, verifyCode, "", "", "", ""), true);
                                else
                                    sendRequest(SdkClient.mobilePay(tradeDetail.tradeNo, bindInfo.realName, bindInfo.mobileNo,
                                            tradeDetail.certNo, bindInfo.bankAccountNo, bindInfo.bankCode, bindInfo.cardType,
                                            "", "", true, password, verifyCode, "", "", "", ""), true);
                            } else
                                // 重置支付密码
                                sendRequest(SdkClient.resetMPayPwd(session.get("userId").toString(),
                                        session.get("certNo").toString(),
                                        session.get("userName").toString(),
                                        password, "UPDATE"));
                        }
                    }
                }
            } catch (Exception e)
            {
                // Like CardBindPage, a failure to build or send a request is only printed.
                e.printStackTrace();
            }
        } else if (v.getId() == com.ixlalia.ralralia.R.id.bottom)
        {
            //返回
            super.onStop();
        } else if (v.getId() == com.ixlalia.ralralia.R.id.choose_num)
        {
            //修改支付密码
            passwordInput.setText("");
            passwordInput.requestFocus();
        } else if (v.getId() == com.ixlalia.ralralia.R.id.count)
        {
            confirmPasswordInput.setText("");
            confirmPasswordInput.requestFocus();
        } else if (v.getId() == com.ixlalia.ralralia.R.id.buy_reduce)
        {
            ((EditText) findViewById(com.ixlalia.ralralia.R.id.choose_num)).setText("");
            // buy_reduce and buy_add are the clear icons paired with the password and confirmation
            // fields by ClearButtonWatcher.
            findViewById(com.ixlalia.ralralia.R.id.choose_num).requestFocus();
        } else if (v.getId() == com.ixlalia.ralralia.R.id.buy_add)
        {
            ((EditText) findViewById(com.ixlalia.ralralia.R.id.count)).setText("");
            findViewById(com.ixlalia.ralralia.R.id.count).requestFocus();
        } else if (v.getId() == com.ixlalia.ralralia.R.id.about_lay)
        {
            //获取验证码
            if (bindInfo.mobileNo != null && bindInfo.mobileNo != "")
                sendRequest(SdkClient.getVerifyCode(bindInfo.mobileNo, tradeDetail.tradeNo));
            else
                showMessage("您还没绑定手机号");
        }
    }

}

/*
 * Drives the SMS-verification step of a card payment or card binding. initViews reads trade,
 * new-card and bound-card data from the page session, starts the code countdown and registers
 * SmsCodeObserver2. onClick checks the code and payment passwords and sends a pay, confirm-bind or
 * code-validation request, and onResponse dispatches each reply by its action name. After a
 * successful pay reply it polls the trade status through pollPayStatus and RetryPayTask, which
 * share the retry counter tryPayRemaining. The flow ends through finishPayment once PAY_RESULT is
 * in the session, and initViews must run before any click or response because they use the views
 * and fields it sets.
 */
package com.dorrafen.bankcard;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.common.BankCardException;
import com.dorrafen.common.CardTypeUtils;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageNavigator;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ClearButtonWatcher;
import com.dorrafen.micropay.util.DataEncoder;
import com.dorrafen.micropay.util.ProgressDialog2;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.micropay.util.SessionKeys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class PayVerifyView extends BasePage {

    /**
     * Card number, bank code and card type of the new card, read from session key bankBinInfo and
     * used for the pay and bind requests.
     */
    private CardBinInfo cardBinInfo;
    /**
     * Trade read from session key tradeDetailInfo in initViews. It is package-visible so
     * RetryPayTask and PayFinishTask can read tradeNo and tradeAmount. Replies are parsed into a
     * local of the same name, so this field is never replaced by a response.
     */
    TradeDetailInfo tradeDetail;

    /**
     * 交易确认按钮
     */
    private View stackView;
    /**
     * Verification code input; SmsCodeObserver2 writes detected codes into the same R.id.time_end
     * view.
     */
    private EditText codeInput;
    Button getCodeButton;
    /**
     * Already-bound cards from session key bindBank. When no mPayStatus applies, null or empty
     * selects the new-card flow and anything else selects the bound-card flow.
     */
    private List<CardBindInfo> bankCards;
    /**
     * Resend countdown: started when the page is shown, on each resend click and again on a
     * confirmed send, and cancelled by resetGetCodeButton.
     */
    private VerifyCodeTimer2 countDownTimer;
    /**
     * Registered in initViews and unregistered in onPause, in onStop and before each finishPayment
     * call.
     */
    private SmsCodeObserver2 smsObserver;
    private EditText payPasswordInput;
    private EditText confirmPasswordInput;
    /**
     * Status queries still allowed, shared by the mobilePay success path and pollPayStatus, and
     * replaced in initViews by session tryPayCount (default 10). Each check post-decrements, so a
     * start value of 10 allows 10 queries, and the 11th check ends the flow as WAIT_BUYER_PAY.
     */
    private int tryPayRemaining = 10;
    /**
     * Delay before each polled status query, from session tryPayInterval (default 5000 ms). With
     * the defaults, the delayed retries span at most 10 × 5000 ms.
     */
    private int tryPayIntervalMs = 5000;
    /**
     * True once a trade-status query has been sent, from the mobilePay success path or
     * RetryPayTask. It is cleared when a new pay or confirm request is sent, and the error tail of
     * onResponse reads it to choose between polling and finishing.
     */
    boolean payInProgress;
    /**
     * Clear icons for the two password fields; clicking one empties and refocuses its field.
     */
    private ImageView clearPasswordIcon, clearConfirmIcon;

    @Override
    protected final Object getLayoutResource() {
        return ResLoader.getLayout(R.layout.activity_myfrofile_edit);
    }

    public PayVerifyView(BaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * Handles each server reply by action name. Branches store PAY_RESULT and finish, schedule a
     * poll, or send a follow-up request. JSON errors are copied into error so the tail below
     * treats them like network failures. A reply with a non-200 status but no error matches no
     * branch and goes straight to super.onResponse.
     */
    @Override
    public final void onResponse(int status, String action, JSONObject response, Throwable error) {
        String resultCode = null;
        String resultMessage = null;
        // This local shadows the field: branches read the reply's result code and status from it,
        // but tradeNo, buyerId and orderType from this.tradeDetail.
        TradeDetailInfo tradeDetail = null;
        if (status == 200 && error == null) {
            if ("mobilePay".equals(action)) {
                try {
                    resultCode = response.getString("resultCode");
                    if ("EXECUTE_SUCCESS".equals(resultCode)) {//支付成功

                        // A successful pay reply is not taken as final. It uses one retry slot and
                        // queries the trade status at once, with no delay, so the status reply
                        // decides PAY_RESULT. With no slots left, the flow ends as WAIT_BUYER_PAY.
                        if (this.tryPayRemaining-- > 0) {
                            // Set before sending, so an error on this query ends the flow instead
                            // of restarting polling.
                            this.payInProgress = true;
                            sendRequest(SdkClient.queryTradeParams(this.tradeDetail.tradeNo), true);
                        } else {
                            session.put("PAY_RESULT", "WAIT_BUYER_PAY");
                            this.unregisterSmsObserver();
                            this.finishPayment();
                            ProgressDialog2.dismiss();
                        }
                        // Returns early, so this path skips both the error tail and
                        // super.onResponse.
                        return;
                    } else if ("EXECUTE_PROCESSING".equals(resultCode)) { //处理中...

                        // Still processing: schedules a delayed status query while slots remain,
                        // otherwise finishes.
                        this.pollPayStatus();
                    } else if ("PAY_FAIL".equals(resultCode)) {//支付失败

                        session.put("PAY_RESULT", "TRADE_PAY_FAIL");
                        session.put("PAY_RESULT_MSG", response.getString("resultMessage"));

                        this.unregisterSmsObserver();
                        this.finishPayment();
                        ProgressDialog2.dismiss();
                    } else if ("NO_MONEY".equals(resultCode)) {//钱不够

                        session.put("PAY_RESULT", "NO_MONEY");

                        this.unregisterSmsObserver();
                        this.finishPayment();
                        ProgressDialog2.dismiss();
                    } else if ("DEDUCT_FAIL".equals(resultCode)) {

                        session.put("PAY_RESULT", "DEDUCT_FAIL");

                        this.unregisterSmsObserver();
                        this.finishPayment();
                        ProgressDialog2.dismiss();
                    } else {
                        // Any other result code only shows the reply's message, and the page stays
                        // open for another try.
                        showResultMessage(response);
                        ProgressDialog2.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Routes the parse failure to the error tail, which may poll or finish.
                    error = e;
                }


            } else if ("getVerifyCode".equals(action)) {
                try {

                    Object verifyCodeResultCode = response.get("resultCode");
                    if ("EXECUTE_SUCCESS".equals(verifyCodeResultCode)) {

                        showToast("短信发送成功");
                        // The countdown was already started by the click; it is started again once
                        // the send is confirmed.
                        this.countDownTimer.start();
                    } else {
                        // A failed send re-enables the resend button at once.
                        resetGetCodeButton();
                        showToast("短信发送失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    error = e;
                }
            } else if ("queryTradeInfo".equals(action)) {
                String json = response.toString();
                tradeDetail = getJsonParser().fromJson(json, TradeDetailInfo.class);

                resultCode = tradeDetail.getResultCode();
                // A query whose own result code is not EXECUTE_SUCCESS is retried the same way as
                // an unsettled status.
                if ("EXECUTE_SUCCESS".equals(resultCode)) {
                    String trade_satatus = tradeDetail.tradeStatus;
                    // These statuses mean the trade is not settled yet, so another delayed query
                    // is scheduled while slots remain.
                    if ("WAIT_BUYER_PAY".equals(trade_satatus)
                            || "DEDUCT_APPLY".equals(trade_satatus)
                            || "WAIT_DEDUCT_NOTIFY".equals(trade_satatus)
                            || "TRADE_PAY".equals(trade_satatus)) {
                        // retry
                        this.pollPayStatus();
                    } else if ("TRADE_FINISHED".equals(trade_satatus)) {
                        // Finished trade: store the status and end the flow. finishPayment only
                        // posts PayFinishTask, so the bind request below is sent before that task
                        // runs.
                        session.put("PAY_RESULT", trade_satatus);

                        this.unregisterSmsObserver();
                        this.finishPayment();
                        ProgressDialog2.dismiss();

                        // For orders whose type is not "2", the paying card is then bound to this
                        // trade. The session must hold non-null mobile, validTime and cvv for the
                        // toString calls.
                        if (!"2".equals(this.tradeDetail.orderType)) {
                            String tempMobile = session.get("mobile").toString();
                            String validTime = session.get("validTime").toString();
                            String cvv = session.get("cvv").toString();
                            sendRequest(SdkClient.bindCardParams(cardBinInfo.cardNo, this.tradeDetail.tradeNo, tempMobile, validTime, cvv, cardBinInfo.bankCode, cardBinInfo.cardType));
                        }

                    } else {
                        // Any other status, such as a closed or failed trade, is stored as-is in
                        // PAY_RESULT and ends the flow.
                        session.put("PAY_RESULT", trade_satatus);

                        this.unregisterSmsObserver();
                        this.finishPayment();
                        ProgressDialog2.dismiss();
                    }
                } else {
                    // retry
                    pollPayStatus();
                }


            } else if ("saveBankCard".equals(action)) {
                String json = response.toString();
                tradeDetail = getJsonParser().fromJson(json, TradeDetailInfo.class);
                resultCode = tradeDetail.getResultCode();
                if ("EXECUTE_SUCCESS".equals(resultCode)) {
                    // Acts only when cards were already bound; with none, a saveBankCard reply
                    // changes nothing on screen.
                    if (bankCards != null && bankCards.size() != 0) {
                        showToast("保存银行卡成功");
                        // Requests the bound-card list for this buyer, device and trade.
                        sendRequest(SdkClient.queryBindCardParams(null, DataEncoder.getDeviceId(this.activity), this.tradeDetail.buyerId, this.tradeDetail.tradeNo));
                    }
                } else if (bankCards != null && bankCards.size() != 0) {
                    showToast(tradeDetail.getResultMessage());
                    // On failure, shows the server message and goes to page 11.
                    PageNavigator.showPage(this.activity, 11, true);
                }

            } else if ("queryBindCard".equals(action)) {
                try {
                    JSONArray cardsArr = response.getJSONArray("bankCards");
                    String cardsString = cardsArr.toString();
                    // The local list shadows the bankCards field; CardBindListToken supplies the
                    // List<CardBindInfo> type so the parser builds typed cards from the array.
                    List<CardBindInfo> bankCards = (List<CardBindInfo>) getJsonParser().fromJson(cardsString, new CardBindListToken(this).getType());
                    resultCode = response.getString("resultCode");
                    if ("EXECUTE_SUCCESS".equals(resultCode)) {

                        // The fresh list replaces bindBank before page 11 opens. On failure, page
                        // 11 still opens, and bindBank keeps its earlier value.
                        session.put("bindBank", bankCards);
                        PageNavigator.openPage(this.activity, 11);

                    } else {
                        showToast("保存银行卡失败");
                        PageNavigator.openPage(this.activity, 11);

                    }

                } catch (BankCardException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if ("validateVerifyCode".equals(action)) {
                try {
                    // Code accepted: bind the new card to this trade using mobile, validTime and
                    // cvv from the session, which must all be present.
                    if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {

                        String tempMobile = session.get("mobile").toString();
                        String validTime = session.get("validTime").toString();
                        String cvv = session.get("cvv").toString();
                        this.sendRequest(SdkClient.bindCardParams(cardBinInfo.cardNo, this.tradeDetail.tradeNo, tempMobile
                                , validTime, cvv, cardBinInfo.bankCode, cardBinInfo.cardType));

                    } else {
                        showToast(response.getString("resultMessage"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    error = e;
                }
                // Dismissed whatever the outcome, including a JSON error.
                ProgressDialog2.dismiss();
            } else if ("mpayBindBankCard".equals(action)) {
                String json = response.toString();
                tradeDetail = getJsonParser().fromJson(json, TradeDetailInfo.class);
                resultCode = tradeDetail.getResultCode();
                // On success, fetches the card list for session userId. On failure, shows the
                // message, and returns to page 11 only when cards were already bound.
                if ("EXECUTE_SUCCESS".equals(resultCode)) {
                    showToast("保存银行卡成功");
                    sendRequest(SdkClient.bankCardListParams(session.get("userId").toString()));

                } else {
                    if (bankCards == null || bankCards.size() == 0) {
                        showToast(tradeDetail.getResultMessage());
                    } else {
                        showToast(tradeDetail.getResultMessage());
                        PageNavigator.showPage(this.activity, 11, true);
                    }

                }

            } else if ("mobileConfirmBind".equals(action)) {
                // A parse failure leaves resultCode null, and the check below treats that as a
                // failed bind.
                try {
                    resultCode = response.getString("resultCode");
                    resultMessage = response.getString("resultMessage");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!"EXECUTE_SUCCESS".equals(resultCode)) {//绑定失败
                    // Uses a fixed failure text when the server sent no message, then returns
                    // early, skipping super.onResponse.
                    showToast(TextUtils.isEmpty(resultMessage) ? "保存银行卡失败" : resultMessage);
                    return;
                }
                showToast("保存银行卡成功");
                // Unless the session value under "1" is "2", queries the bound cards for this
                // buyer and trade; in that mode it fetches the card list for session userId
                // instead.
                if (!"2".equals(session.get("1"))) {
                    sendRequest(SdkClient.queryBindCardParams(null, DataEncoder.getDeviceId(this.activity), this.tradeDetail.buyerId, this.tradeDetail.tradeNo));
                } else {
                    sendRequest(SdkClient.bankCardListParams(session.get("userId").toString()));

                }
            } else if ("bankCardBindingList".equals(action)) {
                try {
                    JSONArray cardsArr = response.getJSONArray("bankCards");
                    String cardsString = cardsArr.toString();
                    List<CardBindInfo> bankCards = (List<CardBindInfo>) getJsonParser().fromJson(cardsString, new BankCardListToken(this).getType());
                    resultCode = response.getString("resultCode");
                    if ("EXECUTE_SUCCESS".equals(resultCode)) {
                        // 只保留借记卡
                        List<CardBindInfo> cardsdebit = new ArrayList<CardBindInfo>();
                        // Example: types [DEBIT, CREDIT, DEBIT] keep the two DEBIT cards. The
                        // match is exact and case-sensitive.
                        for (CardBindInfo cardinfo : bankCards) {
                            Log.i("银行卡类型：", cardinfo.bankCardType);
                            if (cardinfo.bankCardType.equals("DEBIT")) {
                                cardsdebit.add(cardinfo);
                            }
                        }
                        // Only the filtered list is stored, and page 19 opens even when it is
                        // empty.
                        session.put("bindBank", cardsdebit);
                        PageNavigator.openPage(this.activity, 19);

                    } else {
                        showToast(response.getString("resultMessage"));
                    }
                } catch (BankCardException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if ("smsCaptchaSend".equals(action)) {
                try {

                    Object verifyCodeResultCode = response.get("resultCode");
                    if ("EXECUTE_SUCCESS".equals(verifyCodeResultCode)) {

                        showToast("短信发送成功");
                        this.countDownTimer.start();
                        // Stores the returned captchaId in the session.
                        session.put("captchaId", response.get("captchaId"));

                    } else {
                        // Unlike the getVerifyCode branch, a failed send here does not reset the
                        // resend button.
                        showToast("短信发送失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    error = e;
                }
            } else if ("mobileReSendVerifyCode".equals(action)) {
                try {
                    // A parse failure leaves resultCode null and is reported as a failed send,
                    // without passing it to the error tail.
                    resultCode = response.getString("resultCode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!"EXECUTE_SUCCESS".equals(resultCode)) {//重新发送失败
                    showToast("短信发送失败");
                } else {
                    showToast("短信发送成功");
                    this.countDownTimer.start();
                }
            }
        }


        // Covers network failures and parse errors. A failed SMS code request only resets the
        // resend button. Otherwise, before any status query, polling starts; after one, the flow
        // ends as WAIT_BUYER_PAY.
        if (error != null && "getVerifyCode".equals(action)) {
            resetGetCodeButton();
            showToast("短信发送失败");
        } else if (error != null) {
            if (!this.payInProgress) {
                pollPayStatus();
            } else {
                session.put("PAY_RESULT", "WAIT_BUYER_PAY");

                this.unregisterSmsObserver();
                this.finishPayment();
                ProgressDialog2.dismiss();
            }
        } else {
            // Reached only when error is null, including replies that matched no branch or had a
            // non-200 status.
            super.onResponse(status, action, response, error);
        }

    }


    /**
     * Acts whenever the observer exists. The field is not cleared, so each later call from
     * onPause, onStop or a finishing path unregisters it again.
     */
    private void unregisterSmsObserver() {

        if (this.smsObserver != null) {
            this.getContext().getContentResolver().unregisterContentObserver(this.smsObserver);
        }
    }

    /**
     * While slots remain, schedules RetryPayTask on stackView after tryPayIntervalMs; once the
     * shared counter is spent, ends as WAIT_BUYER_PAY. Example: with tryPayRemaining at 1, the
     * first call schedules a query and leaves 0, and the next call finishes.
     */
    private void pollPayStatus() {

        if (this.tryPayRemaining-- > 0) {
            this.stackView.postDelayed(new RetryPayTask(this), tryPayIntervalMs);
        } else {
            session.put("PAY_RESULT", "WAIT_BUYER_PAY");

            this.unregisterSmsObserver();
            this.finishPayment();
            ProgressDialog2.dismiss();
        }
    }

    /**
     * Cancels the countdown and restores the resend button's label and colour. It does nothing
     * before initViews has created the timer.
     */
    private void resetGetCodeButton() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.getCodeButton.setEnabled(true);
            this.getCodeButton.setText("\u3000获取验证码\u3000 ");
            this.getCodeButton.setBackgroundColor(-12474834);
        }
    }

    /**
     * Posts PayFinishTask instead of running it, so it runs after the current handler returns and
     * after PAY_RESULT is stored.
     */
    private void finishPayment() {
        this.post(new PayFinishTask(this));
    }

    /**
     * Wires views and reads every session input the page uses. The session must hold a mobile
     * number of at least 4 characters, and the context must be the payment activity class that the
     * SMS observer is cast to.
     */
    @Override
    protected final void initViews() {
        super.initViews();
        this.stackView = this.findViewById(R.id.stack);
        this.stackView.setOnClickListener(this);

        int _color = ResLoader.getColor(R.color.head_number_color);
        this.stackView.setBackgroundDrawable(CardTypeUtils.createBackground(1, ResLoader.getDim(R.dimen.slidingmenu_offset), _color, _color, null));
        this.getCodeButton = (Button) this.findViewById(R.id.about_lay);
        this.getCodeButton.setBackgroundDrawable(CardTypeUtils.createBackground(1, ResLoader.getDim(R.dimen.slidingmenu_offset), -5723992,
                -5723992, new int[]{-5723992, -3947581, -5723992}));
        this.codeInput = (EditText) findViewById(R.id.time_end);
        int _color2 = ResLoader.getColor(R.color.android_green);
        this.codeInput.setBackgroundDrawable(CardTypeUtils.createBackground(1,
                ResLoader.getDim(R.dimen.slidingmenu_offset), _color2, -1, null));

        // These reads must come before the visibility checks below, which use them.
        this.tradeDetail = (TradeDetailInfo) session.get("tradeDetailInfo");
        this.cardBinInfo = (CardBinInfo) session.get("bankBinInfo");//新卡信息
        this.bankCards = (List<CardBindInfo>) session.get("bindBank");//绑定的银行卡


        // In session mode "2", or for orderType "2", tv_advname is hidden only when mPayStatus is
        // "1" (bound-card payment). For other trades it is hidden whenever bound cards exist.
        if ("2".equals(session.get("1"))) {
            if ("1".equals((String) session.get("mPayStatus"))) {
                this.findViewById(R.id.tv_advname).setVisibility(View.GONE);
            }
        } else if (this.tradeDetail != null && "2".equals(this.tradeDetail.orderType)) {
            if ("1".equals((String) session.get("mPayStatus"))) {
                this.findViewById(R.id.tv_advname).setVisibility(View.GONE);
            }
        } else if (bankCards != null && bankCards.size() != 0) {
            this.findViewById(R.id.tv_advname).setVisibility(View.GONE);
        }

        this.findViewById(R.id.bottom).setOnClickListener(this);
        String mobile = (String) session.get("mobile");

        TextView tipView = (TextView) this.findViewById(R.id.zoomin);
        // Masks the number for display, e.g. 12345678901 becomes 123****8901.
        String tempMobile = mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
        tipView.setText(String.format(ResLoader.getString(R.string.pull_to_refresh_release_label22), tempMobile));

        this.countDownTimer = new VerifyCodeTimer2(this, 60000L, 1000L);
        this.countDownTimer.start();// first try countdown

        this.findViewById(R.id.about_lay).setOnClickListener(this);
        this.findViewById(R.id.bottom).setOnClickListener(this);

        // Session overrides for the poll count and delay; the defaults match the field
        // initialisers.
        int retryPayCnt = session.getInt("tryPayCount", 10);
        this.tryPayRemaining = retryPayCnt;
        this.tryPayIntervalMs = session.getInt("tryPayInterval", 5000);
        this.stackView.setEnabled(true);
        this.smsObserver = new SmsCodeObserver2(this, (YijiPayActivity) this.getContext(), new Handler(), (EditText) this.findViewById(R.id.time_end));
        this.getContext().getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, this.smsObserver);
        // 支付密码的二次输入
        this.payPasswordInput = (EditText) findViewById(R.id.CopyWechat);
        this.confirmPasswordInput = (EditText) findViewById(R.id.boot_layout);
        this.clearPasswordIcon = (ImageView) this.findViewById(R.id.scan_website);
        this.clearConfirmIcon = (ImageView) this.findViewById(R.id.mylv_comment);

        // Each ClearButtonWatcher pairs a password field with its clear icon.
        this.payPasswordInput.addTextChangedListener(new ClearButtonWatcher(this.payPasswordInput, this.clearPasswordIcon));
        this.confirmPasswordInput.addTextChangedListener(new ClearButtonWatcher(this.confirmPasswordInput, this.clearConfirmIcon));

        this.clearPasswordIcon.setOnClickListener(this);
        this.clearConfirmIcon.setOnClickListener(this);

    }

    /**
     * The observer is registered only in initViews, so after a pause, codes are no longer filled
     * in automatically.
     */
    @Override
    public final void onPause() {

        this.unregisterSmsObserver();

        super.onPause();
    }

    /**
     * Unregisters the observer before the base stop handling, which also serves the cancel button.
     */
    @Override
    public final void onStop() {
        this.unregisterSmsObserver();
        super.onStop();
    }


    /**
     * Dispatches by view id: confirm (stack), resend (about_lay), cancel (bottom) and the two
     * clear icons. The confirm and resend paths catch every exception and only print it, so a
     * missing session entry or field makes the click do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.stack) {//交易确认
            try {
                // When the session value under "1" is "2", the code and any new password go to
                // confirmBindParams with pactNo; otherwise the trade-based flow below runs.
                // session.get("1") must not be null, or the catch swallows the click.
                if (session.get("1").equals("2")) {

                    String verifyCode = ((EditText) this.findViewById(R.id.time_end)).getText().toString();
                    if (verifyCode.trim().length() == 0) {
                        showToast("请输入验证码");
                    } else {
                        String newCardPayPwd = "";
                        String mTradeStatus = (String) session.get("mPayStatus");
                        // With no mPayStatus, the flow is inferred from bound cards. Example:
                        // bankCards null or empty gives "0", the new-card flow that requires the
                        // two password fields.
                        if (TextUtils.isEmpty(mTradeStatus)) {
                            if (bankCards == null || bankCards.size() == 0) {//没有绑定银行卡

                                mTradeStatus = "0";
                            } else {//有绑定的银行卡

                                mTradeStatus = "1";
                            }
                        }

                        if ("0".equals(mTradeStatus)) {//新卡支付
                            newCardPayPwd = ((EditText) findViewById(R.id.CopyWechat)).getText().toString().trim();
                            String confirmPayPwd = ((EditText) findViewById(R.id.boot_layout)).getText().toString().trim();
                            // Passwords are trimmed before the length check, so " 12345 " counts
                            // as 5 characters and is rejected.
                            if (newCardPayPwd.length() < 6) {
                                showToast("保存卡前,请至少输入６位支付密码");
                                return;
                            }
                            // An empty confirmation only refocuses the confirmation field; a real
                            // mismatch clears both fields and refocuses the first.
                            if (!newCardPayPwd.equals(confirmPayPwd)) {
                                if (confirmPayPwd.length() == 0) {
                                    ((EditText) findViewById(R.id.boot_layout)).setText("");
                                    findViewById(R.id.boot_layout).requestFocus();
                                    showToast("请再次确认输入支付密码");
                                    return;
                                }
                                ((EditText) findViewById(R.id.CopyWechat)).setText("");
                                ((EditText) findViewById(R.id.boot_layout)).setText("");
                                findViewById(R.id.CopyWechat).requestFocus();
                                showToast("两次输入支付密码不同，请重新设置");
                                return;
                            }
                        }
                        // Stops the countdown and clears payInProgress, so an error on this
                        // request starts polling instead of finishing.
                        resetGetCodeButton();
                        this.payInProgress = false;

                        String buyerId = (String) session.get(SessionKeys.BUYER_ID_KEY);
                        String partnerId = (String) session.get("partnerId");
                        // newCardPayPwd stays empty unless mTradeStatus is "0".
                        sendRequest(SdkClient.confirmBindParams((String) session.get("pactNo"), verifyCode, newCardPayPwd, buyerId, partnerId));
                    }
                } else {
                    String verifyCode = ((EditText) this.findViewById(R.id.time_end)).getText().toString();
                    if (verifyCode.trim().length() == 0) {
                        showToast("请输入验证码");
                    } else {
                        String realName = this.tradeDetail.realName;
                        String mobile = (String) session.get("mobile");
                        String certNo = this.tradeDetail.certNo;
                        String vaildTime = (String) session.get("validTime");
                        String cvv = (String) session.get("cvv");

                        String payStatus = null;
                        // Here a session mPayStatus is used only for orderType "2"; for every
                        // other trade, the flow is inferred from bankCards.
                        if (tradeDetail != null && "2".equals(tradeDetail.orderType)) {
                            payStatus = (String) session.get("mPayStatus");
                        }
                        if (TextUtils.isEmpty(payStatus)) {
                            if (bankCards == null || bankCards.size() == 0) {//没有绑定银行卡

                                payStatus = "0";
                            } else {//有绑定的银行卡

                                payStatus = "1";
                            }
                        }

                        if ("0".equals(payStatus)) {//新卡支付
                            String newCardPayPwd = ((EditText) findViewById(R.id.CopyWechat)).getText().toString().trim();
                            if (newCardPayPwd.length() < 6) {
                                showToast("保存卡前,请至少输入６位支付密码");
                                return;
                            }
                            String confirmPayPwd = ((EditText) findViewById(R.id.boot_layout)).getText().toString().trim();
                            if (!newCardPayPwd.equals(confirmPayPwd)) {
                                if (confirmPayPwd.length() == 0) {
                                    ((EditText) findViewById(R.id.boot_layout)).setText("");
                                    findViewById(R.id.boot_layout).requestFocus();
                                    showToast("请再次确认输入支付密码");
                                } else {
                                    ((EditText) findViewById(R.id.CopyWechat)).setText("");
                                    ((EditText) findViewById(R.id.boot_layout)).setText("");
                                    findViewById(R.id.CopyWechat).requestFocus();
                                    showToast("两次输入支付密码不同，请重新设置");
                                }

                            } else {
                                // Only a matching password pair reaches the pay request. The card
                                // data comes from cardBinInfo, and validTime and cvv come from the
                                // session.
                                resetGetCodeButton();
                                this.payInProgress = false;

                                String pactNo = (String) session.get("pactNo");
                                sendRequest(SdkClient.mobilePayParams(tradeDetail.tradeNo, realName, mobile, certNo, cardBinInfo.cardNo,
                                        cardBinInfo.bankCode, cardBinInfo.cardType, vaildTime, cvv, true, newCardPayPwd, verifyCode, pactNo, "", "", ""), true);
                            }
                        } else {
                            // Bound-card path: orderType "2" confirms the binding with pactNo and
                            // the fixed partner id, while other trades validate the code against
                            // the trade number.
                            resetGetCodeButton();
                            if ("2".equals(this.tradeDetail.orderType)) {

                                sendRequest(SdkClient.confirmBindParams((String) session.get("pactNo"), verifyCode, "", tradeDetail.buyerId, SdkClient.PARTNER_ID_VAL));
                            } else {
                                this.sendRequest(SdkClient.validateCodeParams(this.tradeDetail.tradeNo, verifyCode), true);
                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.about_lay) {//重新获取

            // The countdown restarts before the request is sent; a getVerifyCode network or parse
            // failure resets it again in onResponse.
            this.countDownTimer.start();
            try {
                String mobile = session.get("mobile").toString();

                // Session mode "2" and orderType "2" resend by pactNo; other trades request a
                // fresh code for the mobile number and tradeNo.
                if (!session.get("1").equals("2")) {
                    if ("2".equals(this.tradeDetail.orderType)) {
                        sendRequest(SdkClient.resendCodeParams((String) session.get("pactNo")));
                    } else {
                        sendRequest(SdkClient.verifyCodeParams(mobile, tradeDetail.tradeNo));
                    }
                } else {
                    sendRequest(SdkClient.resendCodeParams((String) session.get("pactNo")));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.bottom) {//取消
            // Cancel calls onStop directly, which unregisters the SMS observer before the base
            // handling.
            this.onStop();
        } else if (v.getId() == R.id.scan_website) {//清除输入框
            this.payPasswordInput.setText("");
            payPasswordInput.requestFocus();
        } else if (v.getId() == R.id.mylv_comment) {
            confirmPasswordInput.setText("");
            confirmPasswordInput.requestFocus();
        }
    }


}

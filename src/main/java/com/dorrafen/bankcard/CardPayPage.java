/*
 * Shows one identity and card form that serves three flows, chosen by one-shot flags in the shared
 * store: real-name certification, confirming identity before an NFC payment, and re-validating a
 * bound card, which needs expiry and CVN2 for credit cards. initViews reads the flags and the
 * shared beans, and onClick validates the form and starts the request for the chosen mode.
 * onResponse then chains the server replies by action name into further requests or page switches.
 * The NFC reading comes back through onActivityResult, which starts a bank-support query and then
 * the payment. retryQuery and PayRetryTask3 poll the trade status against the shared retryCount,
 * and the store carries results to later pages.
 */
package com.dorrafen.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.brivofen.nfcstd.BrivoFen;
import com.dorrafen.common.CommonUtils;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ClearButtonWatcher;
import com.dorrafen.micropay.util.Constants;
import com.dorrafen.micropay.util.DataEncoder;
import com.dorrafen.micropay.util.NfcLauncher;
import com.dorrafen.micropay.util.ProgressDialog2;
import com.dorrafen.micropay.util.ResultCodes;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageSwitcher;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CardPayPage extends BasePage {

    /**
     * Card BIN data left in the store by an earlier page; CommonUtils.isCreditCard on it decides
     * whether the expiry and CVN2 fields are shown and required in the reset flow.
     */
    private CardBinInfo bankBinInfo;
    /**
     * Bound card whose account number, card type, mobile and bank code are resent in
     * validateBankCard; it is read from the store without a null check, so the reset flow needs an
     * earlier page to have stored it.
     */
    private CardBindInfo cardBindInfo;
    
    private ImageView clearNameIcon;
    private ImageView clearIdNoIcon;
    private EditText nameInput;
    private EditText idNoInput;
    private ImageView clearDateIcon;
    private ImageView clearCvn2Icon;
    private EditText validDateInput;
    private EditText cvn2Input;
    private TextView tipText;
    private TextView holderLabel;
    private Button submitButton;

    /**
     * One-shot mode flags read in initViews; when several are set, the first of userCertified,
     * completeUserInfo and resetPwd wins, both for the screen texts and on submit.
     */
    private boolean userCertified;
    private boolean completeUserInfo;
    private boolean resetPwd;

    private String userId;
    /**
     * Filled by checkInput on submit and reused in nfcPay once the bank-support reply arrives, so
     * the NFC flow relies on them being set before the reader is launched.
     */
    private String inputRealName;
    private String inputIdNo;
    /**
     * Card number taken from the NFC result; it is passed to querySupportBank and later to nfcPay.
     */
    private String bankNo;

    /**
     * Shared budget of status re-queries, consumed both by retryQuery and by successful mpayPFPay
     * replies; starting at 5, at most five re-queries run in total before the trade is reported as
     * WAIT_BUYER_PAY.
     */
    private int retryCount = 5;
    /**
     * Delay in milliseconds before each re-query that retryQuery posts.
     */
    private int retryDelay = 2000;

    /**
     * Current trade; it is package-private so PayRetryTask3 can read its trade number, and outside
     * the NFC flow it is replaced by the parsed queryTradeInfo reply.
     */
    TradeDetailInfo tradeDetail;

    public CardPayPage(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected final void initViews() {
        super.initViews();

        // Each flag is read and then reset to false in the store, so a mode applies only to this
        // opening of the page; a later step must set it again, as the mobileLogin handler does for
        // userCertify.
        userCertified = (Boolean) store.getOrDefault("userCertify", false);
        completeUserInfo = (Boolean) store.getOrDefault("complete_user_info", false);
        resetPwd = (Boolean) store.getOrDefault("isResetPwd", false);
        store.put("userCertify", false);
        store.put("complete_user_info", false);
        store.put("isResetPwd", false);
        // These beans are read without null checks; each branch that uses one expects an earlier
        // page to have stored it.
        bankBinInfo = (CardBinInfo) store.get("bankBinInfo");
        cardBindInfo = (CardBindInfo) store.get("cardBindInfo");
        tradeDetail = (TradeDetailInfo) store.get("tradeDetailInfo");
        // userId falls back to an empty string when the key is missing, so toString has a value to
        // work on.
        userId = store.getOrDefault("userId", "").toString();

        tipText = (TextView) findViewById(R.id.margin);
        holderLabel = (TextView) findViewById(R.id.none);
        
        nameInput = (EditText) findViewById(R.id.both);
        idNoInput = (EditText) findViewById(R.id.manualOnly);
        submitButton = (Button) findViewById(R.id.triangle);
        
        clearNameIcon = (ImageView) findViewById(R.id.disabled);
        clearIdNoIcon = (ImageView) findViewById(R.id.pullDownFromTop);
        clearDateIcon = (ImageView) findViewById(R.id.pullUpFromBottom);
        clearCvn2Icon = (ImageView) findViewById(R.id.rotate);
        validDateInput = (EditText) findViewById(R.id.pullFromStart);
        cvn2Input = (EditText) findViewById(R.id.flip);

        int successF = ResLoader.getColor(R.color.head_number_color);
        submitButton.setBackgroundDrawable(CommonUtils.createRoundDrawable(1, ResLoader.getDim(R.dimen.slidingmenu_offset), successF, successF, null));
        
        ImageView backView = (ImageView) findViewById(R.id.fullscreen);
        backView.setOnClickListener(this);

        // Texts are chosen in the same priority as onClick; with no flag set, the layout's own
        // texts stay.
        if (userCertified) {
            tipText.setText("首次支付需要进行下方的实名认证");
            holderLabel.setText("持卡人");
            nameInput.setHint("请输入真实姓名");
            submitButton.setText("下一步");
        } else if (completeUserInfo) {
            tipText.setText("NFC支付需要确认您的身份信息");
            holderLabel.setText("持卡人姓名");
            nameInput.setHint("请输入真实姓名");
            submitButton.setText("确定");
        } else if (resetPwd && CommonUtils.isCreditCard(bankBinInfo)) {
            findViewById(R.id.pullFromEnd).setVisibility(View.VISIBLE);

            String loaclDate = store.getOrDefault("valid_time", "").toString();
            String cvn2 = store.getOrDefault("cvn2", "").toString();

            if (!TextUtils.isEmpty(loaclDate)) {
                ((EditText) findViewById(R.id.pullFromStart)).setText(loaclDate);
            }

            if (!TextUtils.isEmpty(cvn2)) {
                ((EditText) findViewById(R.id.flip)).setText(cvn2);
            }

        }

        // The clear icons, the back view and the submit button all share this page's onClick.
        submitButton.setOnClickListener(this);
        clearNameIcon.setOnClickListener(this);
        clearIdNoIcon.setOnClickListener(this);
        clearDateIcon.setOnClickListener(this);
        clearCvn2Icon.setOnClickListener(this);

        // Each ClearButtonWatcher ties an input to its clear icon; clicking the icon empties that
        // input and focuses it in onClick.
        nameInput.addTextChangedListener(new ClearButtonWatcher(nameInput, clearNameIcon));
        idNoInput.addTextChangedListener(new ClearButtonWatcher(idNoInput, clearIdNoIcon));
        validDateInput.addTextChangedListener(new ClearButtonWatcher(validDateInput, clearDateIcon));
        cvn2Input.addTextChangedListener(new ClearButtonWatcher(cvn2Input, clearCvn2Icon));
    }

    @Override
    protected final Object createLayout() {
        return ResLoader.getLayout(R.layout.activity_ad_detail);
    }

    /**
     * Copies the name and ID number into fields for later requests and accepts them only when the
     * name is non-empty and the ID number is exactly 18 characters; otherwise it toasts the first
     * failed check and returns false.
     */
    private boolean checkInput() {
        boolean isCorrect = false;

        inputRealName = nameInput.getText().toString();
        inputIdNo = idNoInput.getText().toString();

        if (TextUtils.isEmpty(inputRealName)) {
            showToast(completeUserInfo ? "请输入持卡人姓名" : "请输入真实姓名");
        } else if (TextUtils.isEmpty(inputIdNo)) {
            showToast("请输入本人身份证号");
        } else if (inputIdNo.length() != 18) {
            showToast("身份证号码长度不合法");
        } else {
            isCorrect = true;
        }
        return isCorrect;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Icons clear and focus their own input, the back view closes the page, and the submit
        // button follows the first mode flag that is set.
        switch (v.getId()) {
            case R.id.fullscreen:
                finishPage();
                break;
            case R.id.disabled:
                nameInput.setText("");
                nameInput.requestFocus();
                break;
            case R.id.pullDownFromTop:
                idNoInput.setText("");
                idNoInput.requestFocus();
                break;
            case R.id.pullUpFromBottom:
                validDateInput.setText("");
                validDateInput.requestFocus();
                break;
            case R.id.rotate:
                cvn2Input.setText("");
                cvn2Input.requestFocus();
                break;
            case R.id.triangle:
                // Certification mode sends the entered name and ID together with the stored
                // userId; the reply continues in onResponse.
                if (userCertified) {
                    if (checkInput()) {
                        sendRequest(SdkClient.realNameCertify(userId, inputRealName, inputIdNo));
                    }
                } else if (completeUserInfo) {
                    // NFC mode stores the identity for later pages and launches the NFC reader;
                    // the reading returns through onActivityResult.
                    if (checkInput()) {
                        store.put("real_name", inputRealName);
                        store.put("cert_no", inputIdNo);
                        NfcLauncher.launch(activity);
                    }
                } else if (resetPwd) {
                    // Reset mode revalidates the bound card with the entered identity; credit
                    // cards must also pass the expiry and CVN2 checks.
                    if (checkInput()) {
                        if (CommonUtils.isCreditCard(bankBinInfo)) {
                            String validTime = ((EditText) findViewById(R.id.pullFromStart)).getText().toString().trim();
                            String cvn2 = ((EditText) findViewById(R.id.flip)).getText().toString();

                            // Each failed check shows a toast and breaks out of the switch, so no
                            // request is sent.
                            if (TextUtils.isEmpty(validTime)) {
                                showToast("请输入有效期");
                                break;
                            }

                            // Expiry must be exactly four characters, because the swap below
                            // splits it at position 2.
                            if (validTime.length() != 4) {
                                showToast("请输入4位有效期");
                                break;
                            }

                            if (TextUtils.isEmpty(cvn2)) {
                                showToast("请输入cvn2号");
                                break;
                            }

                            if (cvn2.length() != 3 && cvn2.length() != 4) {
                                showToast("请输入3位或4位cvn2号");
                                break;
                            }

                            // swap the two halves of the entered date
                            String validDate = validTime.substring(2, 4) + validTime.substring(0, 2);

                            // save to store
                            store.put("validDate", validDate);
                            // Both values are kept for later pages; validDate holds the swapped
                            // form (an input of 1225 gives 2512), which is also what
                            // validateBankCard receives below.
                            store.put("cvv2", cvn2);

                            // bind card
                            sendRequest(SdkClient.validateBankCard(cardBindInfo.bankAccountNo, inputIdNo, nameInput.getText().toString(), cardBindInfo.cardType,
                                cardBindInfo.mobileNo, cvn2, validDate, cardBindInfo.bankCode));
                        } else {
                            // Cards that are not credit cards skip expiry and CVN2 and send empty
                            // strings for both.
                            sendRequest(SdkClient.validateBankCard(cardBindInfo.bankAccountNo, inputIdNo, nameInput.getText().toString(), cardBindInfo.cardType,
                                cardBindInfo.mobileNo, "", "", cardBindInfo.bankCode));
                        }

                    }
                }

                break;

        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a reply for BrivoFen.reqCod that carries data is handled; success needs code 0 and
        // the exact success result text, and the JSON in data must contain bankno.
        if (requestCode == BrivoFen.reqCod && data != null) {
            Bundle bundles = data.getExtras();

            String result = bundles.getString("result");
            int code = bundles.getInt("code");
            String dataResp = bundles.getString("data");

            if (code == 0 && result.equals("认证成功")) {
                try {
                    JSONObject responeData = new JSONObject(dataResp);
                    // The card number is kept in bankNo for nfcPay and in the store under
                    // NFC_BANK_NUM, and then the bank-support query for it is sent.
                    bankNo = responeData.getString("bankno");

                    store.put("NFC_BANK_NUM", bankNo);
                    responeData.getString("outOrderId");

                    sendRequest(SdkClient.querySupportBank(bankNo, "1.0"), true);
                } catch (JSONException e) {
                    // A malformed or incomplete reply is only logged, so the flow stops here with
                    // no further request.
                    e.printStackTrace();
                }
            } else {
                showToast("NFC获取信息失败");
            }
        }

    }

    @Override
    public final void onResponse(int statusCode, String action, JSONObject data, Throwable e) {
        super.onResponse(statusCode, action, data, e);
        if (statusCode != 200 || e != null) {
            return;
        }

        if ("realNameCertifySimple".equals(action)) {
            try {

                // A successful certification logs in again with the partner and order IDs, the
                // stored credentials and the encoded device and SIM data; kYjParamPartnerID and
                // kYjParamOrderID must be in the store, since toString is called on them directly.
                if ("EXECUTE_SUCCESS".equals(data.get("resultCode"))) {

                    String partnerId = store.get("kYjParamPartnerID").toString();
                    String outOrderno = store.get("kYjParamOrderID").toString();
                    String loginName = store.getOrDefault("login_user_name", "").toString();
                    String loginPassword = store.getOrDefault("login_password", "").toString();

                    String encodedId = DataEncoder.getDeviceId(activity);
                    String encodedInfo = DataEncoder.getSimInfo(activity);

                    sendRequest(SdkClient.mobileLogin(partnerId, loginName, loginPassword, encodedId, encodedInfo, outOrderno), true);

                } else {

                    showToast("实名认证失败");
                    // A failed certification toasts and closes the progress dialog, ending this
                    // chain.
                    ProgressDialog2.dismiss();

                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

        }

        // 用户登录后检查账户状态和实名认证状态
        if ("mobileLogin".equals(action)) {
            // optString gives an empty string for a missing key, so a blank message falls back to
            // the generic login-failed toast.
            String resultCode = data.optString("resultCode");
            if (!"EXECUTE_SUCCESS".equals(resultCode)) {
                ProgressDialog2.dismiss();
                String resultMessage = data.optString("resultMessage");
                showToast(resultMessage == null || resultMessage.trim().length() == 0 ? "登录失败，请重试" : resultMessage);

            } else {
                try {
                    // The userId from the reply replaces the stored one for later requests.
                    store.put("userId", data.get("userId"));
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                // check user status
                String userStatus = data.optString("userStatus"); // W:未激活
                String certifyStatus = data.optString("certifyStatus");
                // Checks run in order: an inactive account (W) stops here; a certify status other
                // than A switches to page 23 with userCertify set; only a certified, active user
                // goes on to query the trade by the stored order ID.
                if ("W".equals(userStatus)) {
                    ProgressDialog2.dismiss();
                    showToast("您的账户未激活，请到官网激活账户");
                } else if (!"A".equals(certifyStatus)) {
                    ProgressDialog2.dismiss();
                    store.put("userCertify", true);
                    PageSwitcher.switchTo(activity, 23);
                } else {
                    String orderID = store.get("kYjParamOrderID").toString();
                    sendRequest(SdkClient.queryTradeInfo(orderID), true);
                }
            }

            return;
        }

        // 绑卡
        if ("validateBankCard".equals(action)) {

            try {
                // Success moves to page 17; any other result shows the server's resultMessage.
                if ("EXECUTE_SUCCESS".equals(data.get("resultCode"))) {
                    PageSwitcher.switchTo(activity, 17);
                } else {
                    showToast(data.getString("resultMessage"));
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            return;
        }

        // 支付
        if ("mpayPFPay".equals(action)) {
            try {
                // EXECUTE_SUCCESS starts a status query while retries remain, and
                // EXECUTE_PROCESSING waits through retryQuery. The listed failure codes either
                // only toast or store PAY_RESULT keys and switch to page 25, and any other code
                // shows the generic response error.
                String payResultCode = data.getString("resultCode");
                if ("EXECUTE_SUCCESS".equals(payResultCode)) {
                    // This path uses the same retryCount as retryQuery but queries at once with no
                    // delay; once the budget is spent, the trade is recorded as WAIT_BUYER_PAY.
                    if (retryCount-- > 0) {
                        sendRequest(SdkClient.queryTradeInfo(tradeDetail.tradeNo), true);
                    } else {
                        store.put("PAY_RESULT", "WAIT_BUYER_PAY");
                        PageSwitcher.switchTo(activity, 25);
                        ProgressDialog2.dismiss();
                    }
                } else if ("NFC_VERIFY_FAIL".equals(data.get("resultCode"))) {
                    ProgressDialog2.dismiss();
                    showToast(data.get("resultMessage").toString());

                } else if ("VERIFY_CODE_VALIDATE_FAIL".equals(payResultCode)) {
                    ProgressDialog2.dismiss();
                    showToast(data.get("resultMessage").toString());

                } else if ("EXECUTE_PROCESSING".equals(payResultCode)) {
                    retryQuery();

                } else if ("PAY_FAIL".equals(payResultCode)) {
                    store.put(Constants.FAIL_INFOMATION, data.get("resultMessage").toString());
                    PageSwitcher.switchTo(activity, 25);
                    ProgressDialog2.dismiss();

                } else if ("NO_MONEY".equals(payResultCode)) {
                    store.put("PAY_RESULT", "NO_MONEY");
                    store.put("PAY_RESULT_MSG", "余额不足");
                    PageSwitcher.switchTo(activity, 25);
                    ProgressDialog2.dismiss();

                } else if ("DEDUCT_FAIL".equals(payResultCode)) {
                    store.put("PAY_RESULT_MSG", data.getString("resultMessage"));
                    store.put("PAY_RESULT", "DEDUCT_FAIL");
                    PageSwitcher.switchTo(activity, 25);
                    ProgressDialog2.dismiss();

                } else {
                    showResponseError(data);
                    ProgressDialog2.dismiss();
                }

            } catch (JSONException e1) {
                e1.printStackTrace();

            }

            return;
        }

        // query trade info
        if ("queryTradeInfo".equals(action)) {
            // In the NFC flow this reply is a polled payment status; otherwise it is the first
            // look at the trade, before cards or user info are queried.
            if (completeUserInfo) {

                TradeDetailInfo info = getJsonParser().fromJson(data.toString(), TradeDetailInfo.class);
                if ("EXECUTE_SUCCESS".equals(info.getResultCode())) {
                    // These four statuses are treated as not yet final, so polling continues; any
                    // other status is stored with the trade amount and shown on page 24.
                    if ("WAIT_BUYER_PAY".equals(info.tradeStatus) || "DEDUCT_APPLY".equals(info.tradeStatus)
                        || "WAIT_DEDUCT_NOTIFY".equals(info.tradeStatus) || "TRADE_PAY".equals(info.tradeStatus)) {
                        retryQuery();
                    } else {
                        store.put("PAY_RESULT", info.tradeStatus);
                        store.put("PAY_MONEY", Double.valueOf(tradeDetail.tradeAmount));
                        PageSwitcher.switchTo(activity, 24);
                        ProgressDialog2.dismiss();
                    }

                } else {
                    // A failed query also retries, using up the same retry budget.
                    retryQuery();
                }
            } else {
                try {
                    // A parse failure ends the activity with ResultCodes.EXIT, because the steps
                    // below need the trade.
                    tradeDetail = this.getJsonParser().fromJson(data.toString(), TradeDetailInfo.class);
                } catch (Exception e1) {
                    Log.e("SdkClient", "查询交易信息响应", e1);
                    showToast("查询订单信息失败！");
                    this.activity.setResult(ResultCodes.EXIT);
                    this.activity.finish();
                    return;
                }

                // A missing outer order number is only logged, and whatever kYjParamOutOrderID
                // already held stays in the store.
                if (tradeDetail.outOrderNo == null || tradeDetail.outOrderNo.trim().length() == 0) {
                    Log.w("SdkClient", "The trade info returned from server are not found!");
                } else {
                    store.put("kYjParamOutOrderID", tradeDetail.outOrderNo);
                }

                // A failed query, a closed trade or an already finished trade each end the
                // activity with EXIT after a toast; only any other status continues.
                if (!"EXECUTE_SUCCESS".equals(tradeDetail.getResultCode())) {
                    showToast("查询订单信息失败！");
                    this.activity.setResult(ResultCodes.EXIT);
                    this.activity.finish();
                } else if ("TRADE_CLOSED".equals(tradeDetail.tradeStatus)) {
                    showToast("该笔交易已经关闭");
                    this.activity.setResult(ResultCodes.EXIT);
                    this.activity.finish();
                } else if ("TRADE_FINISHED".equals(tradeDetail.tradeStatus)) {
                    showToast("该笔交易已经付款成功");
                    this.activity.setResult(ResultCodes.EXIT);
                    this.activity.finish();
                } else {
                    store.put("tradeDetailInfo", tradeDetail);
                    store.put("tradeNo", tradeDetail.tradeNo);

                    // Order type 2 first queries the buyer's user info, whose reply leads to
                    // queryBindCard with the buyer ID; other order types query bound cards at once
                    // with a null buyer ID.
                    if (!"2".equals(tradeDetail.orderType)) {
                        sendRequest(SdkClient.queryBindCard(store.get("kYjParamMemberID").toString(), DataEncoder.getDeviceId(activity), null, tradeDetail.tradeNo));
                    } else {
                        String partnerID = store.get("kYjParamPartnerID").toString();
                        sendRequest(SdkClient.queryUserInfo(tradeDetail.buyerId, partnerID));
                    }
                }
            }

            return;
        }

        // query mPay user info
        if ("mpayQueryUserInfo".equals(action)) {
            String resultCode = data.optString("resultCode");
            String resultMessage = data.optString("resultMessage");
            if (!"EXECUTE_SUCCESS".equals(resultCode)) {
                showToast(TextUtils.isEmpty(resultMessage) ? "查询用户出错" : resultMessage);
            } else {
                // optInt gives 0 when mPayStatus is missing, and the value is stored as a string.
                int mPayStatus = data.optInt("mPayStatus");
                store.put("mPayStatus", String.valueOf(mPayStatus));
                sendRequest(SdkClient.queryBindCard(store.get("kYjParamMemberID").toString(), DataEncoder.getDeviceId(activity), tradeDetail.buyerId,
                    tradeDetail.tradeNo));
            }

            return;
        }

        // query bank card of the user
        if ("queryBindCard".equals(action)) {

            CardBindInfo cardBindBean = null;

            // For order type 2, a parse error leaves the list null, and a null or empty list
            // counts as having no card; this sets Constants.hasBankCard and picks page 11 or page
            // 12.
            if ("2".equals(tradeDetail.orderType)) {
                List<CardBindInfo> cardBindInfo = null;
                String resultCode = null;
                try {
                    resultCode = data.getString("resultCode");
                    cardBindInfo = (List<CardBindInfo>) getJsonParser().fromJson(data.getJSONArray("bankCards").toString(), new CardBindListType2(this).getType());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                if ("EXECUTE_SUCCESS".equals(resultCode) && cardBindInfo != null && cardBindInfo.size() > 0) {
                    Constants.hasBankCard = true;
                    store.put("bindBank", cardBindInfo);
                    PageSwitcher.switchTo(activity, 11);
                } else {
                    Constants.hasBankCard = false;
                    PageSwitcher.switchTo(activity, 12);
                }

            } else {
                try {
                    // Other order types parse the whole reply as one bound card, store it only
                    // when parsing worked, and close this page either way.
                    cardBindBean = getJsonParser().fromJson(data.toString(), CardBindInfo.class);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                if (cardBindBean != null) {
                    store.put("bindBank", cardBindBean);
                }

                super.finishPage();

            }

            return;
        }

        // query support bank list
        if ("querySupportBank".equals(action)) {

            try {
                // 获取支持的银行列表
                List<CardBinInfo> supportBankList = data.optJSONArray("banks") == null ? null
                    : (List<CardBinInfo>) getJsonParser().fromJson(data.getJSONArray("banks").toString(), new CardBinListType2(this)
                    .getType());

                // Both SUCCESS and EXECUTE_SUCCESS count as success; a missing banks array gives a
                // null list, which is handled like an empty one.
                if ("SUCCESS".equals(data.getString("resultCode")) || "EXECUTE_SUCCESS".equals(data.getString("resultCode"))) {

                    if (supportBankList != null && supportBankList.size() > 0) {
                        supportBankList.get(0);
                        // Only the first listed bank is checked. A debit card with that one bank
                        // code, compared ignoring case, goes to page 27; anything else pays
                        // through nfcPay with the NFC card number, the identity saved by
                        // checkInput, and empty strings for the two card fields.
                        String bankName = supportBankList.get(0).bankCode;
                        if ("DEBIT_CARD".equals(supportBankList.get(0).cardType) && "CMB".equalsIgnoreCase(bankName)) {
                            PageSwitcher.switchTo(activity, 27);
                        } else {
                            sendRequest(SdkClient.nfcPay(tradeDetail.tradeNo, bankNo, "", "", inputRealName, inputIdNo), true);
                        }

                    } else {
                        // With no supported bank, the layout hides restart_preview, shows
                        // market_stock_tv and closes the progress dialog.
                        findViewById(R.id.restart_preview).setVisibility(View.GONE);
                        findViewById(R.id.market_stock_tv).setVisibility(View.VISIBLE);
                        ProgressDialog2.dismiss();
                    }

                } else if ("BANK_NOT_SUPPORT".equals(data.getString("resultCode"))) {
                    showToast("不支持的银行渠道或卡类型");
                    ProgressDialog2.dismiss();

                } else {
                    showResponseError(data);
                    ProgressDialog2.dismiss();
                }
            } catch (Exception e1) {
                // Any exception here, including a missing resultCode, is only logged.
                e1.printStackTrace();
            }

            return;
        }
    }

    // Queries the trade again after a delay; once retries run out, reports it as waiting for payment.
    private void retryQuery() {
        // With retryCount at 5 and retryDelay at 2000, up to five queries run about two seconds
        // apart, fewer if mpayPFPay already used some; postDelayed on the button runs
        // PayRetryTask3 on the UI thread.
        if (retryCount-- > 0) {
            submitButton.postDelayed(new PayRetryTask3(this), retryDelay);
        } else {
            // This gives the same page-25 outcome as when mpayPFPay runs out of retries.
            store.put("PAY_RESULT", "WAIT_BUYER_PAY");
            PageSwitcher.switchTo(activity, 25);
            ProgressDialog2.dismiss();
        }
    }
}

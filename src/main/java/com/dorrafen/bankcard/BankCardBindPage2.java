/*
 * Collects a mobile number, SMS code and payment password to add the session's card and pay the
 * session's trade. A send-code click validates and stores the number, sends an SMS request and
 * starts SmsCountdownTimer. A pay click validates according to the protocol check box, disables
 * the pay button and sends an add-card request. On a successful mobileAddBankCard reply,
 * onResponse saves pactNo to the session and sends a quick-pay or bind-card-pay request, chosen by
 * the check box; the mobilePay reply reports the result. Both initViews and the handlers depend on
 * tradeDetailInfo and bankBinInfo already being in the session.
 */
package com.dorrafen.bankcard;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ProgressDialog2;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.page.BasePage;
import com.dorrafen.ui.CardTypeUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加银行卡
 */
public class BankCardBindPage2 extends BasePage {

    private TextView sellerNameText;
    private TextView tradeNoText;
    private TextView tradeAmountText;
    /**
     * Its state picks the validation in onClick and the follow-up request in onResponse.
     */
    private CheckBox protocolCheckBox;

    private EditText mobileEditText;
    private EditText verifyCodeEditText;
    /**
     * Package-visible because SmsCountdownTimer changes its text, enabled state and background.
     */
    TextView sendCodeText;
    private EditText payPasswordEditText;
    private EditText confirmPasswordEditText;
    private Button payButton;

    /**
     * Package-visible so ProtocolCheckListener can switch this and wechatShareLayout.
     */
    TextView agreementTipText;
    LinearLayout wechatShareLayout;

    private ImageButton backButton;

    /**
     * 交易信息
     */
    private TradeDetailInfo tradeDetailInfo;
    /**
     * Card details read from the session key bankBinInfo. Its card number, bank code and type go
     * into every request built here.
     */
    private CardBinInfo cardBinInfo;

    /**
     * Set only by a send-code click. Used by the checked-box validation and by the bind-card-pay
     * request.
     */
    private String mobileNo;
    private String verifyCode;
    private String payPassword;
    private String confirmPassword;

    /**
     * Also read by SmsCountdownTimer when it restores the send-code background.
     */
    int themeColor;
    private int backgroundColor;

    private SmsCountdownTimer smsTimer;

    public BankCardBindPage2(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected final Object getLayout() {
        return ResLoader.getLayout(R.layout.activity_cai_piao_selected);
    }

    /**
     * Only successful (200, no error) responses for "mobileAddBankCard" and "mobilePay" are
     * handled here; failed ones only re-enable the pay button. Every response, handled or not,
     * still reaches the superclass call at the end.
     */
    @Override
    public final void onResponse(int status, String url, JSONObject response,
                           Throwable e) {
        if (status == 200) {
            if (e == null) {
                // 短信绑卡
                if ("mobileAddBankCard".equals(url)) {
                    // The keys are read in this order, and the first missing one throws and leaves
                    // the later ones null. A reply without resultMessage therefore never sets
                    // pactNo and takes the failure branch, even with EXECUTE_SUCCESS.
                    String resultCode = null;
                    String pactNo = null;
                    String resultMessage = null;
                    try {
                        resultCode = response.getString("resultCode");
                        resultMessage = response.getString("resultMessage");
                        pactNo = response.getString("pactNo");
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }

                    if ("EXECUTE_SUCCESS".equals(resultCode)
                            && pactNo != null) {
                        // Stored in the session and read back as pactNo2, which the bind-card-pay
                        // request sends.
                        session.put("pactNo", pactNo);
                        String pactNo2 = (String) session.get("pactNo");

                        // When checked, a quick-pay request with the payment password and the
                        // session mobile number goes through sendRequest. When unchecked, a
                        // bind-card-pay request carrying the SMS code and the agreement number
                        // goes through postRequest.
                        if (protocolCheckBox.isChecked()) {
                            sendRequest(SdkClient.buildQuickPayRequest(
                                    payPassword,
                                    tradeDetailInfo.tradeNo,
                                    cardBinInfo.cardNo, "", "", "",
                                    cardBinInfo.bankCode, cardBinInfo.cardType,
                                    session.get("mobileNo").toString()));
                        } else {
                            JSONObject request = SdkClient
                                    .buildBindCardPayRequest(tradeDetailInfo.tradeNo,
                                            cardBinInfo.bankName, mobileNo,
                                            tradeDetailInfo.certNo,
                                            cardBinInfo.cardNo,
                                            cardBinInfo.bankCode,
                                            cardBinInfo.cardType, null, "",
                                            false, payPassword, verifyCode,
                                            pactNo2, "", "", "");
                            postRequest(request, true);
                        }
                    } else {
                        // Falls back to 申请签约失败 when the server message is null or empty.
                        showMessage(TextUtils.isEmpty(resultMessage) ? "申请签约失败"
                                : resultMessage);
                        payButton.setEnabled(true);
                        // Re-enabling also puts back the theme background from initViews in place
                        // of the -4276546 one that onClick set when it disabled the button. The
                        // same pair of calls recurs below.
                        payButton.setBackgroundDrawable(CardTypeUtils
                                .createDrawable(1, ResLoader
                                                .getDim(R.dimen.slidingmenu_offset),
                                        themeColor, themeColor, null));
                    }
                } else if ("mobilePay".equals(url)) {
                    try {
                        // Either result code re-enables the button and finishes the progress
                        // dialog. A missing resultCode throws before that, so the button stays
                        // disabled.
                        if ("EXECUTE_SUCCESS".equals(
                                response.getString("resultCode"))) {
                            showMessage("绑卡支付成功");
                            payButton.setEnabled(true);
                            payButton.setBackgroundDrawable(CardTypeUtils
                                    .createDrawable(1, ResLoader
                                                    .getDim(R.dimen.slidingmenu_offset),
                                            themeColor, themeColor, null));
                        } else {
                            showMessage("绑卡支付失败");
                            payButton.setEnabled(true);
                            payButton.setBackgroundDrawable(CardTypeUtils
                                    .createDrawable(1, ResLoader
                                                    .getDim(R.dimen.slidingmenu_offset),
                                            themeColor, themeColor, null));
                        }
                        ProgressDialog2.finish();
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }

        if ((status != 200 || e != null)
                && ("mobileAddBankCard".equals(url) || "mobilePay".equals(url))) {
            payButton.setEnabled(true);
            payButton.setBackgroundDrawable(CardTypeUtils
                    .createDrawable(1, ResLoader
                                    .getDim(R.dimen.slidingmenu_offset),
                            themeColor, themeColor, null));
        }

        super.onResponse(status, url, response, e);
    }

    @Override
    protected final void initViews() {
        super.initViews();
        sellerNameText = (TextView) findViewById(R.id.FILL);
        tradeNoText = (TextView) findViewById(R.id.STROKE);
        backButton = (ImageButton) findViewById(R.id.bottom);

        tradeAmountText = (TextView) findViewById(R.id.accordion);
        protocolCheckBox = (CheckBox) findViewById(R.id.tip_three);

        mobileEditText = (EditText) findViewById(R.id.share_xlwb);
        verifyCodeEditText = (EditText) findViewById(R.id.share_qqkj);
        sendCodeText = (TextView) findViewById(R.id.share_wx);
        payPasswordEditText = (EditText) findViewById(R.id.share_yx);
        confirmPasswordEditText = (EditText) findViewById(R.id.share_dx);
        payButton = (Button) findViewById(R.id.action_code_edit);

        agreementTipText = (TextView) findViewById(R.id.fuck);
        wechatShareLayout = (LinearLayout) findViewById(R.id.share_wxpyq);

        // Both colors are resolved once here and reused by later handlers and by the timer.
        themeColor = ResLoader.getColor(R.color.head_number_color);
        backgroundColor = ResLoader
                .getColor(R.color.vpi__background_holo_dark);

        sendCodeText.setBackgroundDrawable(CardTypeUtils
                .createDrawable(1, ResLoader
                                .getDim(R.dimen.slidingmenu_offset), themeColor,
                        themeColor, null));

        payButton.setBackgroundDrawable(CardTypeUtils.createDrawable(
                1,
                ResLoader.getDim(R.dimen.slidingmenu_offset), themeColor,
                themeColor, null));

        // The four input fields share one background built from backgroundColor and the fixed
        // value 16777215, while the two buttons use themeColor for both colors.
        mobileEditText.setBackgroundDrawable(CardTypeUtils.createDrawable(
                1,
                ResLoader.getDim(R.dimen.slidingmenu_offset), backgroundColor,
                16777215, null));

        verifyCodeEditText.setBackgroundDrawable(CardTypeUtils.createDrawable(
                1,
                ResLoader.getDim(R.dimen.slidingmenu_offset), backgroundColor,
                16777215, null));
        payPasswordEditText.setBackgroundDrawable(CardTypeUtils.createDrawable(
                1,
                ResLoader.getDim(R.dimen.slidingmenu_offset), backgroundColor,
                16777215, null));
        confirmPasswordEditText
                .setBackgroundDrawable(CardTypeUtils.createDrawable(
                        1,
                        ResLoader.getDim(R.dimen.slidingmenu_offset),
                        backgroundColor, 16777215, null));

        sendCodeText.setOnClickListener(this);
        payButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // Created once and started by every send-code click.
        smsTimer = new SmsCountdownTimer(this, 60 * 1000, 1000);

        // Both entries must already be in the session, because the texts below read
        // tradeDetailInfo directly.
        tradeDetailInfo = (TradeDetailInfo) session.get("tradeDetailInfo");
        cardBinInfo = (CardBinInfo) session.get("bankBinInfo");

        sellerNameText.setText(tradeDetailInfo.sellerRealName);
        tradeNoText.setText(tradeDetailInfo.tradeNo);
        tradeAmountText.setText(String.valueOf(tradeDetailInfo.tradeAmount));

        // A number already in the session is shown and locked, so send-code reuses it.
        if (!TextUtils.isEmpty((CharSequence) session.get("mobileNo"))) {
            mobileEditText.setText((CharSequence) session.get("mobileNo"));
            mobileEditText.setEnabled(false);
        }
        cardBinInfo = (CardBinInfo) session.get("bankBinInfo");

        protocolCheckBox
                .setOnCheckedChangeListener(new ProtocolCheckListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back button.
            case R.id.bottom:
                back();
                break;
            case R.id.share_wx:
                // The labeled block lets a validation failure skip both the request and the
                // countdown. For example, a 10-digit entry only shows the length message.
                sendCode:
                {
                    mobileNo = mobileEditText.getText().toString();
                    if (TextUtils.isEmpty(mobileNo)) {
                        showMessage("请输入手机号码");
                        break sendCode;
                    }
                    if (mobileNo.length() != 11) {
                        showMessage("手机号码长度不合法");
                        break sendCode;
                    }
                    // Stored in the session because the pay click and the quick-pay request read
                    // the number from there, not from the field.
                    session.put("mobileNo", mobileNo);
                    JSONObject request = SdkClient.buildSendSmsRequest(
                            mobileNo, tradeDetailInfo.tradeNo);
                    sendRequest(request);
                    // The countdown keeps this button disabled until it finishes.
                    smsTimer.start();
                }
                break;
            // Fields are validated only when the protocol box is checked. Unchecked, only the
            // session mobile number is checked.
            case R.id.action_code_edit:
                submit:
                {
                    // 勾选时先校验手机号、验证码和支付密码
                    if (protocolCheckBox.isChecked()) {
                        boolean flag = true;
                        // This checks the number captured by the last send-code click, not the
                        // field text. Without that click, this fails even when the field was
                        // prefilled.
                        if (TextUtils.isEmpty(mobileNo)) {
                            showMessage("请输入手机号码");
                            flag = false;
                        } else if (TextUtils.isEmpty(verifyCodeEditText
                                .getText().toString())) {
                            showMessage("请输入验证码");
                            flag = false;
                        } else {
                            // verifyCode and both passwords are captured on this branch, or
                            // unchecked below, before onResponse reuses them.
                            verifyCode = verifyCodeEditText.getText()
                                    .toString();
                            payPassword = payPasswordEditText.getText()
                                    .toString();
                            confirmPassword = confirmPasswordEditText
                                    .getText().toString();
                            // The limits are inclusive: 6 and 18 characters pass, while 5 or 19
                            // fail.
                            if (TextUtils.isEmpty(payPassword)) {
                                showMessage("请输入支付密码");
                                flag = false;
                            } else if (payPassword.length() < 6
                                    || payPassword.length() > 18) {
                                showMessage("密码必须为6-18位");
                                flag = false;
                            } else if (TextUtils
                                    .isEmpty(confirmPassword)) {
                                showMessage("请确认支付密码");
                                flag = false;
                            } else if (!TextUtils.equals(payPassword,
                                    confirmPassword)) {
                                showMessage("密码不一致，请重新输入");
                                flag = false;
                            }
                        }
                        if (!flag) {
                            break submit;
                        }
                    } else {
                        verifyCode = verifyCodeEditText.getText().toString();
                        payPassword = payPasswordEditText.getText().toString();
                        confirmPassword = confirmPasswordEditText.getText().toString();
                    }
                    // Both branches end up here. The session number was set either by send-code or
                    // before initViews ran.
                    if (TextUtils.isEmpty((CharSequence) session.get("mobileNo"))) {
                        showMessage("请输入手机号码");
                        break submit;
                    }
                    // Stays disabled until onResponse re-enables it, so no second add-card request
                    // can be sent in the meantime.
                    payButton.setEnabled(false);
                    payButton.setBackgroundDrawable(CardTypeUtils
                            .createDrawable(1, ResLoader
                                            .getDim(R.dimen.slidingmenu_offset),
                                    -4276546, -4276546, null));
                    // Sends the partnerId session entry and the trade's buyerId together with the
                    // card number and the session mobile number.
                    JSONObject request = SdkClient
                            .buildAddBankCardRequest((String) session
                                            .get("partnerId"), tradeDetailInfo.buyerId,
                                    cardBinInfo.cardNo,
                                    session.get("mobileNo").toString(), "",
                                    "");
                    sendRequest(request);
                }
                break;
            default:
                break;
        }
    }
}

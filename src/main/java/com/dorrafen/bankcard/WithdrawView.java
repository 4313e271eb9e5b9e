package com.dorrafen.bankcard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.util.ClearButtonWatcher;
import com.dorrafen.micropay.util.ProgressDialog2;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.page.BasePage;
import com.dorrafen.ui.CardTypeUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现页面。
 */
@SuppressLint("ViewConstructor")
public class WithdrawView extends BasePage {

    private View stackView;
    private TextView cardNoView;
    /**
     * Package-private so BankCardDismissListener can replace it with the card chosen in the
     * picker.
     */
    CardBindInfo bindInfo;
    private View leftLayout;
    /**
     * Bank card picker; goBack closes it first instead of leaving the page.
     */
    private Dialog dialog;
    private ImageView passwordToggleView;
    private EditText passwordInput;

    public WithdrawView(BaseActivity ctx) {
        super(ctx);
    }

    @Override
    protected final Object getContentLayout() {
        return ResLoader.getLayout(R.layout.activity_improveinformation);
    }

    @Override
    public final void onActivityResult(int reqId, int resultCode, Intent data) {
        // Only request 1 with a non-negative "selectedIdx" refreshes the row, and the name shown
        // comes from the current bindInfo, not from the index.
        if (reqId == 1&&data != null&&data.hasExtra("selectedIdx")) {
            int checkIdx = data.getIntExtra("selectedIdx", -1);
            if (checkIdx >= 0) {
                TextView view = (TextView) findViewById(R.id.search_book_contents_failed);
                view.setText(bindInfo.bankName);
            }
        }
    }

    @Override
    public final void onResponse(int status, String api, JSONObject data, Throwable throwable) {
        // Only status 200 with no error is handled here; every response still reaches super at the
        // end, with any parse failure put into throwable.
        if (status==200&&throwable==null) {
            if ("mpayWithdraw".equals(api)) {
                try {
                    String resultCode = data.getString("resultCode");
                    if ("EXECUTE_SUCCESS".equals(resultCode)) {//提现成功
                        // WithdrawResultView reads WITHDRAW_RESULT from the session to choose its
                        // message and activity result.
                        session.put("WITHDRAW_RESULT", "WITHDRAW_SUCCESS");
                        ProgressDialog2.showResult(getContext());
                        ProgressDialog2.dismissProgress();
                    } else if ("EXECUTE_PROCESSING".equals(resultCode)) {//提现处理中
                        session.put("WITHDRAW_RESULT", "WITHDRAW_PROCESSING");
                        ProgressDialog2.showResult(getContext());
                        ProgressDialog2.dismissProgress();
                    } else if ("WRONG_PASSWORD".equals(resultCode)) {//密码错误
                        showMessage("支付密码错误");
                        // The page stays open; the password field is cleared and refocused so the
                        // user can retype it.
                        EditText pwdView = ((EditText) findViewById(R.id.market_rmb));
                        pwdView.setText("");
                        findViewById(R.id.market_rmb).requestFocus();
                    } else if ("THREE_TIMES_ERROR".equals(resultCode)) {//3次密码错误
                        showMessage(data.getString("resultMessage"));
                        EditText pwdView = ((EditText) findViewById(R.id.market_rmb));
                        pwdView.setText("");
                        findViewById(R.id.market_rmb).requestFocus();
                    } else {
                        showMessage(data.getString("resultMessage"));
                    }

                } catch (JSONException e) {
                    // A malformed reply is passed to super as the error and opens the result page
                    // with an empty state, which it shows as an unknown error.
                    throwable = e;
                    e.printStackTrace();
                    session.put("WITHDRAW_RESULT", "");
                    ProgressDialog2.showResult(getContext());
                    ProgressDialog2.dismissProgress();
                }
            }

            if("querySupportBank".equals(api)){
                if(data.has("banks")) {
                    try{
                        // The bank list is parsed before resultCode is checked, so bad JSON ends
                        // in the catch even for a failing code.
                        List<CardBinInfo> binInfos = (List<CardBinInfo>) getJsonParser().fromJson(data.getJSONArray("banks").toString(), new CardBinListType(this).getType());
                        if ("SUCCESS".equals(data.getString("resultCode")) || "EXECUTE_SUCCESS".equals(data.getString("resultCode"))) {

                            if (binInfos != null && binInfos.size() > 0) {
                                // Any bound card type other than "DEBIT" is matched against the
                                // credit entries.
                                String cardType = bindInfo.bankCardType.equals("DEBIT")?"DEBIT_CARD":"CREDIT_CARD";
                                for(CardBinInfo binInfo:binInfos){
                                    // 显示当前银行卡的单笔及每日限额
                                    if(binInfo.bankCode.equals(bindInfo.bankCode)&&binInfo.cardType.equals(cardType)){
                                        // Every matching entry rewrites the label, so the last
                                        // match wins.
                                        TextView view = (TextView) findViewById(R.id.market_price_tv);
                                        view.setText(String.format(ResLoader
                                                .getString(R.string.pull_to_refresh_from_bottom_release_label), binInfo.singleMaxAmount,binInfo.dailyMaxAmount));
                                    }
                                }
                            } else {
                                showMessage("不支持该银行");
                            }
                        } else {
                            showMessage("不支持该银行");
                        }

                    }catch (Exception e){
                        throwable = e;
                        e.printStackTrace();
                    }
                }else{
                    showMessage("不支持该银行");
                }
            }
        }
        // Runs for every status, including non-200 replies.
        super.onResponse(status, api, data, throwable);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void initViews() {
        super.initViews();

        stackView = findViewById(R.id.stack);
        stackView.setOnClickListener(this);
        int color = ResLoader.getColor(R.color.head_number_color);
        stackView.setBackgroundDrawable(CardTypeUtils.createBackground(1, ResLoader.getDim(R.dimen.slidingmenu_offset), color, color, null));

        leftLayout = findViewById(R.id.left_lay);
        leftLayout.setFocusable(true);
        leftLayout.setFocusableInTouchMode(true);
        leftLayout.setClickable(true);
        leftLayout.setOnClickListener(this);
        // Precondition: "bindBank" holds the bound cards. The last one is selected by default.
        List<CardBindInfo> bindInfos = (List<CardBindInfo>) session.get("bindBank");
        if (bindInfos != null && bindInfos.size() > 0) {
            findViewById(R.id.return_scan_result).setVisibility(View.GONE);
            findViewById(R.id.left_lay).setVisibility(View.VISIBLE);
            bindInfo = bindInfos.get(bindInfos.size() - 1);
            // BankCardDismissListener reads this key back after the picker closes.
            session.put("current_bindBank",bindInfo);
            leftLayout.setOnClickListener(null);
            leftLayout.setFocusable(true);
            leftLayout.setFocusableInTouchMode(true);
            leftLayout.setClickable(true);
            leftLayout.setOnClickListener(this);
            showCardInfo();
            findViewById(R.id.market_price_tv).setVisibility(View.VISIBLE);
            // Fetch the limits for the selected card; the reply fills market_price_tv.
            sendRequest(SdkClient.querySupportBank(null, "2"));
        }else{
            // No bound card: show the add-card entry instead of the card row and hide the limit
            // label.
            findViewById(R.id.return_scan_result).setVisibility(View.VISIBLE);
            findViewById(R.id.left_lay).setVisibility(View.GONE);
            findViewById(R.id.return_scan_result).setOnClickListener(new ScanResultClickListener(this));
            findViewById(R.id.market_price_tv).setVisibility(View.GONE);
        }

        findViewById(R.id.bottom).setOnClickListener(this);

        TextView weight = (TextView) findViewById(R.id.market_purchase);
        // "balance" must be in the session; it is shown here and compared against the amount in
        // onClick.
        weight.setText(session.get("balance").toString());
        findViewById(R.id.about_hotline).setOnClickListener(new HotlineClickListener(this));

         passwordToggleView = (ImageView) findViewById(R.id.market_rmb_tv);

        passwordInput = (EditText) findViewById(R.id.market_rmb);
        passwordInput.addTextChangedListener(new ClearButtonWatcher(passwordInput,passwordToggleView));
        passwordToggleView.setOnClickListener(this);

    }

    final void showCardInfo(){
        cardNoView = (TextView) findViewById(R.id.tag_category_name);
        cardNoView.setText("**" + bindInfo.bankCardNo);
        TextView bankNameView = (TextView) findViewById(R.id.search_book_contents_failed);
        bankNameView.setText(bindInfo.bankName);
        TextView bankTypeView = (TextView) findViewById(R.id.search_book_contents_succeeded);
        bankTypeView.setText(SDKApplication.getLabel("DEBIT_CARD"));
    }

    @Override
    public final void goBack() {
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }else {
            super.goBack();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.stack){

            // Checks run in order: amount present, amount format, amount > 0, amount ≤ balance,
            // password present. The first failure shows a message and focuses that field.
            String priceStr = ((TextView) findViewById(R.id.market_price)).getText().toString();
            String passwordStr = ((TextView) findViewById(R.id.market_rmb)).getText().toString();
            if (priceStr != null && !priceStr.trim().equals("")) {
                // Accepted forms: digits only, an optional sign with digits, or sign, digits, a
                // dot and 1–100 decimals. "12" and "12.50" pass. "12." and ".5" fail. "-3" passes
                // here and is rejected by the > 0 check.
                Matcher matcher = priceStr.trim().matches("[0-9]*") ? Pattern.compile("[0-9]*").matcher(priceStr.trim()) : priceStr.trim().indexOf(".") == -1 ? Pattern.compile("^[+-]?[0-9]+").matcher(priceStr.trim()) : Pattern.compile("^[+-]?[0-9]+(\\.\\d{1,100}){1}").matcher(priceStr.trim());

                if (!matcher.matches()) {
                    showMessage("提现金额不合法");
                    findViewById(R.id.market_price).requestFocus();
                } else {
                    double money = Double.parseDouble(priceStr);
                    if (money <= 0) {
                        showMessage("提现金额不合法");
                        findViewById(R.id.market_price).requestFocus();
                    } else {

                        // The balance is parsed from its session text and compared as a double.
                        if (money > Double.parseDouble(session.get("balance").toString())) {
                            showMessage("提现金额大于账户余额");
                            findViewById(R.id.market_price).requestFocus();
                        } else {

                            if (passwordStr == null || passwordStr.equals("")) {
                                showMessage("请输入支付密码");
                                findViewById(R.id.market_rmb).requestFocus();

                            } else {
                                // The raw entered text is kept so the result page shows the amount
                                // exactly as typed.
                                session.put("WITHDRAW_MONEY", priceStr);
                                // "userId", "outBizNo" and "notifyUrl" must be in the session.
                                sendRequest(SdkClient.withdraw(session.get("userId").toString(),
                                        bindInfo.bindId,
                                        priceStr, passwordStr,session.get("outBizNo").toString(),session.get("notifyUrl").toString()));
                            }

                        }
                    }
                }


            } else {
                showMessage("请输入提现金额");
                findViewById(R.id.market_price).requestFocus();
            }
        }else if (v.getId()==R.id.bottom) {
            goBack();
        }else if (v.getId()==R.id.left_lay) {
            // Closing the picker triggers BankCardDismissListener, which reloads the card and its
            // limits.
            dialog = ProgressDialog2.showBankCardDialog(getContext(), new BankCardDismissListener(this));
        }

    }
}

/*
 * Collects the SMS code and payment password, plus expiry date and CVN2 for credit cards, then
 * submits mobileBindPay and polls queryTradeInfo until the trade reaches a final status. The
 * immediate query after a successful submit and each delayed retry through PayRetryTask2 both
 * consume remainingTries, so the count and interval loaded in initViews cap the whole poll.
 * Outcomes are written to sessionStore as "PAY_RESULT", with "PAY_MONEY" or "PAY_RESULT_MSG" where
 * set, before page 24 or 25 is shown. An SMS ContentObserver is registered in initViews and
 * removed on pause, on stop and on most final outcomes. VerifyCodeTimer3 drives the resend
 * button's countdown.
 */
package com.dorrafen.bankcard;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.common.CommonUtils;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ClearButtonWatcher;
import com.dorrafen.micropay.util.ProgressDialog2;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageNavigator;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor") 
public class CardVerifyPage extends BasePage {
	/**
	 * Expiry and CVN2 are shown and checked only for credit cards; the password applies to all
	 * cards.
	 */
	private EditText expiryInput, passwordInput, cvn2Input;
	private CardBinInfo cardBinInfo;
	/**
	 * Package-private so PayRetryTask2 can read the trade number.
	 */
	TradeDetailInfo tradeDetail;
	private CardBindInfo cardBindInfo;

	/**
	 * Registered in initViews; unregisterSmsObserver skips the call while this is null.
	 */
	private SmsCodeObserver smsObserver;
	/**
	 * False after each submit and true once a status query is sent. onResponse uses it to decide
	 * whether a failed request starts polling or ends the payment.
	 */
	boolean isRetrying;
	/**
	 * 轮训支付查询发起次数
	 */
	private int remainingTries = 5;
	/**
	 * 轮训支付查询间隔时间
	 */
	private int tryIntervalMs = 2000;
	/**
	 * Package-private so VerifyCodeTimer3 can change its text, colour and enabled state.
	 */
	TextView sendCodeButton;
	private VerifyCodeTimer3 verifyTimer;
	private ImageView passwordClearIcon;
	private ImageView expiryClearIcon;
	private ImageView cvn2ClearIcon;
	private View submitButton;

	public CardVerifyPage(BaseActivity activity) {
		super(activity);
	}

	/**
	 * 注销短信监听
	 */
	private void unregisterSmsObserver() {
		if (smsObserver != null)
			getContext().getContentResolver().unregisterContentObserver(smsObserver);
	}

	@Override
	public final void onResponse(int statusCode, String url, JSONObject response, Throwable exception) {
		if (statusCode == 200 && exception == null) {
			if ("mobileBindPay".equals(url)) {
				try {
					String resultCode = response.getString("resultCode");
					if ("EXECUTE_SUCCESS".equals(resultCode)) {
						// Postfix decrement compares the old count, e.g. 10 passes and leaves 9.
						// Once the count reaches 0, the next check fails and the result is
						// recorded as WAIT_BUYER_PAY.
						if (remainingTries-- > 0) {
							isRetrying = true;
							sendRequest(SdkClient.queryTradeInfo(tradeDetail.tradeNo), true);
						} else {
							sessionStore.put("PAY_RESULT", "WAIT_BUYER_PAY");
							unregisterSmsObserver(); 
							PageNavigator.showPage(activity, 25);
							ProgressDialog2.dismiss();
						}
						// Returning skips both the exception handling and super.onResponse.
						return;
					} else if ("VERIFY_CODE_VALIDATE_FAIL".equals(resultCode)) {
						// Only a toast: the page stays so the user can enter the code again, and
						// no poll starts.
						showToast(response.get("resultMessage").toString());
						return;
					} else if ("EXECUTE_PROCESSING".equals(resultCode)) {
						retryPayQuery();
					} else if ("PAY_FAIL".equals(resultCode)) {
						sessionStore.put("PAY_RESULT", "TRADE_PAY_FAIL");
						sessionStore.put("PAY_RESULT_MSG", response.getString("resultMessage"));
						unregisterSmsObserver();
						finishWithTradeAmount();
						ProgressDialog2.dismiss();
					} else if ("NO_MONEY".equals(resultCode)) {
						// Stores the result and a fixed message, then shows page 25.
						sessionStore.put("PAY_RESULT", "NO_MONEY");
						sessionStore.put("PAY_RESULT_MSG", "余额不足");
						PageNavigator.showPage(activity, 25);
					}else if("DEDUCT_FAIL".equals(resultCode)){
						sessionStore.put("PAY_RESULT", "DEDUCT_FAIL");
						unregisterSmsObserver();
						finishWithTradeAmount();
						ProgressDialog2.dismiss();
					}
					else{
						// Any other code is shown as an error and polling stops.
						showErrorResult(response);
						ProgressDialog2.dismiss();
					}
				} catch (JSONException e) {
					// A missing field becomes an exception and is handled by the exception block
					// below.
					exception = e;
					e.printStackTrace();
				}
			} else if ("getVerifyCode".equals(url)) {
				try {
					if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
						showToast("短信发送成功");
						verifyTimer.start();
					} else {
						codeNotSent();
					}
				} catch (JSONException e) {
					exception = e;
					e.printStackTrace();
				}
			} else if ("queryTradeInfo".equals(url)) {
				// Parsed straight into TradeDetailInfo; the reply's resultCode decides whether its
				// status is used.
				TradeDetailInfo detail = (TradeDetailInfo) getJsonParser().fromJson(response.toString(), TradeDetailInfo.class);
				if ("EXECUTE_SUCCESS".equals(detail.getResultCode())) {
					String status = detail.tradeStatus;
					// These four statuses mean the trade is still in progress, so another delayed
					// query is scheduled. Any other status is final and is stored as PAY_RESULT.
					if ("WAIT_BUYER_PAY".equals(status) || "DEDUCT_APPLY".equals(status) || "WAIT_DEDUCT_NOTIFY".equals(status) || "TRADE_PAY".equals(status)) {
						retryPayQuery();
					} else {
						sessionStore.put("PAY_RESULT", status);
						unregisterSmsObserver();
						finishWithTradeAmount();
						ProgressDialog2.dismiss();
					}
				} else {
					// A failed query is retried like an in-progress one while tries remain.
					retryPayQuery();
				}
			}
		}
		// A failed code request resets the send button. Any other failure starts polling if no
		// status query has been sent yet, so a submit whose reply failed is still checked; a
		// failed poll ends with WAIT_BUYER_PAY and page 24. super.onResponse runs only when there
		// is no exception.
		if (exception != null && "getVerifyCode".equals(url)) {
			codeNotSent();
		} else if (exception != null)
			if (!isRetrying) {
				retryPayQuery();
			} else {
				sessionStore.put("PAY_RESULT", "WAIT_BUYER_PAY");
				unregisterSmsObserver();
				finishWithTradeAmount();
				ProgressDialog2.dismiss();
			}
		else
			super.onResponse(statusCode, url, response, exception);
	}

	/** The code was not sent: the send button is ready again and the user is told. */
	private void codeNotSent() {
		// verifyTimer is set in initViews; before that, only the toast is shown.
		if (verifyTimer != null) {
			verifyTimer.cancel();
			sendCodeButton.setEnabled(true);
			sendCodeButton.setText("获取验证码");
			// Same label and colour as VerifyCodeTimer3.onFinish, so the button looks as it does
			// after a full countdown.
			sendCodeButton.setBackgroundColor(0xFF41A62E);
		}
		showToast("短信发送失败");
	}

	/**
	 * 重试查询支付结果
	 */
	private void retryPayQuery() {
		// Shares remainingTries with the success branch of onResponse. The task is posted on the
		// submit button's view, so it runs on the UI thread after tryIntervalMs.
		if (remainingTries-- > 0)
			submitButton.postDelayed(new PayRetryTask2(this), tryIntervalMs);
		else {
			// Out of tries: the payment is recorded as pending and page 25 is shown.
			sessionStore.put("PAY_RESULT", "WAIT_BUYER_PAY");
			unregisterSmsObserver();
			PageNavigator.showPage(activity, 25);
			ProgressDialog2.dismiss();
		}
	}

	/**
	 * 记录支付金额并切换页面
	 */
	private void finishWithTradeAmount() {
		// This is the only path to page 24, and the trade amount is stored as "PAY_MONEY" before
		// it.
		sessionStore.put("PAY_MONEY", tradeDetail.tradeAmount);
		PageNavigator.showPage(activity, 24);
	}

	@Override
	protected final Object getContentLayout() {
		return ResLoader.getLayout(  R.layout.activity_bounds_details);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		submitButton = findViewById(  R.id.stack);
		submitButton.setOnClickListener(this);
		int color = ResLoader.getColor(R.color.head_number_color);
		submitButton.setBackgroundDrawable(CommonUtils
				.createShapeDrawable(1, ResLoader.getDim(R.dimen.slidingmenu_offset), color, color, null));
		sendCodeButton = (TextView) findViewById(  R.id.about_lay);
		sendCodeButton.setBackgroundDrawable(CommonUtils.createShapeDrawable(1, ResLoader.getDim(R.dimen.slidingmenu_offset), 0xFFA8A8A8, 0xFFA8A8A8, new int[] { 0xFFA8A8A8, 0xFFC3C3C3, 0xFFA8A8A8 }));
		findViewById(  R.id.zoomout);
		// Starts at once, so the resend button counts down from 60 seconds as soon as the page
		// opens.
		verifyTimer = new VerifyCodeTimer3(this, 60000L, 1000L);
		verifyTimer.start();
		expiryInput = (EditText) findViewById(  R.id.about_icon);
		passwordInput = (EditText) findViewById(  R.id.CopyWechat);
		cvn2Input = (EditText) findViewById(  R.id.about_introduce);
		// "bankBinInfo" and "cardBindInfo" are stored by BankCardSelectPage. All three entries
		// must be present, because later code reads their fields without null checks.
		cardBinInfo = (CardBinInfo) sessionStore.get("bankBinInfo");
		tradeDetail = (TradeDetailInfo) sessionStore.get("tradeDetailInfo");
		cardBindInfo = (CardBindInfo) sessionStore.get("cardBindInfo");
		// Credit cards also need expiry date and CVN2, so their section is shown; otherwise the
		// section keeps its layout visibility.
		if (CommonUtils.isCreditCard(cardBinInfo)) {
			findViewById(R.id.about_icon_layout).setVisibility(View.VISIBLE);
		}
		findViewById(  R.id.about_lay).setOnClickListener(this);
		findViewById(  R.id.bottom).setOnClickListener(this);
		findViewById(  R.id.about_hotline).setOnClickListener(this);
		TextView textView = (TextView) findViewById(  R.id.zoomin);
		// Masks the middle digits, for example "13812345678" becomes "138****5678". A missing
		// mobileNo or one shorter than 4 characters is shown as empty.
		String mob = cardBindInfo.mobileNo != null && cardBindInfo.mobileNo.length() >= 4
				? cardBindInfo.mobileNo.substring(0, 3) + "****" + cardBindInfo.mobileNo.substring(cardBindInfo.mobileNo.length() - 4)
				: "";
		textView.setText(String.format(ResLoader.getString(R.string.pull_to_refresh_release_label22), mob));
		// Session values override the field defaults. With neither set, polling allows 10 tries
		// 5000 ms apart.
		remainingTries = sessionStore.getInt("tryPayCount", 10);
		tryIntervalMs = sessionStore.getInt("tryPayInterval", 5000);
		submitButton.setEnabled(true);
		// Watches the SMS provider, including descendant URIs. It is given the page, the activity
		// and an EditText, and the cast requires the context to be a YijiPayActivity.
		smsObserver = new SmsCodeObserver(this, (YijiPayActivity) getContext(), new Handler(), (EditText) findViewById( R.id.time_end));
		getContext().getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
		passwordClearIcon = (ImageView) findViewById( R.id.scan_website);
		expiryClearIcon = (ImageView)findViewById( R.id.about_version);
		cvn2ClearIcon = (ImageView)findViewById( R.id.sina_guan);
		// Each watcher ties a field to its clear icon; clicks on the icons are handled in onClick.
		passwordInput.addTextChangedListener(new ClearButtonWatcher(passwordInput, passwordClearIcon));
		expiryInput.addTextChangedListener(new ClearButtonWatcher(expiryInput, expiryClearIcon));
		cvn2Input.addTextChangedListener(new ClearButtonWatcher(cvn2Input, cvn2ClearIcon));
		passwordClearIcon.setOnClickListener(this);
		expiryClearIcon.setOnClickListener(this);
		cvn2ClearIcon.setOnClickListener(this);
	}

	@Override
	public final void onPause() {
		// The SMS observer is removed whenever the page pauses, and again on stop.
		unregisterSmsObserver();
		super.onPause();
	}

	@Override
	public final void onStop() {
		unregisterSmsObserver();
		super.onStop();
	}

	@Override
	public void onClick(View view) {
		if (view.getId() ==   R.id.stack) {
			try {
				// The SMS code must be non-blank; the other checks run only after that.
				String code = ((EditText) findViewById(  R.id.zoomout)).getText().toString();
				if (code.trim().length() == 0)
					showToast("请输入验证码");
				else {
					String expiryDate = this.expiryInput.getText().toString();
					String cvn2Code = this.cvn2Input.getText().toString();
					if (CommonUtils.isCreditCard(cardBinInfo)) {
						// Only lengths are checked: exactly 4 characters for expiry and 3 or 4 for
						// CVN2.
						if (expiryDate.length() != 4) {
							showToast("请填写4位有效期");
							return;
						}
						if (cvn2Code.length() != 3 && cvn2Code.length() != 4) {
							showToast("请填写3位或者4位CVN2");
							return;
						}
						// Swaps the two halves, so input "2612" is sent as "1226".
						String month = expiryDate.substring(2, 4);
						String year = expiryDate.substring(0, 2);
						expiryDate = month + year;
					}
					String password = this.passwordInput.getText().toString().trim();
					// The password is trimmed and must have at least 6 characters. isRetrying is
					// reset so that a failure of this submit starts polling.
					if (password.length() >= 6) {
						isRetrying = false;
						// Debit cards send empty expiry and CVN2. cardNo comes from the bin info
						// that BankCardSelectPage filled with the card number.
						if (CommonUtils.isCreditCard(cardBinInfo))
							sendRequest(SdkClient.mobileBindPay(password, tradeDetail.tradeNo, cardBinInfo.cardNo, expiryDate, cvn2Code, code, cardBinInfo.bankCode, cardBindInfo.cardType, cardBindInfo.mobileNo));
						else
							sendRequest(SdkClient.mobileBindPay(password, tradeDetail.tradeNo, cardBinInfo.cardNo, "", "", code, cardBinInfo.bankCode, cardBindInfo.cardType, cardBindInfo.mobileNo));
					} else
						showToast("请输入至少６位支付密码");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (view.getId() ==   R.id.about_lay) {
			// The countdown restarts before the request; if the request fails, codeNotSent cancels
			// it and re-enables the button.
			verifyTimer.start();
			try {
				sendRequest(SdkClient.getVerifyCode(cardBindInfo.mobileNo, tradeDetail.tradeNo));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (view.getId() ==   R.id.bottom) {
			// Calls onStop directly, which removes the SMS observer before super.onStop.
			onStop();
		} else if (view.getId() ==   R.id.about_hotline)
			if ((tradeDetail.orderType != null) && (tradeDetail.orderType.equals("2"))) {
				// For orderType "2", the typed expiry and CVN2 are stored raw, without the swap,
				// together with the reset flag before page 23. Other orders go to page 2.
				sessionStore.put("isResetPwd", true);
				sessionStore.put("valid_time", expiryInput.getText().toString());
				sessionStore.put("cvn2", cvn2Input.getText().toString());
				PageNavigator.showPage(activity, 23);
			} else
				PageNavigator.showPage(activity, 2);
		else if (view.getId() ==  R.id.scan_website) {
			passwordInput.setText("");
			passwordInput.requestFocus();
		} else if (view.getId() ==   R.id.about_version) {
			expiryInput.setText("");
			expiryInput.requestFocus();
		} else if (view.getId() ==   R.id.sina_guan) {
			cvn2Input.setText("");
			cvn2Input.requestFocus();
		}
	}
}

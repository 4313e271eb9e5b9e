/*
 * Handles an SMS verification step: it requests a code, runs a 60-second resend countdown, fills
 * the code in from incoming SMS and submits it for checking. Session key "1" chooses the flow.
 * When it equals "2", codes go through sendSmsCaptcha and verifySmsCaptcha, using the number under
 * "mobileNo" and the "captchaId" returned by the send. Otherwise requestVerifyCode and verifyCode
 * use the bound card's number and the trade number. onResponse restarts the countdown on a
 * successful send and shows page 16 on a successful check. The SMS observer is registered in
 * initViews and removed in onPause and onStop.
 */
package com.dorrafen.bankcard;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.ui.CardTypeUtils;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageNavigator;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ProgressDialog2;
import com.dorrafen.micropay.util.SdkClient;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class SmsVerifyPage extends BasePage {

	/**
	 * This field is package-visible so CodeCountdownTimer can update it on each tick.
	 */
	Button codeButton;
	private SmsInboxObserver smsInboxObserver;

	public SmsVerifyPage(BaseActivity activity) {
		super(activity);
	}

	private EditText code;
	private CardBindInfo cardInfo;
	private View stack;
	private TradeDetailInfo detailInfo;

	private CodeCountdownTimer count;

	private void unregisterSmsObserver() {
		if (smsInboxObserver != null) {
			getContext().getContentResolver().unregisterContentObserver(
					smsInboxObserver);
		}
	}

	/**
	 * Acts only once count exists, that is after initViews; it cancels the countdown so onFinish
	 * does not run, and restores the enabled green button itself.
	 */
	private void resetCodeButton() {
		if (count != null) {
			count.cancel();
			codeButton.setEnabled(true);
			codeButton.setText("　获取验证码　 ");
			codeButton.setBackgroundColor(0xff41a62e);
		}
	}

	@Override
	protected final Object getContentLayout() {
		return ResLoader.getLayout(R.layout.activity_instead);
	}

	@Override
	public final void onResponse(int code, final String method,
			final JSONObject resp, Throwable e) {
		// A non-200 code or a non-null error skips every branch and goes straight to the base
		// handler.
		if (code == 200 && e == null) {

			if ("validateVerifyCode".equals(method)) {// 提交验证码，进行支付
				try {
					if ("EXECUTE_SUCCESS".equals(resp.get("resultCode"))) {
						PageNavigator.showPage(activity, 16);
					} else {
						showMessage(resp.getString("resultMessage"));
					}

				} catch (JSONException e1) {
					// 解析异常交给父类处理
					e = e1;
					e1.printStackTrace();
				}
				// The progress dialog is dismissed whether verification succeeded, failed or could
				// not be parsed.
				ProgressDialog2.dismiss();
			} else if ("getVerifyCode".equals(method)) {// 获取验证码
				try {
					if ("EXECUTE_SUCCESS".equals(resp.get("resultCode"))) {
						showMessage("短信发送成功");

						// Only a successful send starts the countdown in this handler.
						count.start();

					} else {
						showMessage("短信发送失败");

					}
				} catch (JSONException e1) {
					e = e1;
					e1.printStackTrace();
				}
			} else if ("smsCaptchaSend".equals(method)) {
				try {
					if ("EXECUTE_SUCCESS".equals(resp.get("resultCode"))) {
						showMessage("短信发送成功");
						// onClick later sends this stored captchaId with the typed code in the
						// key-"2" flow, so verification there depends on this send having
						// succeeded.
						SessionStore.put("captchaId",
								resp.get("captchaId"));

						count.start();

					} else {

						// On a failed send the button is re-enabled at once rather than after the
						// countdown ends.
						resetCodeButton();

						showMessage("短信发送失败");

					}
				} catch (JSONException e1) {
					e = e1;
					e1.printStackTrace();
				}
			} else if ("smsCaptchaVerify".equals(method)) {// 提交验证码
				try {
					if ("EXECUTE_SUCCESS".equals(resp.get("resultCode"))) {
						PageNavigator.showPage(activity, 16);
					} else {
						showMessage(resp.getString("resultMessage"));
					}

				} catch (JSONException e1) {
					e = e1;
					e1.printStackTrace();
				}
				ProgressDialog2.dismiss();
			}

		}

		// The base handler always runs last and receives any JSONException caught above in place
		// of the original e.
		super.onResponse(code, method, resp, e);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		stack = findViewById(R.id.stack);
		stack.setOnClickListener(this);// 确认支付
		int cornerColor = ResLoader.getColor(R.color.head_number_color);
		stack.setBackgroundDrawable(CardTypeUtils.createRoundedBackground(1,
				ResLoader.getDim(R.dimen.slidingmenu_offset), cornerColor,
				cornerColor, null));

		// 获取验证码
		codeButton = (Button) findViewById(R.id.about_lay);
		int[] gradient = new int[3];
		gradient[0] = 0xffa8a8a8;
		gradient[1] = 0xffc3c3c3;
		gradient[2] = 0xffa8a8a8;

		codeButton.setBackgroundDrawable(CardTypeUtils.createRoundedBackground(1,
				ResLoader.getDim(R.dimen.slidingmenu_offset), 0xffa8a8a8,
				0xffa8a8a8, gradient));

		// 获取验证码(输入框)
		code = (EditText) findViewById(R.id.time_end);
		cornerColor = ResLoader.getColor(R.color.android_green);
		code.setBackgroundDrawable(CardTypeUtils.createRoundedBackground(1,
				ResLoader.getDim(R.dimen.slidingmenu_offset), cornerColor,
				0xffffffff, null));

		detailInfo = (TradeDetailInfo) SessionStore.get("tradeDetailInfo");
		cardInfo = (CardBindInfo) SessionStore
				.get("current_bindBank");

		findViewById(R.id.bottom).setOnClickListener(this);
		TextView phone = (TextView) findViewById(R.id.zoomin);
		String mobile;
		// Session key "1" must not be null here or equals throws; in the "2" flow, "mobileNo" must
		// be present as well.
		if (SessionStore.get("1").equals("2")) {
			mobile = SessionStore.get("mobileNo").toString();
			// Masks the number down to its first three and last four characters, e.g.
			// "12345678901" becomes "123****8901".
			phone.setText(String.format(ResLoader
					.getString(R.string.pull_to_refresh_release_label22), mobile
					.substring(0, 3)
					+ "****"
					+ mobile.substring(mobile.length() - 4)));
		} else {
			mobile = cardInfo.mobileNo;
			// A null number or one shorter than four characters gives an empty mask instead of
			// throwing.
			phone.setText(String.format(ResLoader
					.getString(R.string.pull_to_refresh_release_label22), mobile != null && mobile.length() >= 4 ? mobile
					.substring(0, 3)
					+ "****" + mobile.substring(mobile.length() - 4) : ""));
		}

		// The countdown starts at once, so the resend button is disabled while the first code
		// request is in flight.
		count = new CodeCountdownTimer(this, 60000, 1000);

		count.start();

		findViewById(R.id.about_lay).setOnClickListener(this);
		findViewById(R.id.bottom).setOnClickListener(this);

		stack.setEnabled(true);
		if (SessionStore.get("1").equals("2")) {

			Log.i("用户绑定手机号：", "resp-->"
					+ SessionStore.get("mobileNo").toString());
			sendRequest(SdkClient.sendSmsCaptcha(
					"MOBILE_NO",
					SessionStore.get("mobileNo").toString(),
					"尊敬的用户，你的本次绑卡的验证码为{captcha}"));
		} else {
			// Sends the card's number that was read into mobile above.
			sendRequest(SdkClient.requestVerifyCode(mobile, detailInfo.tradeNo));
		}

		// The cast requires the page's context to be the activity class named in the cast.
		smsInboxObserver = new SmsInboxObserver(this, (YijiPayActivity) getContext(),
				new Handler(), code);
		// Observing the whole SMS URI with descendants set to true means any SMS change triggers
		// onChange.
		getContext().getContentResolver().registerContentObserver(
				Uri.parse("content://sms/"), true, smsInboxObserver);
	}

	@Override
	public final void onPause() {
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
		if (view.getId() == R.id.stack) {
			// 确定
			try {
				// Stops the countdown before submitting, so the resend button is usable again
				// after any submit attempt.
				resetCodeButton();
				// 短信验证码

				String codeValue = ((EditText) findViewById(R.id.time_end))
						.getText().toString();
				// Whitespace-only input is rejected, but the untrimmed text is what gets sent.
				if (codeValue.trim().length() == 0) {
					showMessage("请输入验证码");
				} else {
					if (SessionStore.get("1")
							.equals("2")) {
						sendRequest(SdkClient.verifySmsCaptcha(SessionStore.get(
								"captchaId").toString(),
								codeValue));
					} else {
						sendRequest(SdkClient.verifyCode(detailInfo.tradeNo, codeValue), true);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();

			}
		} else if (view.getId() == R.id.about_lay) {
			// The countdown starts before the request is sent, so the button stays disabled even
			// if the send throws, until onFinish or a failed smsCaptchaSend reply resets it.
			count.start();

			// 重新获取验证码
			try {
				if (SessionStore.get("1")
						.equals("2")) {
					Log.i("用户绑定手机号：", "resp-->"
							+ SessionStore.get("mobileNo")
									.toString());
					sendRequest(SdkClient
							.sendSmsCaptcha("MOBILE_NO", SessionStore
									.get("mobileNo").toString(),
									"尊敬的用户，你的本次绑卡的验证码为{captcha}"));
				} else {
					// Reads the number straight from cardInfo here rather than from the masked
					// text shown on screen.
					sendRequest(SdkClient.requestVerifyCode(cardInfo.mobileNo, detailInfo.tradeNo));
				}

			} catch (Exception e) {
				e.printStackTrace();

			}
		} else if (view.getId() == R.id.bottom) {
			// Calling onStop directly unregisters the SMS observer and then runs the base onStop.
			onStop();

		}

	}
}

/*
 * Page where the user sets and confirms a payment password and submits a card payment. initViews
 * reads the order and card from dataStore, loads retry limits, and registers SmsCodeObserver on
 * the SMS provider to fill the code field. A stack click checks both passwords and sends
 * mobilePay. onResult then polls queryTradeInfo through PayRetryTask every tryInterval
 * milliseconds until a final status arrives or tryCount runs out. Each branch that ends the
 * payment stores PAY_RESULT, unregisters the observer and posts PayMoneyTask.
 */
package com.dorrafen.bankcard;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorrafen.ui.CardTypeUtils;
import com.dorrafen.page.BasePage;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ClearButtonWatcher;
import com.dorrafen.micropay.util.ProgressDialog2;
import com.dorrafen.micropay.util.SdkClient;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class PayConfirmView extends BasePage {

	/**
	 * Package-visible so PayMoneyTask and PayRetryTask can read tradeNo and tradeAmount.
	 */
	TradeDetailInfo tradeDetail;

	private CardBinInfo cardBinInfo;

	private View stackView;

	private EditText passwordInput;

	private ImageView refreshImage;
	private ImageView headImage;

	private EditText confirmPasswordInput;

	/**
	 * Shared retry budget, decremented both by scheduleRetry and by the EXECUTE_SUCCESS branch of
	 * onResult; initViews replaces the defaults from dataStore.
	 */
	private int tryCount = 10;
	private int tryInterval = 5000;
	/**
	 * False until the first queryTradeInfo is sent; when a request fails, onResult uses it to
	 * choose between another poll and ending with WAIT_BUYER_PAY.
	 */
	boolean retryStarted;

	private SmsCodeObserver smsObserver;

	public PayConfirmView(BaseActivity b) {
		super(b);
	}
	
	/**
	 * 销毁短信监听
	 */
	private void unregisterSmsObserver(){
		if(smsObserver!=null){
			getContext().getContentResolver().unregisterContentObserver(
					smsObserver);
		}
	}

	private void scheduleRetry() {
		// Post-decrement: with tryCount 2, calls at 2 and 1 schedule a poll and the call at 0
		// gives up, so tryCount more polls at most.
		if (tryCount-- > 0) {
			// View.postDelayed runs the poll on the UI thread tryInterval milliseconds later.
			stackView.postDelayed(new PayRetryTask(this), tryInterval);
		} else {
			// Out of retries: the outcome is reported as still waiting for payment, not as failed.
			dataStore.put("PAY_RESULT", "WAIT_BUYER_PAY");// 等待买家付款
			this.unregisterSmsObserver();
			finishPay();
			ProgressDialog2.dismiss();
		}
	}

	private void finishPay() {
		// Posted rather than run directly, so navigation happens after the current callback
		// returns.
		post(new PayMoneyTask(this));
	}

	@Override
	protected final Object getLayout() {
		return ResLoader.getLayout(com.ixlalia.ralralia.R.layout.activity_forgetpsw);
	}

	/**
	 * Dispatches on action. mobilePay EXECUTE_SUCCESS polls at once, while EXECUTE_PROCESSING
	 * waits tryInterval first. queryTradeInfo keeps polling while the status is one of four
	 * in-progress values or the query itself fails; otherwise the status becomes the stored
	 * result.
	 */
	@Override
	public final void onResult(int statusCode, String action, JSONObject response, Throwable exception) {
		if (statusCode == 200 && exception == null) {
			if ("mobilePay".equals(action)) {
				try {
					String resultCode = response.getString("resultCode");
					if ("EXECUTE_SUCCESS".equals(resultCode)) {
						// 拿着tradeNo重新查交易结果
						if(tryCount-- > 0){
							this.retryStarted = true;
							requestWithProgress(SdkClient.queryTradeInfo(tradeDetail.tradeNo), true);
							return;
						}else{
							dataStore.put("PAY_RESULT", "WAIT_BUYER_PAY");// 等待买家付款
							this.unregisterSmsObserver();
							finishPay();
							ProgressDialog2.dismiss();
							return;
						}
					} else if ("EXECUTE_PROCESSING".equals(resultCode)) {
						scheduleRetry();
					} else if ("PAY_FAIL".equals(resultCode)) {// 支付失败
						dataStore.put("PAY_RESULT", "TRADE_PAY_FAIL");
						dataStore.put("PAY_RESULT_MSG", response.getString("resultMessage"));// 失败的原因
						this.unregisterSmsObserver();
						finishPay();
						ProgressDialog2.dismiss();
					} else if ("NO_MONEY".equals(resultCode)) {
						dataStore.put("PAY_RESULT", "NO_MONEY");
						this.unregisterSmsObserver();
						finishPay();
						ProgressDialog2.dismiss();
					} else if ("DEDUCT_FAIL".equals(resultCode)) {// 扣款失败
						dataStore.put("PAY_RESULT", "DEDUCT_FAIL");
						this.unregisterSmsObserver();
						finishPay();
						ProgressDialog2.dismiss();
					} else {// 其他结果
						// Unknown result codes leave the page open with the progress dialog
						// dismissed and nothing stored.
						super.showError(response);
						ProgressDialog2.dismiss();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					exception = e;
				}
			} else if ("getVerifyCode".equals(action)) { // 获取验证码
				try {
					if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {// 获取验证码成功
						super.showToast("短信发送成功");
					} else {// 获取验证码失败
						super.showToast("短信发送失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					exception = e;
				}
			} else if ("queryTradeInfo".equals(action)) { // 查询交易订单详情
				TradeDetailInfo tradeInfo = getJsonParser().fromJson(response.toString(),
						TradeDetailInfo.class);
				if ("EXECUTE_SUCCESS".equals(tradeInfo.getResultCode())) {
					// These four statuses count as unfinished; any other tradeStatus, success or
					// failure, is stored as PAY_RESULT.
					if("WAIT_BUYER_PAY".equals(tradeInfo.tradeStatus)
							|| "DEDUCT_APPLY".equals(tradeInfo.tradeStatus)
							|| "WAIT_DEDUCT_NOTIFY".equals(tradeInfo.tradeStatus)
							|| "TRADE_PAY".equals(tradeInfo.tradeStatus)){
						scheduleRetry();
					} else{
						dataStore.put("PAY_RESULT", tradeInfo.tradeStatus);
						this.unregisterSmsObserver();
						finishPay();
						ProgressDialog2.dismiss();
					}
				} else{
					// A non-success query response is treated like an unfinished trade and polled
					// again.
					scheduleRetry();
				}
			}
		}
		
		// On a network or JSON error, a failed SMS request only shows a toast. A failed mobilePay
		// before polling starts schedules a poll, and a failure during polling ends with
		// WAIT_BUYER_PAY. Only responses without an exception reach super.onResult.
		if(exception != null){
			if("getVerifyCode".equals(action)){
				super.showToast("短信发送失败");
			} else if(!retryStarted){
				scheduleRetry();
			} else{
				dataStore.put("PAY_RESULT", "WAIT_BUYER_PAY");// 等待买家付款
				this.unregisterSmsObserver();
				finishPay();
				ProgressDialog2.dismiss();
			}
		}else{
			super.onResult(statusCode, action, response, exception);
		}
	}

	@Override
	protected final void initViews() {
		super.initViews();
		stackView = this.findViewById(com.ixlalia.ralralia.R.id.stack);
		stackView.setOnClickListener(this);
		int lineColor = ResLoader.getColor(com.ixlalia.ralralia.R.color.head_number_color);
		stackView.setBackgroundDrawable(CardTypeUtils.createBackground(1, ResLoader.getDim(com.ixlalia.ralralia.R.dimen.slidingmenu_offset), lineColor,
				lineColor, null)); // 背景

		this.tradeDetail = (TradeDetailInfo) dataStore.get("tradeDetailInfo");// 订单信息
		this.cardBinInfo = (CardBinInfo) dataStore.get("bankBinInfo");// 银行卡信息

		findViewById(com.ixlalia.ralralia.R.id.bottom).setOnClickListener(this);// 关闭按钮监听
		findViewById(com.ixlalia.ralralia.R.id.about_lay).setOnClickListener(this);// 重新获取验证码
		findViewById(com.ixlalia.ralralia.R.id.bottom).setOnClickListener(this);// 关闭
		// Retry count and interval can be set through dataStore; without them it is 10 tries 5000
		// ms apart, about 50 seconds of polling.
		this.tryCount = dataStore.getInt("tryPayCount", 10);// 支付重试次数
		this.tryInterval = dataStore.getInt("tryPayInterval", 5000);// 支付重试间隔

		stackView.setEnabled(true);
		// 监听短信
		smsObserver = new SmsCodeObserver(this, (YijiPayActivity)getContext(), new Handler(),
				(EditText) findViewById(com.ixlalia.ralralia.R.id.time_end));
		getContext().getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);

		// 设置密码
		passwordInput = (EditText) findViewById(com.ixlalia.ralralia.R.id.CopyWechat);//保存卡密码;
		confirmPasswordInput = (EditText) findViewById(com.ixlalia.ralralia.R.id.boot_layout);//确认支付密码;

		refreshImage = (ImageView) findViewById(com.ixlalia.ralralia.R.id.bouns_details_refresh);
		headImage = (ImageView) findViewById(com.ixlalia.ralralia.R.id.path_headimage);

		passwordInput.addTextChangedListener(new ClearButtonWatcher(passwordInput, refreshImage));
		confirmPasswordInput.addTextChangedListener(new ClearButtonWatcher(confirmPasswordInput, headImage));

		refreshImage.setOnClickListener(this);
		headImage.setOnClickListener(this);
	}

	@Override
	public final void onPause() {
		this.unregisterSmsObserver();
		super.onPause();
	}

	@Override
	public final void onClose() {
		this.unregisterSmsObserver();
		super.onClose();
	}

	@Override
	public void onClick(View src) {
		if (src.getId() == com.ixlalia.ralralia.R.id.stack) {
			try {
				String password = ((EditText) findViewById(com.ixlalia.ralralia.R.id.CopyWechat)).getText().toString().trim();
				// Password needs at least 6 characters after trimming, and the confirmation must
				// match it exactly.
				if (password.length() < 6) {
					super.showToast("保存卡前,请至少输入６位支付密码");
				} else{
					String confirmPwd = ((EditText) findViewById(com.ixlalia.ralralia.R.id.boot_layout)).getText().toString().trim();// 确认密码
					if (!password.equals(confirmPwd)) {
						// An empty confirmation only moves focus back to it; a non-empty mismatch
						// clears both fields and restarts at the first.
						if(confirmPwd.length()==0){
							((EditText) findViewById(com.ixlalia.ralralia.R.id.boot_layout)).setText("");
							findViewById(com.ixlalia.ralralia.R.id.boot_layout).requestFocus();
							super.showToast("请再次确认输入支付密码");
						} else{
							((EditText) findViewById(com.ixlalia.ralralia.R.id.CopyWechat)).setText("");
							((EditText) findViewById(com.ixlalia.ralralia.R.id.boot_layout)).setText("");
							findViewById(com.ixlalia.ralralia.R.id.CopyWechat).requestFocus();
							super.showToast("两次输入支付密码不同，请重新设置");
						}
					} else{
						// These dataStore values must be present: a missing one throws, the catch
						// below only prints it, and no request is sent.
						String accountName =   dataStore.get("bankAccountName").toString();// 账户名
						String mobile = dataStore.get("mobile").toString();// 手机号
						String certNo = dataStore.get("certNo").toString();// 证件号
						// Reset so a failed mobilePay request falls into the retry branch of
						// onResult instead of ending the payment.
						this.retryStarted = false;
						String smsCode = dataStore.get("captcha").toString();// 短信验证码
						requestWithProgress(SdkClient.mobilePay(tradeDetail.tradeNo, accountName,mobile, certNo,
								cardBinInfo.cardNo, cardBinInfo.bankCode, cardBinInfo.cardType,"" ,"", 
								true, password, smsCode,"","","",""), true);// 银行卡支付(设置支付密码)
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (src.getId() == com.ixlalia.ralralia.R.id.about_lay) {// 重新获取验证码
			try {
				request(SdkClient.getVerifyCode(dataStore.get("mobile").toString(), tradeDetail.tradeNo));// 重新获取验证码
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (src.getId() == com.ixlalia.ralralia.R.id.bottom) {// 关闭
			onClose();
		} else if (src.getId() == com.ixlalia.ralralia.R.id.scan_website) {
			passwordInput.setText("");
			passwordInput.requestFocus();
		} else if (src.getId() == com.ixlalia.ralralia.R.id.mylv_comment) {
			confirmPasswordInput.setText("");
			confirmPasswordInput.requestFocus();
		}
	}
}

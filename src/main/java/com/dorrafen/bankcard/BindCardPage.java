/*
 * Binds the bank card stored in the session as "bankBinInfo". It collects a phone number, and for
 * credit cards also an expiry and CVN2. Tapping the send-code view checks the inputs, saves a copy
 * of them and sends an add-card request. A successful "mobileAddBankCard" response stores pactNo,
 * starts the countdown and allows confirmation. The confirm click checks that the current inputs
 * still match the saved copy, then sends pactNo with the SMS code. A successful
 * "mobileConfirmBind" triggers "queryBindCard", whose card list goes into the session before page
 * 11 is shown. initViews must run first because it sets up every field the handlers use.
 */
package com.dorrafen.bankcard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.brivofen.nfcstd.BrivoFen;
import com.dorrafen.common.BankCardException;
import com.dorrafen.common.CardTypeUtils;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageNavigator;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ClearButtonWatcher;
import com.dorrafen.micropay.util.DataEncoder;
import com.dorrafen.micropay.util.ResultCodes;
import com.dorrafen.micropay.util.SdkClient;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class BindCardPage extends BasePage {
	private View backView;
	/**
	 * Read from the session in initViews and used without null checks, so the session must hold it
	 * before this page is built.
	 */
	private CardBinInfo cardInfo;

	/**
	 * Package-private so SmsCodeTimer can enable, disable and relabel it.
	 */
	TextView sendCodeView;

	/**
	 * Set from the add-card response and required by the confirm request.
	 */
	private String pactNo;
	private EditText et_sms;

	private EditText phoneEdit;
	private EditText expiryEdit;
	private EditText cvn2Edit;
	private ImageView phoneImageView;
	private ImageView expiryImageView;
	private ImageView cvn2ImageView;
	private SmsCodeTimer countDownTimer;
	private TradeDetailInfo tradeDetail;
	/**
	 * The saved expiry, CVN2 and phone are copies taken when a code is requested. Confirmation
	 * compares the live fields against them, so a code cannot be confirmed after the details
	 * change.
	 */
	private String savedExpiry;
	private String savedCvn2;
	private String savedPhone;
	private boolean smsSent;
	/**
	 * True only after an add-card response with EXECUTE_SUCCESS and a pactNo, and reset to false
	 * on any other add-card response.
	 */
	private boolean contractReady = false;

	public BindCardPage(BaseActivity activity) {
		super(activity);
	}

	private void showLimits() {
		TextView tv_limit = (TextView) findViewById(R.id.market_price_tv);
		String s_limit = ResLoader.getString(R.string.pull_to_refresh_from_bottom_pull_label);
		// The limits fill the format string in order: per-transaction maximum first, daily maximum
		// second.
		s_limit = String.format(s_limit, cardInfo.singleMaxAmount, cardInfo.dailyMaxAmount);
		tv_limit.setText(s_limit);
	}

	@Override
	protected final Object createContentView() {
		return ResLoader.getLayout(R.layout.activity_myfrofile);
	}

	/**
	 * Dispatches by view ID: confirm, NFC scan, send code, and the three clear icons.
	 */
	@Override
	public void onClick(final View v) {

		if (v.getId() == R.id.iv_back) {// 确认绑卡
			boolean bExit = false;
			String cvn2 = ((EditText) findViewById(R.id.caipiao_radiobt2)).getText().toString();
			String expiry = ((EditText) findViewById(R.id.pullFromStart)).getText().toString();
			String phone = ((EditText) findViewById(R.id.tv_pw_title)).getText().toString();

			// Confirmation needs valid inputs, a code already requested and a non-empty code
			// field, checked in that order with one toast for the first failure.
			if (checkInputs()) {
				if (!smsSent) {
					showToast("请先获取验证码");
				} else if (TextUtils.isEmpty(et_sms.getText().toString())) {
					showToast("请输入验证码");
				} else {
					// Credit cards must match the saved expiry, CVN2 and phone, while other cards
					// compare only the phone. For example, if a code was requested for one number
					// and the phone is then edited, the user is told to request a new code.
					if (CardTypeUtils.isCreditCard(cardInfo)) {
						if (TextUtils.equals(cvn2, savedCvn2) && TextUtils.equals(expiry, savedExpiry)) {
							if (TextUtils.equals(phone, savedPhone)) {
								bExit = true;
								sessionStore.put("mobile", savedPhone);
							} else {
								showToast("您已经修改了信息，请重新发送短信验证码");
							}
						} else {
							showToast("您已经修改了信息，请重新发送短信验证码");
						}
					} else {
						if (TextUtils.equals(phone, savedPhone)) {
							bExit = true;
							sessionStore.put("mobile", savedPhone);
						} else {
							showToast("您已经修改了信息，请重新发送短信验证码");
						}
					}

				}
			}
			if (bExit) {
				String mobile = ((EditText) findViewById(R.id.tv_pw_title)).getText().toString().trim();
				// Even when the inputs match, confirmation is blocked unless the last add-card
				// attempt succeeded and returned a pactNo.
				if (pactNo == null || contractReady == false) {
					showToast("申请签约失败，请验证输入信息");
				} else {
					String outOrderId = (String) sessionStore.get(ResultCodes.KEY_OUT_ORDER_ID);
					String partnerId = (String) sessionStore.get("partnerId");
					sendRequest(SdkClient.buildConfirmBindRequest(pactNo, et_sms.getText().toString(), "", outOrderId, partnerId));
				}
			}
		} else if (v.getId() == R.id.bottom) {
			// Starts the NFC card read, whose result arrives in onActivityResult.
			startNfcScan();
		} else if (v.getId() == R.id.caipiao_radiobt4) {
			phoneEdit.setText("");
			phoneEdit.requestFocus();
		} else if (v.getId() == R.id.rl_top) {
			// 先检查界面输入的信息
			boolean bSucc = false;
			// The saved copy is refreshed only when validation passes. For non-credit cards,
			// savedExpiry and savedCvn2 keep whatever they held before.
			if (checkInputs()) {
				if (CardTypeUtils.isCreditCard(cardInfo)) {
					savedExpiry = expiryEdit.getText().toString();
					savedCvn2 = cvn2Edit.getText().toString();
				}
				savedPhone = phoneEdit.getText().toString();
				bSucc = true;
			}
			if (bSucc) {
				// Clears any earlier code so a stale one is not submitted against the new request.
				et_sms.setText("");
				String expire = "";
				// Swaps the two-digit halves of the four-character expiry, so "1225" becomes
				// "2512".
				if (!TextUtils.isEmpty(savedExpiry)) {
					// 交换有效期的前后两位
					expire = savedExpiry.substring(2, 4) + savedExpiry.substring(0, 2);
				}

				String mobile = ((EditText) findViewById(R.id.tv_pw_title)).getText().toString().trim();
				String partnerId = (String) sessionStore.get("partnerId");
				// tradeDetail is loaded only in one branch of initViews, so buyerId may be null
				// here.
				String buyerId = tradeDetail != null ? tradeDetail.buyerId : null;
				if (CardTypeUtils.isCreditCard(cardInfo)) {
					sendRequest(SdkClient.buildAddBankCardRequest(partnerId, buyerId, cardInfo.cardNo, mobile, savedCvn2, expire));
				} else {
					// Non-credit cards send empty CVN2 and expiry values.
					sendRequest(SdkClient.buildAddBankCardRequest(partnerId, buyerId, cardInfo.cardNo, mobile, "", ""));
				}
			}
		} else if (v.getId() == R.id.caipiao_radiogroup) {// 到期时间图标
			expiryEdit.setText("");
			expiryEdit.requestFocus();
		} else if (v.getId() == R.id.caipiao_radiobt3) {// cvn2 图标
			cvn2Edit.setText("");
			cvn2Edit.requestFocus();
		}
	}

	/**
	 * Checks lengths only, showing a toast for the first failing field. Credit cards need a
	 * 4-character expiry and a 3- or 4-character CVN2, and every card needs an 11-character phone.
	 * An expiry of "123" fails at the first check.
	 */
	private boolean checkInputs() {
		if (CardTypeUtils.isCreditCard(cardInfo)) {
			if (TextUtils.isEmpty(expiryEdit.getText().toString())) {
				showToast("请输入有效期");
				return false;
			} else {
				if (expiryEdit.getText().toString().length() != 4) {
					showToast("请输入4位有效期");
					return false;
				}
			}
			if (TextUtils.isEmpty(cvn2Edit.getText().toString())) {
				showToast("请输入cvn2号");
				return false;
			} else {
				if (cvn2Edit.getText().toString().length() != 3 && cvn2Edit.getText().length() != 4) {
					showToast("请输入3位或4位cvn2号");
					return false;
				}
			}
		}
		if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
			showToast("请输入手机号");
			return false;
		} else {
			if (phoneEdit.getText().toString().length() != 11) {
				showToast("手机号码不合法");
				return false;
			}
		}
		return true;
	}

	/**
	 * NFC获取银行卡信息
	 */
	@Override
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the NFC request code is handled, and the result bundle must carry extras.
		if (requestCode == BrivoFen.reqCod && data != null) {
			Bundle bundle = data.getExtras();
			String result = bundle.getString("result");
			int response = bundle.getInt("code");
			String responseStr = bundle.getString("data");
			// Success needs both code 0 and the exact success text in "result".
			if (response == 0 && result.equals("认证成功")) {
				JSONObject responseJson;
				try {
					// The card number from the "data" JSON is written into the view initViews uses
					// for the card-tail label. A parse error is only printed.
					responseJson = new JSONObject(responseStr);

					// 获取data数据
					String bankno = responseJson.getString("bankno"); // 银行卡号
					String outOrderId = responseJson.getString("outOrderId"); // 订单号
					((EditText) findViewById(R.id.tag_category_name)).setText(bankno);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				showToast("NFC获取信息失败");
			}
		}
	}

	@Override
	public final void onResponse(final int statusCode, final String requestCode, JSONObject json, Throwable throwable) {
		// Handles a response only for status 200 with no error. Afterwards it passes the response
		// to super, except for a failed confirm, which returns early.
		if (statusCode == 200 && throwable == null) {
			if ("validateBankCard".equals(requestCode)) {
				try {
					Object resultCode = json.get("resultCode");
					if ("EXECUTE_SUCCESS".equals(resultCode)) {
						String mobile = phoneEdit.getText().toString();
						sendRequest(SdkClient.buildMobileTradeRequest(mobile, tradeDetail.tradeNo));
					} else {
						showToast(json.get("resultMessage").toString());
					}
				} catch (JSONException e) {
					// A parse failure is passed on to super as the throwable.
					throwable = e;
					e.printStackTrace();
				}
			}
			if ("mobileAddBankCard".equals(requestCode)) {
				String resultCode = null;
				String resultMessage = null;

				try {
					// Keys are read in order, so a missing key skips the rest. resultCode or
					// resultMessage then stay null, and pactNo keeps its earlier value.
					resultCode = json.getString("resultCode");
					resultMessage = json.getString("resultMessage");
					pactNo = json.getString("pactNo");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				if ("EXECUTE_SUCCESS".equals(resultCode) && pactNo != null) {
					// Starts the 60-second countdown that keeps the send-code view disabled.
					countDownTimer.start();
					smsSent = true;
					contractReady = true;
				} else {
					// 其他错误部分
					contractReady = false;
					if (TextUtils.isEmpty(resultMessage)) {
						resultMessage = "申请签约失败";
					}
					showToast(resultMessage);
				}
			} else if ("mobileConfirmBind".equals(requestCode)) {
				// 绑定卡
				String resultCode = null;
				String resultMessage = null;
				try {
					resultCode = json.getString("resultCode");
					resultMessage = json.getString("resultMessage");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if ("EXECUTE_SUCCESS".equals(resultCode)) {
					showToast("保存银行卡成功");
					String mobile = null;
					// 重新获取绑定的卡列表
					mobile = DataEncoder.getDeviceId(context);
					sendRequest(SdkClient.buildQueryBindCardRequest(null, mobile, tradeDetail != null ? tradeDetail.buyerId : null, tradeDetail != null ? tradeDetail.tradeNo : null));
				} else {
					if (TextUtils.isEmpty(resultMessage)) {
						resultMessage = "保存银行卡失败";
					}
					showToast(resultMessage);
					return;
				}
			} else if ("queryBindCard".equals(requestCode)) {
				try {
					// A missing "bankCards" array throws before resultCode is read, so the list is
					// neither stored nor navigated to.
					String bankCards = json.getJSONArray("bankCards").toString();
					List<CardBindInfo> bankInfos = (List<CardBindInfo>) getJsonParser().fromJson(bankCards,
							new CardBindListType(this).getType());
					String resultCode = json.getString("resultCode");
					if ("EXECUTE_SUCCESS".equals(resultCode)) {
						// Both branches open page 11, but only a successful query stores the list
						// under "bindBank".
						sessionStore.put("bindBank", bankInfos);
						PageNavigator.showPage(context, 11);
					} else {
						showToast("保存银行卡失败");
						PageNavigator.showPage(context, 11);
					}
				} catch (BankCardException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}
		super.onResponse(statusCode, requestCode, json, throwable);
	}

	/**
	 * Order matters: cardInfo is read before showLimits and before its card number is sliced.
	 */
	@Override
	protected final void initViews() {
		super.initViews();
		backView = findViewById(R.id.iv_back);
		int backColor = ResLoader.getColor(R.color.head_number_color);
		backView.setBackgroundDrawable(CardTypeUtils.createBackground(1, ResLoader.getDim(R.dimen.slidingmenu_offset),
				backColor, backColor, null));
		backView.setOnClickListener(this);

		cardInfo = (CardBinInfo) sessionStore.get("bankBinInfo");

		// 获取验证码按钮
		sendCodeView = (TextView) findViewById(R.id.rl_top);
		sendCodeView.setOnClickListener(this);

		// 短信验证码
		et_sms = (EditText) findViewById(R.id.need_points);
		findViewById(R.id.bottom).setOnClickListener(this);

		// Counts down 60 seconds in 1-second ticks.
		countDownTimer = new SmsCodeTimer(this, 60 * 1000, 1000);

		// The session must hold key "1". If it is not "2", tradeDetail is loaded and da_le_tou is
		// shown for credit cards. If it is "2", tradeDetail stays null and da_le_tou is shown for
		// non-credit cards.
		Object str = sessionStore.get("1");
		if (!str.equals("2")) {
			tradeDetail = (TradeDetailInfo) sessionStore.get("tradeDetailInfo");
			if (CardTypeUtils.isCreditCard(cardInfo)) {
				findViewById(R.id.da_le_tou).setVisibility(View.VISIBLE);
			}
			// 显示限额
			showLimits();
		} else {
			if (!CardTypeUtils.isCreditCard(cardInfo)) {
				findViewById(R.id.da_le_tou).setVisibility(View.VISIBLE);
			}
			// 显示限额
			showLimits();

		}

		((TextView) findViewById(R.id.tag_category_name)).setText("(尾号"
				+ cardInfo.cardNo.substring(cardInfo.cardNo.length() - 4) + ")");

		((TextView) findViewById(R.id.search_book_contents_succeeded))
				.setText(SDKApplication.getCardTypeName(cardInfo.cardType));
		((TextView) findViewById(R.id.search_book_contents_failed)).setText(cardInfo.bankName);

		phoneEdit = (EditText) findViewById(R.id.tv_pw_title);
		expiryEdit = (EditText) findViewById(R.id.pullFromStart);
		cvn2Edit = (EditText) findViewById(R.id.caipiao_radiobt2);
		phoneImageView = (ImageView) findViewById(R.id.caipiao_radiobt4);
		expiryImageView = (ImageView) findViewById(R.id.caipiao_radiogroup);
		cvn2ImageView = (ImageView) findViewById(R.id.caipiao_radiobt3);

		// Each field is paired with the image view that onClick uses to clear that field.
		phoneEdit.addTextChangedListener(new ClearButtonWatcher(
				phoneEdit, phoneImageView));
		expiryEdit.addTextChangedListener(new ClearButtonWatcher(
				expiryEdit, expiryImageView));
		cvn2Edit.addTextChangedListener(new ClearButtonWatcher(
				cvn2Edit, cvn2ImageView));

		phoneImageView.setOnClickListener(this);
		expiryImageView.setOnClickListener(this);
		cvn2ImageView.setOnClickListener(this);

	}

}

/*
 * Identity and SMS-code page that pays the trade with the card stored under "bankBinInfo". Paying
 * takes two steps. First, the get-code button validates the form and snapshots name, ID number,
 * phone and, for credit cards, expiry and CVN. It then calls validateBankCard; on success it
 * requests an SMS code, and a successful SMS starts the countdown and sets codeSent. Second,
 * submit needs a code, codeSent and an unchanged snapshot before mobilePay is sent with the
 * snapshot values. A successful or still-processing payment is followed by trade-status polling
 * through PollTradeTask, sharing one retryCount and ending on page 24 or 25.
 */
package com.dorrafen.bankcard;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageNavigator;
import com.dorrafen.utils.CardTypeUtils;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ClearButtonWatcher;
import com.dorrafen.micropay.util.ProgressDialog2;
import com.dorrafen.micropay.util.SdkClient;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class PayConfirmPage extends BasePage {

	private EditText			idEdit;
	/**
	 * Package-private so PollTradeTask can read the trade number when it polls.
	 */
	TradeDetailInfo				tradeInfo;
	private ImageView			clearPasswordButton;
	private EditText			cvnEdit;
	/**
	 * Package-private so VerifyCodeTimer4 can disable and relabel it during the countdown.
	 */
	TextView					sendCodeButton;
	private View				submitButton;
	private EditText			phoneEdit;
	private EditText			nameEdit;
	private CardBinInfo			cardInfo;
	private EditText			expiryEdit;
	private ImageView			clearPhoneButton;
	private ImageView			clearExpiryButton;
	private ImageView			clearCvnButton;
	private VerifyCodeTimer4	verifyTimer;
	/**
	 * Set only after the SMS request succeeds and never cleared in this class. Submit refuses to
	 * pay while it is false.
	 */
	private boolean				codeSent;
	/**
	 * These three form the snapshot taken when a code is requested. Submit compares the current
	 * fields against them and pays with them.
	 */
	private String				realName;				// 客户的真实姓名
	private String				idNumber;				// 客户的证件号码
	private String				mobile;					// 手机号码
	private String				verifyCode;
	/**
	 * Shared by the first status query after mobilePay and by retryTradeQuery, and tested before
	 * it is decremented. Starting at 5, it allows five queries in all (checks at 5, 4, 3, 2 and
	 * 1). The sixth check gives up with WAIT_BUYER_PAY. Nothing here resets it.
	 */
	private int					retryCount		= 5;	// 轮询订单状态的次数
	/**
	 * Applies only to queries after the first. The query right after a successful mobilePay is
	 * sent at once.
	 */
	private int					retryDelay		= 2000;	// 轮询时延，单位为毫秒
	/**
	 * Credit-card CVN and expiry as they were when the code was requested. Both stay null for
	 * other card types.
	 */
	private String				savedCvn;
	private String				savedExpiry;
	/**
	 * These input fields are refreshed on each submit only to be compared with the snapshot.
	 */
	private String				inputName;				// 用户输入的姓名
	private String				inputIdNumber;			// 用户输入的证件号码
	private String				inputPhone;				// 用户输入的手机号码
	private String				inputExpiry;			// 用户输入的有效期
	private String				inputCvn;				// 用户输入的cvn2

	public PayConfirmPage(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected final Object getContentLayout() {
		return ResLoader.getLayout(R.layout.activity_feedback);
	}

	@Override
	protected final void initViews() {
		super.initViews();

		// Both entries must already be in dataStore; each is dereferenced below without a null
		// check.
		tradeInfo = (TradeDetailInfo) dataStore.get("tradeDetailInfo");
		cardInfo = (CardBinInfo) dataStore.get("bankBinInfo");
		submitButton = findViewById(R.id.stack);
		int pressColor = ResLoader.getColor(R.color.head_number_color);
		submitButton.setBackgroundDrawable(CardTypeUtils.createShapeDrawable(1, ResLoader.getDim(R.dimen.slidingmenu_offset), pressColor, pressColor, null));
		submitButton.setOnClickListener(this);
		findViewById(R.id.bottom).setOnClickListener(this);
		TextView st = (TextView) findViewById(R.id.FILL);
		st.setText(tradeInfo.sellerRealName);
		sendCodeButton = (TextView) findViewById(R.id.bounds_head_title);
		sendCodeButton.setOnClickListener(this);
		// Created once per page and started only when the SMS request succeeds.
		verifyTimer = new VerifyCodeTimer4(this, 60000L, 1000L);
		// Only credit cards show the expiry and CVN fields. For other cards expiryEdit and cvnEdit
		// stay null, which is why every later use sits behind isCreditCard.
		if (CardTypeUtils.isCreditCard(cardInfo)) {
			findViewById(R.id.company_wetchat).setVisibility(View.VISIBLE);
			clearExpiryButton = (ImageView) findViewById(R.id.trade_lay);
			clearCvnButton = (ImageView) findViewById(R.id.user_trade);
			expiryEdit = (EditText) findViewById(R.id.company_web);
			cvnEdit = (EditText) findViewById(R.id.select_bar);
			clearExpiryButton.setOnClickListener(this);
			clearCvnButton.setOnClickListener(this);
			expiryEdit.addTextChangedListener(new ClearButtonWatcher(expiryEdit, clearExpiryButton));
			cvnEdit.addTextChangedListener(new ClearButtonWatcher(cvnEdit, clearCvnButton));
		}

		TextView tv = (TextView) findViewById(R.id.tag_category_name);
		// Shows the last four characters, e.g. cardNo "1234567812345678" gives "(尾号 5678)". A
		// cardNo shorter than four characters would throw StringIndexOutOfBoundsException.
		tv.setText("(尾号 " + cardInfo.cardNo.substring(cardInfo.cardNo.length() - 4) + ")");

		tv = (TextView) findViewById(R.id.search_book_contents_succeeded);
		tv.setText(SDKApplication.getCardTypeName(cardInfo.cardType));

		tv = (TextView) findViewById(R.id.search_book_contents_failed);
		tv.setText(cardInfo.bankName);

		tv = (TextView) findViewById(R.id.accordion);
		tv.setText("￥" + tradeInfo.tradeAmount);

		tv = (TextView) findViewById(R.id.STROKE);
		String outOrderId = (String) dataStore.get("kYjParamOutOrderID");
		tv.setText(outOrderId);

		ImageView clearNameButton = (ImageView) findViewById(R.id.pager);
		clearPasswordButton = (ImageView) findViewById(R.id.pw_clear);
		clearPhoneButton = (ImageView) findViewById(R.id.bounds_details_main);
		nameEdit = (EditText) findViewById(R.id.my_trade);
		idEdit = (EditText) findViewById(R.id.rl_show_type);
		phoneEdit = (EditText) findViewById(R.id.tv_pw_title);
		nameEdit.addTextChangedListener(new ClearButtonWatcher(nameEdit, clearNameButton));
		// clearPasswordButton belongs to the ID number field; clicking it clears idEdit.
		idEdit.addTextChangedListener(new ClearButtonWatcher(idEdit, clearPasswordButton));
		phoneEdit.addTextChangedListener(new ClearButtonWatcher(phoneEdit, clearPhoneButton));

		clearNameButton.setOnClickListener(this);
		clearPasswordButton.setOnClickListener(this);
		clearPhoneButton.setOnClickListener(this);
	}

	/**
	 * Checks the form in a fixed order, credit-card expiry and CVN first, and stops at the first
	 * failure with one message. Only emptiness and length are tested: expiry exactly 4 characters,
	 * CVN 3 or 4, ID number 18, phone 11.
	 */
	private boolean validateInput() {
		boolean validateResult = true;
		if (CardTypeUtils.isCreditCard(cardInfo)) {
			// 校验有效期和cvn2号
			if (TextUtils.isEmpty(expiryEdit.getText().toString())) {
				showMessage("请输入有效期");
				validateResult = false;
			} else if (expiryEdit.getText().toString().length() != 4) {
				showMessage("请输入4位有效期");
				validateResult = false;
			} else if (TextUtils.isEmpty(cvnEdit.getText().toString())) {
				showMessage("请输入cvn2号");
				validateResult = false;
			} else if (cvnEdit.getText().toString().length() != 3 && cvnEdit.getText().toString().length() != 4) {
				showMessage("请输入3位或4位cvn2号");
				validateResult = false;
			}
			// Returning here keeps a later check from replacing the credit-card message.
			if (!validateResult) {
				return validateResult;
			}
		}

		if (TextUtils.isEmpty(nameEdit.getText().toString())) {
			showMessage("请输入真实姓名");
			validateResult = false;
		} else if (TextUtils.isEmpty(idEdit.getText().toString())) {
			showMessage("请输入身份证号码");
			validateResult = false;
		} else if (idEdit.getText().toString().length() != 18) {
			showMessage("身份证号码不合法");
			validateResult = false;
		} else if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
			showMessage("请输入手机号");
			validateResult = false;
		} else if (phoneEdit.getText().toString().length() != 11) {
			showMessage("手机号码不合法");
			validateResult = false;
		}

		return validateResult;
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.stack) {
			// Inverted sense: true means a check failed and payment is blocked.
			boolean validateResult = false;
			// Captured before validation so they can be compared with the snapshot taken when the
			// code was requested.
			inputName = nameEdit.getText().toString();
			inputIdNumber = idEdit.getText().toString();
			inputPhone = phoneEdit.getText().toString();
			if (!validateInput()) {
				validateResult = true;
			} else {
				EditText et = (EditText) findViewById(R.id.bounds_head);
				verifyCode = et.getText().toString().trim();
				if (TextUtils.isEmpty(verifyCode)) {
					showMessage("请输入验证码");
					validateResult = true;
				} else if (!codeSent) {
					showMessage("请先获取验证码");
					validateResult = true;
				} else if (!TextUtils.equals(inputIdNumber, idNumber) || !TextUtils.equals(inputName, realName)
				        || !TextUtils.equals(inputPhone, mobile)) {
					// Reached when name, ID or phone differs from the snapshot. A new code must be
					// requested, which retakes the snapshot.
					showMessage("您已修改信息，请重新发送验证码");
					validateResult = true;
				} else if (CardTypeUtils.isCreditCard(cardInfo)) {
					inputCvn = cvnEdit.getText().toString();
					inputExpiry = expiryEdit.getText().toString();
					if (!TextUtils.equals(inputCvn, savedCvn) || !TextUtils.equals(inputExpiry, savedExpiry)) {
						showMessage("您已修改信息，请重新发送验证码");
						validateResult = true;
					}
				}
			}

			if (!validateResult) {
				// Stores the snapshot values for later pages; at this point they equal the field
				// contents.
				dataStore.put("bankAccountName", realName);
				dataStore.put("mobile", mobile);
				dataStore.put("certNo", idNumber);
				if (CardTypeUtils.isCreditCard(cardInfo)) {
					// Expiry is sent with its two halves swapped, e.g. "1226" becomes "2612".
					// savedExpiry is set here because codeSent can only be true after a get-code
					// step that passed validation on this credit card.
					String expiryString = savedExpiry.substring(2, 4) + savedExpiry.substring(0, 2);
					this.submitRequest(
					        SdkClient.mobilePay(
					                tradeInfo.tradeNo,
					                realName,
					                mobile,
					                idNumber,
					                cardInfo.cardNo,
					                cardInfo.bankCode,
					                cardInfo.cardType,
					                expiryString,
					                cvnEdit.getText().toString(),
					                false, "",
					                verifyCode,
					                "",
					                "",
					                "",
					                ""),
					        true);
				} else {
					this.submitRequest(
					        SdkClient.mobilePay(
					                tradeInfo.tradeNo,
					                realName,
					                mobile,
					                idNumber,
					                cardInfo.cardNo,
					                cardInfo.bankCode,
					                cardInfo.cardType,
					                "",
					                "",
					                false,
					                "",
					                verifyCode,
					                "",
					                "",
					                "",
					                ""),
					        true);
				}
			}
		} else if (v.getId() == R.id.bottom) {
			goBack();
		} else if (v.getId() == R.id.pager) {
			nameEdit.setText("");
			nameEdit.requestFocus();
		} else if (v.getId() == R.id.pw_clear) {
			idEdit.setText("");
			idEdit.requestFocus();
		} else if (v.getId() == R.id.bounds_details_main) {
			phoneEdit.setText("");
			phoneEdit.requestFocus();
		} else if (v.getId() == R.id.bounds_head_title) {
			// 获取验证码
			boolean validateResult = false;
			// The snapshot is taken only when validateInput passes, so a failed attempt keeps the
			// previous snapshot.
			if (!validateInput()) {
				validateResult = true;
			} else {
				realName = nameEdit.getText().toString();
				idNumber = idEdit.getText().toString();
				mobile = phoneEdit.getText().toString();
				if (CardTypeUtils.isCreditCard(cardInfo)) {
					savedCvn = cvnEdit.getText().toString();
					savedExpiry = expiryEdit.getText().toString();
				}
			}

			if (!validateResult) {
				if (CardTypeUtils.isCreditCard(cardInfo)) {
					String expiry = savedExpiry.substring(2, 4) + savedExpiry.substring(0, 2);
					// The fields are read again here, and they match the snapshot just taken.
					submitRequest(
					        SdkClient.validateBankCard(
					                cardInfo.cardNo,
					                idEdit.getText().toString(),
					                nameEdit.getText().toString(),
					                cardInfo.cardType,
					                phoneEdit.getText().toString(),
					                savedCvn,
					                expiry,
					                cardInfo.bankCode),
					        false);
				} else {
					submitRequest(
					        SdkClient.validateBankCard(
					                cardInfo.cardNo,
					                idEdit.getText().toString(),
					                nameEdit.getText().toString(),
					                cardInfo.cardType,
					                phoneEdit.getText().toString(),
					                "",
					                "",
					                cardInfo.bankCode),
					        false);
				}
			}
		} else if (v.getId() == R.id.trade_lay) {
			expiryEdit.setText("");
			expiryEdit.requestFocus();
		} else if (v.getId() == R.id.user_trade) {
			cvnEdit.setText("");
			cvnEdit.requestFocus();
		}
	}

	@Override
	public final void onResponse(int requestCode, String requestTag, JSONObject data, Throwable throwable) {
		if (requestCode == 200 && throwable == null) {
			if ("validateBankCard" .equals(requestTag)) {
				try {
					// A successful card check chains straight into the SMS request, using the
					// phone field's current text and the trade number.
					if ("EXECUTE_SUCCESS" .equals(data.get("resultCode"))) {
						// 发送短信验证码请求
						sendRequest(SdkClient.getVerifyCode(phoneEdit.getText().toString(), tradeInfo.tradeNo));
					} else {
						showMessage("请核对输入信息与银行卡信息是否一致");
					}
				} catch (JSONException e) {
					throwable = e;
					e.printStackTrace();
				}
			} else if ("mobilePay" .equals(requestTag)) {
				try {
					String resultCode = data.getString("resultCode");
					if ("EXECUTE_SUCCESS" .equals(resultCode)) {
						// The first status query goes out immediately and already uses one retry.
						if (retryCount-- > 0) {
							// 轮询查询交易状态
							submitRequest(SdkClient.queryTradeInfo(tradeInfo.tradeNo), true);
						} else {
							dataStore.put("PAY_RESULT", "WAIT_BUYER_PAY");
							ProgressDialog2.dismiss();
							PageNavigator.showPage(activity, 25);

							ProgressDialog2.dismiss();
						}
						// Returning skips super.onResponse, both here and for the verify-code
						// failure. The other mobilePay results fall through to it.
						return;
					} else if ("VERIFY_CODE_VALIDATE_FAIL" .equals(resultCode)) {
						ProgressDialog2.dismiss();
						showMessage(data.get("resultMessage").toString());
						return;
					} else if ("EXECUTE_PROCESSING" .equals(resultCode)) {
						// Still processing: poll again after retryDelay through retryTradeQuery.
						retryTradeQuery();
					} else if ("PAY_FAIL" .equals(resultCode)) {
						dataStore.put("PAY_RESULT", "TRADE_PAY_FAIL");
						dataStore.put("PAY_RESULT_MSG", data.getString("resultMessage"));
						ProgressDialog2.dismiss();
						PageNavigator.showPage(activity, 25);
					} else if ("NO_MONEY" .equals(resultCode)) {
						dataStore.put("PAY_RESULT", "NO_MONEY");
						dataStore.put("PAY_RESULT_MSG", "余额不足");
						ProgressDialog2.dismiss();
						PageNavigator.showPage(activity, 25);
					} else if ("DEDUCT_FAIL" .equals(resultCode)) {
						dataStore.put("PAY_RESULT_MSG", data.getString("resultMessage"));
						dataStore.put("PAY_RESULT", "DEDUCT_FAIL");
						ProgressDialog2.dismiss();
						PageNavigator.showPage(activity, 25);
					} else {
						ProgressDialog2.dismiss();
						showErrorResult(data);
					}
				} catch (JSONException e) {
					throwable = e;
					e.printStackTrace();
				}
			} else if ("getVerifyCode" .equals(requestTag)) {
				try {
					if ("EXECUTE_SUCCESS" .equals(data.get("resultCode"))) {
						showMessage("短信发送成功");
						// 开始计时
						verifyTimer.start();
						// The only place codeSent becomes true, after the SMS succeeded and the
						// countdown started.
						codeSent = true;
					} else {
						showMessage("短信发送失败");
					}
				} catch (JSONException e) {
					throwable = e;
					e.printStackTrace();
				}
			} else if ("queryTradeInfo" .equals(requestTag)) {
				TradeDetailInfo info = this.getJsonParser()
				        .fromJson(data.toString(),
				                TradeDetailInfo.class);

				// Pending statuses keep polling. Any other status with EXECUTE_SUCCESS is stored
				// as PAY_RESULT, together with the amount, and leads to page 24. A non-success
				// resultCode also polls again.
				if ("EXECUTE_SUCCESS" .equals(info.getResultCode())) {
					if ("WAIT_BUYER_PAY" .equals(info.tradeStatus) || "DEDUCT_APPLY" .equals(info.tradeStatus)
					        || "WAIT_DEDUCT_NOTIFY" .equals(info.tradeStatus) || "TRADE_PAY" .equals(info.tradeStatus)) {
						retryTradeQuery();
					} else {
						dataStore.put("PAY_RESULT", info.tradeStatus);
						dataStore.put("PAY_MONEY", Double.valueOf(tradeInfo.tradeAmount));
						PageNavigator.showPage(activity, 24);

						ProgressDialog2.dismiss();
					}
				} else {
					retryTradeQuery();
				}
			}
		}
		super.onResponse(requestCode, requestTag, data, throwable);
	}

	// 轮询查询订单状态
	private void retryTradeQuery() {
		// Each call spends one retry. While retries remain, a PollTradeTask is posted on
		// submitButton to run after retryDelay. Once they run out, WAIT_BUYER_PAY is stored and
		// page 25 is shown.
		if (retryCount-- > 0) {
			submitButton.postDelayed(new PollTradeTask(this), retryDelay);
		} else {
			dataStore.put("PAY_RESULT", "WAIT_BUYER_PAY");
			ProgressDialog2.dismiss();
			PageNavigator.showPage(activity, 25);
		}
	}
}

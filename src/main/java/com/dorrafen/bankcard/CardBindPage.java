/*
 * Collects the cardholder's name and ID number, plus expiry and CVN2 for credit cards unless
 * session key "1" holds "2", checks them, and sends either a card validation request or a
 * pay-password reset request. Before sending, both paths store their inputs in the shared session,
 * where PayPasswordView reads them for the next step. onResponse moves to page 17 when either
 * request returns EXECUTE_SUCCESS, and otherwise shows the server's message. initViews must run
 * before any click, because it binds the inputs and loads the card from session
 * "current_bindBank".
 */
package com.dorrafen.bankcard;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixlalia.ralralia.R;
import com.dorrafen.common.CardTypeUtils;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageNavigator;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.util.ClearButtonWatcher;
import com.dorrafen.micropay.util.SdkClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定支持卡
 */
@SuppressLint("ViewConstructor")
public class CardBindPage extends BasePage {
	private View confirmButton;
	private EditText nameInput;
	private EditText idCardInput;
	private EditText expiryInput;
	private EditText cvn2Input;
	private ImageView clearNameButton;
	private ImageView clearIdButton;
	private ImageView clearExpiryButton;
	private ImageView clearCvn2Button;
	/**
	 * Card loaded from session in initViews. Its type decides whether expiry and CVN2 are
	 * required, and its account number, card type, mobile and bank code go into the validation
	 * request.
	 */
	private CardBindInfo bindInfo;

	public CardBindPage(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected final Object getContentLayout() {
		return ResLoader.getLayout(R.layout.activity_card_bind);
	}

	@Override
	public final void onResponse(int code, String apiName, JSONObject response,
			Throwable error) {
		// Only a 200 reply with no error is parsed. A non-200 reply with a null error skips both
		// branches and goes straight to the base handling at the end.
		if (code == 200 && error == null) {
			if ("validateBankCard".equals(apiName)) {
				try {

					if ("EXECUTE_SUCCESS"
							.equals(response.get("resultCode"))) {

						PageNavigator.navigate(activity, 17);
					} else
						showMessage(response
								.getString("resultMessage"));
				} catch (JSONException e) {
					e.printStackTrace();
					// Replacing error with the parse exception makes the check at the end skip
					// super.onResponse for a reply that could not be read.
					error = e;
				}
			} else if ("resetMPayPwd".equals(apiName)) {
				try {

					if ("EXECUTE_SUCCESS".equals(response
							.get("resultCode"))) {

						PageNavigator.navigate(activity, 17);
					} else
						showMessage(response
								.getString("resultMessage"));
				} catch (JSONException e) {
					e.printStackTrace();
					error = e;
				}
			}

		}
		// The base page sees only calls whose error is still null. An incoming error, or a parse
		// failure above, ends here with no further handling.
		if (error == null) {
			super.onResponse(code, apiName, response, error);
		}
	}

	@Override
	protected final void initViews() {
		super.initViews();
		confirmButton = findViewById(R.id.bind_bank);
		nameInput = (EditText) findViewById(R.id.tName);
		idCardInput = (EditText) findViewById(R.id.ipcard);
		expiryInput = (EditText) findViewById(R.id.a);
		cvn2Input = (EditText) findViewById(R.id.b);

		confirmButton.setOnClickListener(this);

		int color = ResLoader.getColor(R.color.head_number_color);

		confirmButton.setBackgroundDrawable(CardTypeUtils.createDrawable(1,
				ResLoader.getDim(R.dimen.slidingmenu_offset), color, color,
				null));
		// Precondition: the session must hold a CardBindInfo under this key, because onClick reads
		// its fields without a null check.
		bindInfo = (CardBindInfo) session.get("current_bindBank");

		// Uses the same condition as onClick's credit-card checks, so the R.id.dfafadsf view is
		// hidden exactly when expiry and CVN2 are not required. Session key "1" must be non-null,
		// or equals throws.
		if (session.get("1").equals("2")
				|| !CardTypeUtils.isCreditCard(bindInfo))
			findViewById(R.id.dfafadsf).setVisibility(View.GONE);

		findViewById(R.id.bottom).setOnClickListener(this);

		confirmButton.setEnabled(true);

		clearNameButton = (ImageView) findViewById(R.id.tName_clearButton);
		clearIdButton = (ImageView) findViewById(R.id.ipcard_clearButton);
		clearExpiryButton = (ImageView) findViewById(R.id.a_clearButton);
		clearCvn2Button = (ImageView) findViewById(R.id.b_clearButton);
		// Each watcher is paired with the clear icon of its own field. The icons' clicks are
		// routed back to onClick, which empties that field and refocuses it.
		nameInput.addTextChangedListener(new ClearButtonWatcher(nameInput,
				clearNameButton));
		idCardInput.addTextChangedListener(new ClearButtonWatcher(idCardInput,
				clearIdButton));
		expiryInput.addTextChangedListener(new ClearButtonWatcher(expiryInput,
				clearExpiryButton));
		cvn2Input.addTextChangedListener(new ClearButtonWatcher(cvn2Input,
				clearCvn2Button));
		clearNameButton.setOnClickListener(this);
		clearIdButton.setOnClickListener(this);
		clearExpiryButton.setOnClickListener(this);
		clearCvn2Button.setOnClickListener(this);

	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onStop() {
		super.onStop();
	}

	@Override
	public void onClick(View v) {
		// Name and ID number are required for every card; expiry and CVN2 only for credit cards
		// outside reset mode.
		if (v.getId() == R.id.bind_bank) {
			String name = nameInput.getText().toString();
			String idCardNo = idCardInput.getText().toString();
			// Trimmed before the check, so a name or ID made only of spaces counts as empty.
			if (name.trim().length() == 0) {
				showMessage("请输入真实姓名");
			} else if (idCardNo.trim().length() == 0) {
				showMessage("请输入身份证号码");
			} else {
				// The empty checks run before the length checks, so a blank field gets the "please
				// enter" message. The length checks use the untrimmed text, so "1225 " with a
				// trailing space is rejected as not 4 characters.
				if (CardTypeUtils.isCreditCard(bindInfo) && !session.get("1").equals("2")) {
					if (expiryInput.getText().toString().trim().length() == 0) {
						showMessage("请输入信用卡有效期");
						return;
					} else if (cvn2Input.getText().toString().trim().length() == 0) {
						showMessage("请输入信用卡cvn2");
						return;
					} else if (expiryInput.getText().toString().length() != 4) {
						showMessage("请填写4位有效期");
						return;
					} else if (cvn2Input.getText().toString().length() != 3
							&& cvn2Input.getText().toString().length() != 4) {
						showMessage("请填写3位或者4位cvn2");
						return;
					}
				}
				// The expiry is read even for debit cards or when key "1" holds "2". In that case
				// it is unchecked and may be empty, and an empty value is stored as it is.
				String expiryDate = ((EditText) findViewById(R.id.a))
						.getText().toString().trim();
				if (expiryDate != null && expiryDate.length() > 0) {
					// Moves the first two characters to the end: "1225" becomes "2512".
					expiryDate = expiryDate.substring(2) + expiryDate.substring(0, 2);
				}
				// PayPasswordView later passes validDate and cvv2 to mobilePay for credit cards.
				// Both are stored even when empty.
				session.put("validDate", expiryDate);
				session.put("cvv2", cvn2Input.getText().toString());
				try {
					if (!session.get("1").equals("2")) {
						sendRequest(SdkClient.validateBankCard(bindInfo.bankAccountNo,
								idCardNo, name, bindInfo.cardType,
								bindInfo.mobileNo,
								cvn2Input.getText().toString(), expiryDate,
								bindInfo.bankCode));
					}
					else {
						// certNo and userName are kept so that PayPasswordView can send
						// resetMPayPwd with the new password and "UPDATE".
						session.put("certNo", idCardNo);
						session.put("userName", name);
						sendRequest(SdkClient.resetMPayPwd(session.get("userId").toString(),
								idCardNo, name, "abcdef",""));
					}				} catch (Exception e) {
					// Any exception while building or sending either request is only printed, and
					// no message reaches the user.
					e.printStackTrace();
				}
			}
		} else if (v.getId() == R.id.bottom) {
			// Calls the base onStop directly; this class's own onStop override does nothing beyond
			// that.
			super.onStop();
		} else if (v.getId() == R.id.tName_clearButton) {
			nameInput.setText("");
			nameInput.requestFocus();
		} else if (v.getId() == R.id.ipcard_clearButton) {
			idCardInput.setText("");
			idCardInput.requestFocus();
		} else if (v.getId() == R.id.a_clearButton) {
			expiryInput.setText("");
			expiryInput.requestFocus();
		} else if (v.getId() == R.id.b_clearButton) {
			cvn2Input.setText("");
			cvn2Input.requestFocus();
		}

	}

}

/*
 * Card-number entry page. It shows the seller name, amount and order id read from the shared
 * dataStore. On submit it strips spaces from the entered number and asks
 * SdkClient.querySupportBank whether the card is supported. onResponse turns the returned bank
 * list into one CardBinInfo stamped with the queried number, stores it under "bankBinInfo" and
 * shows page 2; otherwise it writes a not-supported tip. The pay-way link opens PayWayChooser with
 * an option that depends on whether NFC is enabled.
 */
package com.dorrafen.bankcard;

import android.annotation.SuppressLint;
import android.nfc.NfcAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageNavigator;
import com.dorrafen.utils.CardTypeUtils;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.CardNumberWatcher;
import com.dorrafen.micropay.util.PayWayChooser;
import com.dorrafen.micropay.util.SdkClient;

import java.util.List;

import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class BankCardPage extends BasePage {

	private EditText			cardNumberEdit;
	private TextView			payWayText;
	private ImageView			clearButton;
	private TextView			tipText;
	private TradeDetailInfo		tradeInfo;
	private View				submitButton;
	/**
	 * Number sent with the last support query. The response handler copies it into the stored
	 * result, so editing the field while the request is pending does not change which card is
	 * saved.
	 */
	private String				queriedCardNo;

	public BankCardPage(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected final Object getContentLayout() {
		return ResLoader.getLayout(R.layout.activity_exchanged_info);
	}

	@Override
	protected final void initViews() {
		super.initViews();

		submitButton = findViewById(R.id.stack);
		int pressColor = ResLoader.getColor(R.color.head_number_color);
		submitButton.setBackgroundDrawable(CardTypeUtils.createShapeDrawable(1, ResLoader.getDim(R.dimen.slidingmenu_offset), pressColor, pressColor, null));
		submitButton.setOnClickListener(this);
		findViewById(R.id.bottom).setOnClickListener(this);
		findViewById(R.id.company_phone).setOnClickListener(this);
		tipText = (TextView) findViewById(R.id.point_count);
		// Must already be in dataStore: it is dereferenced a few lines below without a check, so a
		// missing entry throws NullPointerException.
		tradeInfo = (TradeDetailInfo) dataStore.get("tradeDetailInfo");
		cardNumberEdit = (EditText) findViewById(R.id.tag_category_name);
		clearButton = (ImageView) findViewById(R.id.shake_count);
		cardNumberEdit.addTextChangedListener(new CardNumberWatcher(cardNumberEdit, clearButton));
		TextView st = (TextView) findViewById(R.id.FILL);
		st.setText(tradeInfo.sellerRealName);
		payWayText = (TextView) findViewById(R.id.company_local);
		TextView et = (TextView) findViewById(R.id.accordion);
		et.setText("￥" + tradeInfo.tradeAmount);
		TextView tb = (TextView) findViewById(R.id.STROKE);
		tb.setText((String) dataStore.get("kYjParamOutOrderID"));

		clearButton.setOnClickListener(this);
		payWayText.setOnClickListener(this);
	}

	@Override
	public final void resetView() {
		super.resetView();

		// Clearing the tip stops an earlier not-supported message from staying visible after a
		// reset.
		tipText.setText("");
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.stack) {
			// 查询该卡号所属银行是否支持
			EditText et = (EditText) findViewById(R.id.tag_category_name);
			// Spaces are removed before the emptiness check, e.g. "1234 5678 9012" becomes
			// "123456789012". Input made only of spaces becomes empty and is rejected with a
			// message.
			String number = et.getText().toString().replace(" ", "");
			if (number.trim().length() == 0) {
				showMessage("请输入有效的银行卡号");
			} else {
				try {
					// Saved before sending so onResponse can use it. If building or sending the
					// request throws, the exception is only printed and no tip is shown.
					queriedCardNo = number;
					this.sendRequest(SdkClient.querySupportBank(number, "1"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (v.getId() == R.id.company_local) {
			// A null adapter and a disabled adapter both leave nfcEnabled false, so the chooser
			// then gets "only_account". Only the disabled case shows a message.
			NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
			boolean nfcEnabled = false;
			if (nfcAdapter != null) {
				// Device supports NFC
				// Check Adapter is enabled
				if (!nfcAdapter.isEnabled()) {
					showMessage("该设备未开启NFC，请开启NFC功能");
				} else {
					nfcEnabled = true;
				}
			}

			if (nfcEnabled) {
				PayWayChooser.show(activity, "double_pay_way");
			} else {
				PayWayChooser.show(activity, "only_account");
			}
		} else if (v.getId() == R.id.bottom) {
			goBack();
		} else if (v.getId() == R.id.company_phone) {
			PageNavigator.openPage(activity, 8, true);
		} else if (v.getId() == R.id.shake_count) {
			cardNumberEdit.setText("");
			cardNumberEdit.requestFocus();
		}
	}

	@Override
	public final void onResponse(int requestCode, String requestTag, JSONObject data, Throwable throwable) {
		// Only requestCode 200 with no throwable is examined here. Every response, handled or not,
		// still reaches super.onResponse at the end, including after page 2 is shown.
		if (requestCode == 200 && throwable == null) {
			if ("querySupportBank" .equals(requestTag)) {
				if (data.has("banks")) {
					try {
						// The list is parsed before resultCode is read, so a parse or JSON error
						// lands in the catch below.
						List<CardBinInfo> cardInfo = (List<CardBinInfo>) this.getJsonParser().fromJson(data.getJSONArray("banks").toString(), new CardBinListType3(this).getType());
						// Either success code is accepted. Any other code, or an empty or null
						// list, gives the not-supported tip.
						if ("SUCCESS" .equals(data.getString("resultCode")) || "EXECUTE_SUCCESS" .equals(data.getString("resultCode"))) {
							if (cardInfo != null && cardInfo.size() > 0) {
								// The card number that was queried is stored, not the current
								// text of the field. Only the first bank entry is kept.
								cardInfo.get(0).cardNo = queriedCardNo;

								dataStore.put("bankBinInfo", cardInfo.get(0));
								PageNavigator.showPage(activity, 2);
							} else {
								tipText.setText("不支持该银行");
							}
						} else {
							tipText.setText("不支持该银行");
						}
					} catch (Exception e) {
						// Passing the exception on as throwable makes super.onResponse receive the
						// response as failed.
						throwable = e;
						e.printStackTrace();
					}
				} else {
					tipText.setText("不支持该银行");
				}
			}
		}
		super.onResponse(requestCode, requestTag, data, throwable);
	}
}

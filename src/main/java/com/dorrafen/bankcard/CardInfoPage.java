/*
 * Collects a card's four-digit validity date and a three- or four-digit security code, then sends
 * a card payment request through SdkClient.payWithCard. The trade number, card number and NFC flag
 * come from SessionStore, which earlier pages must have filled, and so do the holder's name and ID
 * number when the NFC flag is not set. initViews must run before any click so the views and
 * detailInfo are set. onResponse handles only the "mpayPFPay" reply: success shows page 24, and
 * any other result stores resultMessage under Constants.FAIL_INFOMATION and shows page 25.
 */
package com.dorrafen.bankcard;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixlalia.ralralia.R;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageNavigator;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.Constants;
import com.dorrafen.micropay.util.SdkClient;

import org.json.JSONObject;

public class CardInfoPage extends BasePage {

	private EditText cardinfoNext;
	private EditText cardInfoCvn2;
	private Button comtein;
	private String cardinfoString;// 有效日期
	private String cvn2String;// 安全码
	private boolean isMenberUseNfc;
	private TradeDetailInfo detailInfo;

	public CardInfoPage(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected final Object getContentLayout() {
		return ResLoader.getLayout(R.layout.activity_caipiao_convert);
	}

	@Override
	public final void onResponse(int code, final String method,
			final JSONObject resp, final Throwable e) {
		super.onResponse(code, method, resp, e);
		if (code == 200 && e == null) {// 成功

			if ("mpayPFPay".equals(method)) {
				try {
					// resp.get throws if the key is missing; the catch below only prints the
					// trace, so the user stays on this page.
					if ("EXECUTE_SUCCESS".equals(resp.get("resultCode"))) {
						PageNavigator.showPage(activity, 24);
					} else {
						SessionStore.put(Constants.FAIL_INFOMATION,
								resp.get("resultMessage").toString());
						PageNavigator.showPage(activity, 25);
					}
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
	}

	@Override
	protected final void initViews() {
		super.initViews();

		// The cast unboxes a Boolean, and the default false sends a missing key to the branch that
		// needs a name and an ID number.
		isMenberUseNfc = (Boolean) SessionStore.getOrDefault(
				"is_menber_use_nfc", false);
		detailInfo = (TradeDetailInfo) SessionStore.get("tradeDetailInfo");

		// 有效期
		cardinfoNext = (EditText) findViewById(R.id.ActionCodeNext);
		// 安全码
		cardInfoCvn2 = (EditText) findViewById(R.id.scan);
		// 确定
		comtein = (Button) findViewById(R.id.main_layout);

		comtein.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// lowest gates sending: it becomes true only when the date has passed its checks and the
		// code has length 3 or 4.
		boolean lowest = false;
		switch (v.getId()) {
		case R.id.main_layout:// 确定
			cardinfoString = cardinfoNext.getText().toString();
			if (TextUtils.isEmpty(cardinfoString)) {// 有效期为空
				showMessage("请输入有效期");
			} else if (cardinfoString.length() != 4) {
				showMessage("请输入4位有效期");

			} else {
				// Swaps the two halves of the entered date before it is sent, e.g. "0926" becomes
				// "2609".
				cardinfoString = cardinfoString.substring(2, 4)
						+ cardinfoString.substring(0, 2);

				cvn2String = cardInfoCvn2.getText().toString();
				// 安全码
				if (TextUtils.isEmpty(cvn2String)) {
					lowest = false;
					showMessage("请输入cvn2号");
				} else if (cvn2String.length() == 3 || cvn2String.length() == 4) {

					lowest = true;
				} else {
					lowest = false;
					showMessage("请输入3位或4位cvn2号");
				}

				if (lowest) {
					if (isMenberUseNfc) {

						// In the NFC branch empty strings go in place of the name and the ID
						// number.
						sendRequest(SdkClient
								.payWithCard(detailInfo.tradeNo, SessionStore.getOrDefault(
										"NFC_BANK_NUM", "")
										.toString(), cardinfoString,
										cvn2String, "", ""));
					} else {
						String realName = SessionStore.getOrDefault(
								"real_name", "").toString();
						String certNo = SessionStore.getOrDefault(
								"cert_no", "").toString();
						// The non-NFC request needs both a name and an ID number; if either is
						// empty, only a message is shown and nothing is sent.
						if (TextUtils.isEmpty(realName)) {
							showMessage("无法获取持卡人真实姓名");
						} else if (TextUtils.isEmpty(certNo)) {
							showMessage("无法获取持卡人身份证号码");

						} else {
							sendRequest(SdkClient.payWithCard(detailInfo.tradeNo, SessionStore.getOrDefault(
									"NFC_BANK_NUM", "").toString(),
									cardinfoString, cvn2String, realName,
									certNo));
						}

					}

				}
			}
			break;
		}

	}
}

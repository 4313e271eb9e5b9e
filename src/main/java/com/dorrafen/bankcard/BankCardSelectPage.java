/*
 * Shows the trade summary and the bound card chosen for it, and starts payment with that card.
 * initViews reads the bound card or card list and the trade detail from sessionStore, then
 * publishes the shown card as "current_bindBank". When the bank picker dialog closes,
 * BankPickerDismissListener reads that entry back into selectedCard and redraws the summary.
 * Pressing the pay button stores the card as "cardBindInfo" and sends querySupportBank. A
 * supported reply stores the first bank entry as "bankBinInfo" and requests an SMS code, and the
 * reply to that shows page 6.
 */
package com.dorrafen.bankcard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.common.CommonUtils;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ProgressDialog2;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageNavigator;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor") 
public class BankCardSelectPage extends BasePage {
	private View bindButton;
	private TextView backButton;
	private View leftLayout;
	/**
	 * Kept so onStop can close the picker instead of leaving the page while the picker is open.
	 */
	private Dialog bankPickerDialog;
	private  TradeDetailInfo tradeDetail;
	private TextView cardMaskText;
	 /**
	  * Card whose summary is shown and paid with; package-private so BankPickerDismissListener can
	  * replace it. It is set in initViews, so it is null before that.
	  */
	 CardBindInfo selectedCard;

	public BankCardSelectPage(BaseActivity activity) {
		super(activity);
	}

	/**
	 * Refreshes the bank name, card type and masked number when result request 1 carries a
	 * non-negative "selectedIdx". The index itself is not read: the text comes from selectedCard
	 * as it stands.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == 1 && intent != null && intent.hasExtra("selectedIdx") && intent.getIntExtra("selectedIdx", -1) >= 0) {
			((TextView) findViewById(  R.id.search_book_contents_failed)).setText(this.selectedCard.bankName);
			((TextView) findViewById(  R.id.search_book_contents_succeeded)).setText(SDKApplication.getCardTypeName(this.selectedCard.cardType));
			((TextView) findViewById(  R.id.tag_category_name)).setText("**" + this.selectedCard.bankAccountNo.substring(this.selectedCard.bankAccountNo.length() - 4));
		}
	}

	@Override
	public final void onResponse(int statusCode, String url, JSONObject response, Throwable exception) {
		if (statusCode == 200 && exception == null) {
			if ("querySupportBank".equals(url)) {
				try {
					// The "banks" array is read before "resultCode", so a reply without it throws
					// here and lands in the catch instead of reaching the unsupported-card toast.
					List<CardBinInfo> cardBinInfos = (List<CardBinInfo>) getJsonParser().fromJson(response.getJSONArray("banks").toString(), new CardBinListType(this).getType());
					String resultCode = response.getString("resultCode");
					// Either success code is accepted. Any other code, or a null or empty list
					// below, shows the same toast and returns to page 1.
					if (!("SUCCESS".equals(resultCode)) && !("EXECUTE_SUCCESS".equals(resultCode))) {
						showToast("你选择的银行卡暂时不受支持,请换一张再试");
						PageNavigator.showPage(activity, 1);
					} else if ((cardBinInfos == null) || (cardBinInfos.size() <= 0)) {
						showToast("你选择的银行卡暂时不受支持,请换一张再试");
						PageNavigator.showPage(activity, 1);
					} else {
						(cardBinInfos.get(0)).cardNo = this.selectedCard.bankAccountNo;
						// Only the first bank entry is kept. It first gets the selected card
						// number, because CardVerifyPage sends cardBinInfo.cardNo in its payment
						// request.
						sessionStore.put("bankBinInfo", cardBinInfos.get(0));
						// The SMS code goes to the selected card's mobile number and is tied to
						// the trade number, so tradeDetail must already be loaded by initViews.
						sendRequest(SdkClient.getVerifyCode(this.selectedCard.mobileNo, tradeDetail.tradeNo));
					}
				} catch (Exception e) {
					// Handing the parse failure on lets super.onResponse treat it as an error.
					exception = e;
					e.printStackTrace();
				}
			} else if ("getVerifyCode".equals(url)) {
				try {
					if ("EXECUTE_SUCCESS".equals(response.get("resultCode")))
						showToast("短信发送成功");
					else {
						showToast("短信发送失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Page 6 is shown whether or not the SMS was sent, and also when reading
				// resultCode fails.
				PageNavigator.showPage(activity, 6);
			}
		}

		// Reached for every reply, including non-200 ones and those handled above.
		super.onResponse(statusCode, url, response, exception);
	}

	/**
	 * 刷新当前银行卡信息
	 */
	final void refreshCardSummary() {
		cardMaskText = (TextView) findViewById(  R.id.tag_category_name);
		// Shows "**" plus the last four characters, e.g. account "6222021234567890" gives
		// "**7890". The account number needs at least four characters, or substring throws.
		cardMaskText.setText("**" + this.selectedCard.bankAccountNo.substring(this.selectedCard.bankAccountNo.length() - 4));
		((TextView) findViewById(  R.id.search_book_contents_failed)).setText(this.selectedCard.bankName);
		((TextView) findViewById(  R.id.search_book_contents_succeeded)).setText(SDKApplication.getCardTypeName(this.selectedCard.cardType));
	}

	@Override
	protected final Object getContentLayout() {
		return ResLoader.getLayout( R.layout.activity_bounds_details_head);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		bindButton = findViewById(  R.id.stack);
		bindButton.setOnClickListener(this);
		int color = ResLoader.getColor(R.color.head_number_color);
		bindButton.setBackgroundDrawable(CommonUtils.createShapeDrawable(1, ResLoader.getDim(R.dimen.slidingmenu_offset), color, color, null));
		leftLayout =  findViewById(  R.id.left_lay);
		backButton = (TextView) findViewById( R.id.information_back);
		backButton.setOnClickListener(this);
		// The picker row is made clickable up front. Only the non-list branch below removes its
		// listener, so the picker can open for a list of any size, even a single card.
		leftLayout.setFocusable(true);
		leftLayout.setFocusableInTouchMode(true);
		leftLayout.setClickable(true);
		leftLayout.setOnClickListener(this);
		// "bindBank" holds either a list of bound cards or one CardBindInfo. A list must not be
		// empty, because its first entry is taken.
		Object o = sessionStore.get("bindBank");
		if ((o instanceof List)) {
			this.selectedCard = (CardBindInfo) ((List<?>) o).get(0);
			if (((List<?>) o).size() > 1) {
				leftLayout.setFocusable(true);
				leftLayout.setFocusableInTouchMode(true);
				leftLayout.setClickable(true);
				leftLayout.setOnClickListener(this);
			}
		} else {
			this.selectedCard = (CardBindInfo) o;
			leftLayout.setOnClickListener(null);
		}
		// Published so the dismiss listener can read back whichever card is current once the
		// picker closes.
		sessionStore.put("current_bindBank", this.selectedCard);
		// tradeDetail must be present, because its seller, amounts and rate are read straight
		// away.
		tradeDetail = (TradeDetailInfo) sessionStore.get("tradeDetailInfo");
		findViewById( R.id.bottom).setOnClickListener(this);
		findViewById(  R.id.main_lay).setOnClickListener(this);
		refreshCardSummary();
		((TextView) findViewById(  R.id.FILL)).setText(tradeDetail.sellerRealName);
		((TextView) findViewById(  R.id.accordion)).setText("￥" + tradeDetail.tradeAmount);
		((TextView) findViewById(  R.id.scan_QQgroup)).setText(SDKApplication.getCurrencySymbol(tradeDetail.swapCurrency) + tradeDetail.swapAmount);
		// The exchange-rate row is shown only when the rate differs from exactly 1.0; e.g. 6.9
		// shows it and 1.0 hides it.
		if(tradeDetail.rate != 1.0){
			findViewById(  R.id.feedback).setVisibility(View.VISIBLE);
			((TextView) findViewById(  R.id.scan_new)).setText(tradeDetail.rate + "");
		}else{
			findViewById(  R.id.feedback).setVisibility(View.GONE);
		}
		((TextView) findViewById(   R.id.STROKE)).setText((String) sessionStore.get("kYjParamOutOrderID") );
	}

	@Override
	public final void onStop() {
		// While the picker is open, stopping only closes the picker and the page stays. The bottom
		// button reaches this through onClick.
		if ((this.bankPickerDialog != null) && (this.bankPickerDialog.isShowing()))
			bankPickerDialog.dismiss();
		else
			super.onStop();
	}

	@Override
	public void onClick(View view) {
		// Pay: the card is stored as "cardBindInfo" for CardVerifyPage before its support is
		// checked, and the reply continues in onResponse.
		if (view.getId() == R.id.stack) {
			 sessionStore.put("cardBindInfo", selectedCard);
			 sendRequest(SdkClient.querySupportBank(selectedCard.bankAccountNo, "1"));
		} else if (view.getId() == R.id.bottom) {
			onStop();
		} else if (view.getId() == R.id.main_lay) {
			PageNavigator.showPage(activity, 1);
		} else if (view.getId() == R.id.left_lay) {
			// Each tap opens a new picker, and its dismissal refreshes the summary through
			// BankPickerDismissListener.
			bankPickerDialog = ProgressDialog2.showBankPicker(getContext(), new BankPickerDismissListener(this));
		} else if (view.getId() == R.id.information_back) {
			PageNavigator.showPage(activity, 21);
		}
	}
}

/*
 * A card payment page where a successful NFC read yields a bank number, which is checked against
 * supported banks, paid for, and then polled until the trade settles. onActivityResult parses the
 * NFC result, sets bankNumFetched and sends querySupportBank. onResponse dispatches on the api
 * name: querySupportBank either routes a CMB debit card to page 27 or sends pfPay, an mpayPFPay
 * success starts trade queries, and queryTradeInfo replies repeat through scheduleRetry until a
 * final status or the exhausted budget. initViews must run before any response arrives, since
 * statusText, bindCardView and tradeDetail are set there, and sessionStore carries trade data and
 * results to later pages.
 */
package com.dorrafen.bankcard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.brivofen.nfcstd.BrivoFen;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageNavigator;
import com.dorrafen.ui.CardTypeUtils;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.Constants;
import com.dorrafen.micropay.util.NfcHelper;
import com.dorrafen.micropay.util.PreferenceUtil;
import com.dorrafen.micropay.util.ProgressDialog2;
import com.dorrafen.micropay.util.SdkClient;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * NfcBankPay page
 *
 */
@SuppressLint("ViewConstructor")
public class NfcBankPayPage extends BasePage {

	private TextView statusText;
	private View bindCardView;
	/**
	 * Shared query budget: both the pfPay success branch and scheduleRetry consume it with a
	 * post-decrement test, so starting at 5 the checks pass for 5, 4, 3, 2 and 1 and fail at 0.
	 */
	private int retryCount = 5;
	/**
	 * Pause in milliseconds before each polled trade query, posted through bindCardView.
	 */
	private int retryDelayMs = 2000;
	/**
	 * Bank number taken from the NFC result JSON; it is later passed to pfPay.
	 */
	private String bankNo;
	/**
	 * Set true only after a successful NFC read, it picks which querySupportBank branch handles
	 * the reply.
	 */
	private boolean bankNumFetched = false;
	
	/**
	 * Package-visible so PollPayRunnable can read tradeNo; it is filled in initViews only when
	 * session key "1" is not "2".
	 */
	TradeDetailInfo tradeDetail;
	private TextView nameView;

	public NfcBankPayPage(BaseActivity activity) {
		super(activity);
	}

	/**
	 * Returns true only when an adapter exists and is enabled; a device without NFC returns false
	 * silently, while a disabled adapter also shows a prompt.
	 */
	private boolean isNfcEnabled() {
		NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
		if (adapter != null) {
			if(!adapter.isEnabled()){
				showMessage("该设备未开启NFC，请开启NFC功能");
            } else {
            	return true;
            }
		}
		return false;
	}

	@Override
	public final void onDestroy() {
		// The release runs only while the session flag is set, and clearing the flag afterwards
		// stops a later destroy from releasing twice.
		if ((Boolean) sessionStore.getOrDefault("is_use_nfc", false)) {
			NfcHelper.release(activity);
			sessionStore.put("is_use_nfc", false);
		}
	}

	@Override
	public void onClick(View v) {
		int id=v.getId();
		// The bottom button goes through onStop, which may navigate back instead of stopping;
		// zoom_show stores the NFC-only preference only when NFC is on.
		if(id==R.id.needyb){
			showMessage("您未绑定银行卡，请先绑定银行卡");
		}else if(id==R.id.bottom){
			onStop();
		}else if(id==R.id.company_phone){
			PageNavigator.goTo(activity, 8, true);		
		}else if(id==R.id.zoom_show){
			if(isNfcEnabled()){
				PreferenceUtil.putBoolean(activity, "onley_nfc", true);
			}
		}
	}

	@Override
	protected final void initViews() {
		super.initViews();
		
		// The NFC entry button appears only when NFC is usable; this call also shows the "turn on
		// NFC" prompt when the adapter is off.
		if (isNfcEnabled()) {
		    findViewById(R.id.zoom_show).setVisibility(View.VISIBLE);
		}

		// bindCardView also carries the delayed polls in scheduleRetry, so it must be assigned
		// before any payment reply arrives.
		bindCardView = findViewById(R.id.needyb);
		int c = ResLoader.getColor(R.color.head_number_color);
		bindCardView
				.setBackgroundDrawable(CardTypeUtils.createDrawable(
						1, ResLoader
								.getDim(R.dimen.slidingmenu_offset), c, c,
						null));
		bindCardView.setOnClickListener(this);
		
		findViewById(R.id.bottom).setOnClickListener(this);

        statusText = ((TextView) findViewById(R.id.point_count));
        
		findViewById(R.id.change_zoom).setOnClickListener(new ChangeZoomClickListener(this));
		findViewById(R.id.zoom_show).setOnClickListener(this);
		findViewById(R.id.confire_buy).setOnClickListener(new ConfirmBuyListener(this));
		findViewById(R.id.tag_category_name);
		
		// equals is called on the value stored under key "1", so that key must be present; any
		// value other than "2" means trade details are in the session.
		if (!sessionStore.get("1").equals("2")) {
			tradeDetail = (TradeDetailInfo) sessionStore.get("tradeDetailInfo");
			TextView company = (TextView) findViewById(R.id.FILL);
			company.setText(tradeDetail.sellerRealName);			
			TextView count_num = (TextView) findViewById(R.id.accordion);
			count_num.setText("￥" + tradeDetail.tradeAmount);			
			TextView order_num = (TextView) findViewById(R.id.STROKE);
			order_num.setText((String) sessionStore.get("kYjParamOutOrderID"));		
		}
		
		if (!sessionStore.get("1").equals("2")) {
			nameView = (TextView) findViewById(R.id.time_day);
			// realName must be non-empty for substring; for example, "Wang" shows as "W**".
			nameView.setText(tradeDetail.realName.substring(0, 1) + "**");
		} else {
			nameView = (TextView) findViewById(R.id.time_day);
			if (sessionStore.get("realName") != null) {
				nameView.setText(sessionStore.get("realName").toString().substring(0, 1) + "**");
			}
			TextView usableCountView = (TextView) findViewById(R.id.market_purchase);
			// The balance must be in the session here, since toString is called on it.
			usableCountView.setText(sessionStore.get("balance").toString() );
		}
	}

	
	/**
	 * for activity result nfc
	 * main processes fro nfc payment
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only replies to the BrivoFen request that carry an Intent are handled; others only reach
		// the superclass.
		if(requestCode == BrivoFen.reqCod && data != null) {
			Bundle bud = data.getExtras();
			String result = bud.getString("result");
			int Code = bud.getInt("code");
			String Succeed= bud.getString("data");
			
			// Both a zero code and the exact success text are required; anything else counts as a
			// failed NFC read.
			if (Code == 0 && result.equals("认证成功")) {
				//the process that bank card is ok on nfc
				try {
					JSONObject json =new JSONObject(Succeed);
					bankNo = json.getString("bankno");
					// The value is discarded, but getString throws when outOrderId is missing, so
					// bankNumFetched stays false for incomplete data.
					json.getString("outOrderId");
					// The flag is set before the request so its reply takes the NFC branch in
					// onResponse.
					bankNumFetched=true;
                    sendRequest(SdkClient.querySupportBank(bankNo, "1.0"), true);
				} catch (JSONException e) {
					e.printStackTrace();
                }
			} else {
				showMessage("NFC获取信息失败");
			}
		}
	}

	@Override
	public final void onResponse(int method, String api, JSONObject json,  Throwable error) {
		// Only successful calls with no error are dispatched; all replies still reach
		// super.onResponse at the end unless a branch returns early.
		if (method == 200 && error == null) {
			if ("querySupportBank".equals(api)) {
            	if (bankNumFetched == false) {
    				if (json.has("banks")) {
    					List<CardBinInfo> bankBinInfoList;
    					try {
							bankBinInfoList = (List<CardBinInfo>) getJsonParser().fromJsonType(
									json.getJSONArray("banks").toString(),
									new BankListType(this).getType());
							String code = json.getString("resultCode");
    						if (("SUCCESS".equals(code) || "EXECUTE_SUCCESS".equals(code))) {
    							if (bankBinInfoList != null && bankBinInfoList.size() > 0) {
    								// Spaces are stripped from the typed card number, so "6222
    								// 0201" becomes "62220201", before it is stored on the first
    								// bank entry.
    								String cardNo = ((EditText) findViewById(R.id.tag_category_name)).getText()
    										.toString().replace(" ", "");
    								bankBinInfoList.get(0).cardNo = cardNo;
    								sessionStore.put("bankBinInfo", bankBinInfoList.get(0));
									if (!bankNumFetched) {
										PageNavigator.goTo(activity, 13, true);
									} else {
										PageNavigator.goTo(activity, 22, true);
									}
    								
    							} else {
    								statusText.setText("不支持该银行");
    							}														
    						} else {
    							statusText.setText("不支持该银行");
    						}
    					} catch (Exception e) {
    						// A parse failure replaces error, so the superclass sees it in the
    						// final call.
    						error = e;
    						e.printStackTrace();
    					}
    				} else {
    					statusText.setText("不支持该银行");
    				}
    			} else {
    				// NFC branch: the reply decides between the debit-card flow and a direct
    				// pfPay.
    				try{
    					List<CardBinInfo> bankBinInfoList2 = (List<CardBinInfo>) getJsonParser()
    							.fromJsonType(json.getJSONArray("banks").toString(),
    									new NfcBankListType(this).getType());
    					String code = json.getString("resultCode");
    					if ("SUCCESS".equals(code)|| "EXECUTE_SUCCESS".equals(code)) {
    						if (bankBinInfoList2 != null && bankBinInfoList2.size() > 0) {
    							bankBinInfoList2.get(0);
    							String bankName = bankBinInfoList2.get(0).bankCode;
    							// A debit card whose bankCode is CMB, in any letter case, goes to
    							// page 27 with its flags set; every other supported card is paid
    							// directly with bankNo.
    							if ("DEBIT_CARD".equals(bankBinInfoList2.get(0).cardType) && "CMB".equalsIgnoreCase(bankName)){
    								//借记卡 && 招行
                                    sessionStore.put("is_menber_use_nfc", true);
                                    sessionStore.put("NFC_BANK_NUM", bankName);
    								PageNavigator.switchTo(activity, 27);
    							}else{
    								sendRequest(SdkClient.pfPay(this.tradeDetail.tradeNo,bankNo, "", "","", ""), true);
    							}
    							
    						} else {
    							// An empty list hides one view, shows another and ends the
    							// progress dialog.
    							findViewById(R.id.restart_preview).setVisibility(View.GONE);
    							findViewById(R.id.market_stock_tv).setVisibility(View.VISIBLE);
    							ProgressDialog2.dismiss();
    						}
    					} else if ("BANK_NOT_SUPPORT".equals(json.getString("resultCode"))) {
    						showMessage("不支持的银行渠道或卡类型");
    						ProgressDialog2.dismiss();
    					} else {
    						showResultMessage(json);
    						ProgressDialog2.dismiss();
    					}
    				}catch(Exception e){
    					e.printStackTrace();
    				}
    			}
    		} 
		
			else if ("mpayPFPay".equals(api)) {
				try {
					String code = json.getString("resultCode");
					// EXECUTE_SUCCESS spends one unit of the budget on an immediate trade query,
					// with no delay; both returns skip the final super.onResponse.
					if ("EXECUTE_SUCCESS".equals(code)) {
						if (retryCount-- > 0) {
		                    sendRequest(SdkClient.queryTradeInfo(tradeDetail.tradeNo), true);
		                    return;
						} else {
		                	sessionStore.put("PAY_RESULT","WAIT_BUYER_PAY");
							ProgressDialog2.dismiss();
							PageNavigator.switchTo(activity, 25);
							return;
						}
					}
					else if(code.equals("NFC_VERIFY_FAIL")){
						ProgressDialog2.dismiss();
						showMessage(json.get("resultMessage").toString());
					}else if("VERIFY_CODE_VALIDATE_FAIL".equals(code)){
						ProgressDialog2.dismiss();
						showMessage(json.get("resultMessage").toString());
						return;
					}else if ("EXECUTE_PROCESSING".equals(code)) {
						// A payment still in progress is checked again only after the delay,
						// through the shared budget.
						scheduleRetry();
					} 
					else if("PAY_FAIL".equals(code)){
						// PAY_FAIL and NO_MONEY both end on result page 25, storing the failure
						// text under different keys.
						sessionStore.put(Constants.FAIL_INFOMATION,json.get("resultMessage").toString());
						ProgressDialog2.dismiss();
						PageNavigator.switchTo(activity, 25);
					}else if("NO_MONEY".equals(code)){
						sessionStore.put("PAY_RESULT", code);
						sessionStore.put("PAY_RESULT_MSG", "余额不足");
						ProgressDialog2.dismiss();
						PageNavigator.switchTo(activity, 25);
					}
					else if ("DEDUCT_FAIL".equals(code)) {
						sessionStore.put("PAY_RESULT_MSG", json.getString("resultMessage"));
						sessionStore.put("PAY_RESULT", "DEDUCT_FAIL");
						PageNavigator.switchTo(activity, 25);
						ProgressDialog2.dismiss();
					} else {
						showResultMessage(json);
						ProgressDialog2.dismiss();
					}
				} catch (JSONException e) {
					error = e;
					e.printStackTrace();
				}

			} else if("queryTradeInfo".equals(api)){
				// The whole reply is parsed as a TradeDetailInfo to read its result code and trade
				// status.
				TradeDetailInfo tdi = getJsonParser().fromJson(json.toString(), TradeDetailInfo.class);
				if ("EXECUTE_SUCCESS".equals(tdi.getResultCode())) {
					// These four statuses mean the trade is still pending, so polling goes on; any
					// other status is final and goes to page 24 with the amount.
					if ("WAIT_BUYER_PAY".equals(tdi.tradeStatus) || "DEDUCT_APPLY".equals(tdi.tradeStatus)
							|| "WAIT_DEDUCT_NOTIFY".equals(tdi.tradeStatus)|| "TRADE_PAY".equals(tdi.tradeStatus) ){
						scheduleRetry();
					}else{
	                	sessionStore.put("PAY_RESULT", tdi.tradeStatus);
	                	sessionStore.put("PAY_MONEY", Double.valueOf(tradeDetail.tradeAmount));
	                    PageNavigator.switchTo(activity, 24);
	                    ProgressDialog2.dismiss();
					}
				} else {
					// A failed query result also consumes a retry instead of ending the flow.
					scheduleRetry();
				}
			}
		}
		// error may have been replaced by a parsing exception above.
		super.onResponse(method, api, json, error);
	}

	private void scheduleRetry() {
		// After pfPay success uses one unit, four delayed polls run (budget 4 down to 1), roughly
		// 8 seconds in all, and the next call with 0 left reports WAIT_BUYER_PAY on page 25.
		if (retryCount-- > 0) {
            bindCardView.postDelayed(new PollPayRunnable(this),
                    retryDelayMs);
		} else {
        	sessionStore.put("PAY_RESULT","WAIT_BUYER_PAY");
			ProgressDialog2.dismiss();
			PageNavigator.switchTo(activity, 25);
		}
	}

	@Override
	public final void onStop() {
		// A non-zero entry mode goes back to page 21 instead of the default stop.
		if(BaseActivity.entryMode != 0){
	            PageNavigator.backTo(activity, 21);
		}else{
			super.onStop();
		}
	}

	@Override
	protected final Object getLayout() {
		return ResLoader.getLayout(R.layout.activity_merchants_in);
	}

}

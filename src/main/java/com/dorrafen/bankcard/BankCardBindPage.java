/*
 * Shows the bound bank card and the current trade, and drives two payment flows from this page.
 * Tapping the card row sends querySupportBank; a supported card leads to an SMS verification-code
 * request and then page 6. The NFC button starts a card read whose result arrives in
 * onActivityResult, which sets nfcBound so that the next querySupportBank response takes the NFC
 * branch and either opens page 27 or submits mpayPfPay. An accepted payment starts queryTradeInfo
 * polling through retryPayQuery, sharing retryCount, until a final status opens page 24 or the
 * retries run out and page 25 opens.
 */
package com.dorrafen.bankcard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.brivofen.nfcstd.BrivoFen;
import com.dorrafen.ui.CardTypeUtils;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageNavigator;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.Constants;
import com.dorrafen.micropay.util.NfcLauncher;
import com.dorrafen.micropay.util.NfcStateUtil;
import com.dorrafen.micropay.util.ProgressDialog2;
import com.dorrafen.micropay.util.SdkClient;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"ViewConstructor"})
public class BankCardBindPage extends BasePage{

	private TextView nfcButton;
	TradeDetailInfo tradeDetail;
	// Chooses how the next querySupportBank response is handled: set after a successful NFC read,
	// and cleared when that response or an mpayPFPay response arrives.
	private boolean nfcBound;
	// retryCount is one budget shared by the mpayPFPay success branch and retryPayQuery, each of
	// which takes a count; retryDelayMs is the gap in milliseconds between delayed polls.
	private int retryCount = 5, retryDelayMs = 2000;
	// Besides being the clickable card row, this view is the handler that retryPayQuery posts its
	// delayed retries to.
	private View stackView;
	// The card being shown and paid with; taken from the session in initViews.
	CardBindInfo bindInfo;

	public BankCardBindPage(BaseActivity activityContext) {
		super(activityContext);
	}

	// Requires a non-empty tradeDetail.realName and a bankAccountNo of at least four characters;
	// for example, account "6222001234" shows "  (1234)", and the name keeps only its first
	// character followed by "**".
	final void showBankCardInfo() {
		this.maskedNameView = ((TextView)findViewById(R.id.time_day));
		this.maskedNameView.setText(this.tradeDetail.realName.substring(0, 1) + "**");
		this.cardNoTailView = ((TextView)findViewById(R.id.tag_category_name));
		this.cardNoTailView.setText("  (" + this.bindInfo.bankAccountNo.substring(this.bindInfo.bankAccountNo.length() - 4) + ")");
		((TextView)findViewById(R.id.search_book_contents_failed)).setText(this.bindInfo.bankName);
		((TextView)findViewById(R.id.search_book_contents_succeeded)).setText(SDKApplication.getCardTypeName(this.bindInfo.cardType));
	}

	private TextView maskedNameView, cardNoTailView;

	// Polls the trade state again after a delay until the retries run out
	private void retryPayQuery() {
		// The count is tested before it is decremented, so a value of 4 allows four delayed posts
		// (at 4, 3, 2 and 1); the call that sees 0 stores WAIT_BUYER_PAY and opens page 25.
		if (retryCount-- > 0) {
			stackView.postDelayed(new RetryPayRunnable(this), retryDelayMs);
		} else {
			session.put("PAY_RESULT", "WAIT_BUYER_PAY");
			PageNavigator.goTo(activity, 25);
			ProgressDialog2.dismiss();
		}
	}

    @Override
    protected final Object getLayout() {
        return ResLoader.getLayout(R.layout.activity_main);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Card-chooser result: a negative selectedIdx returns at once, and any other index
        // redisplays the bank name, card type and last four digits from bindInfo.
        if (requestCode == 1 && data != null && data.hasExtra("selectedIdx")) {
            if (data.getIntExtra("selectedIdx", -1) < 0) {
                return;
            }
            ((TextView)findViewById(R.id.search_book_contents_failed)).setText(this.bindInfo.bankName);
			((TextView)findViewById(R.id.search_book_contents_succeeded)).setText(SDKApplication.getCardTypeName(this.bindInfo.cardType));
			((TextView)findViewById(R.id.tag_category_name)).setText("  (" + this.bindInfo.bankAccountNo.substring(this.bindInfo.bankAccountNo.length() - 4) + ")");
        }
        if (requestCode == BrivoFen.reqCod && data != null) {
			Bundle buffer = data.getExtras();
			String message = buffer.getString("result");
			int resCode = buffer.getInt("code");
			String d = buffer.getString("data");
			// A read counts as successful only when code is 0 and the result text equals the exact
			// success message.
			if (0 == resCode && message.equals("认证成功")) {
				try {
					JSONObject dataJson = new JSONObject(d);
					bankNo = dataJson.getString("bankno");
					session.put("NFC_BANK_NUM", bankNo);
					dataJson.getString("outOrderId");// 认证成功的订单号
					// Setting the flag before the request makes onResult route the
					// querySupportBank response to the NFC branch instead of the SMS flow.
					nfcBound = true;
					sendRequest(SdkClient.querySupportBank(bankNo, "1.0"), false);
					ProgressDialog2.show(getContext());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				showToast("NFC获取信息失败");
			}

		}
    }

    @Override
    public final void onResult(int requestCode, String requestId, JSONObject responseJson, Throwable error) {
        // Only responses with code 200 and no error are handled here; every other response goes
        // straight to super.onResult.
        if (requestCode == 200 && error == null) {
			if ("querySupportBank".equals(requestId)) {
				if (! nfcBound) {
				    try {
				        List<CardBinInfo> bankBinInfoList = getJsonParser().fromJson(responseJson.getJSONArray("banks").toString(), new BankListTypeToken2(this).getType());
				        if ("SUCCESS".equals(responseJson.getString("resultCode")) || "EXECUTE_SUCCESS".equals(responseJson.getString("resultCode"))) {
				            if (bankBinInfoList != null && bankBinInfoList.size() > 0) {
				                // The first supported entry is stamped with the full account
				                // number before it is stored as bankBinInfo for later pages.
				                bankBinInfoList.get(0).cardNo = this.bindInfo.bankAccountNo;
				                session.put("bankBinInfo", bankBinInfoList.get(0));
				                if (this.bindInfo.mobileNo == null || this.bindInfo.mobileNo.isEmpty()) {
				                    showToast("您还没有绑定手机号");
				                } else {
				                    sendRequest(SdkClient.getVerifyCode(this.bindInfo.mobileNo, this.tradeDetail.tradeNo));
				                }
				            } else {
				                showToast("你选择的银行卡暂时不受支持,请换一张再试");
				                PageNavigator.goTo(activity, 1);
				            }
				        } else {
				            showToast("你选择的银行卡暂时不受支持,请换一张再试");
				            PageNavigator.goTo(activity, 1);
				        }
				    } catch (Exception e1) {
				        // Assigning the exception to error passes the parse failure on to
				        // super.onResult at the end of the method.
				        error = e1;
				        e1.printStackTrace();
				    }
				} else {
				    // The flag is cleared first, so the following querySupportBank response uses
				    // the card-list branch again.
				    nfcBound = false;
				    List<CardBinInfo> bankBinInfoList;
				    try {
				        bankBinInfoList = getJsonParser().fromJson(responseJson.getJSONArray("banks").toString(), new PayBankListTypeToken(this).getType());
				        if ("SUCCESS".equals(responseJson.getString("resultCode")) || "EXECUTE_SUCCESS".equals(responseJson.getString("resultCode"))) {
				            if (bankBinInfoList != null && bankBinInfoList.size() > 0) {
				            	bankBinInfoList.get(0);
				            	String bankCode = bankBinInfoList.get(0).bankCode;
				                // Only a CMB debit card diverts to page 27, with is_menber_use_nfc
				                // set; any other supported card pays at once with the NFC bank
				                // number.
				                if (("DEBIT_CARD").equals(bankBinInfoList.get(0).cardType) && "CMB".equalsIgnoreCase(bankCode)) {
				                	session.put("is_menber_use_nfc", true);
				                	session.put("NFC_BANK_NUM", bankCode);
				                	PageNavigator.goTo(activity, 27);
				                } else {
				                	sendRequest(SdkClient.mpayPfPay(this.tradeDetail.tradeNo, bankNo, "", "", "", ""), true);
				                }
				            } else {
				                // When the support list is empty, the restart_preview view is
				                // hidden and market_stock_tv is shown instead of paying.
				                findViewById(R.id.restart_preview).setVisibility(View.GONE);
				                findViewById(R.id.market_stock_tv).setVisibility(View.VISIBLE);
				                ProgressDialog2.dismiss();
				            }
				        } else if ("BANK_NOT_SUPPORT".equals(responseJson.getString("resultCode"))) {
				            showToast("不支持的银行渠道或卡类型");
				            ProgressDialog2.dismiss();
				        } else {
				            handleFailResult(responseJson);
				            ProgressDialog2.dismiss();
				        }
				    } catch (Exception e) {
				        e.printStackTrace();
				    }
				}
			} else if ("getVerifyCode".equals(requestId)) {
				try {
					if ("EXECUTE_SUCCESS".equals(responseJson.get("resultCode"))) {
						showToast("短信发送成功");
						PageNavigator.goTo(activity, 6);
					} else {
						showToast("短信发送失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("mpayPFPay".equals(requestId)) {
				nfcBound = false;
				try {
					String resultCode = responseJson.getString("resultCode");
					if ("EXECUTE_SUCCESS".equals(resultCode)) {
						// An accepted payment spends one retry count on an immediate trade query;
						// with the starting value of 5, this leaves 4 for retryPayQuery.
						if (retryCount-- > 0) {
							sendRequest(SdkClient.queryTradeInfo(this.tradeDetail.tradeNo), true);
						} else {
							session.put("PAY_RESULT", "WAIT_BUYER_PAY");
							PageNavigator.goTo(activity, 25);
							ProgressDialog2.dismiss();
						}
						// This return, like the one after the verification failure, skips
						// super.onResult for this response.
						return;
					} else if ("NFC_VERIFY_FAIL".equals(responseJson.get("resultCode"))) {
						ProgressDialog2.dismiss();
						showToast(responseJson.get("resultMessage").toString());
					} else if ("VERIFY_CODE_VALIDATE_FAIL".equals(resultCode)) {
						ProgressDialog2.dismiss();
						showToast(responseJson.get("resultMessage").toString());
						return;
					} else if ("EXECUTE_PROCESSING".equals(resultCode)) {
						// A payment that is still processing goes straight to delayed polling
						// without an immediate query.
						retryPayQuery();
					} else if ("PAY_FAIL".equals(resultCode))	{
						session.put(Constants.FAIL_INFOMATION, responseJson.get("resultMessage").toString());
						PageNavigator.goTo(activity, 25);
						ProgressDialog2.dismiss();
					} else if("NO_MONEY".equals(resultCode)) {
						session.put("PAY_RESULT", "NO_MONEY");
						session.put("PAY_RESULT_MSG", "余额不足");
						PageNavigator.goTo(activity, 25);
						ProgressDialog2.dismiss();
					} else if ("DEDUCT_FAIL".equals(resultCode)) {
						session.put("PAY_RESULT_MSG", responseJson.getString("resultMessage"));
						session.put("PAY_RESULT", "DEDUCT_FAIL");
						PageNavigator.goTo(activity, 25);
						ProgressDialog2.dismiss();
					} else {
						handleFailResult(responseJson);
						ProgressDialog2.dismiss();
					}
				} catch (JSONException e) {
					error = e;
					e.printStackTrace();
				}
			} else if ("queryTradeInfo".equals(requestId)) {
				// The local tradeDetail holds the polled state and hides the field; the amount
				// stored later comes from the field, which is the trade loaded in initViews.
				TradeDetailInfo tradeDetail = this.getJsonParser().fromJson(responseJson.toString(), TradeDetailInfo.class);
				if ("EXECUTE_SUCCESS".equals(tradeDetail.getResultCode())) {
					// These four statuses count as not yet final and are polled again; any other
					// status is stored as PAY_RESULT and leads to page 24.
					if ("WAIT_BUYER_PAY".equals(tradeDetail.tradeStatus) ||
							"DEDUCT_APPLY".equals(tradeDetail.tradeStatus) ||
							"WAIT_DEDUCT_NOTIFY".equals(tradeDetail.tradeStatus) ||
							"TRADE_PAY".equals(tradeDetail.tradeStatus)) {
						retryPayQuery();
					} else {
						session.put("PAY_RESULT", tradeDetail.tradeStatus);
						session.put("PAY_MONEY", Double.valueOf(this.tradeDetail.tradeAmount));
						PageNavigator.goTo(activity, 24);
						ProgressDialog2.dismiss();
					}
				} else {
					// A failed trade query is also retried and spends the same budget.
					retryPayQuery();
				}
			}
		}
		super.onResult(requestCode, requestId, responseJson, error);
	}

    private View leftLayout;

	@Override
	protected final void initViews() {
		super.initViews();
		this.stackView = findViewById(R.id.stack);
		this.stackView.setOnClickListener(this);
		int overlayColor = ResLoader.getColor(R.color.head_number_color);
		this.stackView.setBackgroundDrawable(CardTypeUtils.createDrawable(
				1,
				ResLoader.getDim(R.dimen.slidingmenu_offset),
				overlayColor,
				overlayColor,
				null));
		this.leftLayout = findViewById(R.id.left_lay);
		this.nfcButton = ((TextView)findViewById(R.id.buttx));
		this.nfcButton.setOnClickListener(this);
		this.leftLayout.setFocusable(true);
		this.leftLayout.setFocusableInTouchMode(true);
		this.leftLayout.setClickable(true);
		this.leftLayout.setOnClickListener(this);
		this.findViewById(R.id.change_zoom).setOnClickListener(new ZoomClickListener(this));
        // bindBank may hold a list of cards or a single CardBindInfo; a list must be non-empty,
        // because its first element is taken.
        Object localObject = session.get("bindBank");
        if (localObject instanceof List) {
            this.bindInfo = ((CardBindInfo)(((List)localObject).get(0)));
            if (((List)localObject).size() > 1) {
                this.leftLayout.setFocusable(true);
                this.leftLayout.setFocusableInTouchMode(true);
                this.leftLayout.setClickable(true);
                this.leftLayout.setOnClickListener(this);
            }
        } else {
            // With a single card, the click listener set above is removed, so the chooser dialog
            // cannot be opened.
            this.bindInfo = ((CardBindInfo)localObject);
            this.leftLayout.setOnClickListener(null);
        }
        session.put("current_bindBank", this.bindInfo);
		// tradeDetailInfo must already be in the session, because showBankCardInfo and the labels
		// below read from it.
		this.tradeDetail = (TradeDetailInfo)session.get("tradeDetailInfo");
		this.findViewById(R.id.bottom).setOnClickListener(this);
		this.showBankCardInfo();
		((TextView)this.findViewById(R.id.FILL)).setText(this.tradeDetail.sellerRealName);
		((TextView)this.findViewById(R.id.accordion)).setText("￥" + this.tradeDetail.tradeAmount);
		((TextView)findViewById(R.id.STROKE)).setText((String)session.get("kYjParamOutOrderID"));

		// The NFC button is shown only when the device has NFC switched on
		NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
		boolean flag = false;
		// getDefaultAdapter returns null on a device without NFC, so the button stays hidden
		// without any message.
		if(nfcAdapter == null) {
			flag = false;
		} else if(!nfcAdapter.isEnabled()) {
			showToast("该设备未开启NFC，请开启NFC功能");
		} else {
			flag = true;
		}
		if (flag) {
			findViewById(R.id.buttx).setVisibility(View.VISIBLE);
		}
	}

	private Dialog nfcDialog;

	@Override
	public final void handleBack() {
		// An open NFC dialog takes the back press first; only after it is closed does back leave
		// the page.
		if(nfcDialog != null && nfcDialog.isShowing()) {
			nfcDialog.dismiss();
		} else {
			// A non-zero entryMode returns to page 21 instead of the default back behaviour.
			if(BaseActivity.entryMode != 0) {
				PageNavigator.backTo(activity, 21);
			} else {
			    super.handleBack();
			}
		}
	}

	@Override
	public final void clearNfcState() {
        // A missing key counts as false, so the reset runs only after is_use_nfc was set to true.
        if(!((Boolean)session.getOrDefault("is_use_nfc", false))) {
            return;
        }

        NfcStateUtil.reset(activity);
        session.put("is_use_nfc", false);
    }

    private String bankNo;

	@Override
	public void onClick(View view) {
		if(view.getId() == R.id.stack) {
			session.put("cardBindInfo", bindInfo);
			// The card row starts the non-NFC flow, since nfcBound is false unless an NFC read has
			// just succeeded.
			sendRequest(SdkClient.querySupportBank(bindInfo.bankAccountNo, "1"));
		} else if(view.getId() == R.id.bottom) {
			handleBack();
		} else if (view.getId() == R.id.left_lay) {
		    // The dialog is kept so that handleBack can dismiss it.
		    nfcDialog = ProgressDialog2.showDialog(getContext(), new NfcDialogCallback(this));
		} else if (view.getId() == R.id.buttx) {
			// The card read returns through onActivityResult with BrivoFen.reqCod.
			NfcLauncher.launch(activity, "onley_nfc", true);
		}
	}
}

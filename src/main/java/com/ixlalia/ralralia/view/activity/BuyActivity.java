/*
 * Lets the user buy a chosen quantity of a prize with an in-app currency. onCreate reads the prize
 * id, info type and source from the intent, then requests the purchase page, and a successful
 * response fills suerBuyModel and the text views. The add and reduce buttons move priceCount
 * between 0 and the remaining stock and recompute the total. Confirm first runs a balance check;
 * only a "YES" reply calls buy, and "NO" offers a dialog that leads to the matching top-up screen.
 * Until a successful response arrives, suerBuyModel is null and every button except back does
 * nothing.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.FormartUtils;
import com.ixlalia.ralralia.model.APIPrizeSuerBuyModel;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;

public class BuyActivity extends BaseActivity {
	String prizeId;
	String infoType;
	/**
	 * Keys for the intent extras that onCreate reads, so callers must put the values under these
	 * exact names.
	 */
	public static final String PRIZEID = "prizeId";
	public static final String INFOTYPE = "infoType";
	public static final String SOURCE = "source";
	@Bind(R.id.tv_prizeName)
	TextView tv_prizeName;
	@Bind(R.id.tv_stock)
	TextView tv_stock;
	@Bind(R.id.tv_seller)
	TextView tv_seller;
	@Bind(R.id.tv_endTime)
	TextView tv_endTime;
	@Bind(R.id.tv_countDownDay)
	TextView tv_countDownDay;
	@Bind(R.id.tv_price)
	TextView tv_price;
	@Bind(R.id.tv_count)
	TextView tv_count;
	@Bind(R.id.tv_type)
	TextView tv_type;
	@Bind(R.id.tv_priceSum)
	TextView tv_priceSum;

	/**
	 * Stays null until the purchase-page request succeeds with a payload, and onClick checks it
	 * before any quantity or purchase step.
	 */
	APIPrizeSuerBuyModel suerBuyModel;
	/**
	 * Starts at 1 to match the total that bindDataToView first shows, which is the single unit
	 * price.
	 */
	private int priceCount = 1;
	private String source;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy);
		ButterKnife.bind(this);
		prizeId = getIntent().getStringExtra(PRIZEID);
		infoType = getIntent().getStringExtra(INFOTYPE);
		source = getIntent().getStringExtra(SOURCE);
		getSuerBuyModel(prizeId, infoType);
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finishAnim();
			break;
		case R.id.buy_reduce:
			if (suerBuyModel != null) {
				// The count may reach 0; for example, 1 becomes 0 and the total shows 0, and only
				// a further press shows the snackbar.
				if (priceCount > 0) {
					priceCount--;
					tv_count.setText(String.valueOf(priceCount));
					// The unit price arrives as a string and is parsed on every press, so 3 items
					// at "50" give 150.
					int reducedSum = priceCount
							* Integer.valueOf(suerBuyModel.getExchangeCurrency());
					tv_priceSum.setText(String.valueOf(reducedSum));
				} else {
					Snackbar snackbar = Snackbar.make(
							view,
							"客官，你一个都不想买么？", Snackbar.LENGTH_SHORT);
							snackbar.show();
				}

			}
			break;
		case R.id.buy_add:
			if (suerBuyModel != null) {
				// The upper bound is the remaining stock, parsed from a string; with a stock of
				// "5", presses beyond 5 only show the snackbar.
				if (priceCount < Integer.valueOf(suerBuyModel.getPrizeNumberLast())) {
					priceCount++;
					tv_count.setText(String.valueOf(priceCount));
					int priceSum = priceCount
							* Integer.valueOf(suerBuyModel.getExchangeCurrency());
					tv_priceSum.setText(String.valueOf(priceSum));
				} else {
					Snackbar snackbar = Snackbar.make(view, "已经到了库存量啦", Snackbar.LENGTH_SHORT);
					snackbar.show();
				}
			}

			break;
		case R.id.confirm_buy:
			if (suerBuyModel != null) {
				// Only non-RMB currency types go to the balance check, so for RMB this button has
				// no effect here.
				if (!TextUtils.equals(suerBuyModel.getExchangeCurrencyType(),
						"RMB")) {
					check(suerBuyModel.getExchangeCurrencyType(), priceCount);
				}
			}
			break;
		default:
			break;
		}

	}

	private void getSuerBuyModel(String prizeId, String infoType) {
		Logger.d("prizeid,infoType" + prizeId + "+" + infoType);
		// If either id is empty, no request is sent and the model stays null, so the buttons stay
		// inactive.
		if (TextUtils.isEmpty(prizeId) || TextUtils.isEmpty(infoType)) {
			YqsToast.showText(getApplicationContext(), "查询奖品信息失败");
		} else {
			RestService.api().buySuerPage(prizeId, infoType)
					.enqueue(new YqsCallback<ApiModel<APIPrizeSuerBuyModel>>(this) {
						
						@Override
						protected void onResponse(ApiModel<APIPrizeSuerBuyModel> result) {
							// A non-SUCCESS reply shows the server's message and leaves
							// suerBuyModel unset.
							if (!result.getCode().equals("SUCCESS")) {
								YqsToast.showText(getApplicationContext(),
										result.getMessage());
							} else {
								suerBuyModel = result.getResult();
								// A SUCCESS reply can still carry no result, and that case gets
								// the same failure toast as missing input.
								if (suerBuyModel == null) {
									YqsToast.showText(getApplicationContext(),
											"查询奖品信息失败");
								} else {
									bindDataToView(suerBuyModel);
								}
								
							}
						}
					});
		}
	}

	/**
	 * Fills the views from the loaded model; the total starts as the unit price because priceCount
	 * is 1 at first load.
	 */
	private void bindDataToView(APIPrizeSuerBuyModel suerBuyModel) {
		tv_prizeName.setText(suerBuyModel.getPrizeName());
		tv_stock.setText(suerBuyModel.getPrizeNumberLast());
		tv_seller.setText(suerBuyModel.getOwerName());
		tv_endTime.setText(suerBuyModel.getValidTime());
		tv_countDownDay.setText("剩余 : \n"
				+ FormartUtils.getCountDownDay(suerBuyModel.getValidTime()));
		String s = "";
		// Any currency type other than SHAKE_B gets the second label, so a new type would show as
		// that currency.
		if (suerBuyModel.getExchangeCurrencyType().equals("SHAKE_B")) {
			s = "摇币";
		} else {
			s = "元宝";
		}
		tv_type.setText(s);
		tv_price.setText("售价:" + suerBuyModel.getExchangeCurrency());
		tv_priceSum.setText(suerBuyModel.getExchangeCurrency());
	}

	/**
	 * Sends the currency type and quantity for a balance check; "YES" chains into buy, "NO" shows
	 * the top-up dialog, and any other code does nothing.
	 */
	private void check(String currency_type, int resalePlanNumber) {
		LoadingDialog.show(this);
		RestService.api().check(currency_type, resalePlanNumber)
				.enqueue(new YqsCallback<ApiModel>(this) {
					@Override
					protected void onResponse(ApiModel result) {
						if (result.getCode().equals("YES")) {
							buy(prizeId, infoType);
						} else if (result.getCode().equals("NO")) {
							final String s;
							// The label is chosen the same way as in bindDataToView; the lambda
							// then compares against it to pick between the two top-up screens.
							if (suerBuyModel.getExchangeCurrencyType().equals("SHAKE_B")) {
								s = "摇币";
							} else {
								s = "元宝";
							}
							String message = result.getMessage();
							new AlertDialog.Builder(BuyActivity.this)
									.setTitle("余额不足").setMessage(message)
									.setPositiveButton("去充值", (dialog, which) -> {
										if (s.equals("摇币")) {
											Intent intent = new Intent(baseContext,
													TopUpShakeActicity.class);
											startActivityAnim(intent);
										} else {
											Intent intent = new Intent(baseContext,
													TopUpYbActicity.class);
											startActivityAnim(intent);
										}
									}).setNegativeButton("下次吧", null).show();
						}
					}
				});

	}

	/**
	 * Reads priceCount when it runs, after the check reply arrives, rather than the value sent to
	 * check. Both branches show the server's message as a toast.
	 */
	final void buy(String prizeId, String infoType) {
		RestService.api().suerBuy(prizeId, infoType, priceCount).enqueue(new YqsCallback<ApiModel>(this) {
			
			@Override
			protected void onResponse(ApiModel result) {
				if (!result.getCode().equals("SUCCESS")) {
					YqsToast.showText(getApplicationContext(), result.getMessage());
				} else {
					YqsToast.showText(getApplicationContext(), result.getMessage());
					
				}
			}
		});
	}

	/**
	 * Maps each info type to its string code, "1" or "2".
	 */
	public enum InfoType {
		onehandPrize("1"), twohandPrize("2");
		private String value;

		InfoType(String value) {
			this.value = value;
		}

		public String getValue() {
			return this.value;
		}
	}

	/**
	 * Maps each source to its string code, "1" to "3".
	 */
	public enum Source {
		officicalOrSeller("1"), user("2"), oneself("3");
		private String value;

		Source(String value) {
			this.value = value;
		}

		public String getValue() {
			return this.value;
		}
	}

}

/*
 * Lets the user choose how many lottery tickets (1 to 4) to buy with in-app coins, checks that the
 * balance covers them, and passes the count and unit price on to CaipiaoSelectedActivity. onCreate
 * starts two asynchronous posts: one stores the account balance in accountPoints, and the other
 * stores the per-ticket price in unitPoint and refreshes the price label. The radio group keeps
 * amount and the label in step. The confirm button compares amount times unitPoint with
 * accountPoints. Until the balance response succeeds, accountPoints stays 0, so every purchase is
 * refused.
 */
package com.ixlalia.ralralia.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixlalia.ralralia.AppGlobal;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.base.BaseActivity;
import com.http.json.JsonGetData;
import com.ralralia.common.Des;
import com.ralralia.model.ResultInfo;
import com.simple.easy.http.BeanListener;
import com.simple.easy.http.DataSet;

/**
 * 摇彩票业务
 *
 */
public class CaipiaoConvertActivity extends BaseActivity {

	private Button convertBtn;
	private TextView needPointsEdit; //所需摇币数

	private RadioGroup radiogroup;

	/**
	 * Default price, used until getLotterRate replaces it with the server value or with its 300
	 * fallback.
	 */
	private int unitPoint = 50000;// 单价 5W个摇币
	/**
	 * Always 1 to 4, matching the checked radio button; it starts at 1 because initViews checks
	 * the first button.
	 */
	private int amount = 1; // 用户选择的数量

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNotitleBarView(R.layout.activity_caipiao_convert);
		searchUserPoints();
		initViews();
		// Called after initViews because its success callback writes to needPointsEdit.
		getLotterRate();
	}

	private void initViews() {
		findViewById(R.id.main_lay).setBackgroundColor(
				Color.parseColor(AppGlobal.ColorTheme));
		convertBtn = (Button) findViewById(R.id.confire_buy);
		needPointsEdit = (TextView) findViewById(R.id.need_points);
		radiogroup = (RadioGroup) findViewById(R.id.caipiao_radiogroup);
		((RadioButton) findViewById(R.id.caipiao_radiobt1)).setChecked(true);

		// The listener is attached after the first button is checked, so it does not fire for that
		// initial choice; the label changes only when the rate arrives or the choice changes.
		radiogroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.caipiao_radiobt1:
							amount = 1;
							break;
						case R.id.caipiao_radiobt2:
							amount = 2;
							break;
						case R.id.caipiao_radiobt3:
							amount = 3;
							break;
						case R.id.caipiao_radiobt4:
							amount = 4;
							break;
						}
						// For example, a price of 50000 with the third button checked gives
						// "所需摇币:150000个".
						needPointsEdit.setText("所需摇币:" + unitPoint
								* amount + "个");
					}
				});

		convertBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The int product is compared with the long balance; with the balance still 0,
					// any positive price triggers the shortage toast.
					if (amount * unitPoint > accountPoints) {
						showToast("您的摇币不足以购买" + amount
								+ "注彩票，请先摇奖赚摇币吧");
					} else {
						Bundle bundle = new Bundle();
						// CaipiaoSelectedActivity.initData reads the keys "count" and "unitPoint".
						bundle.putInt("count", amount);
						bundle.putInt("unitPoint", unitPoint);
						moveToActivity(CaipiaoSelectedActivity.class, bundle);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void Back(View view) {
		finish();
	}

	/**
	 * Stays 0 until getAccountPoints answers with status "0".
	 */
	private long accountPoints;

	// 查询用户多少摇币
	private void searchUserPoints() {
		showProgress();
		String Desuserid = Des.encryptDES(String.valueOf(myApplication
				.getUid()), "DES_KEY_PLACEHOLDER_1");
		String desAppid = Des.encryptDES(myApplication.getAppId(),
				"DES_KEY_PLACEHOLDER_1");
		DataSet ds = new DataSet("http://server.app-backend.example/app/moprize_618/getAccountPoints.do");
		ds.put("accountId", Desuserid);
		ds.put("appid", desAppid);
		// The token is computed over the parameters already put, so accountId and appid must be
		// added before it.
		String token = Des.getSeralizedMuliteCode(
				myApplication.getSignature(), "TOKEN_SALT_PLACEHOLDER_1", ds.getParams());
		ds.put("token", token);
		post(ds, new BeanListener<ResultInfo>() {
			@Override
			public void fail(int statusCode, Exception e) {
				dismissProgress();
				showToast("网络请求失败");
			}

			@Override
			public void onSuccess(ResultInfo ri) {
				dismissProgress();
				// For any other status the balance keeps its previous value; the cast expects the
				// parser to store a Long.
				if (ri.getStatus().equals("0")) {
					accountPoints = (Long) ri.getData();
				}
			}

			@Override
			public ResultInfo parsedBean(String t) throws Exception {
				return JsonGetData.searchUserPoints(t);
			}
		});
	}

	private void getLotterRate() {
		String desAppid = Des.encryptDES(myApplication.getAppId(),
				"DES_KEY_PLACEHOLDER_2");
		String desAccountId = Des.encryptDES(
				String.valueOf(myApplication.getUid()), "DES_KEY_PLACEHOLDER_2");

		DataSet map = new DataSet("http://server.app-backend.example/app/molive_618/getCaiRate.do");
		map.put("accountId", desAccountId);
		map.put("appid", desAppid);
		// As in searchUserPoints, the token covers only accountId and appid, which are put before
		// it.
		map.put("token", Des.getSeralizedMuliteCode(
				myApplication.getSignature(), "TOKEN_SALT_PLACEHOLDER_2", map.getParams()));
		post(map, new BeanListener<ResultInfo>() {
			@Override
			public void fail(int statusCode, Exception e) {
			}

			@Override
			public void onSuccess(ResultInfo ri) {
				if (ri.getStatus().equals("0")) {
					String cairate = (String) ri.getData();
					try {
						// A non-numeric rate falls back to 300, and the label then shows 300. The
						// label shows the single-ticket price whatever amount is selected.
						unitPoint = Integer.valueOf(cairate);
					} catch (Exception e) {
						e.printStackTrace();
						unitPoint = 300;
					}
					needPointsEdit.setText("所需摇币:" + unitPoint
							+ "个");
				} else {
					// A non-"0" status sets the price to 300 but leaves the label unchanged.
					unitPoint = 300;
				}
			}

			@Override
			public ResultInfo parsedBean(String t) throws Exception {
				return JsonGetData.getLotteryRate(t);
			}
		});
	}
}

/*
 * Shows the details of one trade item the user has put up for sale and lets the user cancel that
 * sale. onCreate checks login, sets the layout, reads the item id from the "info" extra, binds the
 * views in initControl, then calls initData to request the details. The success callback fills the
 * views, wires dial buttons for the returned phone numbers and shows the bottom bar while the
 * trade status is not "2". playMent sends the cancel request, broadcasts a refresh and closes the
 * screen. Both requests DES-encrypt the user id, app id and item id and add a token signed over
 * those three values.
 */
package com.ixlalia.ralralia.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalia.asynhttptoll.HttpManageYQS;
import com.ixlalia.asynhttptoll.HttpResponseHandlerYQS;
import com.ixlalia.ralralia.AppGlobal;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.activity.LoginActivity;
import com.ixlalia.ralralia.YJFToll;
import com.ixlalia.ralralia.base.BaseActivity;
import com.ralralia.common.Des;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTradeDetailsAtivity extends BaseActivity {

	/**
	 * Filled only by the success callback in initData; until that response arrives they keep their
	 * layout defaults.
	 */
	TextView awardName, seller_name, lottor_use, useTime_content,
			rule_content, telephone1, telephone2, convert_address_content,
			convert_way_content, down_time,prizeSate;
	RelativeLayout telephone1_lay, telephone2_lay,telephone3_lay ;
	View bottom_bar ;
	ImageView imageview;
	ImageLoader imageLoader;
	/**
	 * Set in onCreate from the "info" extra, which is null if the extra is absent, and sent as
	 * "exchangeid" in both the detail and cancel requests.
	 */
	String payId = "";
	String[] exchanges;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		if (!myApplication.isLogin()) {
			showToast("请先登陆");
			Bundle bundle = new Bundle();
			bundle.putInt("loginWay", 1);
			moveToActivity(LoginActivity.class, bundle);
		}
		setNotitleBarView(R.layout.activity_mytrade_details);
		payId = getIntent().getStringExtra("info");

		System.out.println("id:" + payId);
		initControl();
		initData();
	}

	public void Back(View v) {
		finish();
	}
	/**
	 * Indexed by the numeric exchange type codes from the server, so code 1 gives the label at
	 * index 1; index 0 is a placeholder entry.
	 */
	String[] exchangetypes = new String[]{"未定义0","邮寄","到店领取","在线兑换","人工充值","人工转账","第三方购买","多种领奖","邮寄(需支付邮费)"};
	void initControl() {
		imageLoader=ImageLoader.getInstance();
		awardName = (TextView) findViewById(R.id.awardName);
		seller_name = (TextView) findViewById(R.id.seller_name);
		lottor_use = (TextView) findViewById(R.id.lottor_use);
		useTime_content = (TextView) findViewById(R.id.useTime_content);
		rule_content = (TextView) findViewById(R.id.rule_content);
		telephone1 = (TextView) findViewById(R.id.telephone1);
		telephone2 = (TextView) findViewById(R.id.telephone2);
		telephone1_lay = (RelativeLayout) findViewById(R.id.telephone1_lay);
		telephone2_lay = (RelativeLayout) findViewById(R.id.telephone2_lay);
		convert_address_content = (TextView) findViewById(R.id.convert_address_content);
		convert_way_content = (TextView) findViewById(R.id.convert_way_content);
		down_time = (TextView) findViewById(R.id.down_time);
		imageview = (ImageView) findViewById(R.id.imageview);
		bottom_bar = findViewById(R.id.bottom_bar) ;
		prizeSate = (TextView) findViewById(R.id.prizeSate) ;
		telephone3_lay = (RelativeLayout) findViewById(R.id.telephone3_lay) ;
		// This row always dials the same fixed number through ACTION_CALL, which needs the
		// CALL_PHONE permission to place the call directly.
		telephone3_lay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent("android.intent.action.CALL",
						Uri.parse("tel:" + "4000000000"));
				startActivity(intent);
			}
		});
	}

	void initData() {
		showProgress();
		Map<String, String> map = new HashMap<String, String>();
		// All three identifiers are encrypted with the same key, and the server gets only the
		// encrypted forms.
		String accountId = Des.encryptDES(String.valueOf(myApplication.getUid()), "<des-key-1>");
		String appid = Des.encryptDES(myApplication.getAppId(), "<des-key-1>");
		String exchangeid = Des.encryptDES(payId, "<des-key-1>");
		map.put("appid", appid);
		map.put("accountId", accountId);
		map.put("exchangeid", exchangeid);
		// The token is computed while the map holds only appid, accountId and exchangeid, so the
		// token and version entries added afterwards are not part of what it signs.
		String token = Des
				.getSeralizedMuliteCode(
						myApplication.getSignature(),
						"<sign-salt-1>",
						map);
		map.put("token", token);
		map.put("version", AppGlobal.getVersionName(this) +"----pid:"+payId);

		HttpManageYQS.notNotexchangeInfo(map, new HttpResponseHandlerYQS() {

			@Override
			public void onSuccessYQS(JSONObject response, int statusCode,
					Header[] headers) {
				dismissProgress();
				try {
					// Status "0" means success; any other status shows the server's msg and closes
					// the screen.
					String status = response.getString("status");
					if (status.equals("0")) {
						JSONObject data = response.getJSONObject("data") ;
						// Only imgpath arrives encrypted and is decrypted here; every other field
						// is used as received.
						String imgpath = Des.decryptDES(data.getString("imgpath"), "<des-key-1>"); 
						String name = data.getString("name") ;
						String rule = data.getString("rule") ;
						String note =  data.getString("note") ;
						String starttime = data.getString("starttime") ;
						String endtime = data.getString("endtime") ;
						String pasttime = data.getString("pasttime") ;
						exchanges = data.getString("exchangetype").split(",") ;
						//多种兑换
						if(exchanges.length >1 ){
							String showtype = exchangetypes[Integer.parseInt(exchanges[0])] ;
							for(int i=1;i<exchanges.length;i++){
								showtype = showtype +","+exchangetypes[Integer.parseInt(exchanges[i])];
							}
							convert_way_content.setText(showtype) ;
						}//单一兑换
						else 
						{
							// With a single code the whole string is parsed, so "2" selects
							// exchangetypes[2].
							int exchangetype = Integer.parseInt(data.getString("exchangetype")) ;
							convert_way_content.setText(exchangetypes[exchangetype]) ;;
						}
						final String msisdn =  data.getString("msisdn") ;
						String adress = data.getString("adress") ;
						String shopname =  data.getString("shopname") ;
						// Any trade status other than "2" marks the item as on sale and reveals
						// the bottom bar; for status "2" both keep their layout state.
						if(!data.getString("tradestatus").equals("2")){//可以撤销
							prizeSate.setText("出售中");
							prizeSate.setBackgroundResource(R.drawable.circularmore_bead_red_checked) ;
							bottom_bar.setVisibility(View.VISIBLE);
						}
						AppGlobal.urlToImageView(imgpath, imageview, 10);
						awardName.setText(name);
						seller_name.setText("商家名称:"+shopname);
						lottor_use.setText(note);
						rule_content.setText(rule);
						useTime_content.setText(starttime+"\n"+endtime);
						down_time.setText("还剩:\n"+pasttime+"天过期") ;
						// "a,b" fills both phone rows, while "a" fills the first and hides the
						// second; the final array is captured by the click listeners.
						final String[] msisdns = msisdn.split(",") ;
						telephone1.setText(Html.fromHtml("咨询电话:" + msisdns[0]));
						telephone1_lay.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent intent = new Intent(
										"android.intent.action.CALL",
										Uri.parse("tel:" + msisdns[0]));
								System.out.println(msisdns[0]);
								startActivity(intent);
							}
						});
						if(msisdns.length > 1 ){
							telephone2.setText(Html.fromHtml("咨询电话:" + msisdns[1]));
							telephone2_lay.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									Intent intent = new Intent(
											"android.intent.action.CALL",
											Uri.parse("tel:" + msisdns[1]));
									startActivity(intent);
								}
							});
						}
						else {
							telephone2_lay.setVisibility(View.GONE);
						}
						convert_address_content.setText(adress);

					} else {
						String msg = response.getString("msg");
						showToast(msg);
						finish() ;
					}
				} catch (JSONException e) {
					// A missing or mistyped JSON field leaves the screen open with an error toast,
					// unlike a non-zero status or a network failure, which both finish the
					// activity.
					e.printStackTrace();
					AppGlobal.showToast(MyTradeDetailsAtivity.this, "数据异常:"
							+ e.getMessage());

				}
			}

			@Override
			public void onFailureYQS(String responseString, Header[] headers,
					int statusCode, Throwable throwable) {
				// The progress dialog is dismissed first so it is not left showing after the
				// activity finishes.
				dismissProgress();
				AppGlobal.showToast(MyTradeDetailsAtivity.this, "请求错误"
						+ statusCode);
				finish() ;
			}
		});

	}

	/**
	 * The input is divided by 60 twice and then by 24, and only the largest nonzero unit is
	 * returned; for example 90000 gives 1500, then 25, then day 1, so the result is "1天".
	 */
	public static String getMaxTimer(float time) {

		int seconds = (int) (time / (60));
		int hours = (int) (seconds / (60));
		int day = hours / 24;
		if (day > 0) {
			return day + "天";

		} else if (hours > 0) {
			return hours % 60 + "小时";
		} else {

			return seconds % 60 + "分钟";
		}

	}
	/**
	 * Cancels the sale of this item; it uses its own key and salt, so its encrypted values and
	 * token differ from those of the detail request.
	 */
	public void playMent(View v ){
		showProgress() ;
		Map<String,String> map = new HashMap<String, String>() ;
		String appid = Des.encryptDES(myApplication.getAppId(), "<des-key-2>") ;
		String accountId = Des.encryptDES(String.valueOf(myApplication.getUid()), "<des-key-2>") ;
		String productid = Des.encryptDES(payId	, "<des-key-2>") ;
		map.put("accountId", accountId) ;
		map.put("appid", appid) ;
		map.put("exchangeid", productid) ;
		String token = Des.getSeralizedMuliteCode(
				myApplication.getSignature(),
				"<sign-salt-2>",
				map);
		map.put("token", token) ;
		// The token is again computed before it is put into the map, so it covers only the three
		// encrypted fields.
		HttpManageYQS.cancelSellPrize(map, new HttpResponseHandlerYQS() {
			
			@Override
			public void onSuccessYQS(JSONObject response, int statusCode,
					Header[] headers) {
				dismissProgress() ;
				// On success a broadcast with type 6 tells listeners of that action to refresh,
				// and the screen closes; on failure it stays open so the user can try again.
				if(response.optString("status").equals("0")){
					AppGlobal.showToast(MyTradeDetailsAtivity.this, "取消出售成功");
					showToast("取消成功");
					Intent intent = new Intent("com.ixlalia.app.refresh.pool");
					intent.putExtra("type", 6) ;
					sendBroadcast(intent);
					finish() ;
					
				} else {
					String errorMsg = response.optString("msg");
					AppGlobal.showToast(MyTradeDetailsAtivity.this, errorMsg);
				}
			}
			
			@Override
			public void onFailureYQS(String responseString, Header[] headers,
					int statusCode, Throwable throwable) {
				dismissProgress() ;
				AppGlobal.showToast(MyTradeDetailsAtivity.this, "请求错误" + statusCode);
			}
			
		}) ;
	}
	/**
	 * The first branch returns result 2 and the other returns result 1 with the message that
	 * YJFToll.getResult gives for the request code; both finish the activity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == AppGlobal.YJF_REQUEST_CODE_PAY
				&& requestCode == 200) {
			AppGlobal.showToast(this, "支付成功");
			setResult(2);
			finish();
		} else {
			AppGlobal.showToast(this, YJFToll.getResult(requestCode));
			setResult(1);
			finish();
		}

	}

}

/*
 * Sends a free-text remark to request a manual exchange of the prize passed in the launching
 * Intent. The confirm button rejects an empty remark; otherwise convertByPeoPle encrypts the ids,
 * signs them and posts them together with the remark. On status "0" it broadcasts a pool refresh
 * and a finish, then closes. On any other status it shows the server's message and re-enables the
 * button.
 */
package com.ixlalia.ralralia.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.http.json.JsonGetData;
import com.ixlalia.ralralia.base.BaseActivity;
import com.simple.easy.http.BeanListener;
import com.simple.easy.http.DataSet;
import com.ralralia.common.Des;
import com.ralralia.common.TextUtils;
import com.ralralia.model.Lottery;
import com.ralralia.model.ResultInfo;

public class ConvertByPeopleActivity extends BaseActivity {

	Button confire_buy;
	private TextView awardname, awardprice;
	EditText editText;

	/**
	 * Set in initData from the "info" extra; the request reads its exchange id.
	 */
	private Lottery lottery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_convert_by_people);
		setTitle("人工兑换");

		// Views must be bound first, because initData fills the labels and attaches the click
		// listener to the button.
		initViews();
		// 获得传来摇钱树的信息,根据信息设置
		initData();
	}

	private void initViews() {
		awardname = (TextView) findViewById(R.id.awardName);
		awardprice = (TextView) findViewById(R.id.awardPrice);
		editText = (EditText) findViewById(R.id.remark);
		confire_buy = (Button) findViewById(R.id.confire_buy);
	}

	private void initData() {
		lottery = (Lottery) getIntent().getSerializableExtra("info");
		if (null != lottery) {
			awardname.setText("奖品名称:" + lottery.getPrizename());
			awardprice.setText("参考价值:" + lottery.getDealpoints() + "个摇币");
		}
		// 立即买
		confire_buy.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String content = editText.getText().toString().trim();
				// This isEmpty comes from com.ralralia.common.TextUtils, not from android.text.
				boolean isNull = TextUtils.isEmpty(content);
				if (isNull) {
					// The error shows on the field, focus moves there, and no request is sent.
					editText.setError("请填写备注信息");
					editText.requestFocus();
					return;
				}
				convertByPeoPle(content);
			}
		});
	}

	/**
	 * 提交备注信息进行人工兑换
	 * */
	final void convertByPeoPle(String content) {
		showProgress();
		// Disabled for the whole request so repeated taps cannot submit twice; both callbacks
		// re-enable it.
		confire_buy.setEnabled(false);

		String accountId = String.valueOf(myApplication.getUid());
		accountId = Des.encryptDES(accountId, "YOUR_DES_KEY_4");
		String exchangeId = Des.encryptDES(lottery.getExchangeid(), "YOUR_DES_KEY_4");
		String appId = Des.encryptDES(myApplication.getAppId(), "YOUR_DES_KEY_4");
		String utl = "http://server.shakeapp.example/app/mouserprize_618/artificialTopUp.do";
		DataSet httpRqst = new DataSet(utl);
		httpRqst.put("accountId", accountId);
		httpRqst.put("exchangeid", exchangeId);
		httpRqst.put("appid", appId);
		// The signed string is read before the token and the remark are put, so the remark cannot
		// be part of it.
		String hmac = httpRqst.getParams();
		String token = Des.getSeralizedMuliteCode(myApplication.getSignature(), "YOUR_HMAC_KEY_4", hmac);
		httpRqst.put("token", token);
		httpRqst.put("remark", content);

		post(httpRqst, new BeanListener<ResultInfo>() {

			@Override
			public ResultInfo parsedBean(String jsonString) throws Exception {
				return JsonGetData.parseSimpleRs(jsonString);
			}

			@Override
			public void onSuccess(ResultInfo data) {
				confire_buy.setEnabled(true);
				dismissProgress();
				if (data.getStatus().equals("0")) {
					showToast("兑换成功");
					Intent intent = new Intent("com.ixlalia.app.refresh.pool");
					intent.putExtra("type", 1);
					sendBroadcast(intent);
					Intent intent2 = new Intent();
					intent2.setAction("finish");
					sendBroadcast(intent2);
					finish();
				} else {
					showToast(data.getMsg());
				}
			}

			@Override
			public void fail(int code, Exception e) {
				// On failure the button is re-enabled and the progress hidden, with no message
				// shown.
				confire_buy.setEnabled(true);
				dismissProgress();
			}

		});
	}

}

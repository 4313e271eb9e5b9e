package com.ixlalia.ralralia.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.base.BaseActivity;
import com.d.a.a.a_2;
import com.d.a.a.c;
import com.ralralia.c.m;
import com.ralralia.c.s;
import com.ralralia.e.k;
import com.ralralia.e.t;

public class ConvertByPeopleActivity extends BaseActivity {

	Button confire_buy;
	private TextView awardname, awardprice;
	EditText editText;

	private k lottery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_convert_by_people);
		setTitle("人工兑换");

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
		lottery = (k) getIntent().getSerializableExtra("info");
		if (null != lottery) {
			awardname.setText("奖品名称:" + lottery.n());
			awardprice.setText("参考价值:" + lottery.r() + "个摇币");
		}
		// 立即买
		confire_buy.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String content = editText.getText().toString().trim();
				boolean isNull = s.a(content);
				if (isNull) {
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
		confire_buy.setEnabled(false);

		String accountId = String.valueOf(myApplication.getUid());
		accountId = m.a(accountId, "YOUR_DES_KEY_4");
		String exchangeId = m.a(lottery.s(), "YOUR_DES_KEY_4");
		String appId = m.a(myApplication.getAppId(), "YOUR_DES_KEY_4");
		String utl = "http://server.shakeapp.example/app/mouserprize_618/artificialTopUp.do";
		c httpRqst = new c(utl);
		httpRqst.a("accountId", accountId);
		httpRqst.a("exchangeid", exchangeId);
		httpRqst.a("appid", appId);
		String hmac = httpRqst.c();
		String token = m.a(myApplication.getSignature(),
				"YOUR_HMAC_KEY_4", hmac);
		httpRqst.a("token", token);
		httpRqst.a("remark", content);

		post(httpRqst, new a_2<t>() {

			@Override
			public t parsedBean(String jsonString) throws Exception {
				return com.a.a.a_2.s(jsonString);
			}

			@Override
			public void onSuccess(t data) {
				confire_buy.setEnabled(true);
				dismissProgress();
				if (data.e().equals("0")) {
					showToast("兑换成功");
					Intent intent = new Intent("com.ixlalia.app.refresh.pool");
					intent.putExtra("type", 1);
					sendBroadcast(intent);
					Intent intent2 = new Intent();
					intent2.setAction("finish");
					sendBroadcast(intent2);
					finish();
				} else {
					showToast(data.f());
				}
			}

			@Override
			public void fail(int code, Exception e) {
				confire_buy.setEnabled(true);
				dismissProgress();
			}

		});
	}

}

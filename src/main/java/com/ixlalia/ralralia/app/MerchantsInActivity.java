/*
 * Shows a four-field merchant application form and submits it to the server once. When the server
 * answers with status "0", the submitted values are saved in AppConfig. On every later launch,
 * initViews finds the saved name, refills the fields, makes them read-only and greys the button.
 * The isM flag carries that saved state from initViews to MINext, which validates the fields and
 * calls merchantsIn only when nothing has been saved yet. merchantsIn builds a signed DataSet and
 * posts it, and the BeanListener parses the reply and saves the values on success.
 */
package com.ixlalia.ralralia.app;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.base.BaseActivity;
import com.http.json.JsonGetData;
import com.ralralia.common.AppConfig;
import com.ralralia.common.Config;
import com.ralralia.common.Des;
import com.ralralia.model.ResultInfo;
import com.simple.easy.http.BeanListener;
import com.simple.easy.http.DataSet;

public class MerchantsInActivity extends BaseActivity {

	private EditText m_name, m_type, m_contacter, m_phone;
	private Button ActionCodeNext;
	private AppConfig appConfig;
	/**
	 * Trimmed form values captured by MINext. merchantsIn and its success callback read these
	 * fields rather than the EditTexts, so the saved values match exactly what was sent.
	 */
	private String name = "", type = "", contacter = "", phone = "";

	/**
	 * True when an earlier application was saved; MINext then ignores taps on the button.
	 */
	private boolean isM = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNotitleBarView(R.layout.activity_merchants_in);
		initViews();
	}

	private void initViews() {
		ActionCodeNext = (Button) this.findViewById(R.id.ActionCodeNext);
		appConfig = AppConfig.getAppConfig(this);
		m_name = (EditText) this.findViewById(R.id.m_name);
		m_type = (EditText) this.findViewById(R.id.m_type);
		m_contacter = (EditText) this.findViewById(R.id.m_contacter);
		m_phone = (EditText) this.findViewById(R.id.m_phone);
		if (!appConfig.getStringValue("MerchantsIn_name").equals("")) {
			isM = true;
			m_name.setText(appConfig.getStringValue("MerchantsIn_name"));
			m_type.setText(appConfig.getStringValue("MerchantsIn_type"));
			m_contacter.setText(appConfig.getStringValue("MerchantsIn_contacter"));
			m_phone.setText(appConfig.getStringValue("MerchantsIn_phone"));
			// A null key listener stops typing in the refilled fields, so the saved application
			// cannot be edited.
			m_name.setKeyListener(null);
			m_type.setKeyListener(null);
			m_contacter.setKeyListener(null);
			m_phone.setKeyListener(null);
			ActionCodeNext.setBackgroundResource(R.drawable.long_btn_grey);
		} else {
			isM = false;
		}
	}

	public void Back(View view) {
		finish();
	}

	@Override
	protected void onStart() {
		super.onStart();
		m_name.postDelayed(new Runnable() {

			@Override
			public void run() {
				Config.hideInputSoftKey(MerchantsInActivity.this);
			}
		}, 1000);
	}

	/**
	 * Checks the fields in the order name, type, contacter, phone and toasts only for the first
	 * empty one; e.g. a blank type and a blank phone show only the type message.
	 */
	public void MINext(View view) {
		if (!isM) {
			name = m_name.getText().toString().trim();
			type = m_type.getText().toString().trim();
			contacter = m_contacter.getText().toString().trim();
			phone = m_phone.getText().toString().trim();
			if (name.equals("")) {
				this.showToast(this.getResources().getString(R.string.m_name));
			} else if (type.equals("")) {
				this.showToast(this.getResources().getString(R.string.m_type));
			} else if (contacter.equals("")) {
				this.showToast(this.getResources().getString(R.string.m_contacter));
			} else if (phone.equals("")) {
				this.showToast(this.getResources().getString(R.string.m_phone));
			} else {
				merchantsIn();
			}
		}
	}

	private void merchantsIn() {
		showProgress();
		String desAppid = Des.encryptDES(myApplication.getAppId(), "MERCHANTS_DES_KEY");
		DataSet ds = new DataSet("http://server.app.example/app/moprize_618/shopIn.do");
		ds.put("appid", desAppid);
		// The token is computed from the params present at this point, which hold only appid. The
		// fields added below are not part of it, so moving this line changes the token.
		ds.put("token", Des.getSeralizedMuliteCode("", "MERCHANTS_TOKEN_SALT", ds.getParams()));
		ds.put("shopname", name);
		ds.put("contact", contacter);
		ds.put("shopType", type);
		ds.put("msisdn", phone);
		post(ds, new BeanListener<ResultInfo>() {

			@Override
			public void fail(int statusCode, Exception e) {
				dismissProgress();
				showToast("申请入驻失败");
			}

			@Override
			public void onSuccess(ResultInfo ri) {
				dismissProgress();
				if (ri.getStatus().equals("0")) {
					showToast("申请入驻成功");
					appConfig.saveValue("MerchantsIn_name", name);
					appConfig.saveValue("MerchantsIn_type", type);
					appConfig.saveValue("MerchantsIn_contacter", contacter);
					appConfig.saveValue("MerchantsIn_phone", phone);
				}else{
					showToast(ri.getMsg());
				}
			}

			@Override
			public ResultInfo parsedBean(String t) throws Exception {
				if (Config.canLog())
					Log.i("MerchantsInActivity", "----->t" + t);
				return JsonGetData.parseSimpleRs(t);
			}
		});
	}

}

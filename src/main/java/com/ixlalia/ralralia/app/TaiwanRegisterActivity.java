/*
 * Registration screen that checks the entered account and passwords, registers through an
 * encrypted request and then logs in with the same details. RegisterFinish validates the fields
 * and calls register. Only a status "0" reply calls login, which stores the returned user with the
 * plain phone and password. It then opens ImproveInformationActivity, passing on the loginWay it
 * received. accountStr and passwordStr are written by RegisterFinish and read later by the async
 * callbacks, so they must be set before register runs.
 */
package com.ixlalia.ralralia.app;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlalia.asynhttptoll.HttpManageYQS;
import com.ixlalia.asynhttptoll.HttpResponseHandlerYQS;
import com.ixlalia.ralralia.AppGlobal;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.activity.JustTextActivity;
import com.ixlalia.ralralia.base.BaseActivity;
import com.http.json.JsonGetData;
import com.ralralia.common.Config;
import com.ralralia.common.Des;
import com.ralralia.model.ResultInfo;
import com.ralralia.model.UserInfo;
import com.simple.easy.http.BeanListener;
import com.simple.easy.http.DataSet;

import java.util.HashMap;
import java.util.Map;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 台湾注册页面
 * 
 */
public class TaiwanRegisterActivity extends BaseActivity {

	private EditText account;
	private String accountStr;
	private EditText password;
	private String passwordStr;
	private EditText password_again;
	private String password_againStr;
	private CheckBox checkbox;
	/**
	 * Read from the launching intent and passed unchanged to ImproveInformationActivity after
	 * login.
	 */
	private int loginWay = 0;
	private TextView register_agreement;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNotitleBarView(R.layout.activity_taiwan_register);
		initwiget();
	}

	private void initwiget() {
		// getExtras() is used without a null check, so this screen must be started with an extras
		// bundle.
		loginWay = getIntent().getExtras().getInt("loginWay");
		account = (EditText) findViewById(R.id.taiwan_register_phone_edit);
		password = (EditText) findViewById(R.id.taiwan_register_password_edit);
		password_again = (EditText) findViewById(R.id.taiwan_register_passwordagin_edit);
		checkbox = (CheckBox) findViewById(R.id.taiwan_register_checkbox);
		register_agreement = (TextView) findViewById(R.id.taiwan_register_agreement);
		register_agreement
				.setText(Html
						.fromHtml("通过注册则表示您已同意<u>《摇钱树注册协议》</u>以及<u>《隐私协议》</u>"));
		register_agreement.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("title", "用户协议");
				bundle.putString("content", getResources().getString(
						R.string.Serviceterms));
				moveToActivity(JustTextActivity.class, bundle);
			}
		});
		// The finish button starts with the login_btn_s background. The first change to the
		// account field, even clearing it, switches it to login_btn_selection, and nothing
		// switches it back.
		findViewById(R.id.taiwan_reigster_finish).setBackgroundResource(
				R.drawable.login_btn_s);
		account.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				findViewById(R.id.taiwan_reigster_finish).setBackgroundResource(
						R.drawable.login_btn_selection);
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});
	}

	public void RegisterFinish(View view) {
		accountStr = account.getText().toString();
		passwordStr = password.getText().toString();
		password_againStr = password_again.getText().toString();
		// Checks run in order and only the first failure is shown. For example, a mismatch is
		// reported before length, so "abcde" and "abcdf" get the mismatch message.
		if (TextUtils.isEmpty(accountStr)) {
			showToast("请输入账号");
		} else if (TextUtils.isEmpty(passwordStr)) {
			showToast("请输入密码");
		} else if (TextUtils.isEmpty(password_againStr)) {
			showToast("请再次输入密码");
		} else if (!passwordStr.equals(password_againStr)) {
			showToast("两次输入密码不一致");
		} else if ((passwordStr.length() < 6) || passwordStr.length() > 20) {
			showToast("密码长度应为6-20位");
		} else if (!checkbox.isChecked()) {
			showToast("请同意摇钱树协议");
		} else {
			register();
		}

	}

	public void Back(View view) {
		finish();
	}

	public void register() {
		showProgress();
		String desPhone = Des.encryptDES(accountStr,
				"<REGISTER_DES_KEY>");
		String despassword = Des.encryptDES(
				passwordStr, "<REGISTER_DES_KEY>");
		String desAppId = Des.encryptDES(myApplication.getAppId(),
				"<REGISTER_DES_KEY>");
		Map<String, String> map = new HashMap<String, String>();
		map.put("password", despassword);
		map.put("phone", desPhone);
		map.put("appid", desAppId);
		// The token is computed while the map holds only password, phone and appid, so the device
		// fields added below are not part of it.
		map.put("token", Des
				.getSeralizedMuliteCode(
						"<REGISTER_TOKEN_SALT>",
						map));
		map.put("basiccode", myApplication.getMachineCode());
		map.put("appversion", Config.getVersionName(this));
		map.put("systemversion", Config.getSystemVersion());
		map.put("type", "0");
		map.put("screenwidth", Config.getSceemWidth(this) + "");
		map.put("screenhight", Config.getSceemHeight(this) + "");
		map.put("platform", "台湾");

		HttpManageYQS.registerForTaiwan(map, new HttpResponseHandlerYQS() {

			@Override
			public void onSuccessYQS(JSONObject body, int statusCode,
					Header[] headers) {
				dismissProgress();
				try {
					// Register and login are separate requests. The toast shows while login is
					// still in progress, and this activity stays open behind the next screen.
					if (body.getString("status").equals("0")) {
						login();
						showToast("注册成功，为您自动登陆");
					} else
						showToast(body.getString("msg"));
				} catch (JSONException e) {
					// A reply without "status" or "msg" only logs the exception; the progress
					// indicator has already been dismissed.
					e.printStackTrace();
				}
			}

			@Override
			public void onFailureYQS(String responseBody, Header[] headers,
					int statusCode, Throwable error) {
				dismissProgress();
				AppGlobal.showToast(TaiwanRegisterActivity.this, "请求错误"
						+ statusCode);
			}

		});

	}

	private void login() {
		showProgress();
		// Login uses a different encryption key from registration, so the same phone and password
		// produce different values here.
		String DesPhone = Des.encryptDES(accountStr, "<LOGIN_DES_KEY>");
		String DesPassword = Des.encryptDES(passwordStr,
				"<LOGIN_DES_KEY>");
		String Desappid = Des.encryptDES(myApplication.getAppId(),
				"<LOGIN_DES_KEY>");
		DataSet ds = new DataSet("http://api.example/svc/mouser_618/login.do");
		ds.put("phone", DesPhone);
		ds.put("password", DesPassword);
		ds.put("appid", Desappid);
		// As in register, the token covers only phone, password and appid, the params present at
		// this point.
		ds.put("token", Des
				.getSeralizedMuliteCode(
						"<LOGIN_TOKEN_SALT>",
						ds.getParams()));
		ds.put("basiccode", myApplication.getMachineCode());
		ds.put("appversion", Config.getVersionName(this));
		ds.put("systemversion", Config.getSystemVersion());
		ds.put("type", "0");
		ds.put("screenwidth", Config.getSceemWidth(this));
		ds.put("screenhight", Config.getSceemHeight(this));
		post(ds, new BeanListener<ResultInfo>() {

			@Override
			public void fail(int statusCode, Exception e) {
				showToast("登陆失败");
				dismissProgress();
			}

			@Override
			public void onSuccess(ResultInfo ri) {
				dismissProgress();
				if (ri.getStatus().equals("0")) {
					if (ri.getData() != null) {
						UserInfo ui = (UserInfo) ri.getData();
						// The returned user has the plain-text phone and password entered here
						// attached before it is saved.
						ui.setPhoneNumber(accountStr);
						ui.setPassword(passwordStr);
						myApplication.saveLoginInfo(ui);
						Bundle bundle = new Bundle();
						bundle.putInt("loginWay", loginWay);
						// If status is "0" but there is no data, the progress is dismissed and
						// nothing else happens.
						moveToActivity(ImproveInformationActivity.class, bundle);
					}
				} else {
					showToast(ri.getMsg());
				}

			}

			@Override
			public ResultInfo parsedBean(String t) throws Exception {

				return JsonGetData.parseLogin(t);
			}

		});
	}
}

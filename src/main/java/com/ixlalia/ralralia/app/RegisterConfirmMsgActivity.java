/*
 * Finishes phone registration: the screen shows the masked number passed in, checks the password
 * and the six-character SMS code, then posts an encrypted register request and, on success, logs
 * in with the same credentials. A 60-second CountDownTimer gates the resend button, and each
 * resend asks the server for a new code. The phone and loginWay extras, read before the views are
 * built, drive both requests and the final navigation. register() must succeed before login()
 * runs, because login reuses the password captured by the click handler.
 */
package com.ixlalia.ralralia.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlalia.ralralia.AppGlobal;
import com.ixlalia.ralralia.R;
import com.http.json.JsonGetData;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.view.activity.LoginActivity;
import com.ixlalia.ralralia.view.activity.RegisterActivity;
import com.ixlalia.ralralia.base.BaseActivity;
import com.simple.easy.http.BeanListener;
import com.simple.easy.http.DataSet;
import com.ralralia.common.AppManager;
import com.ralralia.common.Config;
import com.ralralia.common.Des;
import com.ralralia.model.UserInfo;
import com.ralralia.model.ResultInfo;

public class RegisterConfirmMsgActivity extends BaseActivity {

	Button send_again, completeRegister;
	private TextView show_phone;
	EditText passEdit, getverfy_code;
	/**
	 * 手机号码
	 */
	String phone = "";
	/**
	 * Filled in by the complete-register click handler and read later by register() and login(),
	 * so they hold the last values that passed validation.
	 */
	String verfyCode, password;
	/**
	 * Allows only ASCII letters and digits; an empty password would match, but the empty check
	 * runs before it.
	 */
	String regular = "^[a-zA-Z0-9]*$";
	/**
	 * Stays 0 when the activity was started without extras, which sends login() to MainActivity.
	 */
	int loginWay = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_confirmmsg);
		setTitle(getString(R.string.rigister));
		getBundleData();
		initViews();
	}

	/**
	 * Must run before initViews(), since the prompt text is built from phone.
	 */
	private void getBundleData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			this.phone = bundle.getString("phone");
			this.loginWay = getIntent().getExtras().getInt("loginWay");
		}
	}

	private void initViews() {

		show_phone = (TextView) findViewById(R.id.show_phone);
		show_phone.setText("请输入" + Config.hideMiddleTelNo(phone) + "收到的验证码");
		send_again = (Button) findViewById(R.id.send_again);
		passEdit = (EditText) findViewById(R.id.register_phone_edit);
		getverfy_code = (EditText) findViewById(R.id.getverfy_code);

		// The button starts disabled because timmer.start() runs below; onFinish re-enables it
		// after 60 seconds.
		send_again.setEnabled(false);
		send_again.setBackgroundResource(R.drawable.btn_gey_bg);
		completeRegister = (Button) findViewById(R.id.complete_register);
		completeRegister.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				password = passEdit.getText().toString().trim();
				verfyCode = getverfy_code.getText().toString().trim();
				// The checks run in order and stop at the first failure, focusing the bad field:
				// "abc12" fails the 6–20 length rule, while "abc_123" passes the length rule and
				// fails the letters-and-digits rule.
				if (TextUtils.isEmpty(password)) {
					passEdit.setError("密码不能为空");
					passEdit.requestFocus();
				} else if (password.length() < 6 || password.length() > 20) {
					passEdit.setError("密码长度应在6-20位之间");
					passEdit.requestFocus();
				} else if (!password.matches(regular)) {
					passEdit.setError("密码只能为数字与字母的组合");
					passEdit.requestFocus();
				} else if (TextUtils.isEmpty(verfyCode)) {
					getverfy_code.setError("请输入短信验证码");
					getverfy_code.requestFocus();
				} else if (verfyCode.length() != 6) {
					getverfy_code.setError("验证码格式错误");
					getverfy_code.requestFocus();
				} else {
					// Disabling the button blocks a second submit while the request is in flight;
					// both register() callbacks enable it again.
					completeRegister.setEnabled(false);
					register();
				}
			}

		});

		timmer.start();
		send_again.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button is greyed and disabled before the request so it cannot be pressed
				// again until the restarted timer finishes.
				send_again.setBackgroundResource(R.drawable.btn_gey_bg);
				send_again.setEnabled(false);
				getVerfyCode();
				timmer.start();
			}

		});
	}

	public void SendMsg(View v) {
	}

	/**
	 * Counts down 60 seconds, ticking once per second, and is shared by the initial send and every
	 * resend.
	 */
	CountDownTimer timmer = new CountDownTimer(60 * 1000, 1000) {

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division drops the remainder, so 42300 ms left is shown as 42.
			send_again.setText(new StringBuilder(String.valueOf(millisUntilFinished / 1000)).append("秒后重发").toString());
		}

		@Override
		public void onFinish() {
			send_again.setEnabled(true);
			send_again.setBackgroundResource(R.drawable.btn_gey_bg_s);
			send_again.setText("重新获取");
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops ticks from writing to the button after the activity is gone.
		timmer.cancel();
	}

	/**
	 * 普通注册
	 */
	final void register() {
		// Sends the same encrypted phone, password and appid as login(), plus the SMS code and
		// device details, with a fixed type of "0".
		showProgress();

		String encPhone = Des.encryptDES(phone, "<register-des-key>");
		String encPassword = Des.encryptDES(password, "<register-des-key>");
		String encAppId = Des.encryptDES(myApplication.getAppId(), "<register-des-key>");

		DataSet request = new DataSet("http://server.example/yqs/mouser_618/register.do");
		request.put("phone", encPhone);
		request.put("password", encPassword);
		request.put("appid", encAppId);
		// The token is computed before the remaining fields are put, so at that moment the params
		// hold only phone, password and appid.
		request.put("token", Des.getSeralizedMuliteCode("<register-token-key>", request.getParams()));
		request.put("regcode", verfyCode);
		// Here basiccode is the encrypted appid, whereas login() sends the machine code.
		request.put("basiccode", encAppId);
		request.put("appversion", Config.getVersionName(this));
		request.put("systemversion", Config.getSystemVersion());
		request.put("type", "0");
		request.put("platform", AppGlobal.CurrentPlatform);
		String imei = AppGlobal.getIMEI(this);
		request.put("flag", imei);

		post(request, new BeanListener<ResultInfo>() {

			@Override
			public void onSuccess(ResultInfo bean) {
				completeRegister.setEnabled(true);
				// Status "0" goes straight on to login() while the progress indicator stays up;
				// "-1" shows a network-failure toast, and any other status shows the server's
				// message.
				if (bean.getStatus().equals("0")) {
					login();
				} else {
					if (bean.getStatus().equals("-1")) {
						dismissProgress();
						showToast("网络请求失败");
					} else {
						dismissProgress();
						showToast(bean.getMsg());
					}

				}
			}

			@Override
			public ResultInfo parsedBean(String content) throws Exception {
				return JsonGetData.parseSimpleRs(content);
			}

			@Override
			public void fail(int arg0, Exception arg1) {
				dismissProgress();
				completeRegister.setEnabled(true);
				showToast("注册失败");
			}

		});
	}

	/**
	 * 注册完 登陆
	 */
	final void login() {
		// Runs only after a successful register(). On success it saves the account with the
		// entered phone and password, then picks the next screen from loginWay.
		showProgress();
		String encPhone = Des.encryptDES(phone, "<login-des-key>");
		String encPassword = Des.encryptDES(password, "<login-des-key>");
		String encAppId = Des.encryptDES(myApplication.getAppId(), "<login-des-key>");
		DataSet request = new DataSet("http://server.example/yqs/mouser_618/login.do");
		request.put("phone", encPhone);
		request.put("password", encPassword);
		request.put("appid", encAppId);
		// The token is built only from phone, password and appid, the fields put so far.
		request.put("token", Des.getSeralizedMuliteCode("<login-token-key>", request.getParams()));
		request.put("basiccode", myApplication.getMachineCode());
		request.put("appversion", Config.getVersionName(this));
		request.put("systemversion", Config.getSystemVersion());
		request.put("type", "0");
		request.put("screenwidth", Config.getSceemWidth(this));
		request.put("screenhight", Config.getSceemHeight(this));
		post(request, new BeanListener<ResultInfo>() {

			@Override
			public void onSuccess(ResultInfo result) {
				dismissProgress();
				if (result.getStatus().equals("0")) {
					// A success status with no data dismisses the progress indicator and does
					// nothing else.
					if (result.getData() != null) {

						UserInfo loginInfo = (UserInfo) result.getData();
						loginInfo.setPhoneNumber(phone);
						loginInfo.setPassword(password);
						myApplication.saveLoginInfo(loginInfo);
						showToast("注册成功，为您自动登录");
						// Ways 1–3 close RegisterActivity, LoginActivity and this screen. Way 2
						// first broadcasts updateNewAccountPoints, and way 3 broadcasts
						// refresh.main.data.
						if (loginWay == 1) {
							AppManager.getAppManager().finishActivity(RegisterActivity.class);
							AppManager.getAppManager().finishActivity(LoginActivity.class);
							finish();
						} else {
							if (loginWay == 2) {
								sendBroadcast(new Intent("updateNewAccountPoints"));
								AppManager.getAppManager().finishActivity(RegisterActivity.class);
								AppManager.getAppManager().finishActivity(LoginActivity.class);
								finish();
							} else {
								if (loginWay == 3) {
									sendBroadcast(new Intent("refresh.main.data"));
									AppManager.getAppManager().finishActivity(RegisterActivity.class);
									AppManager.getAppManager().finishActivity(LoginActivity.class);
									finish();
								} else {
									// Any other loginWay, including the default 0, opens
									// MainActivity with an empty bundle.
									moveToActivity(MainActivity.class, new Bundle());
								}
							}
						}
					}
				} else {
					showToast(result.getMsg());
				}
			}

			@Override
			public ResultInfo parsedBean(String content) throws Exception {
				return JsonGetData.parseLogin(content);
			}

			@Override
			public void fail(int arg0, Exception arg1) {
				showToast("登陆失败");
				dismissProgress();
			}

		});
	}

	/**
	 * Asks the server to send a new SMS code to phone. It is called only from the resend button,
	 * after the timer has run out.
	 */
	final void getVerfyCode() {
		showProgress();

		String encPhone = Des.encryptDES(phone, "<regcode-des-key>");
		String encAppId = Des.encryptDES(myApplication.getAppId(), "<regcode-des-key>");

		DataSet request = new DataSet("http://server.example/yqs/mouser_618/regCode.do");
		request.put("phone", encPhone);
		request.put("appid", encAppId);
		// The token covers only the encrypted phone and appid, the only two fields in this
		// request.
		request.put("token", Des.getSeralizedMuliteCode("<regcode-token-key>", request.getParams()));

		System.out.println("--------phone:" + encPhone + "--appid:" + encAppId);

		post(request, new BeanListener<ResultInfo>() {

			@Override
			public void onSuccess(ResultInfo bean) {
				dismissProgress();
				// Any status other than "-1", success included, shows the server's own message.
				if (bean.getStatus().equals("-1")) {
					showToast("网络请求失败");
				} else {
					showToast(bean.getMsg());
				}
			}

			@Override
			public ResultInfo parsedBean(String content) throws Exception {
				return JsonGetData.parseSimpleRs(content);
			}

			@Override
			public void fail(int arg0, Exception arg1) {
				dismissProgress();
				showToast("获取验证码失败");
			}

		});
	}

}

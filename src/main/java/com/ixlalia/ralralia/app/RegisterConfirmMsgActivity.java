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
import com.ixlalia.ralralia.base.BaseActivity;
import com.d.a.a.a_2;
import com.d.a.a.c;
import com.ralralia.c.d;
import com.ralralia.c.i;
import com.ralralia.c.m;
import com.ralralia.e.ad;
import com.ralralia.e.t;

public class RegisterConfirmMsgActivity extends BaseActivity {

	Button send_again, completeRegister;
	private TextView show_phone;
	EditText passEdit, getverfy_code;
	/**
	 * 手机号码
	 */
	String phone = "";
	String verfyCode, password;
	String regular = "^[a-zA-Z0-9]*$";
	int loginWay = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_confirmmsg);
		setTitle(getString(R.string.rigister));
		getBundleData();
		initViews();
	}

	private void getBundleData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			this.phone = bundle.getString("phone");
			this.loginWay = getIntent().getExtras().getInt("loginWay");
		}
	}

	private void initViews() {

		show_phone = (TextView) findViewById(R.id.show_phone);
		show_phone.setText("请输入" + i.a(phone) + "收到的验证码");
		send_again = (Button) findViewById(R.id.send_again);
		passEdit = (EditText) findViewById(R.id.register_phone_edit);
		getverfy_code = (EditText) findViewById(R.id.getverfy_code);

		send_again.setEnabled(false);
		send_again.setBackgroundResource(R.drawable.btn_gey_bg);
		completeRegister = (Button) findViewById(R.id.complete_register);
		completeRegister.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				password = passEdit.getText().toString().trim();
				verfyCode = getverfy_code.getText().toString().trim();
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
					completeRegister.setEnabled(false);
					register();
				}
			}

		});

		timmer.start();
		send_again.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				send_again.setBackgroundResource(R.drawable.btn_gey_bg);
				send_again.setEnabled(false);
				getVerfyCode();
				timmer.start();
			}

		});
	}

	public void SendMsg(View v) {
	}

	CountDownTimer timmer = new CountDownTimer(60 * 1000, 1000) {

		@Override
		public void onTick(long millisUntilFinished) {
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
		timmer.cancel();
	}

	/**
	 * 普通注册
	 */
	final void register() {
		showProgress();

		String encPhone = m.a(phone, "<register-des-key>");
		String encPassword = m.a(password, "<register-des-key>");
		String encAppId = m.a(myApplication.getAppId(), "<register-des-key>");

		c request = new c("http://server.example/yqs/mouser_618/register.do");
		request.a("phone", encPhone);
		request.a("password", encPassword);
		request.a("appid", encAppId);
		request.a("token", m.a("<register-token-key>", request.c()));
		request.a("regcode", verfyCode);
		request.a("basiccode", encAppId);
		request.a("appversion", i.i(this));
		request.a("systemversion", i.b());
		request.a("type", "0");
		request.a("platform", AppGlobal.CurrentPlatform);
		String imei = AppGlobal.getIMEI(this);
		request.a("flag", imei);

		post(request, new a_2<t>() {

			@Override
			public void onSuccess(t bean) {
				completeRegister.setEnabled(true);
				if (bean.e().equals("0")) {
					login();
				} else {
					if (bean.e().equals("-1")) {
						dismissProgress();
						showToast("网络请求失败");
					} else {
						dismissProgress();
						showToast(bean.f());
					}

				}
			}

			@Override
			public t parsedBean(String content) throws Exception {
				return com.a.a.a_2.s(content);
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
		showProgress();
		String encPhone = m.a(phone, "<login-des-key>");
		String encPassword = m.a(password, "<login-des-key>");
		String encAppId = m.a(myApplication.getAppId(), "<login-des-key>");
		c request = new c("http://server.example/yqs/mouser_618/login.do");
		request.a("phone", encPhone);
		request.a("password", encPassword);
		request.a("appid", encAppId);
		request.a("token", m.a("<login-token-key>", request.c()));
		request.a("basiccode", myApplication.getMachineCode());
		request.a("appversion", i.i(this));
		request.a("systemversion", i.b());
		request.a("type", "0");
		request.a("screenwidth", i.b((Context) this));
		request.a("screenhight", i.c(this));
		post(request, new a_2<t>() {

			@Override
			public void onSuccess(t result) {
				dismissProgress();
				if (result.e().equals("0")) {
					if (result.g() != null) {

						ad loginInfo = (ad) result.g();
						loginInfo.e(phone);
						loginInfo.f(password);
						myApplication.saveLoginInfo(loginInfo);
						showToast("注册成功，为您自动登录");
						if (loginWay == 1) {
							d.a().a(RegisterActivity.class);
							d.a().a(LoginActivity.class);
							finish();
						} else {
							if (loginWay == 2) {
								sendBroadcast(new Intent("updateNewAccountPoints"));
								d.a().a(RegisterActivity.class);
								d.a().a(LoginActivity.class);
								finish();
							} else {
								if (loginWay == 3) {
									sendBroadcast(new Intent("refresh.main.data"));
									d.a().a(RegisterActivity.class);
									d.a().a(LoginActivity.class);
									finish();
								} else {
									moveToActivity(MainActivity.class, new Bundle());
								}
							}
						}
					}
				} else {
					showToast(result.f());
				}
			}

			@Override
			public t parsedBean(String content) throws Exception {
				return com.a.a.a_2.r(content);
			}

			@Override
			public void fail(int arg0, Exception arg1) {
				showToast("登陆失败");
				dismissProgress();
			}

		});
	}

	final void getVerfyCode() {
		showProgress();

		String encPhone = m.a(phone, "<regcode-des-key>");
		String encAppId = m.a(myApplication.getAppId(), "<regcode-des-key>");

		c request = new c("http://server.example/yqs/mouser_618/regCode.do");
		request.a("phone", encPhone);
		request.a("appid", encAppId);
		request.a("token", m.a("<regcode-token-key>", request.c()));

		System.out.println("--------phone:" + encPhone + "--appid:" + encAppId);

		post(request, new a_2<t>() {

			@Override
			public void onSuccess(t bean) {
				dismissProgress();
				if (bean.e().equals("-1")) {
					showToast("网络请求失败");
				} else {
					showToast(bean.f());
				}
			}

			@Override
			public t parsedBean(String content) throws Exception {
				return com.a.a.a_2.s(content);
			}

			@Override
			public void fail(int arg0, Exception arg1) {
				dismissProgress();
				showToast("获取验证码失败");
			}

		});
	}

}

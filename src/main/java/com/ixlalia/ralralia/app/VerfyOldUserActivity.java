/*
 * Verifies a returning user with a texted code and then logs them in. initData reads phone, pwd
 * and loginway from the launching intent, then clicks the resend button itself, which starts a
 * 60-second countdown and posts a code request. The complete button checks that a code was typed
 * and posts it to oldComplete, whose success chains into login. login saves the user and closes
 * screens according to loginway. All three requests share the phone number, while verfyCode and
 * pwd are read from fields set earlier in this flow.
 */
package com.ixlalia.ralralia.app;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.view.activity.LoginActivity;
import com.ixlalia.ralralia.base.BaseActivity;
import com.http.json.JsonGetData;
import com.ralralia.common.AppManager;
import com.ralralia.common.Config;
import com.ralralia.common.Des;
import com.ralralia.model.ResultInfo;
import com.ralralia.model.UserInfo;
import com.simple.easy.http.BeanListener;
import com.simple.easy.http.DataSet;

public class VerfyOldUserActivity extends BaseActivity 
{
	private Button sendAgain, complete;
	private EditText editVerfy;
	private TextView phoneNumber;
	private String verfyCode;
	/**
	 * These defaults are replaced in initData; getStringExtra returns null when an extra is
	 * absent, so either field may end up null.
	 */
	private String phone="", pwd="";
	/**
	 * Chooses what happens after login: 1 just closes, 2 also broadcasts a points update, and any
	 * other value opens the main screen; 3 is used when the extra is missing.
	 */
	private int loginway=3;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verfy_old_user);
		setTitle("回馈老用户");
		initViews();
		// initViews must run first, because initData writes to phoneNumber and clicks sendAgain.
		initData();
	}
	
	private void initData()
	{
		Intent i=getIntent();
		phone=i.getStringExtra("phone");
		pwd=i.getStringExtra("pwd");
		loginway=i.getIntExtra("loginway", 3);
		phoneNumber.setText(phone);
		// The programmatic click sends the first code as soon as the screen opens, through the
		// same disable-and-countdown path as a tap.
		sendAgain.performClick();
	}
	
	private void initViews()
	{
		sendAgain=(Button)findViewById(R.id.send_again);
		complete=(Button)findViewById(R.id.ok);
		editVerfy=(EditText)findViewById(R.id.edit_verfy);
		phoneNumber=(TextView)findViewById(R.id.phone_number);
		sendAgain.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
			    // The button stays disabled for the whole countdown, so only one request can be
			    // sent per 60 seconds; onFinish re-enables it.
			    sendAgain.setEnabled(false);
			    sendAgain.setBackgroundColor(0xFF888888);
			    sendAgain.setTextColor(0xFFFFFFFF);
			    sendAgain.setText("");
			    timer.start();
				oldUserVerfy();
			}
		});
		complete.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// The code is kept in a field because oldComplete reads it from there; trimming
				// makes whitespace-only input count as empty.
				verfyCode=editVerfy.getText().toString().trim();
				if(TextUtils.isEmpty(verfyCode))
					showToast("请输入验证码");
				else
					oldComplete();
			}
		});
	}
	
	/**
	 * 60000 ms in total, ticking each 1000 ms; integer division turns, say, 45500 ms left into the
	 * label "45".
	 */
	private CountDownTimer timer = new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        	sendAgain.setText(millisUntilFinished/1000+"秒后再次重发");
        }
        @Override
        public void onFinish() {
        	sendAgain.setEnabled(true);
    	    sendAgain.setBackgroundColor(Color.GREEN);
    	    sendAgain.setText("重发验证码");
    	    sendAgain.setTextColor(Color.BLUE);
        }
    };

	private void oldUserVerfy()
	{
		showProgress();
		// Phone and app id are DES-encrypted before sending, and each endpoint in this class uses
		// its own key.
		String desPhone=Des.encryptDES(phone, "DES_KEY1");
		String desAppid=Des.encryptDES(String.valueOf(myApplication.getAppId()), "DES_KEY1");
		DataSet ds = new DataSet("http://server.example/app/mouser_618/sendVerifyUser.do");
		ds.put("phone", desPhone);
		ds.put("appid", desAppid);
		// The token is derived from the parameters present at this moment, which are only phone
		// and appid.
		ds.put("token", Des.getSeralizedMuliteCode("TOKEN_SALT_1",ds.getParams()));
		post(ds, new BeanListener<ResultInfo>() {
			@Override
			public void fail(int statusCode, Exception e) {
				dismissProgress();
				showToast("验证码发送失败");
				Log.e("old", String.valueOf(e == null ? null : e.getMessage()));
				Log.e("old", "state:"+statusCode);
			}
			@Override
			public void onSuccess(ResultInfo ri) {
				dismissProgress();
				// Status "0" means the code was sent; any other status is shown as a failure.
				if(ri.getStatus().equals("0"))
					showToast("验证码发送成功");
				else
					showToast("验证码发送失败");
			}
			@Override
			public ResultInfo parsedBean(String t) throws Exception {
				return JsonGetData.parseSimpleRs(t);
			}
		});
	}
	
	private void oldComplete()
	{
		showProgress();
		final String desPhone=Des.encryptDES(phone, "DES_KEY2");
		final String desAppId=Des.encryptDES(String.valueOf(myApplication.getAppId()), "DES_KEY2");
		DataSet ds=new DataSet("http://server.example/app/mouser_618/updateOldUser.do");
		ds.put("phone", desPhone);	
		ds.put("appid", desAppId);
		// The token is added before verifycode and the device fields, so it is computed from phone
		// and appid only.
		ds.put("token", Des.getSeralizedMuliteCode("TOKEN_SALT_2", ds.getParams()));
		// This is the trimmed, non-empty code saved by the complete button.
		ds.put("verifycode", verfyCode);
		ds.put("appversion", Config.getVersionName(this));
		ds.put("systemversion", Config.getSystemVersion());
		ds.put("type", "0");
		ds.put("screenwidth", Config.getSceemWidth(this)+"");
		ds.put("screenhight", Config.getSceemHeight(this)+"");
		post(ds, new BeanListener<ResultInfo>() {
			public @Override void fail(int arg0, Exception arg1) {
				dismissProgress();
				showToast("验证请求失败");
			}
			public @Override void onSuccess(ResultInfo ri) {
				dismissProgress();
				// On success the flow goes straight on to login with the stored phone and pwd;
				// otherwise the server's message is shown.
				if(ri.getStatus().equals("0"))
				{
					showToast("验证成功");
					login();
				}
				else
					showToast(ri.getMsg());
			}
			public @Override ResultInfo parsedBean(String arg0) throws Exception {
				return JsonGetData.parseSimpleRs(arg0);
			}
		});
	}
	
	private void login()
	{
		showProgress();
		String DesPhone=Des.encryptDES(phone, "DES_KEY3");
		String DesPassword=Des.encryptDES(pwd, "DES_KEY3");
		String Desappid=Des.encryptDES(myApplication.getAppId(), "DES_KEY3");
		DataSet ds=new DataSet("http://server.example/app/mouser_618/login.do");
		ds.put("phone",DesPhone);
		ds.put("password",DesPassword);
		ds.put("appid", Desappid);
		// Here the token covers phone, password and appid, the three values put before it.
		ds.put("token", Des.getSeralizedMuliteCode("TOKEN_SALT_3", ds.getParams()));
		ds.put("basiccode", myApplication.getMachineCode());
		ds.put("appversion", Config.getVersionName(this));
		ds.put("systemversion", Config.getSystemVersion());
		ds.put("type", "0");
		ds.put("screenwidth", Config.getSceemWidth(this));
		ds.put("screenhight", Config.getSceemHeight(this));
		post(ds, new BeanListener<ResultInfo>(){
			public @Override void fail(int arg0, Exception arg1) {
				showToast("登陆失败");
				dismissProgress();
			}
			public @Override void onSuccess(ResultInfo ri) 
			{
				dismissProgress();
				if(ri.getStatus().equals("0"))
				{
					// With no user data the method returns silently, with the progress dialog
					// already dismissed and no toast.
					if(ri.getData()==null) return ;
					UserInfo ui=(UserInfo)ri.getData();
					ui.setPhoneNumber(phone);
					ui.setPassword(pwd);
					// The phone and password from the intent are set on the parsed user before it
					// is saved.
					myApplication.saveLoginInfo(ui);
					showToast("你已登陆成功");
					// Every branch finishes this activity and also closes LoginActivity through
					// AppManager.
					if(loginway==1)
					{
						finish();
						AppManager.getAppManager().finishActivity(LoginActivity.class);
					}
					else if(loginway==2)
					{
						sendBroadcast(new Intent("updateNewAccountPoints"));
						finish();
						AppManager.getAppManager().finishActivity(LoginActivity.class);
					}
					else
					{
						// moveToActivity sets CLEAR_TOP, so an existing MainActivity in the task
						// is reused and the activities above it are closed.
						moveToActivity(MainActivity.class, new Bundle());
						finish();
						AppManager.getAppManager().finishActivity(LoginActivity.class);
					}
				}
			}
			public @Override ResultInfo parsedBean(String arg0) throws Exception {
				return JsonGetData.parseLogin(arg0);
			}
		});
	}
}

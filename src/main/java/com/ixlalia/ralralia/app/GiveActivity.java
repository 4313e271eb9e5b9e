/*
 * Gives a prize to a phone number with a short message. The button handler validates the input,
 * disables itself and sends a signed request. On success a dialog offers to open the SMS app with
 * the message plus a link returned by the server. The contact picker (request code 2) fills the
 * phone field. Returning from the SMS app (request code 1), or cancelling the dialog, broadcasts
 * "refresh_noconvert" and closes the page. The click handler, the request callbacks and the dialog
 * handlers share the fields phoneNumber, content and linkurl.
 */
package com.ixlalia.ralralia.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.http.json.JsonGetData;
import com.ixlalia.ralralia.view.activity.ContactPersonActivity;
import com.ixlalia.ralralia.base.BaseActivity;
import com.simple.easy.http.BeanListener;
import com.simple.easy.http.DataSet;
import com.ralralia.common.Config;
import com.ralralia.common.Des;
import com.ralralia.model.ResultInfo;

public class GiveActivity extends BaseActivity{

	private TextView c_value;	
	TextView profile_phone;
	Button confire_buy;
	EditText tipContent;

	/**
	 * Set by the click handler just before giveAwards runs, which sends them; workOkBtn later
	 * reuses phoneNumber.
	 */
	String phoneNumber,content;//电话号码、转赠留言
	private String regular = "短信内容：";
	/**
	 * Stays empty unless a successful response carries data, in which case the SMS body simply
	 * ends with no link.
	 */
	String linkurl = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_give);
		setTitle("赠送");
		initViews();
		initData();//初始化数据
	}

	private void initViews() {
		c_value = (TextView) findViewById(R.id.c_value);
		tipContent = (EditText)findViewById(R.id.tip_content);
		profile_phone = (TextView)findViewById(R.id.profile_phone);
		confire_buy = (Button)findViewById(R.id.confire_buy);
		confire_buy.setOnClickListener(new OnClickListener() {//转赠请求

			@Override
			public void onClick(View v) {
				//判断手机号码和文本内容
				phoneNumber = profile_phone.getText().toString().trim();
				// Checks run in order and stop at the first failure: empty phone, bad format,
				// empty message, then a message over 100 characters (101 is rejected).
				if(TextUtils.isEmpty(phoneNumber)){
					showToast("请输入手机号码");
					return;
				}
				if(!Config.isMobileNO(phoneNumber)){//校验手机号码格式
					showToast("手机号码格式不正确");
					return;
				}
				content = tipContent.getText().toString().trim();
				if(TextUtils.isEmpty(content)){
					showToast("捎句悄悄话");
					return;
				}else if(content.length() > 100){
					showToast("留言长度请不要超过100字");
					return;
				}
				// Every callback path in giveAwards turns the button back on, both status branches
				// and fail.
				confire_buy.setEnabled(false);//请求结束前不能再次点击
				giveAwards();//请求转赠操作
			}
		});					
	}

	private void initData() {
	}

	/**
	 * The value is read as hundredths, so "250" shows as 2.5.
	 */
	private void showMarketConversionValue(String ov){
		if(!ov.equals("") && !ov.equals("null") && ov != null){
			double dv = Double.valueOf(ov);
			dv /= 100;
			c_value.setText("("+"折合人民币："+dv+"元)");			
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 1 is the SMS app started from workOkBtn, and code 2 is the contact picker started
		// from profilePhone.
		switch (requestCode){
		case 1://短信页面返回后，发送刷新广播并关闭页面

			Intent intent = new Intent();
			intent.setAction("refresh_noconvert");
			sendBroadcast(intent);
			finish();
			break;
		case 2:
			// A null result leaves the phone field unchanged.
			if(null != data){
				profile_phone.setText(data.getStringExtra("phone"));
			}
		}
	}

	public void profilePhone(View v){//获取通讯人手机号码
		moveToActivityForResult(ContactPersonActivity.class, null, 2);
	}

	final void giveAwards(){
		showProgress();
		String accountid = String.valueOf(myApplication.getUid());		
		String appId = Des.encryptDES(myApplication.getAppId(),"YOUR_DES_KEY_5");
		String accountId = Des.encryptDES(accountid,"YOUR_DES_KEY_5");
		String url = "http://server.shakeapp.example/app/mouserprize_618/giveUser.do";
		DataSet httpRqst = new DataSet(url);
		httpRqst.put("appid", appId);//应用id的存储
		httpRqst.put("accountId", accountId);//用户Id
		// The token is computed over the parameters present at this point, only appid and
		// accountId, before token, phone and givemsg are added.
		String hmac = httpRqst.getParams();
		String token = Des.getSeralizedMuliteCode(myApplication.getSignature(), "YOUR_HMAC_KEY_5", hmac);		
		httpRqst.put("token", token);//HMAC码
		httpRqst.put("phone", phoneNumber);//手机号码
		httpRqst.put("givemsg",content);//转赠留言

		post(httpRqst,new BeanListener<ResultInfo>() {

			@Override
			public ResultInfo parsedBean(String jsonString) throws Exception{
				return JsonGetData.parseGiveAwards(jsonString);
			}
			@Override
			public void onSuccess(ResultInfo data) {
				dismissProgress();
				// A status of "0" is success, and anything else shows the server's message.
				if(data.getStatus().equals("0")){
					confire_buy.setEnabled(true);
					if(data.getData() != null){
						linkurl = (String) data.getData();
					}
					// Id 1000 ties this dialog to the workOkBtn and workCancelBtn handlers.
					showAlertDlg("赠送成功", "奖品已赠送给"+phoneNumber, "是否发短信通知好友?", "发送短信", "取消", 1000);
				}else{
					showToast(data.getMsg());
					confire_buy.setEnabled(true);
				}
			}
			@Override
			public void fail(int code, Exception e) {
				dismissProgress();
				showToast("赠送失败");//转赠请求失败
				confire_buy.setEnabled(true);
			}
		});
	}

	@Override
	protected void workOkBtn(int rid) {
		if(rid == 1000){
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:"+phoneNumber));
			String omsg = tipContent.getText().toString().trim();
			// Removes every occurrence of the regular label text from the message before the link
			// is appended.
			if(omsg.contains(regular)){
				omsg = omsg.replace(regular, "");
			}
			omsg = omsg + "下载地址"+ linkurl;
			intent.putExtra("sms_body", omsg); 
			// Request code 1 makes onActivityResult broadcast the refresh and close the page when
			// the SMS app returns.
			startActivityForResult(intent, 1);
		}
	}	

	@Override
	protected void workCancelBtn(int rid) {
		if(rid == 1000){
			Intent intent = new Intent();
			intent.setAction("refresh_noconvert");
			sendBroadcast(intent);
			// Unlike the case 1 path, cancelling also broadcasts "finish".
			Intent intent2 = new Intent();
			intent2.setAction("finish");
			sendBroadcast(intent2);
			finish();
		}
	}
}

/*
 * Collects a recipient's address, name and phone number to redeem the prize passed in the
 * launching Intent, then submits either a delivery exchange or an on-site exchange. On creation it
 * shows the prize, then fetches the user's profile to prefill the fields and show the remaining
 * coin balance and any postage. The confirm button validates the input, disables itself and picks
 * the request by the prize's exchange type. Each request re-enables the button when it returns. A
 * successful exchange opens a dialog with id 12346, and its OK handler broadcasts a pool refresh
 * and a finish, then closes this screen.
 */
package com.ixlalia.ralralia.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.ralralia.common.Util;
import com.ralralia.common.Config;
import com.ralralia.common.Des;
import com.ralralia.model.Lottery;
import com.ralralia.model.MyProfile;
import com.ralralia.model.ResultInfo;

public class ConvertActivity extends BaseActivity {

	TextView  post_text,action_right;
	EditText profile_address,profile_name,profile_phone ; 
	private TextView awardname, awardprice ;
	Button confire_buy;

	/**
	 * Prize read from the "info" extra; the profile callback and both exchange requests read from
	 * it.
	 */
	Lottery lottery;
	/**
	 * Recipient details captured from the inputs at click time; only the delivery request sends
	 * them.
	 */
	String address,linkName,msisdn ;
	/**
	 * Balance string from the last profile response; it stays empty until that response arrives.
	 */
	String allPoints="" ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_convert);
		setTitle("兑换资料");
		initViews();
		// Must run before getMyProfile, because the profile success callback reads the postage
		// from the prize loaded here.
		initData();
		// set action_right value
		getMyProfile();//获得用户信息
	}

	private void initData() {
		// If the extra is absent, the two labels keep whatever text the layout gives them.
		lottery = (Lottery)getIntent().getSerializableExtra("info");

		if(null != lottery){
			awardname.setText("奖品名称:"+lottery.getPrizename());
			awardprice.setText("参考价值:"+lottery.getDealpoints()+"个摇币");
		}
	}

	private void initViews() {
		post_text = (TextView) findViewById(R.id.post_text);
		action_right =(TextView) findViewById(R.id.action_right);
		// Puts the money bag icon to the left of the balance text.
		action_right.setCompoundDrawablesWithIntrinsicBounds(R.drawable.money_bag, 0, 0, 0);
		profile_phone = (EditText) findViewById(R.id.profile_phone);
		profile_name = (EditText) findViewById(R.id.profile_name);
		profile_address = (EditText) findViewById(R.id.profile_address);
		awardname = (TextView) findViewById(R.id.awardName);
		awardprice = (TextView) findViewById(R.id.awardPrice);
		confire_buy = (Button)findViewById(R.id.confire_buy);

		confire_buy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Trimmed so that input made only of spaces counts as empty in the checks below.
				address = profile_address.getText().toString().trim();
				linkName = profile_name.getText().toString().trim();
				msisdn = profile_phone.getText().toString().trim();

				// Checks run in order and stop at the first failure, so each click shows one
				// toast; an empty address and an empty phone together report only the address.
				if(TextUtils.isEmpty(address)){
					showToast("请输入收件人地址");
				}else if(TextUtils.isEmpty(linkName)){
					showToast("请输入收件人姓名");
				}else if(TextUtils.isEmpty(msisdn)){
					showToast("请输入收件人手机号码");
				}else if(!Config.isMobileNO(msisdn)){
					showToast("请输入正确的手机号");
				}else{
					confire_buy.setEnabled(false);//兑换请求期间按钮不可用
					// Type "1" sends a delivery request with the recipient details, and type "2"
					// sends an on-site request without them.
					String type = lottery.getExchangetype();
					if(type.equals("1")){
						convertGoods();
					}else if(type.equals("2")){
						convertBysite();
					}
				}
			}
		});

	}

	/**
	 * Each of these three methods moves input focus to its field; the View argument is not used.
	 */
	public void profileAddress(View v){
		profile_address.requestFocus();
	}
	public void profilePhone(View v){
		profile_phone.requestFocus();
	}	
	public void profileName(View v){
		profile_name.requestFocus();
	}

	private void getMyProfile(){
		showProgress();
		// The user id and the app id are DES-encrypted with the same key before they are sent.
		String accountId = Des.encryptDES(String.valueOf(myApplication.getUid()), "YOUR_DES_KEY_1");
		String appid = Des.encryptDES(myApplication.getAppId(),"YOUR_DES_KEY_1");
		DataSet httpRqst = new DataSet("http://server.shakeapp.example/app/mouser_618/queryUserDetail.do");
		httpRqst.put("appid", appid);
		httpRqst.put("accountId", accountId);
		// The parameter string is read before the token is put, so the token is built from appid
		// and accountId only, together with the app signature.
		String hmac = httpRqst.getParams();			
		String token = Des.getSeralizedMuliteCode(myApplication.getSignature(), "YOUR_HMAC_KEY_1", hmac);
		httpRqst.put("token", token);
		post(httpRqst,new BeanListener<ResultInfo>() {

			@Override
			public ResultInfo parsedBean(String jsonString) throws Exception {
				return JsonGetData.getMyProfile(jsonString);
			}

			@Override
			public void onSuccess(ResultInfo data) {
				dismissProgress();
				// Status "0" means success; any other status shows the server's message instead of
				// filling the form.
				if(data.getStatus().equals("0")){
					if(data.getData() != null){
						MyProfile profileData = (MyProfile)data.getData();
						if(profileData != null){
							profile_phone.setText(profileData.getMsisdn());//电话号码
							profile_name.setText(profileData.getLinkname());
							profile_address.setText(profileData.getAddress());
							action_right.setText(profileData.getAllpoints());//用户的摇币数
							allPoints = profileData.getAllpoints();
							// An empty postage shows only the balance; otherwise the postage comes
							// first, e.g. postage "10" gives a line stating 10 coins of postage,
							// then the converted balance.
							String postage = lottery.getPostage();
							if(postage.equals("")){
								post_text.setText("你目前剩余摇币:"+ Util.ConvertMoney(allPoints));
							}else{
								post_text.setText("所需邮费："+postage+"个摇币,你目前剩余摇币:"+Util.ConvertMoney(allPoints));
							}	
						}
					}
				}else{
					showToast( data.getMsg());
				}
			}

			@Override
			public void fail(int code, Exception e) {
				// On failure the progress is hidden silently, and the fields stay as the user
				// typed them.
				dismissProgress();
			}

		});
	}

	/**
	 * 邮寄兑换奖品
	 */
	final void convertGoods(){	
		showProgress();

		// The exchange id, app id and user id are encrypted with this request's key, and the
		// response parser is given the same key.
		String exchangeid = lottery.getExchangeid();
		String exchangeId = Des.encryptDES(exchangeid, "YOUR_DES_KEY_2");
		String appId = Des.encryptDES(myApplication.getAppId(),"YOUR_DES_KEY_2");
		String accountId = Des.encryptDES(String.valueOf(myApplication.getUid()),"YOUR_DES_KEY_2");

		String url = "http://server.shakeapp.example/app/mouserprize_618/expressPrize.do";
		DataSet httpRqst = new DataSet(url);
		httpRqst.put("appid", appId);//应用id的存储
		httpRqst.put("accountId", accountId);//用户Id
		httpRqst.put("exchangeid", exchangeId);//活动id
		// Only appid, accountId and exchangeid have been put when this string is read, so the
		// phone, contact and address added after the token cannot be part of it.
		String hmac = httpRqst.getParams();
		String token = Des.getSeralizedMuliteCode(myApplication.getSignature(), "YOUR_HMAC_KEY_2", hmac);		
		httpRqst.put("token", token);//HMAC码
		httpRqst.put("msisdn", msisdn);//手机号码 
		httpRqst.put("linkman",linkName);//收货人
		httpRqst.put("address",address);

		post(httpRqst,new BeanListener<ResultInfo>() {

			@Override
			public ResultInfo parsedBean(String jsonString) throws Exception {
				return JsonGetData.parseConvertGoods(jsonString,"YOUR_DES_KEY_2");
			}

			@Override
			public void onSuccess(ResultInfo data) {
				dismissProgress();
				// Re-enabled on every outcome so the user can retry after a rejected exchange.
				confire_buy.setEnabled(true);
				// On success the parsed data is shown as the exchange code, and dialog id 12346
				// routes the OK press to workOkBtn.
				if(data.getStatus().equals("0")){
					showToast("兑换成功");
					//统一积分兑换成功后弹出对话框,显示兑换码
					showAlertDlg("兑换成功提示","恭喜您兑换成功,可在已兑换中查看兑换记录","您的兑换码为:"+data.getData(),"确定", null, 12346);
				}else{
					showToast(data.getMsg());
				}
			}

			@Override
			public void fail(int code, Exception e) {
				// A network or parse failure re-enables the button and shows a generic failure
				// toast.
				dismissProgress();
				confire_buy.setEnabled(true);
				showToast("兑换请求失败");
			}			
		});
	}

	/**
	 * 现场兑换奖品
	 */
	final void convertBysite(){
		showProgress();

		// Builds the same signed request as convertGoods, with its own key and endpoint, but sends
		// no recipient fields.
		String exchangeid = lottery.getExchangeid();
		String exchangeId = Des.encryptDES(exchangeid, "YOUR_DES_KEY_3");
		String appId = Des.encryptDES(myApplication.getAppId(),"YOUR_DES_KEY_3");
		String accountId = Des.encryptDES(String.valueOf(myApplication.getUid()),"YOUR_DES_KEY_3");

		String url = "http://server.shakeapp.example/app/mouserprize_618/sitePrize.do";
		DataSet httpRqst = new DataSet(url);
		httpRqst.put("appid", appId);//应用id的存储
		httpRqst.put("accountId", accountId);//用户Id
		httpRqst.put("exchangeid", exchangeId);//活动id
		String hmac = httpRqst.getParams();
		String token = Des.getSeralizedMuliteCode(myApplication.getSignature(), "YOUR_HMAC_KEY_3", hmac);		
		httpRqst.put("token", token);//HMAC码

		post(httpRqst,new BeanListener<ResultInfo>() {

			@Override
			public ResultInfo parsedBean(String jsonString) throws Exception {
				return JsonGetData.parseConvert(jsonString,"YOUR_DES_KEY_3");
			}

			@Override
			public void onSuccess(ResultInfo data) {
				dismissProgress();
				confire_buy.setEnabled(true);

				// The success dialog centres its text and uses the same id 12346, so both exchange
				// paths close the screen the same way.
				if(data.getStatus().equals("0")){
					showToast("兑换成功");
					//统一积分兑换成功后弹出对话框,显示兑换码
					showAlertDlg("恭喜您！","兑换成功，您的兑换码为:\n"+data.getData(),"可在已兑换中查看兑换记录","确定", null, Gravity.CENTER, 12346);
				}else{
					showToast(data.getMsg());
				}
			}

			@Override
			public void fail(int code, Exception e) {
				dismissProgress();
				confire_buy.setEnabled(true);
				showToast("兑换请求失败");
			}
		});
	}


	@Override
	protected void workOkBtn(int rid) {
		// Only the exchange-success dialog id is handled. The pool refresh carries type 1, and the
		// generic "finish" broadcast goes out before this screen closes itself.
		if(rid == 12346){
			//关闭所有跟摇钱树有关的页面
			Intent intent = new Intent("com.ixlalia.app.refresh.pool");
			intent.putExtra("type", 1);
			sendBroadcast(intent);

			Intent intent2 = new Intent();
			intent2.setAction("finish");
			sendBroadcast(intent2);
			finish();
		}
	}



}

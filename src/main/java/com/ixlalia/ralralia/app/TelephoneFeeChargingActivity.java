/*
 * Lets a user spend an in-app point balance (摇币) on phone credit in one of three amounts. onCreate
 * sets up the layout and then sends two independent requests. One loads the user's balance into
 * allPoints and show_point. The other loads the points-per-unit rate into unitPoint and then
 * checks the ten button, which runs the radio listener to fill dealpoints and need_point. Charging
 * checks the phone number, the selection and the balance before applayBillpayment posts the bill
 * request, and every request DES-encrypts its fields and adds a signed token last.
 */
package com.ixlalia.ralralia.app;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixlalia.ralralia.AppGlobal;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.base.BaseActivity;
import com.http.json.JsonGetData;
import com.ralralia.common.Config;
import com.ralralia.common.Des;
import com.ralralia.common.TextUtils;
import com.ralralia.model.ResultInfo;
import com.simple.easy.http.BeanListener;
import com.simple.easy.http.DataSet;

/**
 * 充值话费
 */
public class TelephoneFeeChargingActivity extends BaseActivity {

	private RadioGroup radio_grup;
	private RadioButton ten, fifty, hundred;
	private EditText phone_edit;
	private String phone = "";
	private TextView need_point;
	private TextView show_point;
	/**
	 * Points charged per currency unit. It starts at 150, is replaced by the server rate in
	 * getPhoneRate, and is set back to 150 when that reply's status is not "0".
	 */
	private int unitPoint = 150;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNotitleBarView(R.layout.old_telefee_charging);
		initViews();
		searchUserPoints();
		this.getPhoneRate();
	}

	private void initViews() {
		this.findViewById(R.id.main_lay).setBackgroundColor(Color.parseColor(AppGlobal.ColorTheme));
		radio_grup = (RadioGroup) findViewById(R.id.radio_grup);
		hundred = (RadioButton) findViewById(R.id.hundred);
		fifty = (RadioButton) findViewById(R.id.fifty);
		ten = (RadioButton) findViewById(R.id.ten);
		phone_edit = (EditText) findViewById(R.id.phone_edit);
		// The charge button starts dimmed. onTextChanged raises it to full opacity on the first
		// edit and nothing lowers it again, so the alpha is only a hint and Charging does its own
		// checks.
		this.findViewById(R.id.telefee_charging_bt).setAlpha(0.6f);
		phone_edit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				TelephoneFeeChargingActivity.this.findViewById(R.id.telefee_charging_bt).setAlpha(1.0f);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		show_point = (TextView) findViewById(R.id.show_point);
		need_point = (TextView) findViewById(R.id.need_point);
		radio_grup.setOnCheckedChangeListener(checkedChangeListener);
	}

	public void Back(View view) {
		finish();
	}
	
	/**
	 * Maps each amount button to a setTextColor index: hundred is 0, fifty is 1 and ten is 2. Any
	 * other id does nothing.
	 */
	RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			
			case R.id.hundred:
				setTextColor(0);
				break;
			case R.id.fifty:
				setTextColor(1);
				break;
			case R.id.ten:
				setTextColor(2);
				break;
			default:
				break;
			}	
		}
	};

	/**
	 * Shows the chosen button in white and the others in black, and sets dealpoints to unitPoint
	 * times that option's multiplier. dealpoints is a stored string that does not update by
	 * itself, so this must run again whenever unitPoint changes.
	 */
	private void setTextColor(int index) {

		if (index == 0) {
			hundred.setTextColor(getResources().getColor(R.color.white));
			fifty.setTextColor(getResources().getColor(R.color.black));
			ten.setTextColor(getResources().getColor(R.color.black));
			// With the default rate, 150 * 100 gives dealpoints "15000", and need_point shows
			// 所需摇币：15000个.
			dealpoints = String.valueOf(unitPoint*100);
			need_point.setText("所需摇币：" + dealpoints + "个");
		} else if (index == 1) {
			hundred.setTextColor(getResources().getColor(R.color.black));
			fifty.setTextColor(getResources().getColor(R.color.white));
			ten.setTextColor(getResources().getColor(R.color.black));
			dealpoints = String.valueOf(unitPoint*50);
			need_point.setText("所需摇币：" + dealpoints + "个");
		} else if (index == 2) {
			hundred.setTextColor(getResources().getColor(R.color.black));
			fifty.setTextColor(getResources().getColor(R.color.black));
			ten.setTextColor(getResources().getColor(R.color.white));
			dealpoints = String.valueOf(unitPoint*30);
			need_point.setText("所需摇币：" + dealpoints + "个");
		}
	}

	/**
	 * Points the current selection costs, as a decimal string. It stays null until a button is
	 * checked. Charging parses it back to a Long, and applayBillpayment encrypts it as it stands.
	 */
	private String dealpoints;
	/**
	 * The user's point balance. It is 0 until searchUserPoints succeeds, so a charge tried before
	 * that reply is refused as insufficient for any positive cost.
	 */
	private Long allPoints = 0L;

	/**
	 * Click handler for the charge button. The checks run in order and stop at the first failure:
	 * empty phone, invalid mobile number, no selection, then balance. The selection check must
	 * come before the balance check, because Long.valueOf would throw on a null dealpoints.
	 */
	public void Charging(View view) {
		phone = phone_edit.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			showToast(this.getResources().getString(R.string.please_input_phone));
		} else if (!Config.isMobileNO(phone)) {
			showToast(getResources().getString(R.string.input_right_phone));
		} else if (radio_grup.getCheckedRadioButtonId() == -1) {
			showToast("请选择你要充值的金额");
		} else if (allPoints < Long.valueOf(dealpoints)) {
			showToast("您的摇币不足,无法充值!");
		} else {
			applayBillpayment();
		}
	}

	/**
	 * Sends the uid, dealpoints, phone and app id, each encrypted under the same key. On status
	 * "0" it shows the server message and closes the screen. Any other status shows the message
	 * and stays, and a network failure only hides the progress dialog.
	 */
	private void applayBillpayment() {
		showProgress();
		String desUserid = Des.encryptDES(String.valueOf(myApplication.getUid()), "DES_KEY_BILL");
		String desDealpoints = Des.encryptDES(dealpoints, "DES_KEY_BILL");
		String desPhone = Des.encryptDES(phone, "DES_KEY_BILL");
		String desAppid = Des.encryptDES(myApplication.getAppId(), "DES_KEY_BILL");
		
		String url = "http://server.example/app/mophoneapplaybill_618/applyBillPayment.do";
		DataSet ds = new DataSet(url);
		ds.put("appid", desAppid);
		ds.put("accountId", desUserid);
		ds.put("dealpoints", desDealpoints);
		ds.put("userphone", desPhone);
		// The token is computed from the signature and the four fields already in ds, then put
		// last. Fields put after this line are not part of the token's input.
		String token = Des.getSeralizedMuliteCode(myApplication.getSignature(), "TOKEN_SECRET_BILL", ds.getParams());
		ds.put("token",token);
		post(ds, new BeanListener<ResultInfo>() {
			@Override
			public void fail(int statusCode, Exception e) {
				dismissProgress();
			}

			@Override
			public void onSuccess(ResultInfo ri) {
				dismissProgress();
				if (ri.getStatus().equals("0")) {
					showToast(ri.getMsg());
					finish();
				} else {
					showToast(ri.getMsg());
				}
			}
			@Override
			public ResultInfo parsedBean(String json) throws Exception {
				return JsonGetData.parseSimpleRs(json); 
			}
		});
	}

	/**
	 * 查询用户的摇币 
	 */
	private void searchUserPoints() {
		// Shows a progress dialog that either callback dismisses. getPhoneRate runs at the same
		// time without one.
		showProgress();
		String Desuserid = Des.encryptDES(new StringBuilder().append(myApplication.getUid()).toString(),"DES_KEY_POINTS");
		String desAppid = Des.encryptDES(myApplication.getAppId(), "DES_KEY_POINTS");
		
		String url = "http://server.example/app/moprize_618/getAccountPoints.do";
		DataSet ds = new DataSet(url);
		ds.put("accountId", Desuserid);
		ds.put("appid", desAppid);
		String token = Des.getSeralizedMuliteCode(myApplication.getSignature(), "TOKEN_SECRET_POINTS", ds.getParams());
		ds.put("token", token);
		post(ds, new BeanListener<ResultInfo>() {
			@Override
			public void fail(int statusCode, Exception e) {
				dismissProgress();
				showToast("网络请求失败");
			}

			@Override
			public void onSuccess(ResultInfo ri) {
				dismissProgress();
				if (ri.getStatus().equals("0")) {
					// Only status "0" updates the balance. Any other status leaves allPoints and
					// show_point as they were.
					allPoints = (Long) ri.getData();
					show_point.setText(String.valueOf(allPoints));
				} 
			}
			@Override
			public ResultInfo parsedBean(String json) throws Exception {
				return JsonGetData.searchUserPoints(json);
			}
		});
	} 
	
	/**
	 * 通过话费的摇币比获取摇币的比率
	 */
	private void getPhoneRate() {
		// Loads the points-per-unit rate. A network failure does nothing, so unitPoint keeps its
		// current value and no button is preselected.
		String desAppid = Des.encryptDES(myApplication.getAppId(), "DES_KEY_RATE");
		String desAccountId = Des.encryptDES(String.valueOf(myApplication.getUid()), "DES_KEY_RATE");
		String url = "http://server.example/app/molive_618/getPhoneRate.do";
		DataSet ds = new DataSet(url);
		ds.put("accountId", desAccountId);
		ds.put("appid", desAppid);
		String token = Des.getSeralizedMuliteCode(myApplication.getSignature(), "TOKEN_SECRET_RATE", ds.getParams());
		ds.put("token", token);
		post(ds, new BeanListener<ResultInfo>() {
			@Override
			public void fail(int statusCode, Exception e) {
			}
			@Override
			public void onSuccess(ResultInfo ri) {
				if (ri.getStatus().equals("0")) {
					String phonerate = (String) ri.getData();
					unitPoint = Integer.valueOf(phonerate);
					// Checking ten after the rate is set fires checkedChangeListener, so
					// dealpoints is computed with the new rate. For example, a rate of "100" gives
					// 100 * 30 = 3000 points for that option.
					ten.setChecked(true);
				}else{
					unitPoint = 150;
				}
			}
			@Override
			public ResultInfo parsedBean(String json) throws Exception {
				return JsonGetData.getPhoneRate(json);
			}
		});
	} 
	
}

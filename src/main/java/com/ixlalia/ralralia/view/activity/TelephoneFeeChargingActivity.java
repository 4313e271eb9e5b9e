/*
 * Lets the user pick one of three phone top-up amounts, fetches the coin balance and the coin cost
 * of that amount from the server, and then submits the top-up for an entered phone number.
 * onCreate preselects the button named ten, which stands for the amount 30, and requests the page
 * data. Each radio change sets the shared money field and requests the data again. Every response
 * refreshes allPoints and dealpoints. Charging checks the phone number and the balance against
 * those fields and passes money to subRecharge. Its result appears in a dialog whose button closes
 * the screen.
 */
package com.ixlalia.ralralia.view.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.Common;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.RechargePageApiModel;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;

/**
 *
 * 购买话费
 *
 */

public class TelephoneFeeChargingActivity extends BaseActivity {
	private RadioGroup radio_grup;

	private RadioButton hundred, fifty, ten ;

	private EditText phone_edit;

	private TextView show_point,need_point;

	private String phone = "" ;  //手机号
	private int unitPoint = 150 ;  //单位积分

	private String SHAKE_B = "SHAKE_B" ;

	/**
	 * Coin cost of the selected amount; only a SHAKE_B response from rechargePage assigns it, and
	 * Charging compares it with allPoints.
	 */
	private Long dealpoints ;//消耗积分
	/**
	 * Balance from the latest successful rechargePage response; starting at 0 makes Charging
	 * refuse until the data arrives.
	 */
	private Long allPoints = 0L ;

	private AlertDialog alertDialog ;

	/**
	 * Amount string shared by both requests; it starts at "30" to match the preselected ten
	 * button, and setTextColor overwrites it on each selection.
	 */
	private String money = "30" ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_telefee_charging);
		initViews();
		// The checked button gets white text and the others black, the same result setTextColor(2)
		// produces.
		hundred.setTextColor(getResources().getColor(R.color.black));
		fifty.setTextColor(getResources().getColor(R.color.black));
		ten.setTextColor(getResources().getColor(R.color.white));
		ten.setChecked(true);
		// The loading dialog shown here is dismissed in rechargePage's response handler.
		LoadingDialog.show(this);
		rechargePage(money,SHAKE_B) ;
	}

	private void initViews() {
		radio_grup = (RadioGroup) findViewById(R.id.radio_grup);
		hundred = (RadioButton) findViewById(R.id.hundred);
		fifty = (RadioButton) findViewById(R.id.fifty);
		ten = (RadioButton) findViewById(R.id.ten);
		phone_edit = (EditText) findViewById(R.id.phone_edit);
		// The button starts dimmed, and the first edit of the phone field brightens it; this is
		// only visual, since Charging ignores alpha.
		findViewById(R.id.telefee_charging_bt).setAlpha(0.6f);

		phone_edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
									  int arg3) {
				// Any change brightens the button, including clearing the field, and nothing dims
				// it again.
				findViewById(R.id.telefee_charging_bt).setAlpha(1.0f);
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
										  int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		show_point = (TextView) findViewById(R.id.show_point);
		need_point = (TextView) findViewById(R.id.need_point);
		radio_grup.setOnCheckedChangeListener(checkedChangeListener);
	}

	/**
	 * Maps the checked button to an index for setTextColor: ten to 2, fifty to 1, hundred to 0;
	 * other ids do nothing.
	 */
	RadioGroup.OnCheckedChangeListener checkedChangeListener = (group, checkedId)->{
			switch (checkedId) {
				case R.id.ten:
					setTextColor(2);
					break;
				case R.id.fifty:
					setTextColor(1);
					break;
				case R.id.hundred:
					setTextColor(0);
					break;
			}
	};

	public void Back(View view) {
		finish();
	}

	/**
	 * Index 0, 1 and 2 set money to "100", "50" and "30" and highlight the matching button. Each
	 * branch refetches so that need_point and dealpoints follow the new amount; any other index
	 * changes nothing.
	 */
	private void setTextColor(int index){
		if(index == 0){

			hundred.setTextColor(getResources().getColor(R.color.white));
			fifty.setTextColor(getResources().getColor(R.color.black));
			ten.setTextColor(getResources().getColor(R.color.black));
			money = "100" ;
			rechargePage(money,SHAKE_B);

		}else if(index == 1){

			hundred.setTextColor(getResources().getColor(R.color.black));
			fifty.setTextColor(getResources().getColor(R.color.white));
			ten.setTextColor(getResources().getColor(R.color.black));
			money = "50" ;
			rechargePage(money,SHAKE_B);

		}else if(index == 2){

			hundred.setTextColor(getResources().getColor(R.color.black));
			fifty.setTextColor(getResources().getColor(R.color.black));
			ten.setTextColor(getResources().getColor(R.color.white));
			money = "30" ;
			rechargePage(money,SHAKE_B);

		}
	}


	
	/**
	 * A non-SUCCESS response shows the server message and closes the screen. On success the
	 * balance is shown and stored, and the cost is stored for SHAKE_B or only shown for YB; any
	 * other type leaves need_point unchanged.
	 */
	private void rechargePage(String phonePrice,String biType) {
		RestService.api().rechargePage(phonePrice,biType).enqueue(new YqsCallback<ApiModel<RechargePageApiModel>>(this) {

			@Override
			protected void onResponse(ApiModel<RechargePageApiModel> result) {
				// Dismissed before the code is checked, so the loading dialog closes on both
				// branches.
				LoadingDialog.dismiss();
				if (!result.getCode().equals("SUCCESS")){
					YqsToast.showText(baseContext,result.getMessage()) ;
					finishAnim();
				}else {
					RechargePageApiModel rechargePageApiModel = result.getResult();


					show_point.setText(rechargePageApiModel.getAudmoney()+"摇币");
					allPoints = (long) rechargePageApiModel.getAudmoney();

					switch (rechargePageApiModel.getBiType()) {
						case "SHAKE_B":
							// This is the only place dealpoints is assigned; a YB response keeps
							// the earlier value.
							dealpoints = (long) rechargePageApiModel.getBiCorr();
							need_point.setText("所需摇币：" + rechargePageApiModel.getBiCorr() + "个");
							break;

						case "YB":
							need_point.setText("所需元宝：" + rechargePageApiModel.getBiCorr() + "个");
							break;
					}
				}
			}
		}) ;
	}


	/**
	 * The checks run in order: empty phone, invalid format, no amount selected
	 * (getCheckedRadioButtonId returns -1), zero balance or zero cost, then balance below cost.
	 * For example, allPoints 500 with dealpoints 900 shows the insufficient-coins toast, while
	 * 1000 with 900 submits.
	 */
	public void Charging(View view) {
		// Trimmed before validation, so surrounding spaces are not sent.
		phone = phone_edit.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			YqsToast.showText(this,"请输入手机号码");
		}else if(!Common.isPhoneNumber(phone)){
			YqsToast.showText(getApplicationContext(),"请输入正确的手机号码");
			phone_edit.requestFocus();
		}else if(radio_grup.getCheckedRadioButtonId() == -1){
			YqsToast.showText(this,"请选择你要充值的金额");
		}else if(allPoints == 0 || dealpoints == 0){
			YqsToast.showText(this,"您的摇币不足,无法充值!");
		}else if(allPoints < dealpoints){
			YqsToast.showText(this,"您的摇币不足,无法充值!");
		}else {
			// The type is fixed to SHAKE_B; money holds the last selected amount.
			subRecharge(money,SHAKE_B,phone) ;

		}
	}

	private void subRecharge(String phonePrice, String biType, String phone) {
		RestService.api().subRecharge(phonePrice,biType,phone).enqueue(new YqsCallback<ApiModel>(this) {
			@Override
			protected void onResponse(ApiModel result) {
				// Both outcomes show the server message in the same dialog, and confirming it
				// closes the screen.
				if(!result.getCode().equals("SUCCESS")){
					Tosat_Dialog(result.getMessage().toString());
				}else {
					Tosat_Dialog(result.getMessage().toString());

				}
			}
		}) ;

	}

	/**
	 * The positive button gets its listener only after show(), because getButton returns the
	 * button only once the dialog is shown. That listener replaces the default click handling, so
	 * dismiss is called explicitly after finishAnim.
	 */
	private void Tosat_Dialog(String msg){
		if (baseContext!=null){
			AlertDialog.Builder builder = new AlertDialog.Builder(baseContext);
			builder.setTitle("提示").setMessage(msg).setIcon(0);
			builder.setPositiveButton("确定",null);
			alertDialog = builder.create();
			alertDialog.show();
			alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
				finishAnim();
				alertDialog.dismiss();
			});
		}
	}

}

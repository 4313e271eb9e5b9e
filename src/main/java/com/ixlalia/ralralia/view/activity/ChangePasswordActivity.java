/*
 * Lets the user change their password. onCreate binds the views, sets the title and hides the
 * "more" icon. A click on cancle_login runs changePsw, which sends the old and new passwords only
 * if all three inputs are filled and both new entries match. The shared callback closes the screen
 * only on SUCCESS.
 */
package com.ixlalia.ralralia.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.ChangePassword;
import com.ixlalia.ralralia.view.widget.YqsToast;

public class ChangePasswordActivity extends BaseActivity {
	
	
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.passwoed_last)
	EditText passwoedLast;
	@Bind(R.id.password_new)
	EditText passwordNew;
	@Bind(R.id.password_new_agin)
	EditText passwordNewAgin;
	@Bind(R.id.more)
	ImageView more;
	
	
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_password);
		ButterKnife.bind(this);
		title.setText("修改密码");
		more.setVisibility(View.GONE);
	}

	/**
	 * Created once with the activity, so every change request reuses this callback.
	 */
	private YqsCallback changepswCallback = new YqsCallback<ApiModel<ChangePassword>>(this) {

		 @Override
		protected void onResponse(ApiModel<ChangePassword> result) {
			 if (!result.getCode().equals("SUCCESS")) {
				 YqsToast.showText(baseContext, result.getMessage());
				} else {
				 YqsToast.showText(baseContext, "修改成功！");
				 finishAnim();
				}
		}
	};
	
	public void changePsw (){
		String old = passwoedLast.getText().toString();
		String psw =passwordNew.getText().toString();
		String agin_psw = passwordNewAgin.getText().toString();
		// Emptiness is checked first; for example, "abc", "abc" and "" give the empty-input toast
		// even though the new entries match.
		if(!TextUtils.isEmpty(old)&&!TextUtils.isEmpty(psw)&&!TextUtils.isEmpty(agin_psw)){
			// The new-password comparison is exact and case-sensitive, and the repeated entry is
			// not sent to the server.
			if(psw.equals(agin_psw)){
				 RestService.api().changePassworld(old, psw).enqueue(changepswCallback);	
			}else{
				YqsToast.showText(baseContext, "新密码输入不相同");
			}
		}else{
			YqsToast.showText(baseContext, "输入不能为空");
		}
		
		 
		
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		// This exit uses plain finish, unlike the callback, which closes with finishAnim.
		case R.id.jackpot_back:
			finish();
			break;
			
		case R.id.cancle_login:
				this.changePsw();
			break;	
			
		default:
			break;
		}

	}
	
	

}

/*
 * Lets a logged-in user change the login password. The ok button checks the fields in order: old,
 * new and confirm must each be filled, then new must match confirm. It marks the first problem
 * with setError and focus, and only then calls updatePassWord. That method posts the encrypted old
 * and new passwords with a signed token. On success it logs the user out, opens LoginActivity with
 * loginWay 1 and closes this screen.
 */
package com.ixlalia.ralralia.app;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.activity.LoginActivity;
import com.ixlalia.ralralia.base.BaseActivity;
import com.http.json.JsonGetData;
import com.ralralia.common.Des;
import com.ralralia.common.TextUtils;
import com.ralralia.model.ResultInfo;
import com.simple.easy.http.BeanListener;
import com.simple.easy.http.DataSet;

/**
 * 
 * 修改登录密码
 * 
 */

public class UpdatePassWordActivity extends BaseActivity {
	
	private EditText newEdit,oldEdit,verfyEdit;
	private Button okBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setNotitleBarView(R.layout.activity_update_pass);
		initViews();
	}
	
	private void initViews(){
		oldEdit = (EditText) findViewById(R.id.old_pass);
		newEdit = (EditText) findViewById(R.id.new_pass);
		verfyEdit = (EditText) findViewById(R.id.verfy_pass);
		okBtn = (Button) findViewById(R.id.ok);
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Inputs are trimmed before the checks, so a whitespace-only entry counts as empty
				// and leading or trailing spaces are never sent.
				String oldpass = oldEdit.getText().toString().trim();
				if(TextUtils.isEmpty(oldpass)){
					oldEdit.setError("原密码不能为空");
					oldEdit.requestFocus();
				}else{
					String newPass = newEdit.getText().toString().trim();
					if(TextUtils.isEmpty(newPass)){
						newEdit.setError("新密码不能为空");
						newEdit.requestFocus();
					}else{
						String verfypass = verfyEdit.getText().toString().trim();
						if(TextUtils.isEmpty(verfypass)){
							verfyEdit.setError("确认密码不能为空");
							verfyEdit.requestFocus();
						}else{
							// Only the new and confirm fields are compared. Nothing here compares
							// the old password with the new one.
							if(!newPass.equals(verfypass)){
								verfyEdit.setError("确认密码与新密码不一致");
								verfyEdit.requestFocus();
							}else{
								updatePassWord(oldpass,newPass);
							}
						}
					}	
				}
			}
		});
	}
	
	public void Back(View v){
		finish();
	}
	
	/**
	 * Disables okBtn while the request is pending so repeated taps cannot send twice, and both
	 * callbacks enable it again. When the user is not logged in, it opens LoginActivity with
	 * loginWay 1 and finishes instead of sending anything.
	 */
	private void updatePassWord(String oldpass,String newpass){
		showProgress();
		okBtn.setEnabled(false);
		if(!myApplication.isLogin()){
			Bundle b = new Bundle();
			b.putInt("loginWay", 1);
			moveToActivity(LoginActivity.class, b);
			showToast("请先登录");
			finish();
		}
		else{ 
		String desAccountId = Des.encryptDES(String.valueOf(myApplication.getUid()),"DES_KEY_PASS");
		String desNewPass = Des.encryptDES(newpass, "DES_KEY_PASS");
		String desOldpass = Des.encryptDES(oldpass, "DES_KEY_PASS");
		String desAppid = Des.encryptDES(myApplication.getAppId(), "DES_KEY_PASS");
		String url = "http://server.example/app/mouser_618/updateOldPass.do";
		DataSet ds = new DataSet(url);
		ds.put("accountId", desAccountId);
		ds.put("newpass", desNewPass);
		ds.put("oldpass", desOldpass);
		ds.put("appid", desAppid);
		// The token covers the four encrypted fields put above and is added last, so it is not
		// part of its own input.
		String token = Des.getSeralizedMuliteCode(myApplication.getSignature(), "TOKEN_SECRET_PASS", ds.getParams());
		ds.put("token", token);
		post(ds, new BeanListener<ResultInfo>() {
			
			@Override
			public void fail(int statusCode, Exception e) {
				okBtn.setEnabled(true);
				dismissProgress();
				showToast("更改密码失败");
			}
			
			@Override
			public void onSuccess(ResultInfo ri) {
				okBtn.setEnabled(true);
				dismissProgress();
				// Status "0" means the change took effect. logOut clears the stored login before
				// LoginActivity opens, so the user signs in again with the new password.
				if(ri.getStatus().equals("0")){
					showToast("因密码修改成功,请重新登录");
					myApplication.logOut();
					Bundle b = new Bundle();
					b.putInt("loginWay", 1);
					moveToActivity(LoginActivity.class, b);
					finish();
				}else{
					showToast(ri.getMsg());
				}
			}
			
			@Override
			public ResultInfo parsedBean(String json) throws Exception {
				return JsonGetData.parseSimpleRs(json);
			}
		});
	  }
	}
}

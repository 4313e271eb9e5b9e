/*
 * Second step of registration, in which the user sets a password. It takes the registration body
 * passed in the intent and checks that both password fields are filled and equal. It then adds the
 * password, phone type and area code and sends the register request. On success the same body,
 * password included, is passed on to CompleteUserInfoActivity, which uses it to log in
 * automatically.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.RegisterBody;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ConfirmPwdActivity extends BaseActivity {

    /**
     * 注册业务主体
     */
    private RegisterBody registerBody;

    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.et_passwordconfirm)
    EditText et_passwordconfirm;
    /**
     * Holds the trimmed password from the last register attempt.
     */
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmpwd);
        setSystemBar(this, getResources().getColor(R.color.default_systembar_color));
        ButterKnife.bind(this);
        //利用对象传输数据
        registerBody = (RegisterBody) getIntent().getSerializableExtra(
                "RegisterBody");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_left:
                finish();
                break;
            case R.id.bt_register:
                register();
                break;
            default:
                break;
        }
    }

    private void register() {
        // Both fields are trimmed, so input made only of spaces counts as empty, and spaces around
        // the password are not part of it.
        password = et_password.getText().toString().trim();
        String passwordconfirm = et_passwordconfirm.getText().toString()
                .trim();
        if (TextUtils.isEmpty(password)
                || TextUtils.isEmpty(passwordconfirm)) {
            YqsToast.showText(getApplicationContext(), "密码不能为空");
        } else if (!TextUtils.equals(password, passwordconfirm)) {
            YqsToast.showText(getApplicationContext(),
                    "两次输入的密码不一致");
        } else {
            // A null body means the previous step passed no data, so the screen closes and the
            // user goes back to fill it in.
            if (registerBody == null) {
                YqsToast.showText(getApplicationContext(),
                        "手机号码或验证码未填写");
                this.finish();
            } else {
                // The body is changed in place, so the password, phone type and area code set here
                // travel with it to the next screen.
                registerBody.setPassword(password);
                registerBody.setPhoneType("android");
                registerBody.setAreaCode(getAreaCode());
                LoadingDialog.show(this);
                RestService.api().register(registerBody)
                        .enqueue(registerListener);
            }
        }
    }

    /**
     * 注册Listener
     */
    private Callback<ApiModel> registerListener = new Callback<ApiModel>() {
        @Override
        public void onResponse(Response<ApiModel> response, Retrofit retrofit) {
            LoadingDialog.dismiss();
            // A missing response or an empty body is treated the same as a failed registration.
            if (response != null && response.body() != null) {
                if (!response.body().getCode().equals("SUCCESS")) {
                    YqsToast.showText(getApplicationContext(), response.body()
                            .getMessage());
                } else {
                    YqsToast.showText(baseContext, "注册成功");
                    //跳转到完善用户资料界面
                    Intent intent = new Intent(ConfirmPwdActivity.this.baseContext,
                            CompleteUserInfoActivity.class);
                    //利用对象传输数据
                    intent.putExtra("RegisterBody", registerBody);
                    startActivityAnim(intent);
                }
            } else {
                YqsToast.showText(getApplicationContext(), "注册失败");
            }
        }

        @Override
        public void onFailure(Throwable t) {
            LoadingDialog.dismiss();
            YqsToast.showText(getApplicationContext(), "注册失败");
        }
    };
}

/*
 * Drives phone registration: the user enters a phone number, requests an SMS code, then enters it
 * with an optional invite code, and the server confirms the code before the flow moves on. A
 * RegisterBody passed in the intent with no username switches both the SMS request and the
 * confirmation to the BINDING type, and the confirmation then also sends its sType and uid;
 * otherwise both use REGISTER. getCode and next each show a loading dialog and enqueue a Retrofit
 * call whose listener dismisses it. On SUCCESS the body is filled and forwarded to
 * ConfirmPwdActivity, while BINDING_SUCCESS stores the returned user and opens MainActivity.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.adapter.TextWatcherAdapter;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.SendType;
import com.ixlalia.ralralia.control.util.Common;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.RegisterBody;
import com.ixlalia.ralralia.model.User;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.phoneNumber)
    EditText et_phone;
    @Bind(R.id.enter_smsCode)
    EditText et_smsCode;
    @Bind(R.id.sendverification)
    TextView tv_sendSmsCode;
    @Bind(R.id.privacy)
    TextView privacy;
    @Bind(R.id.phone_close)
    ImageView phoneClose;
    @Bind(R.id.next)
    Button next;
    @Bind(R.id.et_inviteCode)
    EditText et_inviteCode;

    private RegisterBody registerBody;
    /**
     * phone, smsCode and inviteCode are captured in next() when the request is sent and read later
     * by confirmSmsCodeListener, so edits made while the call is in flight do not change what gets
     * forwarded.
     */
    private String phone;
    private String smsCode;
    private String inviteCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setSystemBar(this, getResources().getColor(R.color.default_systembar_color));
        // This is null when the extra is absent, which means plain registration. A non-null body
        // without a username switches SMS sending to BINDING.
        registerBody = (RegisterBody) getIntent().getSerializableExtra("RegisterBody");
        // Binding must happen before init and editest, because both touch the bound view fields,
        // which stay null until then.
        ButterKnife.bind(this);
        init();
        editest();
    }

    private void init() {
        privacy.setText(Html.fromHtml("点击下一步即表示同意<u>《摇钱树注册协议》</u>和<u>《隐私协议》</u>"));
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("content", getResources().getString(R.string.Serviceterms));
                Intent intent = new Intent(RegisterActivity.this, JustTextActivity.class);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);    //跳转要是顶层
                startActivity(intent);
            }
        });
    }

    /**
     * Dispatches on the clicked view's id; any id not listed falls through to default and does
     * nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_left: // 返回
                finish();
                break;
            case R.id.phone_close: // 清空电话输入框
                // Clearing the text also fires the phone watcher, which hides the icon for empty
                // text as well; the explicit GONE keeps this path self-contained.
                et_phone.setText(null);
                phoneClose.setVisibility(View.GONE);
                break;
            case R.id.sendverification: // 发送验证码
                getCode();
                break;
            case R.id.next: //下一步
                next();
                break;
            case R.id.login: //跳到登录
                finishAnim();
                break;
            case R.id.bt_taiwan: //港澳台入口
                Intent intent = new Intent(baseContext,TaiwanRegisterActivity.class);
                startActivityAnim(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Only checks that phone and code are non-empty after trimming; the phone format is checked in
     * getCode. The invite code is taken untrimmed and may be empty.
     */
    public void next() {
        phone = et_phone.getText().toString().trim();
        smsCode = et_smsCode.getText().toString().trim();
        inviteCode = et_inviteCode.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(smsCode)
        ) {
            YqsToast.showText(getApplicationContext(), "手机号码或验证为空");
            return;
        }
        LoadingDialog.show(this);
        // Same condition as getCode, so the confirmation uses the type the code was sent with, as
        // long as registerBody has not changed between the two calls.
        if (registerBody != null && TextUtils.isEmpty(registerBody.getUsername())) {
            RestService.api().confirmSmsCode(SendType.BINDING.toString(), phone, smsCode,
                    registerBody.getsType(), registerBody.getUid()).enqueue(confirmSmsCodeListener);
        } else {
            RestService.api().confirmSmsCode(SendType.REGISTER.toString(), phone, smsCode,
                    null, null).enqueue(confirmSmsCodeListener);
        }
    }

    /**
     * The format is checked with Common.isPhoneNumber before any request. This local phone shadows
     * the field, so next() still reads its own copy.
     */
    public void getCode() {
        String phone = et_phone.getText().toString().trim();
        if (!Common.isPhoneNumber(phone)) {
            YqsToast.showText(getApplicationContext(), "手机号码格式不正确");
            return;
        }
        LoadingDialog.show(this);
        // Sends a BINDING SMS only when a body exists and has no username yet, matching next().
        if (registerBody != null && TextUtils.isEmpty(registerBody.getUsername())) {
            RestService.api().sendSms(SendType.BINDING.toString(), phone).enqueue(getSmsCodeListener);
        } else {
            RestService.api().sendSms(SendType.REGISTER.toString(), phone).enqueue(getSmsCodeListener);
        }
    }

    private Callback<ApiModel> getSmsCodeListener = new Callback<ApiModel>() {

        @Override
        public void onResponse(Response<ApiModel> response, Retrofit retrofit) {
            LoadingDialog.dismiss();
            if (response != null && response.body() != null) {
                // Any code other than SUCCESS shows the server's message, and the send button
                // keeps its label and clickability.
                if (!response.body().getCode().equals("SUCCESS")) {
                    YqsToast.showText(baseContext, response.body().getMessage());
                } else {
            	/*获取短信验证码，
            	 * TextView上显示倒计时
            	 * 并在倒计时结束之后，TextView上显示发送验证码字样*/
                    YqsToast.showText(baseContext, "发送验证成功");
                    // Counts down 60 seconds in 1 second ticks. The label shows the whole seconds
                    // left, so 42500 ms left gives "42s". The button is made unclickable on each
                    // tick until onFinish restores the label and clickability.
                    new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long l) {
                            tv_sendSmsCode.setText(l / 1000 + "s");
                            tv_sendSmsCode.setClickable(false);
                        }

                        @Override
                        public void onFinish() {
                            tv_sendSmsCode.setText("发送验证码");
                            tv_sendSmsCode.setClickable(true);
                        }
                    }.start();
                }
            } else {
                // A missing response or body is treated like a network failure and shows the same
                // message as onFailure.
                YqsToast.showText(getApplicationContext(), "获取验证码失败");
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
            LoadingDialog.dismiss();
            YqsToast.showText(getApplicationContext(), "获取验证码失败");
        }
    };

    private Callback<ApiModel<User>> confirmSmsCodeListener = new Callback<ApiModel<User>>() {

        @Override
        public void onResponse(Response<ApiModel<User>> response, Retrofit retrofit) {
            LoadingDialog.dismiss();
            if (response != null && response.body() != null) {
                // BINDING_SUCCESS is tested before the SUCCESS check, because it also differs from
                // SUCCESS and would otherwise be shown as an error message.
                if (response.body().getCode().equals("BINDING_SUCCESS")) {
                    Intent intent = new Intent(baseContext, MainActivity.class);
                    User user = response.body().getResult();
                    YqsApplication.getInstance().setUser(user);
                    startActivityAnim(intent);
                } else if (!response.body().getCode().equals("SUCCESS")) {
                    YqsToast.showText(getApplicationContext(), response.body().getMessage());
                } else {
                    //手机验证码验证完成后，跳转到设置密码
                    if (registerBody == null) {
                        // Plain registration arrives without a body, so one is created here to
                        // carry the phone, code and invite code to ConfirmPwdActivity.
                        registerBody = new RegisterBody();
                    }
                    registerBody.setInvitationiCode(inviteCode);
                    // Once the username is set, any later getCode or next on this screen takes the
                    // REGISTER branch, because their BINDING test needs an empty username.
                    registerBody.setUsername(phone);
                    registerBody.setSendCode(smsCode);
                    Intent intent = new Intent(baseContext, ConfirmPwdActivity.class);
                    intent.putExtra("RegisterBody", registerBody);
                    startActivityAnim(intent);
                }
            } else {
                YqsToast.showText(getApplicationContext(), "验证短信验证码失败");
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
            LoadingDialog.dismiss();
            YqsToast.showText(getApplicationContext(), "验证短信验证码失败");
        }
    };

    /**
     * Keeps the next button's selected state and the clear icon in step with the inputs; next is
     * selected only when both phone and code are non-empty at the time of an edit.
     */
    private void editest() {
        //给"下一步"添加监听事件

        et_phone.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!TextUtils.isEmpty(s)) {
                    phoneClose.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(et_smsCode.getText().toString())) {
                        next.setSelected(true);
                    } else {
                        next.setSelected(false);
                    }
                } else {
                    // For an empty phone only the icon changes, and next keeps whatever selected
                    // state it had.
                    phoneClose.setVisibility(View.GONE);
                }
            }
        });
        et_smsCode.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Reads the other field's current text, so the state comes out right whichever of
                // the two fields was edited last.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(et_phone.getText().toString())) {
                    next.setSelected(true);
                } else {
                    next.setSelected(false);
                }
            }
        });
    }
}

/*
 * Runs the phone-and-password login screen. onCreate binds the views, creates the ThirdParty
 * helper for QQ and SINA sign-in, and attaches text listeners that toggle the clear icons and the
 * login button's selected state. Tapping the login button runs LogIn, which checks the input and
 * builds a LoginBody with the encrypted password, push registration id, area code and app version.
 * It then enqueues the request. loginCallback finishes the flow: on success it stores the user in
 * the application, saves phone and encrypted password to preferences, posts an "isLogin" event and
 * closes the screen.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.adapter.TextWatcherAdapter;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.security.Rsa;
import com.ixlalia.ralralia.control.util.Common;
import com.ixlalia.ralralia.control.util.DeviceUtils;
import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.control.util.ThirdParty;
import com.ixlalia.ralralia.control.util.UpdateUtils;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.LoginBody;
import com.ixlalia.ralralia.model.User;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.phoneNumber)
    EditText phoneNumber;
    @Bind(R.id.phone_close)
    ImageView phoneClose;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.password_close)
    ImageView passwordClose;
    @Bind(R.id.log_button)
    Button logButton;

    private ThirdParty thirdParty;

    /**
     * Kept as a field because loginCallback saves this value to preferences after LogIn has
     * returned.
     */
    private String enPassword;//加密后的密码
    private String get_password;
    /**
     * Trimmed phone text from the latest LogIn; loginCallback stores it as the saved username.
     */
    private String get_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setSystemBar(this, getResources().getColor(R.color.default_systembar_color));
        // Binding must come after setContentView, because the views are found in the inflated
        // layout, and before editextClick, which uses them.
        ButterKnife.bind(this);
        // onActivityResult forwards to this helper's umShareAPI, so it must exist before any
        // third-party login returns here.
        this.thirdParty = new ThirdParty(this);
        editextClick();
    }

    /**
     * Dispatches on the clicked view's id; ids not listed are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register:
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivityAnim(intent);
                break;
            case R.id.phone_close:
                // Clearing the text fires the phone watcher, which sets the icon GONE; the next
                // line then leaves it INVISIBLE instead.
                phoneNumber.setText(null);
                phoneClose.setVisibility(View.INVISIBLE);
                break;
            case R.id.close:
                finishAnim();
                break;
            case R.id.login_qq:
                this.thirdParty.login(SHARE_MEDIA.QQ);
                break;
            case R.id.login_weibo:
                this.thirdParty.login(SHARE_MEDIA.SINA);
                break;
            case R.id.password_close:
                password.setText(null);
                passwordClose.setVisibility(View.INVISIBLE);
                break;
            case R.id.log_button:
                LogIn();
                break;
            case R.id.forgrtpassword:
                Intent intent_f = new Intent(LoginActivity.this, FoundPassWordActivity.class);
                startActivityAnim(intent_f);
                break;
        }
    }



    /*
     *校验输入后，用加密的密码发起登录请求
     */
    public void LogIn() {
        // Both inputs are trimmed, so a password of only spaces counts as empty and outer spaces
        // are never sent.
        get_phone = phoneNumber.getText().toString().trim();
        get_password = password.getText().toString().trim();
        // Emptiness is checked first, then the phone format; only a format error moves focus back
        // to the phone field.
        if (TextUtils.isEmpty(get_phone) || TextUtils.isEmpty(get_password)) {
            YqsToast.showText(getApplicationContext(), "账号或密码为空");
        } else if (!Common.isPhoneNumber(get_phone)) {
            YqsToast.showText(getApplicationContext(), "手机号码格式不正确");
            phoneNumber.requestFocus();
        } else {
            LoginBody logbody = new LoginBody();
            logbody.setUsername(get_phone);
            // Any exception from encryption or request setup shows the invalid-password toast, and
            // no request is enqueued in that case.
            try {
                // The typed password goes through Rsa.encrypt with the fixed key string; only this
                // result is sent and later stored.
                enPassword = Rsa.encrypt(get_password,
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCAeSvkYwnBag5X6w+B+VWSw2o0O79iasgYYXdcqnU8KMc+/lHQxAY+sEzbLqh3W3trJjN9/R4jVyxz4remFC2HcBZE1aAeXI4Gi31qz0AGsVoH8I4gBQ8d1yTIGNP5N9LOtrCYlyXwOvU12zscUHzOMxkGy9BtvXvOZ+UCUpLM8wIDAQAB");
                logbody.setPassword(enPassword);
                logbody.setRegistrationId(JPushInterface.getRegistrationID(baseContext));
                logbody.setAreaCode(baseAreaCode);
                logbody.setLoginVersion(UpdateUtils.newInstance(this).getVersionName());
                // The dialog shown here is dismissed at the start of both onResponse and onFailure
                // in loginCallback.
                LoadingDialog.show(this);
                String userAgent = DeviceUtils.getUserAgent();
                RestService.api().login(logbody, userAgent)
                        .enqueue(loginCallback);
            } catch (Exception e) {
                e.printStackTrace();
                YqsToast.showText(getApplicationContext(), "登录失败,非法密码");
            }

        }
    }

    /**
     * Handles four outcomes in order: a null response or body, a code other than "SUCCESS" (the
     * server message is shown), a SUCCESS with a null result, and a real user. Only the last one
     * logs in.
     */
    private Callback loginCallback = new Callback<ApiModel<User>>() {
        @Override
        public void onResponse(Response<ApiModel<User>> response, Retrofit retrofitInstance) {
            LoadingDialog.dismiss();
            if (response == null || response.body() == null) {
                YqsToast.showText(getApplicationContext(), "登录失败");
            } else if (!TextUtils.equals(response.body().getCode(), "SUCCESS")) {
                YqsToast.showText(baseContext, response.body().getMessage());
            } else {
                User user = response.body().getResult();
                if (user == null) {
                    YqsToast.showText(getApplicationContext(), "登录失败，请重新登录");
                } else {
                    YqsApplication.getInstance().setUser(user);
                    YqsToast.showText(getApplicationContext(), "登录成功");
                    // Each preference write is committed separately; the stored password is
                    // enPassword, not the typed text.
                    Preferences.singleton(LoginActivity.this).edit().putString("username", get_phone).commit();
                    Preferences.singleton(LoginActivity.this).edit().putString("password", enPassword).commit();

                    // 发送登录消息
                    EventBus.getDefault().post("isLogin");
                    // Closing comes last, after the user, preferences and event are all in place.
                    finishAnim();
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {
            LoadingDialog.dismiss();
            YqsToast.showText(getApplicationContext(), "登录超时");
        }
    };

    //密码/手机号监听
    public void editextClick() {
        // Shows the clear icon whenever the field has text, and selects the login button only if
        // the password field is also non-empty. For example, typing "1" while the password holds
        // "abc" selects the button.
        phoneNumber.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!TextUtils.isEmpty(s)) {
                    phoneClose.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(password.getText().toString())) {
                        logButton.setSelected(true);
                    } else {
                        logButton.setSelected(false);
                    }

                } else {
                    phoneClose.setVisibility(View.GONE);
                }

            }
        });

        // Mirrors the phone watcher with the roles swapped: this field drives its own clear icon
        // and checks the phone field for the button state.
        password.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!TextUtils.isEmpty(s)) {
                    passwordClose.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(phoneNumber.getText().toString())) {
                        logButton.setSelected(true);
                    } else {
                        logButton.setSelected(false);
                    }
                } else {
                    passwordClose.setVisibility(View.GONE);
                }

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share SDK so that QQ and SINA logins started through
        // thirdParty can complete.
        this.thirdParty.umShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the helper created in onCreate so the destroyed activity no longer references it.
        this.thirdParty = null;
    }

}

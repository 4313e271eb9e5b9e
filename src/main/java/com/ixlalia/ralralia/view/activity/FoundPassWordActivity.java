/*
 * First step of password recovery: the user enters a phone number, requests an SMS code of type
 * CHANGE_PWD, enters the code and, once the server confirms it, moves on to SetNewPasswordAgain
 * with both values. onCreate binds the views and then adds text watchers that keep makesure
 * selected only while both fields hold text. onClick copies both trimmed inputs into
 * FwdPhoneNumber and FwdMessageNumber before dispatching, so getCode and the confirm callback read
 * the text from the latest click. Both server calls run asynchronously through Retrofit callbacks
 * held in fields, and their results are reported with toasts.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.adapter.TextWatcherAdapter;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.SendType;
import com.ixlalia.ralralia.control.util.Common;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.User;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * 找回密码第一步
 */

public class FoundPassWordActivity extends BaseActivity {

    @Bind(R.id.fwd_phone)
    EditText fwdPhone;
    @Bind(R.id.fwd_message)
    EditText fwdMessage;
    @Bind(R.id.send_message)
    TextView sendMessage;
    @Bind(R.id.makesure)
    TextView makesure;
    @Bind(R.id.phone_close)
    ImageView phoneClose;

    /**
     * Trimmed copies of the two inputs, refreshed at the top of every onClick. They stay null
     * until the first click.
     */
    String FwdPhoneNumber;
    String FwdMessageNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_again_password);
        // Binding has to come before changeTest and changeDate, because both attach watchers to
        // the bound fields, which are null until bind runs.
        ButterKnife.bind(this);
        changeTest();
        changeDate();
    }


    /**
     * Dispatches on the clicked view's id. Because both inputs are read first, the send_message
     * and makesure branches work on the text present at this click rather than at an earlier one.
     */
    public void onClick(View view) {
        FwdPhoneNumber = fwdPhone.getText().toString().trim();
        FwdMessageNumber = fwdMessage.getText().toString().trim();
        switch (view.getId()) {
            case R.id.again_set_password:
                finish();
                break;
            case R.id.phone_close:
                // Clearing the phone field fires its watchers, and they deselect makesure because
                // the text is now empty.
                fwdPhone.setText(null);
                phoneClose.setVisibility(View.GONE);
                break;
            case R.id.send_message:
                getCode();
                break;
            case R.id.makesure://点击下一步 发送验证；
                // Emptiness is checked again here because makesure's selected state only changes
                // its look and does not stop clicks.
                if (!TextUtils.isEmpty(fwdMessage.getText().toString().trim()) && !TextUtils.isEmpty(fwdPhone.getText().toString().trim())) {
                    // The last two arguments are null for this step. The reply arrives in
                    // confirmSmsCodeListener.
                    RestService.api().confirmSmsCode(SendType.CHANGE_PWD.toString(), FwdPhoneNumber, FwdMessageNumber, null, null).enqueue(confirmSmsCodeListener);
                } else {
                    YqsToast.showText(baseContext,"输入不能为空！");
                }
                break;
        }
    }

    /**
     * Checks the phone copy taken by onClick before showing the loading dialog and requesting the
     * SMS. Both branches of getSmsCodeListener.onResponse and its onFailure close that dialog.
     */
    public void getCode() {
        if (!Common.isPhoneNumber(FwdPhoneNumber)) {
            YqsToast.showText(getApplicationContext(),"手机号码格式不正确");
        } else {
            LoadingDialog.show(this);
            RestService.api().sendSms(SendType.CHANGE_PWD.toString(), FwdPhoneNumber)
                    .enqueue(getSmsCodeListener);
        }
    }

    //监听電話和验证码 保证两个输入框都有输入内容的情况下 推送按钮才是可点击的状态
    private void changeTest() {
        // Shows the clear icon on any text and selects makesure when the code field is also
        // filled. Nothing here hides the icon; only the phone_close click does.
        fwdPhone.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!TextUtils.isEmpty(s)) {
                    phoneClose.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(fwdMessage.getText().toString())) {
                        makesure.setSelected(true);
                    }
                } else {
                    makesure.setSelected(false);
                }
            }
        });
        fwdMessage.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(fwdPhone.getText().toString())) {
                    makesure.setSelected(true);
                } else {
                    makesure.setSelected(false);
                }
            }
        });
    }

    private void changeDate() {
        // Repeats the both-fields-filled test. These watchers are added after changeTest's, so
        // they run last on each edit and their setSelected call is the one that remains. For
        // example, typing a phone number while the code is empty leaves selection unchanged in
        // changeTest's watcher, and this one sets it to false.
        fwdPhone.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(fwdMessage.getText().toString())) {
                    makesure.setSelected(true);
                } else {
                    makesure.setSelected(false);
                }
            }
        });

        fwdMessage.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(fwdPhone.getText().toString())) {
                    makesure.setSelected(true);
                } else {
                    makesure.setSelected(false);
                }
            }
        });
    }

    /**
     * Closes the loading dialog, then on a body with code SUCCESS starts a countdown on
     * send_message. Any other code shows the server's message, and a null response or body shows a
     * generic failure toast.
     */
    private retrofit.Callback getSmsCodeListener = new retrofit.Callback<ApiModel>() {
        @Override
        public void onResponse(Response<ApiModel> response, Retrofit retrofit) {
            LoadingDialog.dismiss();
            if (null != response && null != response.body()) {
                if (response.body().getCode().equals("SUCCESS")) {
                    YqsToast.showText(baseContext,"发送验证成功");
                    // Runs 60000 ms with a 1000 ms tick, and the label shows whole seconds left:
                    // 42500 ms remaining gives 42500 / 1000 = 42, shown as 42s. The button is
                    // unclickable on every tick and clickable again in onFinish, so no new request
                    // can be sent while the count runs.
                    new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            sendMessage.setText(millisUntilFinished / 1000 + "s");
                            sendMessage.setClickable(false);
                        }

                        @Override
                        public void onFinish() {
                            sendMessage.setText("发送验证码");
                            sendMessage.setClickable(true);
                        }
                    }.start();
                } else {
                    YqsToast.showText(baseContext,response.body().getMessage());
                }
            } else {
                YqsToast.showText(getApplicationContext(),"获取验证码失败");
            }
        }

        @Override
        public void onFailure(Throwable t) {
            LoadingDialog.dismiss();
            YqsToast.showText(getApplicationContext(),"获取验证码失败");
        }
    };

    //手机号与验证吗的验证结果
    private retrofit.Callback confirmSmsCodeListener = new retrofit.Callback<ApiModel<User>>() {
        // On SUCCESS, passes the phone and code copies to SetNewPasswordAgain under the extra keys
        // phone and message, then calls finishAnim. Otherwise it shows the server's message. A
        // null response or body shows nothing.
        @Override
        public void onResponse(Response<ApiModel<User>> response, Retrofit retrofit) {
            LoadingDialog.dismiss();
            if (null != response && null != response.body()) {
                if (response.body().getCode().equals("SUCCESS")) {
                    YqsToast.showText(baseContext,response.body().getMessage());
                    Intent intent = new Intent(FoundPassWordActivity.this, SetNewPasswordAgain.class);
                    intent.putExtra("phone", FwdPhoneNumber);
                    intent.putExtra("message", FwdMessageNumber);
                    startActivity(intent);
                    finishAnim();
                } else {
                    YqsToast.showText(baseContext,response.body().getMessage());
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {
            YqsToast.showText(getApplicationContext(),"验证短信验证码失败");
        }
    };


}

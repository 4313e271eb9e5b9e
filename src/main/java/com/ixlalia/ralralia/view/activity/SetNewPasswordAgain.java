/*
 * Screen for entering and confirming a new password, which is sent to the server with a phone
 * number and a code taken from the launching intent. onCreate inflates the layout, binds the
 * widgets and then attaches text watchers that show the clear icons and mark the confirm button
 * selected. onClick routes taps by view id to the clear actions, back or isRight. isRight
 * validates the two entries and enqueues the request, whose result changePwsCallBack reports by
 * toast.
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

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.adapter.TextWatcherAdapter;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.FoundWordAgainInfo;
import com.ixlalia.ralralia.view.widget.YqsToast;

import retrofit.Response;
import retrofit.Retrofit;

public class SetNewPasswordAgain extends BaseActivity {

    @Bind(R.id.new_password)
    EditText newPassword;
    @Bind(R.id.make_password)
    EditText makePassword;
    @Bind(R.id.phone_close)
    ImageView phoneClose;
    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.makesure)
    Button makesure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_newpassword_again);
        // changeText must come after this bind, because its listeners are attached to the bound
        // fields, which are still null before it.
        ButterKnife.bind(this);
        changeText();
    }

/**
 * Reads the "phone" and "message" extras, which are null if the launcher did not supply them, and
 * compares the two entries exactly, without trimming, so "abc " and "abc" count as different. An
 * empty field or a mismatch shows a toast and sends nothing.
 */
public void isRight(){

    Intent intent = getIntent();
    String phone = intent.getStringExtra("phone");
    String message = intent.getStringExtra("message");
    String getNewPassword=newPassword.getText().toString();
    String getMakeSurePassword=makePassword.getText().toString();
    if (!TextUtils.isEmpty(getNewPassword)&&!TextUtils.isEmpty(getMakeSurePassword)){
        if (getNewPassword.equals(getMakeSurePassword)){
            RestService.api().foundPassword(message,phone,getNewPassword).enqueue(changePwsCallBack);
            // The screen closes without waiting for the response: success shows nothing, and
            // failures are reported only through changePwsCallBack.
            finishAnim();
        }else {
            YqsToast.showText(baseContext, "前后输入的密码不同！");

        }
    }else {
        YqsToast.showText(baseContext, "输入不能为空！");
    }


}


    /**
     * Each clear icon empties its own field and hides itself; the newpassword_back id finishes the
     * activity, and any other id does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone_close:
                newPassword.setText("");
                phoneClose.setVisibility(View.GONE);
                break;

            case R.id.makesure:
                isRight();
                break;
            case R.id.close:
                makePassword.setText("");
                close.setVisibility(View.GONE);
                break;
            case R.id.newpassword_back:
                finish();
                break;
        }
    }


    /**
     * The watchers act only on non-empty text, showing that field's clear icon and selecting the
     * confirm button once both fields have content. Deleting text never hides an icon or deselects
     * the button, so isRight checks both fields again itself.
     */
    private void changeText() {
        makePassword.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!TextUtils.isEmpty(s)) {
                    close.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(newPassword.getText().toString())){
                        makesure.setSelected(true);
                    }
                }
            }
        });
        newPassword.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!TextUtils.isEmpty(s)) {
                    phoneClose.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(makePassword.getText().toString())){
                        makesure.setSelected(true);
                    }
                }

            }


        });
    }


    //修改密码的请求回调
    private retrofit.Callback<ApiModel<FoundWordAgainInfo>> changePwsCallBack = new retrofit.Callback<ApiModel<FoundWordAgainInfo>>() {
        // A null body shows the generic failure toast, and a code other than "SUCCESS" shows the
        // server's own message; a "SUCCESS" code shows nothing.
        @Override
        public void onResponse(Response<ApiModel<FoundWordAgainInfo>> response, Retrofit retrofit) {
            if (response.body() == null) {
                YqsToast.showText(baseContext, "密码修改失败！");
            } else if (!response.body().getCode().equals("SUCCESS")) {
                YqsToast.showText(baseContext, response.body().getMessage());
            }
        }

        // Called when the request could not complete at all, and reports it as a network error.
        @Override
        public void onFailure(Throwable t) {
            YqsToast.showText(baseContext, "网络异常，密码修改失败！");
        }
    };


}

/*
 * Collects a merchant code and checks it with the server before opening ShakeMoneyActivity. The
 * code can be typed, passed in by the launching Intent, or read back from the scanner screen.
 * onCreate binds the views, reads the SHAKECODE extra and shows it in the input. Tapping the
 * animated image starts CaptureActivity, and its "content" result is written into the same input.
 * The OK button reads the input into er_code and calls isQR_CodeSuccess, which sends it through
 * RestService and opens the next screen only on a SUCCESS reply.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.model.AdvertisingMain;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.google.zxing.client.CaptureActivity;

import java.util.List;

public class ShakeCodeActivity extends BaseActivity {

    @Bind(R.id.et_shakeCode)
    EditText et_shakeCode;

    @Bind(R.id.iv_erCode)
    ImageView iv_erCode;

    @Bind(R.id.inputLayout)
    TextInputLayout inputLayout;
    @Bind(R.id.rootView)
    LinearLayout rootView;
    /**
     * Intent extra key under which a caller can pass a code to prefill the input.
     */
    public static final String SHAKECODE = "shakecode";
    private String shakecode;
    /**
     * Last value read from the input on OK. isQR_CodeSuccess sends it, and the callback forwards
     * this same value as ShakeMoneyActivity.DARKROOMCODE.
     */
    private String er_code;


    /**
     * Request code matched in onActivityResult, so only the scanner's result fills the input.
     */
    public static int request_code = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shakecode);
        ButterKnife.bind(this);
        shakecode = getIntent().getStringExtra(ShakeCodeActivity.SHAKECODE);
        initView();
    }


    private void initView() {

        //设置显示gif图片
        Glide.with(this).load(R.mipmap.er_code).asGif().into(iv_erCode);

        //shakecode不为空时，设置edittext的值用来提交
        if (!TextUtils.isEmpty(shakecode)) {
            // Only prefills; the code is not sent until OK is pressed.
            et_shakeCode.setText(shakecode);
        }
    }

    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back:
                finishAnim();
                break;
            case R.id.bt_ok:
                // getText().toString() gives "" for an empty field, so the empty check below also
                // covers a blank input.
                er_code = et_shakeCode.getText().toString();
                if (TextUtils.isEmpty(er_code)) {
                    YqsToast.showText(getApplicationContext(),"商家码为空");
                } else {
                    isQR_CodeSuccess();
                }
                break;
            case R.id.iv_erCode:
                //切换到扫一扫页面
                startActivityForResult(new Intent(baseContext, CaptureActivity.class), request_code);
                overridePendingTransition(R.anim.activity_in_right,R.anim.activity_out_left);
                break;
        }
    }

    /**
     * 检验二维码信息是否能匹配
     */
    private void isQR_CodeSuccess() {
        if (TextUtils.isEmpty(er_code)) {
            YqsToast.showText(getApplicationContext(),"商家码为空");
        } else {
            // The loading dialog is shown before the request is queued. YqsCallback is built with
            // this activity, and any reply code other than SUCCESS shows the server's message
            // instead of navigating.
            LoadingDialog.show(this);
            RestService.api()
                    .listOfCode(er_code)
                    .enqueue(new YqsCallback<ApiModel<List<AdvertisingMain>>>(this) {
                        @Override
                        protected void onResponse(ApiModel<List<AdvertisingMain>> result) {
                            if (result.getCode().equals("SUCCESS")) {
                                Intent intent = new Intent(ShakeCodeActivity.this, ShakeMoneyActivity.class);
                                intent.putExtra("shakeMoneyType", ShakeMoneyActivity.ShakeMoneyType.darkroom.getValue());
                                intent.putExtra(ShakeMoneyActivity.DARKROOMCODE, er_code);
                                startActivityAnim(intent);
                            } else {
                                YqsToast.showText(getApplicationContext(),result.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * 扫一扫页面返回结果后，设置et_shakcode的值用于提交
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different request code, a cancelled scan or a missing Intent each leave the input
        // unchanged.
        if (requestCode == request_code && resultCode == RESULT_OK && data != null) {
            String er_code = data.getStringExtra("content");
            et_shakeCode.setText(er_code);
        }
    }
}

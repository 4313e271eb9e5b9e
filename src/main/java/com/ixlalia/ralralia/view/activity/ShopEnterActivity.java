/*
 * Shows a form for a shop to apply, and sends company name, address, contact phone, contact person
 * and an area code to the server through RestService.shopIn. onCreate first calls isLogin; for a
 * guest this opens a non-cancelable dialog whose two buttons both close this screen. init then
 * fills the city text and area code from the Intent and sets the highlighted tip. The city field
 * hands off to LocationActivity and closes this screen. The submit button validates the fields and
 * enqueues the request, and the shared callback shopIn toasts the reply and finishes the screen on
 * SUCCESS.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.ShopInfo;
import com.ixlalia.ralralia.view.custom.WhiteToolbar;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;

public class ShopEnterActivity extends BaseActivity {
    /**
     * Area code from the "areaCode" extra. Submission is refused while it is empty, so a screen
     * opened without it cannot send.
     */
    private String code;
    @Bind(R.id.company_name)
    EditText companyName;
    @Bind(R.id.company_address)
    EditText companyAddress;
    @Bind(R.id.contactPerson)
    EditText contactPerson;
    @Bind(R.id.contactPhone)
    EditText contactPhone;
    @Bind(R.id.makeagent)
    TextView makeagent;
    @Bind(R.id.cityCode)
    TextView cityCode;
    @Bind(R.id.toolBar)
    WhiteToolbar toolBar;
    @Bind(R.id.tip)
    TextView tip;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_join_us_shop);
        ButterKnife.bind(this);
        isLogin();
        init();
    }

    public void init() {
        Intent intent = getIntent();
        String address = intent.getStringExtra("areaName");
        if (!TextUtils.isEmpty(address)) {
            cityCode.setText(address);
        }
        code = intent.getStringExtra("areaCode");
        // Html.fromHtml turns the markup into styled text, so the second part of the tip shows in
        // red.
        Spanned spanned = Html.fromHtml("<html><body>请想要代理的商家认真填写以上资料确保我们能及时<br><font color=\"#ff0000\">电话联系到您并详谈具体事宜！<font>谢谢！</body></html>");
        tip.setText(spanned);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cityCode:
                Intent intent = new Intent(this, LocationActivity.class);
                intent.putExtra("SHOPENTER", "SHOPENTER");
                startActivityAnim(intent);
                // finishAnim closes this form right after opening LocationActivity, so any text
                // typed so far is dropped.
                finishAnim();
                break;
            case R.id.makeagent:
                String companyName1 = companyName.getText().toString().trim();
                String companyAddress1 = companyAddress.getText().toString().trim();
                String contactPhone1 = contactPhone.getText().toString().trim();
                String contactPerson1 = contactPerson.getText().toString().trim();
                // Each empty-statement branch only stops the chain. The first blank value, for
                // example an empty address with the name filled, falls out of the if and reaches
                // the toast below.
                if (TextUtils.isEmpty(companyName1))
                    ;
                else if (TextUtils.isEmpty(companyAddress1))
                    ;
                else if (TextUtils.isEmpty(contactPhone1))
                    ;
                else if (TextUtils.isEmpty(contactPerson1))
                    ;
                else if (TextUtils.isEmpty(code))
                    ;
                else {
                    RestService.api().shopIn(companyName1, companyAddress1, contactPhone1, contactPerson1, code).enqueue(shopIn);
                    LoadingDialog.show(this.baseContext);
                    // This break skips the toast, so the toast only shows when some value is
                    // empty.
                    break;
                }
                YqsToast.showText(this.baseContext, "请完善信息！");
                break;
        }
    }


    /**
     * Built once with the activity and reused for every submit. The loading dialog is dismissed
     * only on the SUCCESS path here.
     */
    private YqsCallback shopIn = new YqsCallback<ApiModel<ShopInfo>>(this) {
        @Override
        protected void onResponse(ApiModel<ShopInfo> result) {
            if (!result.getCode().equals("SUCCESS")) {
                YqsToast.showText(ShopEnterActivity.this.baseContext, (result.getMessage()).toString());
            } else {
                LoadingDialog.dismiss();
                YqsToast.showText(ShopEnterActivity.this.baseContext, result.getMessage().toString());
                ShopEnterActivity.this.finish();
            }
        }
    };

    /**
     * Returns true for a logged-in user. Otherwise it shows the dialog and returns false at once,
     * without waiting for a choice.
     */
    public boolean isLogin() {
        boolean yqsLogin = false;
        if (YqsApplication.getInstance().isLogin()) {
            return true;
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("您还处在游客状态，需要登录才能执行哦！！")
                    .setCancelable(false)
                    .setPositiveButton("登录", (dialog, which) -> {
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivityAnim(intent);
                        finish();
                    })
                    .setNegativeButton("取消", (dialog, which) -> {
                        finish();
                    })
                    .show();
        }
        return yqsLogin;
    }
}

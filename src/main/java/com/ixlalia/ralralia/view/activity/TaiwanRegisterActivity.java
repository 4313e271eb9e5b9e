/*
 * Shows a registration form with phone, password and confirmation fields and checks them locally.
 * onCreate sets the layout, binds the views through ButterKnife and then runs init, which makes
 * the agreement text open a text screen with the service terms. onClick dispatches the close and
 * register ids, and register shows a toast for the first check that fails.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.YqsToast;

/**
 * <p/>
 * 台湾用户注册
 */
public class TaiwanRegisterActivity extends BaseActivity {


    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.et_confirmPassword)
    EditText et_confirmPassword;
    @Bind(R.id.privacy)
    TextView privacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taiwanregister);
        setSystemBar(this,getResources().getColor(R.color.default_systembar_color));
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and init needs the bound privacy field.
        ButterKnife.bind(this);
        init();
    }
    private void init() {
        // Html.fromHtml renders both agreement titles underlined, but the whole TextView is a
        // single click target that always opens the service terms.
        privacy.setText(Html.fromHtml("点击下一步即表示同意<u>《摇钱树注册协议》</u>和<u>《隐私协议》</u>"));
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("content", getResources().getString(R.string.Serviceterms));
                Intent intent1 = new Intent(TaiwanRegisterActivity.this, JustTextActivity.class);
                if (bundle != null) {
                    intent1.putExtras(bundle);
                }
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //清除目标之上的activity
                startActivity(intent1);
            }
        });
    }


    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close:
                finish();
                break;
            case R.id.bt_register:
                taiwanRegister();
                break;

        }
    }

    /**
     * Inputs are trimmed, so whitespace-only entries count as empty. The checks run in order:
     * empty phone, then either password empty, then a mismatch. Only the first failure is shown,
     * so an empty phone with mismatched passwords reports just the missing phone.
     */
    private void taiwanRegister() {
        String phone = et_phone.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        String confirmPassword = et_confirmPassword.getText().toString().trim();

        if(TextUtils.isEmpty(phone)){
            YqsToast.showText(baseContext, "请填写手机号码");
        }else if(TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)){
            YqsToast.showText(baseContext, "请填写密码");
        }else if(!TextUtils.equals(password,confirmPassword)){
            YqsToast.showText(baseContext, "两次输入的密码不一样");
        }
    }
}

package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.YqsConfig;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * 代理加盟申请：公司名称、地址、电话、联系人、预算和代理地区都填好后提交(agentIn)。
 * 地区来自启动它的 Intent（"areaName"、"areaCode"），点地区可到 LocationActivity 重新选择。
 */
public class JoinAgentActivity extends BaseActivity {

    private EditText agentComName;
    private EditText agentComAddress;
    private EditText agentPhone;
    private EditText agentTouch;
    private EditText agentBudget;
    private TextView agentArea;
    private String areaCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_agent);
        agentComName = (EditText) findViewById(R.id.agent_com_name);
        agentComAddress = (EditText) findViewById(R.id.agent_com_address);
        agentPhone = (EditText) findViewById(R.id.agent_phone);
        agentTouch = (EditText) findViewById(R.id.agent_touch);
        agentBudget = (EditText) findViewById(R.id.agent_budget);
        agentArea = (TextView) findViewById(R.id.agent_area);

        Intent intent = getIntent();
        String areaName = intent.getStringExtra("areaName");
        if (!TextUtils.isEmpty(areaName)) {
            agentArea.setText(areaName);
        }
        areaCode = intent.getStringExtra("areaCode");

        findViewById(R.id.agent_back).setOnClickListener(v -> finishAnim());
        agentArea.setOnClickListener(v -> choiceArea());
        findViewById(R.id.agent_submit).setOnClickListener(v -> submit());
    }

    /**
     * 选好地区后 LocationActivity 会带着新地区重新打开本页，所以这里先关闭（已填内容不保留）
     */
    private void choiceArea() {
        Intent intent = new Intent(this, LocationActivity.class);
        intent.putExtra(YqsConfig.SHOPENTER, YqsConfig.SHOPAGENT);
        startActivityAnim(intent);
        finishAnim();
    }

    private void submit() {
        String comName = agentComName.getText().toString().trim();
        String comAddress = agentComAddress.getText().toString().trim();
        String phone = agentPhone.getText().toString().trim();
        String touch = agentTouch.getText().toString().trim();
        String budget = agentBudget.getText().toString().trim();
        if (TextUtils.isEmpty(comName) || TextUtils.isEmpty(comAddress) || TextUtils.isEmpty(phone)
                || TextUtils.isEmpty(touch) || TextUtils.isEmpty(budget) || TextUtils.isEmpty(areaCode)) {
            YqsToast.showText(baseContext, "请完善信息！");
            return;
        }
        LoadingDialog.show(baseContext);
        RestService.api().agentIn(comName, comAddress, phone, touch, budget, areaCode).enqueue(agentIn);
    }

    /**
     * 提示服务器返回的信息；"SUCCESS" 时关闭本页
     */
    private YqsCallback<ApiModel> agentIn = new YqsCallback<ApiModel>(this) {
        @Override
        public void onResponse(Response response, Retrofit retrofit) {
            LoadingDialog.dismiss();
            super.onResponse(response, retrofit);
        }

        @Override
        public void onFailure(Throwable t) {
            LoadingDialog.dismiss();
            super.onFailure(t);
        }

        @Override
        protected void onResponse(ApiModel result) {
            YqsToast.showText(baseContext, result.getMessage());
            if (TextUtils.equals(result.getCode(), "SUCCESS")) {
                finishAnim();
            }
        }
    };
}

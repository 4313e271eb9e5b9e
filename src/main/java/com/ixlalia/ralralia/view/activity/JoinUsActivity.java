package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.control.util.YqsConfig;

/**
 * 商户加盟（主页“商户”入口）：选择商户入驻申请(ShopEnterActivity)或代理加盟申请(JoinAgentActivity)。
 * 两个申请页都带上当前所在地区（"areaName"、"areaCode"），在申请页里还可以重新选择。
 */
public class JoinUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_us);
        findViewById(R.id.joinus_back).setOnClickListener(v -> finishAnim());
        findViewById(R.id.joinus_shop).setOnClickListener(v -> toApply(ShopEnterActivity.class));
        findViewById(R.id.joinus_agent).setOnClickListener(v -> toApply(JoinAgentActivity.class));
    }

    private void toApply(Class<?> target) {
        Intent intent = new Intent(this, target);
        intent.putExtra("areaName", Preferences.singleton(this).read().getString(YqsConfig.AREANAME, ""));
        intent.putExtra("areaCode", getAreaCode());
        startActivityAnim(intent);
    }
}

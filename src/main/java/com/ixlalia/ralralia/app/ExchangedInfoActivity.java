package com.ixlalia.ralralia.app;

import android.os.Bundle;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.base.BaseActivity;

/**
 * 已兑换奖品的详情
 */
public class ExchangedInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchanged_info);
		setTitle("兑换详情");
		String info = getIntent().getStringExtra("info");
		((TextView) findViewById(R.id.detail_exchangeid)).setText("兑换编号:" + (info == null ? "" : info));
	}
}

package com.ixlalia.ralralia.app;

import android.os.Bundle;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.base.BaseActivity;

/**
 * 奖品详情：兑换编号与奖品编号
 */
public class AwardDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_award_detail);
		setTitle("奖品详情");
		((TextView) findViewById(R.id.detail_exchangeid)).setText("兑换编号:" + valueOf(getIntent().getStringExtra("info")));
		((TextView) findViewById(R.id.detail_prizeid)).setText("奖品编号:" + valueOf(getIntent().getStringExtra("prizeid")));
	}

	private static String valueOf(String s) {
		return s == null ? "" : s;
	}
}

package com.ixlalia.ralralia.app;

import android.os.Bundle;
import android.view.View;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.base.BaseActivity;

/**
 * 广告（商家）详情
 */
public class AdDetailActivity extends BaseActivity {

	/** 点评论里的用户名或内容时回调，用于回复 */
	public interface CommentClickListener {
		void onCommentClick(View v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_detail);
		String name = getIntent().getStringExtra("advname");
		setTitle(name == null ? "商家详情" : name);
	}
}

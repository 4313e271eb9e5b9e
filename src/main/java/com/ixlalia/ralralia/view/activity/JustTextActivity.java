/*
 * Shows a page whose title and body come from the "title" and "content" extras of the starting
 * intent, and closes when Back is pressed.
 */
package com.ixlalia.ralralia.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixlalia.ralralia.R;

public class JustTextActivity extends BaseActivity{

	private String title;
	private String content;
	
	private TextView just_text;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_just_text);
		
		// initViews must run first, because getBundleData writes into just_text.
		initViews();
		getBundleData();
	}
	
	//获取并设置数据
	private void getBundleData() {
		Bundle bundle = getIntent().getExtras();
		// Without extras, both views keep the text from the layout.
		if (bundle != null) {
			title = bundle.getString("title");
			TextView titletv = (TextView) findViewById(R.id.feedback_head_title);
			titletv.setText(title);
			content = bundle.getString("content");
			just_text.setText(content);
		}
	}
	
	public void Back(View v){
		finish();
	}
	
	private void initViews() {
		just_text = (TextView)findViewById(R.id.just_text);
	}
}

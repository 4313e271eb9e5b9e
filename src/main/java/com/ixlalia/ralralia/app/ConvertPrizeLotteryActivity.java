package com.ixlalia.ralralia.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.base.BaseActivity;
import com.ixlalia.ralralia.fragment.ConvertPrizeLotteryFragment;

/**
 * 兑换奖品的第二级：按兑换类别（extype）列出可兑换的奖品
 */
public class ConvertPrizeLotteryActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_convert_prize_lottery);
		Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
		setTitle("3".equals(args.getString("extype")) ? "官方兑换" : "奖品兑换");
		if (savedInstanceState == null) {
			Fragment fragment = Fragment.instantiate(this, ConvertPrizeLotteryFragment.class.getName(), args);
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_content, fragment).commit();
		}
	}
}

package com.ixlalia.ralralia.app;

import android.os.Bundle;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.base.BaseActivity;

/**
 * 摇奖房间：房间的奖品消息、所需摇币和开奖时间
 */
public class ShakeAwardsRoomActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shake_awards_room);
		setTitle("摇奖房间");
		Bundle b = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
		((TextView) findViewById(R.id.room_points)).setText("所需摇币:" + b.getString("shakepoints", ""));
		((TextView) findViewById(R.id.room_opentime)).setText("开奖时间:" + b.getString("opentime", ""));
	}
}

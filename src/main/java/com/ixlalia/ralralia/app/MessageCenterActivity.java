/*
 * Loads the stored YQSMSG records from MessageDbService and reverses them, so the end of the
 * stored list comes first. The records are shown through MsgCenterAdapter, and a centred text view
 * serves as the ListView's empty view when there are none.
 */
package com.ixlalia.ralralia.app;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlalia.db.MessageDbService;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.base.BaseActivity;
import com.ralralia.adapter.MsgCenterAdapter;
import com.ralralia.model.YQSMSG;

import java.util.ArrayList;
import java.util.Collections;

public class MessageCenterActivity extends BaseActivity {
	private ListView msg_list;
	private MsgCenterAdapter adapter;
	private MessageDbService service;
	private ArrayList<YQSMSG> list;
	private ArrayList<YQSMSG> myList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNotitleBarView(R.layout.old_msg_center_layout);
		initViews();
	}

	private void initViews() {
		service = new MessageDbService(this);
		msg_list = (ListView) findViewById(R.id.msg_list);
		list = new ArrayList<YQSMSG>();
		myList = new ArrayList<YQSMSG>();
		adapter = new MsgCenterAdapter(this);
		msg_list.setAdapter(adapter);
		list = service.getData();
		Collections.reverse(list);
		int size = list.size();
		// Caps the copy into myList at 20; e.g. 35 stored records give 20 copied and 7 give 7. The
		// adapter is handed the full reversed list, not myList.
		size = size > 20 ? 20 : size;
		for (int i = 0; i < size; i++) {
			myList.add(list.get(i));
		}
		adapter.setList(list);
		adapter.notifyDataSetChanged();

		// create emptyView
		TextView emptyview = new TextView(this);
		emptyview.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		emptyview.setAlpha(0.5f);
		emptyview.setGravity(Gravity.CENTER);
		emptyview.setText("暂无记录");
		emptyview.setTextSize(20);
		emptyview.setTextColor(this.getResources().getColor(R.color.black));
		emptyview.setVisibility(View.GONE);
		((ViewGroup) msg_list.getParent()).addView(emptyview);
		msg_list.setEmptyView(emptyview);
	}

	public void Back(View view) {
		finish();
	}

}

/*
 * Hosts one mission fragment and claims task points when asked. On creation it lays out the
 * screen, attaches or reuses the fragment tagged "shake", then listens on the local broadcast
 * manager for "getTaskPoints" intents. Each intent's task list id is encrypted with the user and
 * app ids and posted with a token. A "0" status shows a toast and broadcasts "MissionRefresh".
 */
package com.ixlalia.ralralia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.base.BaseActivity;
import com.ixlalia.ralralia.fragment.MissionFragment;
import com.http.json.JsonGetData;
import com.ralralia.common.Des;
import com.ralralia.model.ResultInfo;
import com.simple.easy.http.BeanListener;
import com.simple.easy.http.DataSet;

public class MissionCenterActivity extends BaseActivity {
	/**
	 * Set by sentContent during onCreate, so onActivityResult relies on onCreate having run first.
	 */
	MissionFragment mFragment;
	/**
	 * Fragment tags indexed by the position passed to sentContent; only index 0 exists.
	 */
	private String tags[] = { "shake" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNotitleBarView(R.layout.mission_center);

		initViews();
		sentContent(0);
		registerBroadCast();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 0 refreshes the fragment's adapter; result code and data are ignored.
		if (requestCode == 0) {
			mFragment.changeAdapter();
		}
	}

	private void registerBroadCast() {
		IntentFilter mFilter = new IntentFilter("getTaskPoints");
		LocalBroadcastManager.getInstance(this).registerReceiver(getTaskPoints, mFilter);
	}

	private BroadcastReceiver getTaskPoints = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing extra yields null, which is passed on as is.
			String getId = intent.getStringExtra("tasklistid");
			getTaskPoints(getId);
		}
	};

	public void Back(View view) {
		finish();
	}

	private void initViews() {

	}

	private void getTaskPoints(String taskListId) {
		// Both fail and onSuccess dismiss this progress indicator.
		showProgress();

		String accountId = Des.encryptDES(
				String.valueOf(myApplication.getUid()), "TASK_DES_KEY");
		String appid = Des.encryptDES(myApplication.getAppId(), "TASK_DES_KEY");
		String tasklistid = Des.encryptDES(taskListId, "TASK_DES_KEY");
		DataSet rm = new DataSet("http://server.app.example/app/mousercenter_618/getTaskPoints.do");
		rm.put("accountId", accountId);
		rm.put("appid", appid);
		rm.put("tasklistid", tasklistid);
		// The token is computed from the parameters added so far, so the three puts must come
		// first.
		rm.put("token", Des.getSeralizedMuliteCode(myApplication.getSignature(),
				"TASK_TOKEN_SALT", rm.getParams()));
		post(rm, new BeanListener<ResultInfo>() {

			@Override
			public void fail(int statusCode, Exception e) {
				dismissProgress();
			}

			@Override
			public void onSuccess(ResultInfo t) {
				dismissProgress();
				// Any status other than "0" shows the server's message instead.
				if (t.getStatus().equals("0")) {
					showToast("领取成功");
					Intent i = new Intent("MissionRefresh");
					// Sent through the context's broadcast, not the local manager used for
					// "getTaskPoints".
					sendBroadcast(i);
				} else {
					showToast(t.getMsg());
				}
			}

			@Override
			public ResultInfo parsedBean(String t) throws Exception {
				return JsonGetData.parseSimpleRs(t);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(getTaskPoints);
	}

	private void sentContent(int pos) {
		Fragment mContent = getSupportFragmentManager().findFragmentByTag(
				tags[pos]);
		// A screen rebuilt after a rotation finds its fragment restored and already added.
		if (mContent == null) {
			mContent = Fragment.instantiate(this,
					MissionFragment.class.getName(), null);
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(R.id.mission_content, mContent, tags[pos]);
			// Allowing state loss lets the add go through even after state has been saved.
			ft.commitAllowingStateLoss();
		}
		mFragment = (MissionFragment)mContent;
	}

}

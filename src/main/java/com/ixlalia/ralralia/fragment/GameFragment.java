/*
 * Loads a list of downloadable games from the server and lets a rightward drag on the left strip
 * toggle the main menu. onViewCreated calls initwiget, which sets the theme colour, installs the
 * touch handler, builds the adapter over the shared list, hides the content and calls postGame.
 * postGame sends a signed request, and its success callback turns each JSON entry into a map,
 * appends it to list and attaches the adapter. The same request is sent again from onEmptyClicked
 * and onShowToUserFirst. onStop and onDestroy both call finishDownload on the adapter.
 */
package com.ixlalia.ralralia.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.ixlalia.asynhttptoll.HttpManageYQS;
import com.ixlalia.asynhttptoll.HttpResponseHandlerYQS;
import com.ixlalia.ralralia.AppGlobal;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.base.BaseActivity;
import com.ixlalia.ralralia.base.BaseFragment;
import com.ralralia.adapter.GameListAdapter;
import com.ralralia.common.Des;
import com.umeng.socialize.utils.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameFragment extends BaseFragment {
	private View gameview;
	private ListView gamelistview;
	/**
	 * Rows shared by reference with adapter; postGame only appends to it, so each successful call
	 * adds the server's entries after any earlier ones.
	 */
	private ArrayList<Map<String, Object>> list;
	private GameListAdapter adapter;
	
	@SuppressLint("InflateParams")
	@Override
	protected View onAddCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
		gameview = inflater.inflate(R.layout.frament_game, null);
		return gameview;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initwiget();
	}
	
	private void initwiget() {
		// Color.parseColor throws IllegalArgumentException if the theme string in AppGlobal is not
		// a valid colour.
		gameview.findViewById(R.id.game_lay).setBackgroundColor(Color.parseColor(AppGlobal.ColorTheme));
		list = new ArrayList<>();
		// Records where a press starts and, on any later move to the right of that point, asks
		// MainActivity to toggle its menu; returning true consumes every event so the strip keeps
		// getting the move stream.
		gameview.findViewById(R.id.left_lay).setOnTouchListener(new View.OnTouchListener() {
			// X position of the last ACTION_DOWN, kept between touch events
			private float mTouchX;
			
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent ev) {
				final int action = ev.getAction();
				final float x = ev.getX();
				
				switch (action) {
					case MotionEvent.ACTION_MOVE:
						// Example: a press at x=40 and a move to x=55 gives dX=15, so toggleMenu
						// runs; a move to x=30 gives -10 and does nothing. The cast requires the
						// host activity to be MainActivity.
						final float dX = x - mTouchX;
						if (dX > 0) {
							((MainActivity) getActivity()).toggleMenu();
						}
						Log.v("tag", new StringBuilder(String.valueOf(x)).toString());
						break;
					case MotionEvent.ACTION_DOWN:
						mTouchX = x;
						Log.v("tag", new StringBuilder(String.valueOf(mTouchX)).toString());
						break;
				}
				return true;
			}
		});
		gamelistview = (ListView) gameview.findViewById(R.id.game_list);
		// The adapter is built over the still-empty list, but it is attached to the ListView only
		// in the success callback.
		adapter = new GameListAdapter(list, getActivity());
		
		// Content stays hidden until one of postGame's callbacks calls setContentShown(true).
		setContentShown(false);
		postGame();
	}
	
	private void postGame() {
		// The token is computed while the map holds only appid; type is added after signing, so it
		// is not among the signed parameters.
		Map<String, String> map = new HashMap<String, String>();
		String desAppid = Des.encryptDES(myApplication.getAppId(), "SUmpiEoc");
		map.put("appid", desAppid);
				
		String KEY_MULITEDES_GETAPPBADGE = "HHEtZ6q83dOTM56TnGxiSG3mWWKfdRghOvNavBjswawlmLUunmsWTcD563jcK0qfg4thyy91JHVfxgWfAcVgoSWzzE5zK8XS4JI7jER2kMtnlNt4a1pCvGpr7YxZp1iZ";
		String signature = Des.getSeralizedMuliteCode(KEY_MULITEDES_GETAPPBADGE, map);
		map.put("token", signature);
		map.put("type", "1");
		HttpManageYQS.gameList(map, new HttpResponseHandlerYQS() {
			
			@Override
			public void onSuccessYQS(JSONObject body, int statusCode, Header[] headers) {
				setContentShown(true);
				showErrorView(false);
				try {
					// Status "0" means success; any other value shows the server's msg as a toast
					// and leaves the list unchanged.
					if (body.getString("status").equals("0")) {
						JSONArray js = body.getJSONArray("data");
						for (int i = 0; i < js.length(); i++) {
							Map<String, Object> map = new HashMap<>();
							map.put("header", js.getJSONObject(i).getString("logo"));
							map.put("title", js.getJSONObject(i).getString("title"));
							map.put("size", js.getJSONObject(i).getString("filesize"));
							map.put("bigimage", js.getJSONObject(i).getString("bannerpic"));
							map.put("content", js.getJSONObject(i).getString("note"));
							// The download path arrives encrypted and is decrypted with the same
							// fixed key that encrypted appid.
							map.put("downlaodurl", Des.decryptDES(js.getJSONObject(i).getString("filepath"),"SUmpiEoc"));
							// The name is name + version + ".apk"; File.getName drops everything
							// up to the last slash, so name "a/b" with version "1.0" gives
							// "b1.0.apk", saved under RalraLia/DownLoad on external storage.
							String apkFileName = new File(js.getJSONObject(i).getString("name")
									+ js.getJSONObject(i).getString("version") + ".apk").getName();
							map.put("savePathString", Environment.getExternalStorageDirectory() + "/RalraLia/DownLoad/" + apkFileName);
							map.put("packageName", js.getJSONObject(i).getString("appmark"));
							map.put("className", js.getJSONObject(i).getString("classname"));
							list.add(map);
						}
						gamelistview.setAdapter(adapter);
						adapter.notifyDataSetChanged();
					}
					else {
						((BaseActivity)activity).showToast(body.getString("msg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					showErrorView(true);
					((BaseActivity)activity).showToast("初始化失败" + e.getMessage());
				}
			}
			
			@Override
			public void onFailureYQS(String responseBody, Header[] headers, int statusCode, Throwable error) {
				// On network or HTTP failure the loading state ends, the error view is shown and
				// the status code is shown in a toast.
				setContentShown(true);
				showErrorView(true);
				AppGlobal.showToast(getActivity(), "请求错误" + statusCode);
			}
		});
	}
	
	@Override
	public Object getNetTag() {
		return "GameFragment";
	}
	
	@Override
	protected void onEmptyClicked(View v) {
		// Tapping the error view hides the content and sends the same request again.
		setContentShown(false);
		postGame();
	}
	
	@Override
	public void onShowToUserFirst() {
		setContentShown(false);
		postGame();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Downloads are stopped both when the fragment stops and when it is destroyed.
		adapter.finishDownload();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		adapter.finishDownload();
	}
}

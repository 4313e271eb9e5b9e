/*
 * Lists the user's past rooms of the kind given by the "type" argument, page by page in a
 * pull-to-refresh list. Pulling down sets isRefresh and resets pageNo to 0; pulling up increments
 * pageNo; both go through onShowToUserFirst. That method sends an encrypted and signed request,
 * and its callbacks undo a failed page step, read the current and maximum page from the reply, and
 * set whether pull-up stays available. roomInfos is the one list handed to the adapter. Tapping a
 * row with a prize message id opens ShakeAwardsRoomActivity.
 */
package com.ixlalia.ralralia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.app.ShakeAwardsRoomActivity;
import com.ixlalia.ralralia.base.BaseListFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.http.json.JsonGetData;
import com.ralralia.adapter.HistoryRoomListAdapter;
import com.ralralia.common.Config;
import com.ralralia.common.Des;
import com.ralralia.model.HistoryRoomInfo;
import com.ralralia.model.ResultInfo;
import com.simple.easy.http.BeanListener;
import com.simple.easy.http.DataSet;

import java.util.ArrayList;

public class HistoryRoomFragment extends BaseListFragment {

	/**
	 * Returned by getNetTag as this fragment's network tag.
	 */
	private String tag = "HistoryRoomFragment";
	private String type = "0";
	private ArrayList<HistoryRoomInfo> roomInfos = new ArrayList<HistoryRoomInfo>();
	private PullToRefreshListView listView;
	private HistoryRoomListAdapter adapter;
	private int pageNo = 0;
	private boolean isRefresh = false;

	@Override
	protected View defineContainsListView(LayoutInflater inflater,
			Bundle savedInstanceState) {
		View convertView = inflater.inflate(R.layout.define_list, null);
		listView = (PullToRefreshListView) convertView
				.findViewById(R.id.pull_to_refresh);
		listView.getRefreshableView().setDivider(
				getResources().getDrawable(R.color.white));
		listView.getRefreshableView().setDividerHeight(
				Config.dip2px(activity, 20.0F));
		listView.getRefreshableView().setHeaderDividersEnabled(false);
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		return listView;
	}

	@Override
	protected void initEmptyView(LinearLayout emptyParent,
			LayoutInflater inflater) {
		ImageView imageView = new ImageView(activity);
		imageView.setImageResource(R.drawable.no_shake_red);
		emptyParent.addView(imageView);
	}

	@Override
	public void onViewCreated(View root, Bundle savedInstanceState) {
		super.onViewCreated(root, savedInstanceState);
		// Requires arguments to be set; a missing "type" key makes type null, which goes to the
		// adapter and into the request, and makes type.equals in onListItemClick throw.
		type = getArguments().getString("type");
		adapter = new HistoryRoomListAdapter(activity,type);
		setListAdapter(adapter);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				isRefresh = true;
				pageNo = 0;
				onShowToUserFirst();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

				isRefresh = false;
				pageNo++;
				onShowToUserFirst();
			}
		});
		setListShown(false);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		HistoryRoomInfo hi = (HistoryRoomInfo) l.getItemAtPosition(position);
		String prizemessageid = hi.getPrizemessageid();
		// Rows with an empty prize message id ignore taps; types "1" and "2" open the same room
		// activity with the id, and any other type does nothing.
		if (!TextUtils.isEmpty(prizemessageid)) {
			if (type.equals("1")) {
				Bundle bundle = new Bundle();
				bundle.putString("prizemessageid", prizemessageid);
				Intent intents = new Intent(activity,
						ShakeAwardsRoomActivity.class);
				intents.putExtras(bundle);
				activity.startActivity(intents);
			} else if (type.equals("2")) {
				Bundle bundle = new Bundle();
				bundle.putString("prizemessageid", prizemessageid);
				Intent intents = new Intent(activity,
						ShakeAwardsRoomActivity.class);
				intents.putExtras(bundle);
				activity.startActivity(intents);
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The first load runs with pageNo 0 and isRefresh false, appending the first page to the
		// empty list.
		onShowToUserFirst();
	}

	@Override
	public void onShowToUserFirst() {
		// The uid becomes its decimal string; it and appid are both encrypted with the same fixed
		// key.
		String desAccountId = Des.encryptDES(new StringBuilder(String.valueOf(myApplication.getUid())).toString(),
				"C^77YI$0" );
		String desAppId = Des.encryptDES(myApplication.getAppId(),
				"C^77YI$0");
		DataSet map = new DataSet("http://server.example/app/mobo_618/queryHistoryRoom.do");
		map.put("accountId", desAccountId);
		map.put("appid", desAppId);
		// The token covers only accountId and appid; type and currpage are added after signing, so
		// they are not part of the signed input.
		String token = Des.getSeralizedMuliteCode(
				myApplication.getSignature(),
				"4uRIt&^9JSiFVp#iBKuW!r38KCBvPeq26t0RYNxSa8GcuJjXGk22cim34IL*eQNKw#8hizDOHvjfL78fN69HA63gWh41k#Mhr4DDYkMncpSE0*jjvn4QiH^P&hR2Vky^",map.getParams());
		map.put("token", token);
		map.put("type", type);
		map.put("currpage", new StringBuilder(String.valueOf(pageNo)).toString());
		post(map, new BeanListener<ResultInfo>() {

			@Override
			public void fail(int statusCode, Exception e) {
				// A failed load-more undoes the increment, so pageNo 3 goes back to 2 and the next
				// pull-up asks for page 3 again; a failed refresh keeps 0.
				if (!isRefresh && pageNo > 0) {
					pageNo--;
				}
				listView.onRefreshComplete();
				setListShown(true);
			}

			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(ResultInfo ri) {
				// 处理数据并绑定
				listView.onRefreshComplete();
				setListShown(true);
				if (ri.getStatus().equals("0")) {
					int maxpage = 0;
					// 接收pageNo
					if (ri.getTag() != null) {
						try {
							// The current page arrives as a string in tag and the maximum page as
							// a string in data2; a value that is not a numeric string is ignored,
							// so pageNo keeps the page that was sent and maxpage stays 0.
							pageNo = Integer.parseInt((String) ri.getTag());
						} catch (Exception e) {
						}
					}
					// 获取maxPage
					if (ri.getData2() != null) {
						try {
							maxpage = Integer.parseInt((String) ri.getData2());
						} catch (Exception e) {
						}
					}
					// Example: maxpage 5 and pageNo 4 gives 4 >= 4, so pull-up is turned off on
					// the last page, while pageNo 3 switches to BOTH; maxpage 0 always turns it
					// off.
					if (pageNo >= maxpage - 1) {
						listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					} else {
						if (listView.getCurrentMode() != PullToRefreshBase.Mode.BOTH) {
							listView.setMode(PullToRefreshBase.Mode.BOTH);
						}
					}

					if (ri.getData() != null) {
						ArrayList<HistoryRoomInfo> arrayList = (ArrayList<HistoryRoomInfo>) ri
								.getData();
						// A refresh clears roomInfos and hands it to the adapter only when the new
						// page is non-null; a load-more appends a non-null page and always hands
						// roomInfos to the adapter.
						if (isRefresh) {
							roomInfos.clear();
							if (arrayList != null) {
								roomInfos.addAll(arrayList);
								adapter.setList(roomInfos);
							}
						} else {
							if (arrayList != null)
								roomInfos.addAll(arrayList);
							adapter.setList(roomInfos);
						}
					}
				} else {
					// A non-zero status shows the server's msg as a toast and leaves roomInfos and
					// the paging mode unchanged.
					activity.showToast(ri.getMsg());
				}
			}

			@Override
			public ResultInfo parsedBean(String t) throws Exception {
				// JsonGetData.queryHistoryRoom builds the ResultInfo whose tag and data2 carry the
				// page strings read above.
				return JsonGetData.queryHistoryRoom(t);
			}
		});
	}

	@Override
	public Object getNetTag() {
		return this.tag;
	}

}

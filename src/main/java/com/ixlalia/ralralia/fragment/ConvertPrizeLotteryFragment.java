/*
 * Shows a pull-to-refresh list of exchangeable prizes for one category, paged from the server. The
 * category extype comes from the fragment arguments, and onActivityCreated loads page 0. Pulling
 * down reloads from page 0 and replaces the list; pulling up requests the next page and appends to
 * it. pageNo and isRefresh are shared between the refresh listener and the response callbacks: the
 * server may overwrite pageNo, a failed load-more rolls it back, and the reported total decides
 * whether pull-up stays enabled. Tapping a row opens AwardDetailActivity for that prize.
 */
package com.ixlalia.ralralia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.app.AwardDetailActivity;
import com.ixlalia.ralralia.base.BaseListFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.http.json.JsonGetData;
import com.ralralia.adapter.TradeListAdapter;
import com.ralralia.common.Config;
import com.ralralia.common.Des;
import com.ralralia.model.Lottery;
import com.ralralia.model.ResultInfo;
import com.simple.easy.http.BeanListener;
import com.simple.easy.http.DataSet;

import java.util.ArrayList;

/**
 * 
 * 兑换奖品界面，根据类别进入第二级
 * 
 */
public class ConvertPrizeLotteryFragment extends BaseListFragment {

	/**
	 * Used for logging and as the value returned by getNetTag.
	 */
	private String tag = "ConvertPrizeLotteryFragment";

	/**
	 * 获取远端数据由pageNo提供
	 */
	public int pageNo = 0;

	/**
	 * 刷新标志
	 */
	public boolean isRefresh = false;

	/**
	 * 兑换类别
	 */
	public String extype = "1";

	/**
	 * Inflated once in defineContainsListView and then used by the refresh listener and the
	 * response callbacks.
	 */
	private PullToRefreshListView listView;

	public TradeListAdapter adapter;

	/**
	 * Never changed here, so every detail page receives buytype "0".
	 */
	private String type = "0";

	/**
	 * Backing list handed to the adapter; it is cleared on refresh and appended to on load-more.
	 */
	private ArrayList<Lottery> lotteries = new ArrayList<Lottery>();

	@Override
	protected View defineContainsListView(LayoutInflater inflater,
			Bundle savedInstanceState) {

		// The 20dp transparent divider spaces rows apart. The mode starts as pull-down only until
		// a response shows there are more pages.
		listView = (PullToRefreshListView) inflater.inflate(
				R.layout.define_list, null)
				.findViewById(R.id.pull_to_refresh);
		listView.getRefreshableView().setDivider(
				getResources().getDrawable(android.R.color.transparent));
		listView.getRefreshableView().setDividerHeight(
				Config.dip2px(activity, 20.0F));
		listView.getRefreshableView().setHeaderDividersEnabled(false);
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		return listView;
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		// The value from the arguments replaces the default "1", so arguments must be set before
		// the view is created.
		extype = getArguments().getString("extype");
		adapter = new TradeListAdapter(this, "3");
		setListAdapter(adapter);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				isRefresh = true;
				pageNo = 0;
				onShowToUserFirst("", extype);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				isRefresh = false;
				// pageNo is advanced before the request; fail undoes the step so a failed
				// load-more asks for the same page next time.
				pageNo++;
				onShowToUserFirst("", extype);
			}
		});
		setListShown(false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		onShowToUserFirst("", extype);
	}

	@Override
	protected void initEmptyView(LinearLayout emptyParent, LayoutInflater inflater)
	{
		ImageView imageView = new ImageView(activity);
		imageView.setImageResource(R.drawable.no_prize_white);
		emptyParent.addView(imageView);
	}

	public void onShowToUserFirst(String selectKeyWord, String selectType) {
		String desuserid = Des.encryptDES(myApplication.getUid() + "",
				"DES_KEY_3_PLACEHOLDER");
		// An empty selectType is sent as-is; any other value is DES-encrypted with the same key as
		// uid and appid.
		String desextype = selectType;
		if (!selectType.equals("")) {
			desextype = Des.encryptDES(selectType, "DES_KEY_3_PLACEHOLDER");
		}
		String desAppid = Des.encryptDES(myApplication.getAppId(),
				"DES_KEY_3_PLACEHOLDER");
		DataSet map = new DataSet(
				"http://server.example/app/modeal_618/queryExPrize_new.do");
		map.put("accountId", desuserid);
		map.put("extype", desextype);
		map.put("appid", desAppid);
		map.put("token", Des.getSeralizedMuliteCode(myApplication
				.getSignature(), "SIGN_CODE_3_PLACEHOLDER", map.getParams()));
		// pages and prizename are put after the token has been computed.
		map.put("pages", pageNo + "");
		map.put("prizename", selectKeyWord);
		post(map, new BeanListener<ResultInfo>() {

			@Override
			public ResultInfo parsedBean(String data) throws Exception {
				if (Config.canLog()) {
					Log.i(tag, "t----->" + data);
				}
				return JsonGetData.queryExPrize(data);
			}

			@Override
			public void fail(int responseCode, Exception e) {
				// Only a load-more that advanced pageNo is rolled back; a refresh already sits at
				// page 0.
				if (!isRefresh && pageNo > 0) {
					pageNo--;
				}
				listView.onRefreshComplete();
				setListShown(true);
			}

			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(ResultInfo ri) {
				listView.onRefreshComplete();
				setListShown(true);
				if (ri.getStatus().equals("0")) {
					if (ri.getTag() != null) {
						try {
							// A page number in the response tag overrides pageNo; an unparsable
							// value is ignored.
							pageNo = Integer.parseInt((String) ri.getTag());
						} catch (Exception e) {
						}
					}
					int total = 0;
					if (ri.getData2() != null) {
						try {
							total = Integer.parseInt((String) ri.getData2());
						} catch (Exception e) {
						}
					}
					// total counts pages numbered from 0. With total 3, page 2 is the last, so
					// pull-up is turned off, while page 0 or 1 enables both directions. A missing
					// or unparsable total stays 0, which also disables pull-up.
					if (pageNo >= total - 1) {
						listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					} else if (listView.getCurrentMode() != PullToRefreshBase.Mode.BOTH) {
						listView.setMode(PullToRefreshBase.Mode.BOTH);
					}
					if (ri.getData() != null) {
						ArrayList<Lottery> arrayList = (ArrayList<Lottery>) ri
								.getData();
						// Refresh replaces the list and load-more appends to it; when getData is
						// null, the list and adapter are left unchanged.
						if (isRefresh) {
							lotteries.clear();
							if (arrayList != null) {
								lotteries.addAll(arrayList);
								adapter.setList(lotteries);
							}
						} else {
							if (arrayList != null)
								lotteries.addAll(arrayList);
							adapter.setList(lotteries);
						}
					}
				} else {
					activity.showToast(ri.getMsg());
				}
			}
		});
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// The detail page gets exchangeid as info, prizeid, a fixed type 7, and type as buytype.
		Lottery lottery = (Lottery) l.getItemAtPosition(position);
		Intent intent = new Intent(activity, AwardDetailActivity.class);
		intent.putExtra("info", lottery.getExchangeid());
		intent.putExtra("prizeid", lottery.getPrizeid());
		intent.putExtra("type", 7);
		intent.putExtra("buytype", type);
		activity.startActivity(intent);
	}

	@Override
	public Object getNetTag() {
		return tag;
	}
}

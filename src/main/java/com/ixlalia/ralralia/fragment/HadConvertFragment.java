/*
 * Shows one kind of prize record, chosen by poolType(), page by page in a pull-to-refresh list.
 * Pulling down sets isRefresh and resets pageNo to 0, so the reply replaces lotteries; pulling up
 * increments pageNo, so the reply is appended. onShowToUserFirst is the only request path: it
 * encrypts appid, account id and type, signs them, adds currpage and posts. Its callbacks undo a
 * failed page step, take the current and maximum page from the reply, and enable pull-up only
 * while more pages remain. Tapping a row opens the exchange details for that record.
 */
package com.ixlalia.ralralia.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.app.ExchangedInfoActivity;
import com.ixlalia.ralralia.base.BaseListFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.http.json.JsonGetData;
import com.ralralia.adapter.PoolHadConvertAdapter;
import com.ralralia.common.Config;
import com.ralralia.common.Des;
import com.ralralia.model.Lottery;
import com.ralralia.model.PageInfo;
import com.ralralia.model.ResultInfo;
import com.simple.easy.http.BeanListener;
import com.simple.easy.http.DataSet;

import java.util.ArrayList;

public class HadConvertFragment extends BaseListFragment{
	
	private PullToRefreshListView listView;
	private PoolHadConvertAdapter adapter;
	private ArrayList<Lottery> lotteries = new ArrayList<Lottery>();
	/**
	 * Zero-based page index sent as currpage; the server's current page replaces it after a
	 * successful reply.
	 */
	private int pageNo = 0;
	/**
	 * True when the next successful reply should replace lotteries instead of appending to it.
	 */
	private boolean isRefresh = false;
	@SuppressLint("InflateParams")
	@Override
	protected View defineContainsListView(LayoutInflater inflater,
			Bundle savedInstanceState) {
		View convertView = inflater.inflate(R.layout.define_list, null);
		listView = (PullToRefreshListView) convertView.findViewById(R.id.pull_to_refresh);
		listView.getRefreshableView().setDivider(getResources().getDrawable(R.color.milky));
		// Converts 20dp to pixels for the gap between rows.
		listView.getRefreshableView().setDividerHeight(Config.dip2px(activity, 20.0F));
		listView.getRefreshableView().setHeaderDividersEnabled(false);
		// Pull-up starts disabled; onSuccess enables it only when the reply shows more pages.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		return listView;
	}



	@Override
	public void onViewCreated(View root, Bundle savedInstanceState) {
		super.onViewCreated(root, savedInstanceState);
		adapter  = new PoolHadConvertAdapter(activity);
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
	protected void initEmptyView(LinearLayout emptyParent,LayoutInflater inflater) {
		ImageView imageView = new ImageView(activity);
		imageView.setImageResource(R.drawable.no_prize_red);
		emptyParent.addView(imageView);
	}



	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The first load runs here with pageNo 0 and isRefresh false, so the first page is
		// appended to the empty list.
		onShowToUserFirst();
	}	
	
	
	/** The pool's prizes this list asks for: 2 exchanged; NoConvertFragment and OverdueConvertFragment give theirs. */
	protected String poolType() {
		return "2";
	}

	@Override
	public void onShowToUserFirst() {
		// The uid becomes its decimal string, then appid, uid and type are each encrypted with the
		// same fixed key.
		String ac = new StringBuilder(String.valueOf(myApplication.getUid())).toString();
		String desappid = Des.encryptDES(myApplication.getAppId(), "q%Bv9TKi");
		String desaccountId = Des.encryptDES(ac, "q%Bv9TKi");
		String destype = Des.encryptDES(poolType(), "q%Bv9TKi");
		DataSet map=new DataSet("http://server.example/app/mouserprize_618/queryPrizeAccount.do");
		map.put("appid", desappid);
		map.put("type", destype);
		map.put("accountId", desaccountId);
		// The token covers only appid, type and accountId; currpage is added after signing, so the
		// page number is not part of the signed input.
		String signature = Des.getSeralizedMuliteCode(
				myApplication.getSignature(),
				"KJ@7GeYXh!GyP9VDu8ytzwELv4Sx4KlMqb5dhas&WCkc2%wviHVsr0qjN!X4@vSv96ayvQavHIsx@HsnwHubKs%u7a3no7Mv0On%oPT&17M63KOY3ttpFPhj9^sOuPY1",map.getParams());
		map.put("token", signature);
		String cursor = new StringBuilder(String.valueOf(pageNo)).toString();
		map.put("currpage",cursor);
		post(map, new BeanListener<ResultInfo>() {
			@Override
			public void fail(int statusCode, Exception e) {
				// A failed load-more undoes the increment, so pageNo 2 goes back to 1 and the next
				// pull-up asks for page 2 again; a failed refresh leaves pageNo at 0.
				if (!isRefresh && pageNo > 0) {
					pageNo--;
				}
				listView.onRefreshComplete();
				setListShown(true);
			}
			
			@Override
			public void onSuccess(ResultInfo ri) {
				setListShown(true);
				if (ri.getStatus().equals("0")) {
					listView.onRefreshComplete();
					int maxPage = 0;
					if (ri.getTag()!=null) {
						PageInfo pi = (PageInfo) ri.getTag();
						// The server's paging replaces the local pageNo; without a tag, maxPage
						// stays 0.
						pageNo = pi.getCurrentPage();
						maxPage = pi.getMaxPage();
					}
					
					// Example: maxPage 3 and pageNo 2 gives 2 >= 2, so pull-up is turned off on
					// the last page, while pageNo 1 keeps BOTH; with maxPage 0 the test is always
					// true.
					if (pageNo >= maxPage-1) {
						listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					}else{
						if (listView.getCurrentMode()!=PullToRefreshBase.Mode.BOTH) {
							listView.setMode(PullToRefreshBase.Mode.BOTH);
						}
					}
					//处理列表
					if (ri.getData()!=null) {
						@SuppressWarnings("unchecked")
						ArrayList<Lottery> list = (ArrayList<Lottery>) ri.getData();
						// A refresh clears the list before adding, so an empty first page leaves
						// the list empty; otherwise the new page goes after the rows already
						// loaded.
						if (isRefresh) {
							lotteries.clear();
						}
						if (list!=null && list.size()>0) 
						lotteries.addAll(list);
						// The same lotteries instance is handed to the adapter every time.
						adapter.setList(lotteries);
					}
				}else{
					listView.onRefreshComplete();
					activity.showToast(ri.getMsg());
				}
			}
			
			@Override
			public ResultInfo parsedBean(String t) throws Exception {
				// Logs the raw reply, then JsonGetData.getPoolList turns it into a ResultInfo
				// whose tag carries the PageInfo.
				Log.d("tag", "已兑换返回值："+t);
				return JsonGetData.getPoolList(t);
			}
		});
	}



	public void reFresh() {
		// Forced reload from outside: it shows the refreshing header, then loads page 0 and
		// replaces the list.
		listView.setRefreshing(true);
		isRefresh = true;
		pageNo = 0;
		onShowToUserFirst();
	}



	@Override
	public Object getNetTag() {
		// The network tag is the runtime class's simple name, so each subclass gets its own tag.
		return getClass().getSimpleName();
	}



	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Lottery lo = (Lottery) l.getItemAtPosition(position);
		//跳转至详情页面
		Intent intent = new Intent(activity,ExchangedInfoActivity.class);
		// Only the exchange id is passed; because startActivityForResult is called on the host
		// activity, the result with request code 1 goes to that activity.
		intent.putExtra("info",  lo.getExchangeid());
		getActivity().startActivityForResult(intent,1);
		
	}
}

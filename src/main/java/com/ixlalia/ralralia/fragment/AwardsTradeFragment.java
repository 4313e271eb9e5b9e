/*
 * Shows a paged list of prizes fetched from a server, with filters for prize kind and price order,
 * pull-down reload and pull-up paging. Every trigger (pull gestures, radio choices, two
 * broadcasts, resume) follows one pattern: it sets the shared fields pageNo, isRefresh,
 * chooseType, priceOrder or selectKey, then calls onShowToUserFirst. That method posts a request
 * built from those fields. Its callback either replaces or extends lotteries and switches pull-up
 * paging on or off. Receivers registered in onViewCreated and onActivityCreated are both
 * unregistered in onDetach.
 */
package com.ixlalia.ralralia.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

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

public class AwardsTradeFragment extends BaseListFragment {

	private String tag = "AwardsTradeFragment";
	/**
	 * Read from the fragment arguments in onViewCreated; "1" enables the scroll listener, "0"
	 * changes what a tapped item sends to the detail screen, and the value is encrypted into each
	 * request.
	 */
	private String type = "0";
	private PullToRefreshListView listView;
	private ArrayList<Lottery> lotteries = new ArrayList<Lottery>();
	private TradeListAdapter adapter;
	/**
	 * Zero-based page sent as "pages"; pull-up increments it before the request, and fail rolls it
	 * back.
	 */
	private int pageNo = 0;
	/**
	 * True means the next response replaces lotteries; false means it is appended as another page.
	 */
	private boolean isRefresh = false;
	private RadioGroup group_one,group_two;
	private boolean isShown = false;
	private TextView type_one,type_two;
	private View choice_layout;
	/**
	 * Last first-visible index seen by onScroll, kept so the next call can tell whether the index
	 * grew.
	 */
	private int firstVisibleItem = 0;
	private String chooseType = "";// "":全部  1：实物奖品  2：奖券 3:虚拟奖品
	private String priceOrder = "";// "":不排序  1：从高到低  2：从低到高
	
	/**
	 * Search keyword sent as "prizename"; only the type "1" broadcast changes it.
	 */
	String selectKey = "";

	String ACTION_NAME = "com.ixlalia.updateyqs";
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			String action = intent.getAction();
			if (action.equals(ACTION_NAME)) {
				// Type "1" carries a new search keyword and resets the kind filter, while type "2"
				// carries a new kind filter and keeps the current keyword.
				String type = intent.getStringExtra("type");
				if (type.equals("1")) {
					// 刷新
					selectKey = intent.getStringExtra("selectKey");
					isRefresh = true;
					pageNo = 0;
					chooseType = "";
					onShowToUserFirst();
				}
				if(type.equals("2")){
					//修改了类型，刷新
					isRefresh = true;
					pageNo = 0;
					String selectType = intent.getStringExtra("keyType");
					chooseType = selectType;
					onShowToUserFirst();
				}
			}

		}
	};
	
	@SuppressLint("InflateParams") @Override
	protected View defineContainsListView(LayoutInflater inflater,
			Bundle savedInstanceState) {
		AnimationUtils.loadAnimation(activity, R.anim.push_up_in);
		// The filter bar comes from a separate layout, so its views are looked up on
		// choice_layout, not on v.
		View v = inflater.inflate(R.layout.define_list, null);
		choice_layout = inflater.inflate(R.layout.choice_layout, null);
		type_one = (TextView) choice_layout.findViewById(R.id.type_one);
		type_two = (TextView) choice_layout.findViewById(R.id.type_two);
		type_one.setOnClickListener(textListener);
		type_two.setOnClickListener(textListener);
		
		group_one = (RadioGroup) choice_layout.findViewById(R.id.group_one);
		group_two = (RadioGroup) choice_layout.findViewById(R.id.group_two);
		
		group_one.setOnCheckedChangeListener(groupOneListener);
		group_two.setOnCheckedChangeListener(groupTwoListener);
		
		listView = (PullToRefreshListView) v
				.findViewById(R.id.pull_to_refresh);
		// Transparent dividers 20dp high leave a gap between cards with no visible line.
		listView.getRefreshableView().setDivider(
				getResources().getDrawable(android.R.color.transparent));
		listView.getRefreshableView().setDividerHeight(
				Config.dip2px(activity, 20.0F));
		listView.getRefreshableView().setHeaderDividersEnabled(false);
		// Starts with pull-down only; onSuccess turns on pull-up once the server reports more
		// pages.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		return v;
	}

	public void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(ACTION_NAME);
		// 注册广播
		getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	@Override
	protected void initEmptyView(LinearLayout emptyParent, LayoutInflater inflater) {
		ImageView imageView  = new ImageView(activity);
		imageView.setImageResource(R.drawable.no_prize_white);
		emptyParent.addView(imageView);
	}
	
	@Override
	public void onViewCreated(View root, Bundle savedInstanceState) {
		super.onViewCreated(root, savedInstanceState);
		type = getArguments().getString("type");
		adapter = new TradeListAdapter(this,type);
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
				// Load-more keeps existing rows; if the request fails, fail() undoes this
				// increment so the same page is asked for again.
				isRefresh = false;
				pageNo++;
				onShowToUserFirst();
			}

		});
		if(type.equals("1")){
			listView.setOnScrollListener(new AbsListView.OnScrollListener() {

				@Override
				public void onScrollStateChanged(AbsListView view,
						int scrollState) {
					if(Config.canLog()){
						Log.i(tag, "onScrollStateChanged"+scrollState);
					}
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem,
						int visibleItemCount, int totalItemCount) {
					if(Config.canLog()){
						Log.i(tag, "onScroll----->"+firstVisibleItem+"/"+visibleItemCount+"/"+totalItemCount);
					}
					// The first visible index grew, meaning the list moved toward later rows, so
					// an open filter panel is closed; an equal index does nothing.
					if (getFirstVisibleItem() <= firstVisibleItem) {
						
						if (getFirstVisibleItem() != firstVisibleItem) {
							//向上滑动
							if(isShown){
								hideChoiceLayout();
							}
							
						}
					}
					setFirstVisibleItem(firstVisibleItem);
					
				}
			});
		}
		setListShown(false);
		registerBoradcastReceiver();
	}
	/**
	 * Collapses both option groups and clears both tab underlines via case 2 of
	 * changeDrawbleBottom.
	 */
	private void hideChoiceLayout() {
		group_one.setVisibility(View.GONE);
		group_two.setVisibility(View.GONE);
		isShown = false;
		changeDrawbleBottom(2);
		
	}
	
	/**
	 * Tapping a filter tab opens only its own option group and underlines that tab.
	 */
	View.OnClickListener textListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.type_one:
				group_one.setVisibility(View.VISIBLE);
				group_two.setVisibility(View.GONE);
				changeDrawbleBottom(0);
				break;
			case R.id.type_two:
				group_one.setVisibility(View.GONE);
				group_two.setVisibility(View.VISIBLE);
				changeDrawbleBottom(1);
				break;
			default:
				break;
			}
		}
	};
	//类型选择
	RadioGroup.OnCheckedChangeListener groupOneListener = new RadioGroup.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			case R.id.g_one_one:
				chooseType = "";
				isRefresh = true;
				pageNo = 0;
				onShowToUserFirst();
				break;
			case R.id.g_one_two:
				chooseType = "1";
				isRefresh = true;
				pageNo = 0;
				onShowToUserFirst();
				break;
			case R.id.g_one_three:
				chooseType = "2";
				isRefresh = true;
				pageNo = 0;
				onShowToUserFirst();
				break;
			case R.id.g_one_four:
				chooseType = "3";
				isRefresh = true;
				pageNo = 0;
				onShowToUserFirst();
				break;
			default:
				break;
			}
		}
	};
	//价格选择
	RadioGroup.OnCheckedChangeListener groupTwoListener = new RadioGroup.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			case R.id.g_two_one:
				priceOrder="";
				isRefresh = true;
				pageNo = 0;
				onShowToUserFirst();
				break;
			case R.id.g_two_two:
				// "2" is low-to-high and "1" is high-to-low, matching the codes listed on
				// priceOrder and the labels in onShowToUserFirst.
				priceOrder="2";
				isRefresh = true;
				pageNo = 0;
				onShowToUserFirst();
				break;
			case R.id.g_two_three:
				priceOrder="1";
				isRefresh = true;
				pageNo = 0;
				onShowToUserFirst();
				break;

			default:
				break;
			}
		}
	};

	/**
	 * 0 underlines the first tab, 1 underlines the second, and any other value clears both.
	 */
	private void changeDrawbleBottom(int which) {
		if (which == 0) {
			type_one.setCompoundDrawablesWithIntrinsicBounds(0, 
					0, 
					0, R.drawable.line_red_big);
			type_two.setCompoundDrawablesWithIntrinsicBounds(0, 
					0, 
					0, R.drawable.line_trans);
		}else if(which==1){
			type_one.setCompoundDrawablesWithIntrinsicBounds(0, 
					0, 
					0, R.drawable.line_trans);
			type_two.setCompoundDrawablesWithIntrinsicBounds(0, 
					0, 
					0, R.drawable.line_red_big);
		}else{
			type_one.setCompoundDrawablesWithIntrinsicBounds(0, 
					0, 
					0, 0);
			type_two.setCompoundDrawablesWithIntrinsicBounds(0, 
					0, 
					0, 0);
		}
		
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onDetach() {
		// Both receivers are registered in onActivityCreated and onViewCreated, so each is removed
		// here.
		activity.unregisterReceiver(poolRefreshReceiver);
		activity.unregisterReceiver(mBroadcastReceiver);
		super.onDetach();
	}

	private BroadcastReceiver poolRefreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction()
					.equals("com.ixlalia.app.refresh.pool")) {
				int refreshType = intent
						.getIntExtra("type", 0);
				// A missing "type" extra defaults to 0 and triggers a reload; any other value is
				// ignored.
				if (refreshType == 0) {
					reFresh();
				}
			}
		}

	};

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		onShowToUserFirst();
		
		IntentFilter filter = new IntentFilter(
				"com.ixlalia.app.refresh.pool");
		activity.registerReceiver(poolRefreshReceiver, filter);
	}
	
	@Override
	public void onShowToUserFirst() {
		// Does nothing until the base class has created mProgressContainer, so calls made before
		// the views exist send no request.
		if(mProgressContainer!=null){
			if(group_one!=null&&group_two!=null){
				group_one.setVisibility(View.GONE);
				group_two.setVisibility(View.GONE);
			}
			// Labels the tabs with the active filter so the bar reflects the state that is about
			// to be sent.
			if(chooseType.equals("")){
				type_one.setText("类型");
			}else if(chooseType.equals("1")){
				type_one.setText("实物奖品");
			}else if(chooseType.equals("2")){
				type_one.setText("奖券");
			}else if(chooseType.equals("3")){
				type_one.setText("虚拟奖品");
			}
			if(priceOrder.equals("")){
				type_two.setText("价格");
			}else if(priceOrder.equals("2")){
				type_two.setText("从低到高");
			}else if(priceOrder.equals("1")){
				type_two.setText("从高到低");
			}
			
			
			
			String desuserid = Des.encryptDES(myApplication.getUid() + "",
					"DES_KEY_PLACEHOLDER");
			String destype = Des.encryptDES(type, "DES_KEY_PLACEHOLDER");
			String desAppid = Des.encryptDES(myApplication.getAppId(), "DES_KEY_PLACEHOLDER");
			DataSet map = new DataSet("http://server.example/yqs/modeal_618/queryPrizeList.do");
			map.put("accountId", desuserid);
			map.put("type", destype);
			map.put("appid", desAppid);
			// The token gets map.getParams() when only accountId, type and appid have been put;
			// the fields put after it are not yet in the map at this call.
			map.put("token", Des.getSeralizedMuliteCode(myApplication.getSignature(), "TOKEN_KEY_PLACEHOLDER", map.getParams()));
			map.put("imgtype", "1");
			map.put("chooseType", chooseType);
			map.put("priceOrder", priceOrder);
			map.put("prizename", selectKey);
			map.put("pages", pageNo+"");
			post(
					map,
					new BeanListener<ResultInfo>() {

						@Override
						public void fail(int statusCode, Exception e) {
							// Only a failed load-more rolls back: with pageNo 2, pull-up makes it
							// 3, and a failure returns it to 2. A failed reload stays at 0.
							if (!isRefresh && pageNo > 0) {
								pageNo--;
							}
							listView.onRefreshComplete();
							setListShown(true);
						}

						@Override
						public void onSuccess(ResultInfo ri) {
							listView.onRefreshComplete();
							setListShown(true);
							if (ri.getStatus().equals("0")) {
								if (ri.getTag() != null) {
									try {
										// A page number in the response tag overrides the local
										// one; a tag that does not parse leaves pageNo unchanged.
										pageNo = Integer.parseInt((String) ri
												.getTag());
									} catch (Exception e) {
									}
								}
								int total = 0;
								if (ri.getData2() != null) {
									try {
										total = Integer.parseInt((String) ri
												.getData2());
									} catch (Exception e) {
									}
								}
								// data2 is the total page count. With total 3, page 2 satisfies 2
								// >= 2 and allows pull-down only, while page 1 enables both
								// directions. A missing total stays 0, so page 0 >= -1 and paging
								// stays off.
								if (pageNo >= total- 1) {
									listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

								} else {
									if (listView.getCurrentMode() != PullToRefreshBase.Mode.BOTH) {
										listView.setMode(PullToRefreshBase.Mode.BOTH);
									}

								}
								if (ri.getData() != null) {
									ArrayList<Lottery> arrayList = (ArrayList<Lottery>) ri
											.getData();
									Log.i(tag, "size"+arrayList.size()+"pageNo="+pageNo);
									// A reload clears and replaces the rows; a later page is
									// appended, so rows stay in request order.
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
							}else{
								// Any status other than "0" shows the server message and leaves
								// the list and paging mode unchanged.
								activity.showToast(ri.getMsg());
							}
								
						}

						@Override
						public ResultInfo parsedBean(String t) throws Exception {
							if(Config.canLog()){
								Log.e(tag, "t----->"+t);
							}
							// Runs before onSuccess and turns the raw body into the ResultInfo
							// that onSuccess reads.
							return JsonGetData.queryPrizeList(t);
						}

					});
		}

	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Lottery lottery = (Lottery) l.getItemAtPosition(position);
		Intent intent =new Intent(activity, AwardDetailActivity.class);
		intent.putExtra("info", lottery.getExchangeid());
		intent.putExtra("prizeid", lottery.getPrizeid());
		// Type "0" opens the detail screen with code 6. Other types use code 4 and also pass the
		// deal points and prize count.
		if(type.equals("0")){
			intent.putExtra("type", 6);
		}else{
			intent.putExtra("type", 4);
			intent.putExtra("lowestPrice", lottery.getDealpoints());
			intent.putExtra("count", lottery.getPrizecount());
		}
		intent.putExtra("buytype", type);
		activity.startActivity(intent);
	}
	@Override
	public Object getNetTag() {
		return tag;
	}
	
	public int getFirstVisibleItem() {
		return firstVisibleItem;
	}

	public void setFirstVisibleItem(int firstVisibleItem) {
		this.firstVisibleItem = firstVisibleItem;
	}
	@Override
	public void onResume() {
		super.onResume();
		// Each return to the foreground reloads page 0 with the current filters and shows the
		// refresh indicator.
		reFresh();
	}
	public void reFresh() {
		listView.setRefreshing(true);
		isRefresh = true;
		pageNo = 0;
		onShowToUserFirst();
	}
	
}

/*
 * Shows a paged, pull-to-refresh list of Lottery records loaded from a remote prize-list query.
 * Pulling down resets to page 0 and replaces the list, and pulling up moves to the next page and
 * appends. onShowToUserFirst builds the request from DES-encrypted account, type and app id values
 * plus a signed token. The response then sets pageNo, the allowed pull directions and the shared
 * lotteries list that the adapter shows. A broadcast receiver, registered once the activity exists
 * and unregistered on detach, reloads through the same reset path, and tapping a row opens a
 * details screen for that row's exchange id.
 */
package com.ixlalia.ralralia.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.app.MyTradeDetailsAtivity;
import com.ixlalia.ralralia.base.BaseListFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.http.json.JsonGetData;
import com.ralralia.adapter.MyTradeListAdapter;
import com.ralralia.common.Config;
import com.ralralia.common.Des;
import com.ralralia.model.Lottery;
import com.ralralia.model.ResultInfo;
import com.simple.easy.http.BeanListener;
import com.simple.easy.http.DataSet;

import java.util.ArrayList;

public class MyAwardTradeFragment extends BaseListFragment {
    @SuppressLint("InflateParams")
	@Override
    protected View defineContainsListView(LayoutInflater inflater,
            Bundle savedInstanceState) {
		// The layout is inflated without a parent, and the pull-to-refresh view is returned as the
		// container instead of the inflated root.
		View view = inflater.inflate(R.layout.define_list, null);
		listView = (PullToRefreshListView) view.findViewById(R.id.pull_to_refresh);
		listView.getRefreshableView().setDivider(getResources().getDrawable(android.R.color.transparent));
		// A transparent divider with a 20dp height leaves empty space between rows instead of
		// drawing a line.
		listView.getRefreshableView().setDividerHeight(Config.dip2px(activity, 20));
		listView.getRefreshableView().setHeaderDividersEnabled(false);		
		// Only pull-down is allowed at first; onSuccess turns on pull-up only when more pages
		// remain.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
       return listView;
    }

    /**
     * 列表
     */
    private PullToRefreshListView listView;
    /**
     * 适配器
     */
    private MyTradeListAdapter adapter;
    /**
     * This fixed value is encrypted and sent as the type parameter on every request.
     */
    private String type = "2";
    /**
     * This one list instance is handed to the adapter each time, so clearing or appending here
     * changes what the adapter shows.
     */
    private ArrayList<Lottery> lotteries = new ArrayList<Lottery>();
    /**
     * Zero-based page index sent as the pages parameter; a page tag in the response can overwrite
     * it.
     */
    private int pageNo = 0;
    /**
     * Chooses between replacing the list (true) and appending to it (false) when a response
     * arrives.
     */
    private boolean isRefresh = false;
    /**
     * Read from the fragment arguments in initEmptyView, where it picks the empty-state image.
     */
    private boolean ispool = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new MyTradeListAdapter(activity);
        setListAdapter(adapter);
        // OnRefreshListener2 gives separate callbacks for the two pull directions, so each can set
        // isRefresh and pageNo before the shared load.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				isRefresh = true;
				pageNo = 0;
				onShowToUserFirst();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				isRefresh = false;
				pageNo ++;
				onShowToUserFirst();
			}
		});
        // The list stays hidden until the first response arrives; both fail and onSuccess show it
        // again.
        setListShown(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first page is requested before the receiver is registered.
        onShowToUserFirst();
        IntentFilter intentFilter = new IntentFilter(
                "com.ixlalia.app.refresh.pool");
        activity.registerReceiver(poolRefreshReceiver, intentFilter);
    }
    
    @Override
    public void onDetach() {
    	activity.unregisterReceiver(poolRefreshReceiver);
    	super.onDetach();
    }

    @Override
    public void onShowToUserFirst() {
        String desuserid = Des.encryptDES(
                String.valueOf(myApplication.getUid()), "<DES_KEY_3>");
        String destype = Des.encryptDES(type, "<DES_KEY_3>");
        String desAppid = Des.encryptDES(myApplication.getAppId(),
                "<DES_KEY_3>");
        DataSet map = new DataSet("http://api.example/app/modeal_618/queryPrizeList.do");
        map.put("accountId", desuserid);
        map.put("type", destype);
        map.put("appid", desAppid);
        // The token is computed from map.getParams() at this point, so it covers only accountId,
        // type and appid; imgtype and pages are added afterwards and are not part of its input.
        map.put("token", Des.getSeralizedMuliteCode(
                myApplication.getSignature(), "<TOKEN_SALT_3>",
                map.getParams()));
        map.put("imgtype", "1");
        map.put("pages", pageNo+"");
        post(map, new BeanListener<ResultInfo>() {

            @Override
            public void fail(int statusCode, Exception e) {
                // On failure the refresh indicator still stops and the list is shown, and
                // lotteries stays unchanged.
                listView.onRefreshComplete();
                setListShown(true);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(ResultInfo ri) {
                listView.onRefreshComplete();
                setListShown(true);
                // A status of "0" means success; any other status shows the server message as a
                // toast.
                if (ri.getStatus().equals("0")) {
                    if(ri.getTag()!=null)
                    {
                    	try
                    	{
                    		// When the tag parses as an integer, the server's page number replaces
                    		// the local one; if parsing fails, the local value is kept.
                    		pageNo = Integer.parseInt((String) ri.getTag());
                    	}catch(Exception ex)
                    	{
                    		
                    	}
                    }
                    // If the count is missing or can't be parsed, total stays 0, pageNo >= -1
                    // always holds, and pull-up is turned off.
                    int total = 0;
                    if(ri.getData2()!=null)
                    {
                    	try
                    	{
                    		total = Integer.parseInt((String)ri.getData2());
                    	}catch(Exception ex)
                    	{
                    		
                    	}
                    }
                    // For example, with total 3 and pageNo 1, 1 < 2 allows both directions; with
                    // pageNo 2, 2 >= 2 allows pull-down only.
                    if(pageNo>=total -1)
                    {
                    	listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }else
                    {
                    	if(listView.getCurrentMode()!=PullToRefreshBase.Mode.BOTH)
                    		listView.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    if (ri.getData() != null) {
                        ArrayList<Lottery> arrayList = (ArrayList<Lottery>) ri.getData();
                        if(isRefresh)
                        {
                        	// The old rows are cleared first; the adapter is handed the list again
                        	// only when the new list is non-null.
                        	lotteries.clear();
                        	if (arrayList != null) {
                        		lotteries.addAll(arrayList);
                        		adapter.setList(lotteries);
                        	}
                        }else
                        {
                        	if (arrayList != null) {
                        		lotteries.addAll(arrayList);
                        	}
                        	adapter.setList(lotteries);
                        }                  
                    }
                } else {
                    activity.showToast(ri.getMsg());
                }
            }

            @Override
            public ResultInfo parsedBean(String t) throws Exception {
                // The raw response is printed to standard output before it is parsed.
                System.out.println(t);
                return JsonGetData.queryPrizeList(t);
            }
        });
    }

    @Override
    public void onListItemClick(ListView l, View v, final int position, long id) {
    	Lottery lottery = (Lottery) l.getItemAtPosition(position);
    	Intent intent = new Intent(getActivity(),MyTradeDetailsAtivity.class);
    	intent.putExtra("info", lottery.getExchangeid());
    	// The host activity starts the details screen with request code 1, so the result goes to
    	// the activity rather than to this fragment.
    	getActivity().startActivityForResult(intent, 1);
    }
    
    @Override
    protected void initEmptyView(LinearLayout emptyParent,
    		LayoutInflater inflater) {
    	Bundle bun = this.getArguments();
    	// This needs the fragment arguments to be set; the ispool flag picks the red or white
    	// no-prize image.
    	ispool = bun.getBoolean("ispool");
    	ImageView imageView = new ImageView(activity);
    	if(ispool)
    	{
    		imageView.setImageResource(R.drawable.no_prize_red);
    	}else
    	{
    		imageView.setImageResource(R.drawable.no_prize_white);
    	}
    	emptyParent.addView(imageView);
    }
    
	private BroadcastReceiver poolRefreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.ixlalia.app.refresh.pool")) {
				// A reload happens only when the action matches and the int extra "type" equals 6;
				// any other value is ignored.
				if (intent.getIntExtra("type", 0) == 6) {
					reFresh();
				}
			}
		}
	};
	
	public void reFresh()
	{
		// The refreshing indicator is shown in code, and then the same reset as a pull-down is
		// applied.
		listView.setRefreshing(true);
		isRefresh = true;
		pageNo = 0;
		onShowToUserFirst();
	}

	@Override
	public Object getNetTag() {
		return "MyTradeFragment";
	}
}

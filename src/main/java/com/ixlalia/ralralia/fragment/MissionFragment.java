/*
 * Shows the user's task list and lets them claim points for tasks. The list loads when the
 * activity is created, on a global "refreshTask" broadcast, after a successful claim, and when an
 * activity started with request code 0 returns. A claim arrives as a local "getTaskPoints"
 * broadcast sent by the list adapter's button and triggers a second request. Both requests send
 * DES-encrypted ids plus a token built from the app signature and the serialized parameters. The
 * task-list response is filtered and sorted before the adapter gets it.
 */
package com.ixlalia.ralralia.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.ixlalia.ralralia.AppGlobal;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.base.BaseListFragment;
import com.http.json.JsonGetData;
import com.ralralia.adapter.MissionListAdapter;
import com.ralralia.common.AppConfig;
import com.ralralia.common.Config;
import com.ralralia.common.Des;
import com.ralralia.model.Mission;
import com.ralralia.model.ResultInfo;
import com.simple.easy.http.BeanListener;
import com.simple.easy.http.DataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MissionFragment extends BaseListFragment
{
	/**
	 * Replaced in onViewCreated and changeAdapter; the request callback always fills whichever
	 * adapter is current at response time.
	 */
	private MissionListAdapter adapter;
	private ListView     listView;
	/**
	 * Holds the last task list received; it is emptied and dropped before the next response
	 * replaces it.
	 */
	private ArrayList<Mission> list;
	
	/**
	 * Swaps in an empty adapter, which also resets the adapter's header flags, then reloads so
	 * rows return only once the request succeeds.
	 */
	public void changeAdapter()
	{
		adapter=null;
		adapter = new MissionListAdapter(getActivity());
		setListAdapter(adapter);
		onShowToUserFirst();
	}
	
	@Override
	public Object getNetTag()
	{
		return "MissionFragment";
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Both receivers are registered here and unregistered in onDestroy, so they stay active
		// while the fragment exists, even when its view is torn down.
		registerBroadCast();
	}
	
	private void registerBroadCast()
	{
		IntentFilter filter = new IntentFilter("getTaskPoints");
		// A local broadcast reaches only this process; MissionListAdapter sends it when a
		// claimable task's button is tapped.
		LocalBroadcastManager.getInstance(activity).registerReceiver(getTaskPoints, filter);
		// Registered through the activity rather than locally, so it must be unregistered through
		// getActivity() in onDestroy.
		getActivity().registerReceiver(refreshTask, new IntentFilter("refreshTask"));
	}
	
	private BroadcastReceiver getTaskPoints=new BroadcastReceiver()
	{	
		@Override
		public void onReceive(Context context, Intent intent)
		{
			//领取任务积分
			getTaskPoints(intent.getStringExtra("tasklistid"));
		}
	};
	
	private BroadcastReceiver refreshTask=new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			onShowToUserFirst();
		}
	};

	@Override
	protected View defineContainsListView(LayoutInflater inflater,
			Bundle savedInstanceState)
	{
		// The theme colour is set on the inflated root, but only the ListView with id
		// android.R.id.list is returned to the base class.
		View v = inflater.inflate(R.layout.ranks_list, null);
		v.setBackgroundColor(Color.parseColor(AppGlobal.ColorTheme));
		listView=(ListView) v.findViewById(android.R.id.list);
		return listView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		onShowToUserFirst();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		adapter=new MissionListAdapter(getActivity());
		setListAdapter(adapter);
		// Keeps the list hidden until the request ends; both fail and onSuccess call
		// setListShown(true).
		setListShown(false);
		System.out.println("----2");
	}

	@Override
	public void onShowToUserFirst()
	{
			String accountid = String.valueOf(myApplication.getUid()) ;
			String appid = myApplication.getAppId();
			// The uid and app id are each encrypted with the same key before being added as
			// parameters.
			accountid = Des.encryptDES(accountid, "YOUR_QUERY_DES_KEY");
			appid = Des.encryptDES(appid, "YOUR_QUERY_DES_KEY");
			final DataSet ds = new DataSet(
				"http://server.taskapp.example/svc/mousercenter_618/queryTaskList.do");
			
			ds.put("accountId", accountid);
			ds.put("appid", appid);
			// The token covers only the parameters serialized at this point, so it must be
			// computed after every other put and added last.
			final String seralizedValue = ds.getParams(); 
			final String key = myApplication
				.getSignature();
			final String token = Des.getSeralizedMuliteCode(key,
				"YOUR_QUERY_TOKEN_SECRET", seralizedValue);
			ds.put("token", token);
			
			post(ds, new BeanListener<ResultInfo>()
			{

				@Override
				public void fail(int statusCode, Exception e)
				{
					setListShown(true);
				}

				@Override
				public void onSuccess(ResultInfo ri)
				{
					setListShown(true);
					// Status "0" means success; any other status shows the server message. A "0"
					// status with null data leaves the list unchanged.
					if (ri.getStatus().equals("0"))
					{
						
						if (ri.getData() != null)
						{
							if(list!=null){
								list.clear();
								list=null;
							}
							
							// Unchecked cast; it relies on JsonGetData.queryTaskList storing an
							// ArrayList of Mission as the data.
							list = (ArrayList<Mission>) ri.getData();
							//判断是否隐藏积分墙任务
							if(!AppConfig.getAppConfig(getActivity())
									.getBooleanValue("gmopen")){		
							    for(int i=0;i<list.size();i++){
							    	if(list.get(i).getTasklistid().equals("20141110005")){
							    		list.remove(i);
							    	}
							    }	
							}
							
							//剔除已经完成的一次任务
							List<Mission> temp_list=new ArrayList<Mission>();
							// Finished tasks (isfinish "1") are dropped, except the four listed
							// ids. Those stay visible in their claimed state. Matches are
							// collected first and removed afterwards so the list is not changed
							// while it is being indexed.
							for(int i=0;i<list.size();i++){
								Mission m=list.get(i);
								if(m.getIsfinish().equals("1")){
									String tasklistid = m.getTasklistid();
									if(!tasklistid.equals("20141110001")
								    && !tasklistid.equals("20141110002")
								    && !tasklistid.equals("20141110005") 
								    && !tasklistid.equals("20141110006")){
									temp_list.add(m);  //添加到删除列表
								}
							}
							}
							list.removeAll(temp_list);
							
							//根据TaskType 排序
							Collections.sort(list, new Comparator<Mission>()
							{
								@Override
								public int compare(Mission lhs, Mission rhs)
								{
									return lhs.getTasktype().compareTo(rhs.getTasktype());
								}
							});
							adapter.setList(list);
						}
					} else
					{
						activity.showToast(ri.getMsg());
					}
				}
				@Override
				public ResultInfo parsedBean(String t) throws Exception
				{
					// The raw response is logged only when Config allows logging.
					if (Config.canLog()) Log.i("MissionFragment", "parsedBean----->t=" + t);
					return JsonGetData.queryTaskList(t);
				}
			});
		
	}
	
	/**
	 * 领取任务积分
	 */
	private void  getTaskPoints(String tasklistid){
		activity.showProgress();
		String accountId = String.valueOf(myApplication.getUid());
		String appid = myApplication.getAppId();
		accountId=Des.encryptDES(accountId, "YOUR_POINTS_DES_KEY");
		appid=Des.encryptDES(appid, "YOUR_POINTS_DES_KEY");
		String tempitemId=Des.encryptDES(tasklistid, "YOUR_POINTS_DES_KEY");
		
		final DataSet ds=new DataSet("http://server.taskapp.example/svc/mousercenter_618/getTaskPoints.do");
		ds.put("accountId", accountId);
		ds.put("appid", appid);
		ds.put("tasklistid", tempitemId);
        final String seralizedValue = ds.getParams();
        final String key = myApplication.getSignature();
        final String token = Des.getSeralizedMuliteCode(key,
				"YOUR_POINTS_TOKEN_SECRET", seralizedValue);
        ds.put("token", token);
		
		 post(ds, new BeanListener<ResultInfo>()
		 {
			
			@Override
			public void fail(int statusCode, Exception e)
			{		
				activity.dismissProgress();
			}		
			
			@Override
			public void onSuccess(ResultInfo t)
			{
				activity.dismissProgress();
				if(t.getStatus().equals("0")){
					activity.showToast("领取成功");
					// Reloads so the claimed task is shown with its new state.
					onShowToUserFirst();
				}else{
					activity.showToast(t.getMsg());
				}
			}
			
			@Override
			public ResultInfo parsedBean(String t) throws Exception
			{
				return JsonGetData.parseSimpleRs(t);			
			}
		});
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Removes both receivers registered in registerBroadCast; each must be removed through the
		// same manager or context it was registered with.
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(getTaskPoints);
		getActivity().unregisterReceiver(refreshTask);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the code MissionListAdapter uses when opening PersonalDateActivity, so
		// returning from that screen reloads the list.
		if (requestCode == 0) {
			onShowToUserFirst();
		}
	}

	
}

package com.ixlalia.ralralia.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.base.BaseListFragment;
import com.http.json.JsonGetData;
import com.ralralia.adapter.HonorListAdapter;
import com.ralralia.common.Config;
import com.ralralia.common.Des;
import com.ralralia.model.Honor;
import com.ralralia.model.ResultInfo;
import com.simple.easy.http.BeanListener;
import com.simple.easy.http.DataSet;

import java.util.ArrayList;

/**
 * 奖品榜
 */
public class HRankFragment extends BaseListFragment {

	private HonorListAdapter adapter;
	private ListView listView;
	
	private RankFragment parentFragment;
	@Override
	public Object getNetTag() {
		return "HRankFragment";
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		parentFragment=(RankFragment)getParentFragment();
	}
	
	@Override
	protected View defineContainsListView(LayoutInflater inflater, Bundle savedInstanceState) {
		View vg=inflater.inflate(R.layout.ranks_list, null);
		listView= (ListView) vg.findViewById(android.R.id.list);
		return listView;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		onShowToUserFirst();
	}
	@Override
	public void onViewCreated(View root, Bundle savedInstanceState) {
		super.onViewCreated(root, savedInstanceState);
		
		adapter = new HonorListAdapter(activity, "获得奖品");
		setListAdapter(adapter);
		
		setListShown(false);
	}

	@Override
	public void onShowToUserFirst() {
		final String desAccountId = Des.encryptDES(String.valueOf(myApplication.getUid()), "CHANGEME");
		final String desAppId = Des.encryptDES(myApplication.getAppId(), "CHANGEME");
			DataSet map = new DataSet("http://server.example/app/moabout_618/queryPrizeRank.do");
			map.put("accountId", desAccountId);
			map.put("appid", desAppId);
			map.put("token", Des.getSeralizedMuliteCode(myApplication.getSignature(), "YOUR_CHECK_CODE", map.getParams()));
			post(map, new BeanListener<ResultInfo>() {
				
				@Override
				public void fail(int statusCode, Exception error) {
					setListShown(true);
				}
				@Override
				public void onSuccess(ResultInfo ri) {
					setListShown(true);
					if (ri.getStatus().equals("0")) {
						if (ri.getData() != null) {
							ArrayList<Honor> list = (ArrayList<Honor>) ri.getData();
							adapter.setList(list);
						}
						if (ri.getTag() != null) {
							Honor h=(Honor)ri.getTag();
							parentFragment.setHonor(3,h);
							parentFragment.showBottom(h,3);
						}
					} else {
						activity.showToast(ri.getMsg());
					}
				}
				
				@Override
				public ResultInfo parsedBean(String t) throws Exception {
					 if(Config.canLog())Log.i("HRankFragment", "parsedBean----->t="+t);
					return JsonGetData.allRank(t);
				}
			});
	}
	
	
}

/*
 * Loads one rank list from the server into a HonorListAdapter and passes the user's own entry up
 * to the parent RankFragment. The list is hidden in onViewCreated, onActivityCreated starts the
 * request, and either callback shows the list again. The request URL, column label, parse step and
 * honour slot come from overridable methods, so related rank lists can reuse the same request
 * flow.
 */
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
 * 摇币榜
 */
public class SRankFragment extends BaseListFragment {

	private HonorListAdapter adapter;
	private ListView listView;
	
	private RankFragment parentFragment;
	@Override
	public Object getNetTag() {
		return getClass().getSimpleName();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast requires this fragment to be a child of RankFragment; the success callback uses
		// this reference.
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
		
		adapter = new HonorListAdapter(activity, countLabel());
		setListAdapter(adapter);
		
		setListShown(false);
	}

	/** What the rank counts; the other ranks (AllRankFragment, FriendRankFragment...) give theirs. */
	protected String countLabel() {
		return "交易获得摇币";
	}

	protected String rankUrl() {
		return "http://server.example/app/moabout_618/queryTradingIntegralRank.do";
	}

	/** The rank's place among RankFragment's honours. */
	protected int rankIndex() {
		return 2;
	}

	protected ResultInfo parse(String t) throws Exception {
		return JsonGetData.allRank(t);
	}

	@Override
	public void onShowToUserFirst() {
		// Account id and app id are DES-encrypted before sending.
		final String desAccountId = Des.encryptDES(String.valueOf(myApplication.getUid()), "CHANGEME");
		final String desAppId = Des.encryptDES(myApplication.getAppId(), "CHANGEME");
			DataSet map = new DataSet(rankUrl());
			map.put("accountId", desAccountId);
			map.put("appid", desAppId);
			// The token is computed over map.getParams(), so it has to come after accountId and
			// appid are put in the map, or it would not cover them.
			map.put("token", Des.getSeralizedMuliteCode(myApplication.getSignature(), "YOUR_CHECK_CODE", map.getParams()));
			post(map, new BeanListener<ResultInfo>() {
				
				@Override
				public void fail(int statusCode, Exception error) {
					setListShown(true);
				}
				@Override
				public void onSuccess(ResultInfo ri) {
					setListShown(true);
					// Status "0" means success: data replaces the adapter's list, and the tag
					// carries the user's own honour, which is cached and shown by the parent. Any
					// other status only shows the server's message as a toast.
					if (ri.getStatus().equals("0")) {
						if (ri.getData() != null) {
							ArrayList<Honor> list = (ArrayList<Honor>) ri.getData();
							adapter.setList(list);
						}
						if (ri.getTag() != null) {
							Honor h=(Honor)ri.getTag();
							parentFragment.setHonor(rankIndex(),h);
							parentFragment.showBottom(h,rankIndex());
						}
					} else {
						activity.showToast(ri.getMsg());
					}
				}
				
				@Override
				public ResultInfo parsedBean(String t) throws Exception {
					 if(Config.canLog())Log.i(getClass().getSimpleName(), "parsedBean----->t="+t);
					return parse(t);
				}
			});
	}
	
	
}

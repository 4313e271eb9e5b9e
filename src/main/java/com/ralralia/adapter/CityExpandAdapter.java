/*
 * Builds a three-level location picker from a nested JSON object: each province key holds "subs"
 * of cities, and each city holds "subs" of areas. The constructor walks all three levels once to
 * fill cityLists. The list shows one button per top-level key and builds the city and area buttons
 * only on their first expand. Picking an area, or one of three provinces handled directly, calls
 * saveCity, which stores the choice, broadcasts "ChangeCity" and finishes the activity.
 */
package com.ralralia.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixlalia.ralralia.R;
import com.ralralia.common.AppConfig;
import com.ralralia.model.Citys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @Description  城市列表适配器
 */
public class CityExpandAdapter extends BaseAdapter{
	List<String> provinceList=new ArrayList<String>();
	/**
	 * Keyed by area name, so two areas with the same name keep only the one read last. Each entry
	 * holds the area's id and name and its top-level province key.
	 */
	public Map<String,Citys> cityLists=new HashMap<String,Citys>();
	Activity activity;
	JSONObject json;
	public CityExpandAdapter(Activity a,JSONObject j) {
		activity=a;
		json=j;
		// provinceList follows the JSONObject key order, and getView relies on this to match row
		// positions to province keys.
		Iterator<String> iter=j.keys();
		while (iter.hasNext()) {
			final String s = iter.next();
			provinceList.add(s);
			// optJSONObject returns null for a missing key, so every province and city must carry
			// a "subs" object before keys() is called on it.
			JSONObject cit=j.optJSONObject(s).optJSONObject("subs");
			final JSONObject jb3=cit;
			Iterator<String> iter2=cit.keys();
			while (iter2.hasNext()) {
				String s2 = iter2.next();
				JSONObject jb2=jb3.optJSONObject(s2).optJSONObject("subs");
				final JSONObject jb = jb2;
				final Iterator<String> iter3=jb.keys();
				while (iter3.hasNext()) {
					String s3 = iter3.next();
					JSONObject ctjson =jb.optJSONObject(s3);
					final Citys ct =new Citys();
					ct.setId(ctjson.optString("id"));
					ct.setName(ctjson.optString("name"));
					ct.setCity(s);
					cityLists.put(s3, ct);
				}
			}  
		}
		System.out.println("-----"+cityLists.size());
	}

	@Override
	public int getCount() {
		// The row count is the number of top-level keys, which equals the size of provinceList.
		return json.length();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams") @Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Every call inflates a new row, so the expanded lists and their tags belong only to that
		// view.
		View v=activity.getLayoutInflater().inflate(R.layout.location_province_item, null);
		final Button province=(Button) v.findViewById(R.id.province);
		final LinearLayout city=(LinearLayout) v.findViewById(R.id.city);
		province.setText(provinceList.get(position));
		province.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("InflateParams") @Override
			public void onClick(View v) {
				// These three provinces save straight away with a fixed code instead of expanding
				// a city list.
				if (province.getText().equals("澳门特别行政区")) {		//特殊列表
					saveCity("澳门特别行政区", "820000");
				}else if (province.getText().equals("香港特别行政区")) {
					saveCity("香港特别行政区", "810000");
				}else if (province.getText().equals("台湾省")) {
					saveCity("台湾省", "710000");
				}else {
					if (city.getVisibility()==View.GONE) {
						city.setVisibility(View.VISIBLE);
						// The tag records that the city buttons were already added, so later
						// expands only toggle visibility and do not add them again.
						if (city.getTag()==null) {
							city.setTag(1);
							final JSONObject jarr=json.optJSONObject(provinceList.get(position)).optJSONObject("subs");
							Iterator<String> it=jarr.keys();
							while (it.hasNext()) {
								//将视图加入到父容器中
								View view=activity.getLayoutInflater().inflate(R.layout.location_city_item, null);
								final LinearLayout area=(LinearLayout) view.findViewById(R.id.area);
								city.addView(view);
								final Button tv=(Button) view.findViewById(R.id.city);
								final String scity=it.next();
								tv.setText(scity);
								tv.setOnClickListener(new View.OnClickListener() {
									@SuppressLint("InflateParams") @Override
									public void onClick(View v) {
										if (area.getVisibility()==View.GONE) {
											area.setVisibility(View.VISIBLE);
											// Works the same way one level down: the area buttons
											// are built on the first expand only.
											if (area.getTag()==null) {
												area.setTag(1);
												final JSONObject cityjsons=jarr.optJSONObject(scity).optJSONObject("subs");
												Iterator<String> it=cityjsons.keys();
												//生成区县列表视图
												while (it.hasNext()) {
													//将视图加入到父容器中
													View view=activity.getLayoutInflater().inflate(R.layout.location_area_item, null);
													area.addView(view);
													Button tv=(Button) view.findViewById(R.id.area);
													final String sn=it.next();
													tv.setText(sn);
													tv.setOnClickListener(new View.OnClickListener() {
														@Override
														public void onClick(View v) {
															// An area tap saves the area name with the id read
															// from its city's "subs" object.
															saveCity(sn, cityjsons.optJSONObject(sn).optString("id"));
														}
													});
												}
											}
										}else {
											area.setVisibility(View.GONE);
										}
									} 
								});
							}
						}
					}else {
						city.setVisibility(View.GONE);
					}
				}
			} 
		}); 
		return v;
	}
	/**
	 * 保存城市选择数据
	 * @param city
	 * @param citycode
	 */
	public void saveCity(String city,String citycode){
		// The city is saved, a "ChangeCity" broadcast is sent, and then the area screen closes.
		AppConfig ac=AppConfig.getAppConfig(activity);
		ac.saveCityValue("city", city);
		ac.saveValue("citycode", citycode);
		activity.sendBroadcast(new Intent("ChangeCity"));
		activity.finish();
	}
}

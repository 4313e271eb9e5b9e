/*
 * Builds a sectioned list of balance records. Each map in list is one section: its "time" and
 * "subtotal" fill the header, and its "details" value is a JSON array string that gives that
 * section's rows. getCountForSection and getItemView each parse that string again, so the row
 * count and the row content agree only while the string stays unchanged. The string passed to the
 * constructor picks one of two icon tables, and picks whether the amount comes from "bonus" (for
 * "1") or from "points" (for any other value). Views are inflated through the context cast to
 * Activity, so the adapter must be built with an Activity.
 */
package com.ralralia.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalia.headlist.SectionedBaseAdapter;
import com.ixlalia.ralralia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 梦想币详情页
 */
public class BonusSectionedAdapter extends SectionedBaseAdapter{
	private Context context;
	/**
	 * Section data, read by section index. Each map must hold "time", "subtotal" and a "details"
	 * value whose toString is a JSON array.
	 */
	public List<Map<String, Object>> list=new ArrayList<Map<String,Object>>();
	public Map<String, Map<String, Object>> maps=new HashMap<String, Map<String,Object>>();
	/**
	 * Read only by getItem, which indexes it by row position alone. The constructor starts it as
	 * an empty list.
	 */
	public ArrayList<Map<String, Object>> sectionlist;
	/**
	 * Compared with "1" through equals, so it must not be null. "1" selects the voucher icon table
	 * and the "bonus" field, and any other string selects the points table and the "points" field.
	 */
	private String index;

	@Override
	public Object getItem(int section, int position) {
		return sectionlist.get(position);
	}

	@Override
	public long getItemId(int section, int position) {
		return position;
	}

	@Override
	public int getSectionCount() {
		return list.size();
	}

	@Override
	public int getCountForSection(int section) {
		try {
			// The row count is the length of the parsed details array, so "[{..},{..}]" gives 2.
			// The parameter variable is reused to hold this result.
			section = new JSONArray(list.get(section).get("details").toString()).length();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return section;
	}

	@SuppressLint("InflateParams") @Override
	public View getItemView(int section, int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a fresh view is inflated and has its four row views looked up. A recycled view
		// already carries its holder as the tag.
		if(convertView==null){
			convertView=((Activity)context).getLayoutInflater().inflate(R.layout.item_bonus_details, null);
			holder=new ViewHolder();
			holder.details_img=(ImageView) convertView.findViewById(R.id.bonus_detailslay_img);
			holder.details_type=(TextView) convertView.findViewById(R.id.bonus_detailslay_type);
			holder.details_time=(TextView) convertView.findViewById(R.id.bonus_detailslay_time);
			holder.details_num=(TextView) convertView.findViewById(R.id.bonus_detailslay_num);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		JSONArray details = null;
		try {
			// The section's details string is parsed again each time a row is bound.
			details = new JSONArray(list.get(section).get("details").toString());
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		int type_index = 0;
		try {
			// pointstype is turned into text and then parsed, so a number and a numeric string
			// both work. If parsing fails, type_index stays 0, which matches no case, so image
			// stays 0.
			type_index =Integer.parseInt(details.getJSONObject(position).get("pointstype").toString());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		int image=0;
		//判断是梦想币和代金券
		if (index.equals("1")) {
			switch (type_index) {	//代金券
			case 11://现金红包
				image=R.drawable.bounds_hb;
				break;
			case 12://首充奖励
				image=R.drawable.bounds_rw;
				break;
			case 1301://购买
				image=R.drawable.bounds_jp;
				break;
			case 1302://领奖
				image=R.drawable.bounds_jp;
				break;
			case 1303://邮费
				image=R.drawable.bounds_jp;
				break;
			case 1304://退款
				image=R.drawable.bounds_jp;
				break;
			case 98:
				image=R.drawable.bounds_zf;
				break;
			case 99:	//转币梦想币
				image=R.drawable.bounds_zf;
				break;
			case 14:	//邀请奖励代金券
				image=R.drawable.bounds_yb;
				break;
			case 15:	//中奖
				image=R.drawable.bounds_bj;
				break;
			default:
				break;
			} 
		}else{		//梦想币
			// Points codes: 9 to 12 fall through to one shared icon, and so do 1 and 2.
			switch(type_index){
			case 5://转售收入
				image=R.drawable.wdyb_sale;
				break;
			case 6://充值
				image=R.drawable.wdyb_recharge;
				break;
			case 7://中奖
				image=R.drawable.wdyb_lottery;
				break;
			case 8://手机凭证
				image=R.drawable.wdyb_phone;
				break;
			case 9://每期竞拍
			case 10://中奖竞拍
			case 11://自助代购
			case 12://云购
				image=R.drawable.wdyb_deplete;
				break;
			case 13://积分墙
				image=R.drawable.wdyb_integral_wall;
				break;
			case 14://新手
				image=R.drawable.wdyb_newuser;
				break;
			case 15://每日任务
				image=R.drawable.wdyb_task;
				break;
			case 16://推荐红包
				image=R.drawable.wdyb_red_envelopes;
				break;
			case 17:
				image=R.drawable.wdyb_game;
				break;
			case 1://积分兑换
			case 2://支付宝手机
				image=R.drawable.wdyb_ernie;
				break;
			case 3://一笔奖金
				image=R.drawable.wdyb_stroke_award;
				break;
			case 4://购物卡
				image=R.drawable.wdyb_shopping;
				break;
			default:
				break;
			}
		}
		// A code that matches no case passes 0 here as the resource.
		holder.details_img.setBackgroundResource(image);	
		String points = null;
		try {
			holder.details_type.setText(details.getJSONObject(position).get("fromtype").toString());
			holder.details_time.setText(details.getJSONObject(position).get("createtime").toString());
			// The same index test as the icon choice decides which field supplies the amount.
			if (index.equals("1")) {
				points = details.getJSONObject(position).get("bonus").toString();
			}else{
				points = details.getJSONObject(position).get("points").toString();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//判断支出和收入
		if(points.subSequence(0, 1).toString().equals("-")){
			holder.details_num.setTextColor(context.getResources().getColor(R.color.bonuds_text_gary));
		}else{
			holder.details_num.setTextColor(context.getResources().getColor(R.color.red));
		}
		holder.details_num.setText(points);
		return convertView;
	}

	@SuppressLint("InflateParams") @Override
	public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView==null) {
			convertView=((Activity)context).getLayoutInflater().inflate(R.layout.sectione_bonus_details, null);
			holder=new ViewHolder();
			holder.item_time=(TextView) convertView.findViewById(R.id.item_bonus_time);
			holder.item_subtotal=(TextView) convertView.findViewById(R.id.item_bonus_subtotal);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		// Header text comes from toString on both keys, so each section map must contain "time"
		// and "subtotal".
		holder.item_time.setText(list.get(section).get("time").toString());
		holder.item_subtotal.setText(list.get(section).get("subtotal").toString());
		return convertView;
	}
	
	/**
	 * @description 页面缓存
	 */
	class ViewHolder {
		/**
		 * One holder class serves both headers and rows: headers fill only item_time and
		 * item_subtotal, and rows fill only the other four fields.
		 */
		TextView item_time,item_subtotal;
		ImageView details_img;
		TextView details_type,details_time,details_num;
	} 
	
	public BonusSectionedAdapter(Context mcontext, String i) {
		context = mcontext;
		index = i;
		sectionlist = new ArrayList<Map<String,Object>>();
	}
}

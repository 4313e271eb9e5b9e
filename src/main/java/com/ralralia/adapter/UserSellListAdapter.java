/*
 * Shows each SimpleLottery offer as its seller name and a price followed by "个", so 30 becomes
 * "30个". A row is inflated only when none is recycled, but the two text views are looked up on
 * every call because no holder is kept.
 */
package com.ralralia.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ralralia.model.SimpleLottery;

public class UserSellListAdapter extends ArrayListAdapter<SimpleLottery> {

	public UserSellListAdapter(Activity context) {
		super(context);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_user_seller_list, null);
		}

		TextView seller = (TextView) convertView.findViewById(R.id.seller_name);
		TextView price = (TextView) convertView.findViewById(R.id.price);

		SimpleLottery sl = mList.get(position);

		seller.setText(sl.getSellerName());
		price.setText(sl.getDealpoints() + "个");
		return convertView;
	}

}

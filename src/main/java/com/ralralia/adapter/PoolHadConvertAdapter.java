package com.ralralia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ralralia.common.ImageUtils;
import com.ralralia.model.Lottery;

/**
 * 奖池里已兑换的奖品：图片、名称、兑换码、兑换时间
 */
public class PoolHadConvertAdapter extends ArrayListAdapter<Lottery> {

	public PoolHadConvertAdapter(Activity context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mContext.getLayoutInflater().inflate(R.layout.item_pool_had_convert, null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.item_img);
			holder.name = (TextView) convertView.findViewById(R.id.item_name);
			holder.code = (TextView) convertView.findViewById(R.id.item_code);
			holder.time = (TextView) convertView.findViewById(R.id.item_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Lottery lo = mList.get(position);
		ImageUtils.displayimage(lo.getImgpath(), holder.image);
		holder.name.setText(lo.getPrizename());
		holder.code.setText("兑换码:" + lo.getConvertCode());
		holder.time.setText("兑换时间:" + lo.getConvertTime());
		return convertView;
	}

	static class ViewHolder {
		ImageView image;
		TextView name, code, time;
	}
}

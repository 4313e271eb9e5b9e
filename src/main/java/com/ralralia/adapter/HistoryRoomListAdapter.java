/*
 * Lists history rooms from the inherited mList, labelling each row by the adapter's type: "1" gets
 * a red drawn tag, any other value a green pending tag. Tapping either the row or its info button
 * opens ShakeAwardsRoomActivity with prizemessageid, shakepoints and opentime as string extras.
 * That happens only when the item's prizemessageid is non-empty and the type is "1" or "2"; other
 * types ignore taps.
 */
package com.ralralia.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.app.ShakeAwardsRoomActivity;
import com.ralralia.common.ImageUtils;
import com.ralralia.common.TextUtils;
import com.ralralia.model.HistoryRoomInfo;

@SuppressLint("ViewHolder")
public class HistoryRoomListAdapter extends ArrayListAdapter<HistoryRoomInfo> {

	/**
	 * Compared with equals on every bind and click, so it must not be null.
	 */
	private String type;

	public HistoryRoomListAdapter(Activity context, String type) {
		super(context);
		this.type = type;
	}

	@SuppressLint("InflateParams")
	public View getView(final int position, View view, ViewGroup viewGroup) {

		// A new row is inflated on every call and the recycled view is ignored, which is why the
		// ViewHolder lint warning is suppressed; the holder is only a local helper.
		view = LayoutInflater.from(mContext).inflate(
				R.layout.item_historyroomlist, null);

		viewHolder holder = new viewHolder();
		holder.item_tag = (TextView) view.findViewById(R.id.item_tag);
		holder.item_allName = (TextView) view.findViewById(R.id.item_allName);
		holder.surplusTime = (TextView) view.findViewById(R.id.surplusTime);
		holder.image = (ImageView) view.findViewById(R.id.pic);
		holder.btnInfo = (Button) view.findViewById(R.id.btnInfo);

		final HistoryRoomInfo hri = mList.get(position);

		// Only "1" gets the red drawn label; "2" and any other value get the green pending label.
		if (type.equals("1")) {
			holder.item_tag.setText("【已开奖】");
			holder.item_tag.setTextColor(Color.RED);
		} else {
			holder.item_tag.setText("【待开奖】");
			holder.item_tag.setTextColor(Color.parseColor("#00c304"));
		}
		holder.item_allName.setText(hri.getName());

		holder.btnInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Reads the item again from mList by position at tap time rather than using hri,
				// so it reflects the list contents when tapped.
				String shakepoints = mList.get(position).getShakepoints();
				String opentime = mList.get(position).getOpentime();
				String prizemessageid = mList.get(position)
						.getPrizemessageid();
				// This TextUtils is the project's com.ralralia.common class, not Android's; an
				// item without prizemessageid makes the tap do nothing.
				if (!TextUtils.isEmpty(prizemessageid)) {
					// Types "1" and "2" build identical extras and start the same activity; the
					// branches differ only in the type they accept.
					if (type.equals("1")) {
						Bundle bundle = new Bundle();
						bundle.putString("prizemessageid", prizemessageid);
						bundle.putString("shakepoints", shakepoints);
						bundle.putString("opentime", opentime);
						Intent intents = new Intent(mContext,
								ShakeAwardsRoomActivity.class);
						intents.putExtras(bundle);
						mContext.startActivity(intents);
					} else if (type.equals("2")) {
						Bundle bundle = new Bundle();
						bundle.putString("prizemessageid", prizemessageid);
						bundle.putString("shakepoints", shakepoints);
						bundle.putString("opentime", opentime);
						Intent intents = new Intent(mContext,
								ShakeAwardsRoomActivity.class);
						intents.putExtras(bundle);
						mContext.startActivity(intents);
					}
				}
			}
		});

		// The whole row repeats the button's behaviour, so a change to one listener must be made
		// in the other too.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String shakepoints = mList.get(position).getShakepoints();
				String opentime = mList.get(position).getOpentime();
				String prizemessageid = mList.get(position)
						.getPrizemessageid();
				if (!TextUtils.isEmpty(prizemessageid)) {
					if (type.equals("1")) {
						Bundle bundle = new Bundle();
						bundle.putString("prizemessageid", prizemessageid);
						bundle.putString("shakepoints", shakepoints);
						bundle.putString("opentime", opentime);
						Intent intents = new Intent(mContext,
								ShakeAwardsRoomActivity.class);
						intents.putExtras(bundle);
						mContext.startActivity(intents);
					} else if (type.equals("2")) {
						Bundle bundle = new Bundle();
						bundle.putString("prizemessageid", prizemessageid);
						bundle.putString("shakepoints", shakepoints);
						bundle.putString("opentime", opentime);
						Intent intents = new Intent(mContext,
								ShakeAwardsRoomActivity.class);
						intents.putExtras(bundle);
						mContext.startActivity(intents);
					}
				}
			}
		});
		// The time view is filled with opentime as given; no countdown is computed here.
		holder.surplusTime.setText(hri.getOpentime());
		ImageUtils.displayimage(hri.getImgpath(), holder.image);

		return view;
	}

	private static class viewHolder {
		TextView item_allName;
		TextView surplusTime;// 计时
		ImageView image;

		Button btnInfo;

		TextView item_tag;

	}

}

/*
 * Lists lottery prizes, with layout and text chosen by a type string fixed at construction. Type
 * "3" uses a layout with payment and exchange tag icons; every other type uses the plain action
 * layout. getView inflates a row once, caches its children in a holder, and then sets price label,
 * count, deadline, name and picture according to the type. Pictures load through the shared
 * ImageLoader with options built in the constructor.
 */
package com.ralralia.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.base.BaseListFragment;
import com.ralralia.model.Lottery;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

@SuppressLint("InflateParams")
public class TradeListAdapter extends ArrayListAdapter<Lottery> {

	protected BaseListFragment fragment;
	/**
	 * Compared by value in every getView call, so it must not be null.
	 */
	protected String type;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	public TradeListAdapter(BaseListFragment context, String type) {
		super(context.activity);
		this.fragment = context;
		this.type = type;
		imageLoader = ImageLoader.getInstance();
		// The loading_bg drawable covers loading, an empty URI and failure. Images are cached on
		// disk only. RoundedBitmapDisplayer(0) has zero radius, so pictures keep square corners.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.loading_bg)
				.showImageForEmptyUri(R.drawable.loading_bg)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showImageOnFail(R.drawable.loading_bg).cacheInMemory(false)
				.cacheOnDisc(true)
				.displayer(new RoundedBitmapDisplayer(0)).build();
	}

	/**
	 * The three tag icons are looked up only for type "3"; for other types these fields stay null
	 * and are never touched.
	 */
	private static class viewHolder {
		TextView item_name;
		TextView action_one;
		ImageView pic;
		TextView action_four;
		TextView count;
		ImageView tag_zhuanmai, tag_duihuan, tag_fukuan;
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHolder holder;
		if (convertView == null) {
			holder = new viewHolder();
			// Only type "3" inflates prize_tradel_action_item and finds the tag icons; all other
			// types use all_action_item.
			if (!type.equals("3")) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.all_action_item, null);
			} else {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.prize_tradel_action_item, null);

				holder.tag_duihuan = (ImageView) convertView
						.findViewById(R.id.duihuan);
				holder.tag_zhuanmai = (ImageView) convertView
						.findViewById(R.id.zhuanmai);
				holder.tag_fukuan = (ImageView) convertView
						.findViewById(R.id.fukuai);
			}
			holder.item_name = (TextView) convertView
					.findViewById(R.id.item_name);
			holder.action_one = (TextView) convertView
					.findViewById(R.id.action_one);
			holder.action_four = (TextView) convertView
					.findViewById(R.id.action_four);
			holder.pic = (ImageView) convertView.findViewById(R.id.pic);
			holder.count = (TextView) convertView.findViewById(R.id.count);
			
			convertView.setTag(holder);
		} else {
			holder =  (viewHolder) convertView.getTag();
		}
		Lottery lottery = mList.get(position);
		// Types "1" and "2" show the minimum selling price and the prize count. They show only the
		// first ten characters of the expiry string, so that string must have at least ten
		// characters or substring throws.
		if (type.equals("1") || type.equals("2")) {
			holder.action_one.setText("最低售价：" + lottery.getDealpoints() + "摇币");
			holder.count.setText(lottery.getPrizecount());
			// Count visibility is set on every bind, so a row never depends on what it showed
			// before it was recycled.
			if (holder.count.getVisibility()!=View.VISIBLE) {
				holder.count.setVisibility(View.VISIBLE);
			}
			holder.action_four.setText("截至日期:"
					+ lottery.getExprietime().substring(0, 10));
		} else if (type.equals("0")) {
			holder.action_one
					.setText("官方售价：" + lottery.getDealpoints() + "摇币");
			if (holder.count.getVisibility()!=View.GONE) {
				holder.count.setVisibility(View.GONE);
			}
			holder.action_four.setText("截至日期:" + lottery.getExprietime());
		} else {
			// This branch handles type "3". The payment tag shows only when getIsrmbbuy is "1",
			// and the exchange tag only when getIsexchange is "1". Both values must be non-null;
			// the zhuanmai tag is left as inflated.
			if (lottery.getIsrmbbuy().equals("1")) {
				holder.tag_fukuan.setVisibility(View.VISIBLE);
			} else {
				holder.tag_fukuan.setVisibility(View.GONE);
			}
			if (lottery.getIsexchange().equals("1")) {
				holder.tag_duihuan.setVisibility(View.VISIBLE);
			} else {
				holder.tag_duihuan.setVisibility(View.GONE);
			}
			holder.action_one.setText("售价：" + lottery.getDealpoints() + "摇币");
			if (holder.count.getVisibility()!=View.GONE) {
				holder.count.setVisibility(View.GONE);
			}
			holder.action_four.setText("截至日期:" + lottery.getExprietime());

		}
	// Name and picture are set after the branch, so every type gets them.
	holder.item_name.setText(lottery.getPrizename());
		imageLoader.displayImage(lottery.getImgpath(), holder.pic, options);

		return convertView;
	}

}

/*
 * Renders a ranked leaderboard of Honor entries, one row per item, with a header strip shown only
 * above the first row. The constructor prepares one shared image loader and one set of display
 * options. getView then reuses row views through a tagged ViewHolder and picks either a medal icon
 * or the rank text. It falls back to a masked phone number when the name is empty and picks one of
 * two numeric fields based on the middle title. Avatars load asynchronously and are drawn as
 * circles by the custom displayer.
 */
package com.ralralia.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ralralia.common.ImageUtils;
import com.ralralia.common.TextUtils;
import com.ralralia.model.Honor;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public class HonorListAdapter extends ArrayListAdapter<Honor> {
	/**
	 * Text shown in the header strip. It also decides whether rows show getNum or getValue.
	 */
	private String middleTitle;
	private ImageLoader imageLoader;
	private DisplayImageOptions options; // DisplayImageOptions是用于设置图片显示的类

	public HonorListAdapter(Activity context, String middleTitle) {
		super(context);
		initOptions();
		this.middleTitle = middleTitle;
	}
	
	/**
	 * Builds the options that every displayImage call in getView uses. The default head drawable
	 * covers an empty URI, a failed load and the loading stub, so a recycled row shows the default
	 * head rather than its old avatar while the new one loads.
	 */
	private void initOptions() {
		// 获取图片加载的实例
		imageLoader = ImageLoader.getInstance();
		// 使用DisplayImageOptions设置显示的参数
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.headimg)
				.showImageOnFail(R.drawable.headimg)
				.showStubImage(R.drawable.headimg)
				// 设置图片Uri为空或是错误的时候显示的图片
				.cacheInMemory(false) // 加载图片时不在内存中缓存
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new BitmapDisplayer() {
					// Crops a loaded bitmap to a circle before showing it. A null bitmap falls
					// back to the default head drawable, and the method then returns null.
					@Override
					public Bitmap display(Bitmap bitmap, ImageView imageView,
							LoadedFrom loadedFrom) {
						Bitmap head = null;
						if (bitmap != null) {
							head = ImageUtils.getCircleBitmap(bitmap);
							imageView.setImageBitmap(head);
						}else {
							imageView.setImageResource(R.drawable.headimg);
						}
						return head;
					}
				})
				.cacheOnDisc(true) // 加载图片时会在磁盘中加载缓存
				.build();

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled: a new view is inflated and its child views are cached in a ViewHolder
		// stored as the tag; otherwise the tag is read back. Every field below must therefore be
		// reset on each call.
		View v = convertView;
		ViewHolder holder=null;
		if (v == null) {
			LayoutInflater li = mContext.getLayoutInflater();
			v = li.inflate(R.layout.item_honor_list, null);
			holder=new ViewHolder();
			holder.item_honor_img = (ImageView) v.findViewById(R.id.item_honor_img);
			holder.item_honor_no = (TextView) v.findViewById(R.id.item_honor_no);
			holder.item_honor_name = (TextView) v.findViewById(R.id.item_honor_name);
			holder.item_honor_times = (TextView) v.findViewById(R.id.item_honor_times);
			holder.head_img = (ImageView) v.findViewById(R.id.head_img);
			holder.title_layout=(LinearLayout) v.findViewById(R.id.title_layout);
			holder.title_coin=(TextView) v.findViewById(R.id.title_coin);
			v.setTag(holder);
		}else{
			holder=(ViewHolder) v.getTag();
		}
		holder.title_coin.setText(middleTitle);
		// The header strip belongs to the first row only, so recycled views must hide it again or
		// it would repeat further down.
		if(position==0){
			holder.title_layout.setVisibility(View.VISIBLE);
		}else {
			holder.title_layout.setVisibility(View.GONE);
		}

		Honor ho = mList.get(position);

		// Ranks arrive as display strings. The first three exact strings swap the rank text for a
		// medal icon; any other string is shown as text.
		if (ho.getRank().equals("第1名")) {
			holder.item_honor_img.setVisibility(View.VISIBLE);
			holder.item_honor_img.setImageResource(R.drawable.icon_honor_one);
			holder.item_honor_no.setVisibility(View.GONE);
		} else if (ho.getRank().equals("第2名")) {
			holder.item_honor_img.setVisibility(View.VISIBLE);
			holder.item_honor_img.setImageResource(R.drawable.icon_honor_two);
			holder.item_honor_no.setVisibility(View.GONE);
		} else if (ho.getRank().equals("第3名")) {
			holder.item_honor_img.setVisibility(View.VISIBLE);
			holder.item_honor_img.setImageResource(R.drawable.icon_honor_three);
			holder.item_honor_no.setVisibility(View.GONE);
		} else {
			holder.item_honor_no.setVisibility(View.VISIBLE);
			holder.item_honor_img.setVisibility(View.GONE);
			holder.item_honor_no.setText(ho.getRank());
		}
		String name = ho.getName();
		Log.i("HonorListAdapter", "name="+name);
		// Example: phone 13812345678 becomes 138****5678, keeping the first three characters and
		// everything from index 7. A shorter value makes substring throw; the exception is caught
		// and the unmasked phone is shown.
		if (TextUtils.isEmpty(name)) {
			// 没有名字时显示部分隐藏的手机号
			name = ho.getPhoneNumber();
			try {
				name = name.substring(0, 3) + "****" + name.substring(7);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		holder.item_honor_name.setText(name);
		v.setBackgroundResource(R.color.white);

		// Only these two titles show the count from getNum; every other title shows getValue.
		if (middleTitle.equals("摇奖次数") || middleTitle.equals("获得奖品数")) {
			holder.item_honor_times.setText(ho.getNum());
		} else {
			holder.item_honor_times.setText(ho.getValue());
		}
		imageLoader.displayImage(ho.getHeadImg(), holder.head_img, options);
		return v;
	}
	
	/**
	 * Holds a row's child views so findViewById runs only once per inflated row.
	 */
	private static class ViewHolder{
		LinearLayout title_layout;
		TextView title_coin;
		ImageView item_honor_img;// 前3
		TextView item_honor_no;// 其他名次
		TextView item_honor_name;// 名字
		TextView item_honor_times;// 次数或数值
		ImageView head_img;// 头像
	}
}

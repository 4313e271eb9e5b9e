/*
 * Binds shake results to grid cells that show each user's name and a circular avatar. When the
 * adapter is built with isOpen true, each cell also shows the dice points and the user_meng_img
 * image. The constructor builds the image-loading options once. getView reuses cells through a
 * holder stored in the view tag, then fills them from the base adapter's list.
 */
package com.ralralia.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ralralia.common.ImageUtils;
import com.ralralia.model.ShakeResultInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public class ShakeRoomListAdapter extends ArrayListAdapter<ShakeResultInfo> {

	/**
	 * Fixed at construction, this flag decides for every cell whether the point text and
	 * user_meng_img are visible or gone.
	 */
	private boolean isOpen;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	public ShakeRoomListAdapter(Activity context, boolean isOpen) {
		super(context);
		this.isOpen = isOpen;
		initOptions();
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewholder holder = null;
		// Child views are looked up only when a cell is first inflated and are cached in a holder
		// set as the tag, so recycled cells skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_shake_grid, null);
			holder = new viewholder();
			holder.userName = (TextView) convertView
					.findViewById(R.id.user_name);
			holder.user_point = (TextView) convertView
					.findViewById(R.id.user_point);
			holder.user_meng_img = (ImageView) convertView
					.findViewById(R.id.user_meng_img);
			holder.headImg = (ImageView) convertView.findViewById(R.id.user_img);
			convertView.setTag(holder);
		} else {
			holder = (viewholder) convertView.getTag();
		}

		ShakeResultInfo sri = mList.get(position);
		holder.userName.setText(sri.getUserName());
		imageLoader.displayImage(sri.getUserHeadImg(), holder.headImg, options);
		// Both branches set visibility explicitly, because a recycled cell keeps whatever
		// visibility it was last given.
		if (isOpen) {
			holder.user_meng_img.setVisibility(View.VISIBLE);
			holder.user_point.setVisibility(View.VISIBLE);
			// The dice count gets "点" appended, so 5 is shown as "5点".
			holder.user_point.setText(sri.getDicenum() + "点");
		} else {
			holder.user_meng_img.setVisibility(View.GONE);
			holder.user_point.setVisibility(View.GONE);
		}
		return convertView;
	}

	private void initOptions() {
		imageLoader = ImageLoader.getInstance();
		// Images are cached on disk but not in memory and decoded as RGB_565. The headimg drawable
		// shows while loading, for an empty URI and on failure.
		options = new DisplayImageOptions.Builder().cacheInMemory(false)
				.showImageForEmptyUri(R.drawable.headimg)
				.showImageOnFail(R.drawable.headimg)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.headimg).cacheOnDisc(true)
				.displayer(new BitmapDisplayer() {
					// Crops each loaded bitmap to a circle before setting it. If cropping runs out
					// of memory, the error is swallowed, the view is left unchanged, and the
					// uncropped bitmap is returned.
					@Override
					public Bitmap display(Bitmap bitmap, ImageView imageView,LoadedFrom loadedFrom) {
						if (bitmap != null) {
							try {
								bitmap = ImageUtils.getCircleBitmap(bitmap);// 获取圆形图片
								imageView.setImageBitmap(bitmap);
							} catch (OutOfMemoryError e) {
							}
						}
						return bitmap;
					}
				}).build();
	}

	private static class viewholder {
		private ImageView headImg, user_meng_img;
		private TextView userName, user_point;
	}
}

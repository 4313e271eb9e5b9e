/*
 * Binds each message item to a list row: it shows the item's picture through the shared image
 * loader, picks a hot or notification marker icon, and sets the message text. The display options
 * are built once in the constructor and reused for every row. Row child views are cached in a
 * holder on the view tag so recycled rows skip lookups.
 */
package com.ralralia.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ralralia.model.YQSMSG;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 *	消息中心 adapter
 *
 */
public class MsgCenterAdapter extends ArrayListAdapter<YQSMSG> {

	private DisplayImageOptions options;// display _image options
	private ImageLoader imageLoader;// image loader

	public MsgCenterAdapter(Activity context) {
		super(context);
		initOptions();
	}

	/**
	 * 配置image加载器
	 */
	private void initOptions() {
		imageLoader = ImageLoader.getInstance();

		// The same headimg drawable is used for an empty URI, a failed load and the stub shown
		// while loading, so a row never shows a blank area. RGB_565 stores two bytes per pixel,
		// and downloads are cached on disk only, not in memory.
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.headimg)
				// resource or drawable
				.showImageOnFail(R.drawable.headimg)// resource or drawable
				.showStubImage(R.drawable.headimg).cacheInMemory(false)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc(true)
				.build();

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// make sure the item view can be reused
		viewHolder viewHolder;
		// A null convertView means there is no recycled row to reuse, so the layout is inflated
		// and its children are looked up once and stored in a holder on the tag.
		if (convertView == null) {
			// create a new view
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_msgcenter_list, null);
			viewHolder = new viewHolder();
			viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
			viewHolder.image_hot = (ImageView) convertView
					.findViewById(R.id.image_hot);
			viewHolder.content = (TextView) convertView
					.findViewById(R.id.content);
			convertView.setTag(viewHolder);
		} else {
			// reuse the view
			viewHolder = (viewHolder) convertView.getTag();
		}
		YQSMSG newsgzip = mList.get(position);

		final String address = newsgzip.getImageAddress(); // 图片地址
		// An empty address hides the picture with GONE, so it takes no layout space. Visibility is
		// set in both branches because a recycled row may have been hidden earlier.
		if (!address.equals("")) {
			// 非空
			viewHolder.image.setVisibility(View.VISIBLE);
			imageLoader.displayImage(address, viewHolder.image, options);
		} else {
			viewHolder.image.setVisibility(View.GONE);
		}

		final String imageType = newsgzip.getLittleImage();
		// Only the exact string "1" selects the hot icon. Any other value, including an empty
		// string, shows the notification icon.
		if (imageType.equals("1")) {
			viewHolder.image_hot.setImageResource(R.drawable.hot_p);
		} else {
			viewHolder.image_hot.setImageResource(R.drawable.noti_p);
		}

		viewHolder.content.setText(newsgzip.getContent());

		return convertView;
	}

	/**
	 * Holds one row's child views, stored as the row view's tag.
	 */
	private static class viewHolder {
		ImageView image_hot;
		ImageView image;
		TextView content;

	}

}

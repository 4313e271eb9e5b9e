/*
 * Renders each Lottery as a trade row with its name, a labelled expiry date, a labelled price, an
 * optional level label, a sale status tag and a picture. The picture is loaded through the
 * universal image loader with options built once in the constructor. Rows are recycled through a
 * view holder kept on the view tag.
 */
package com.ralralia.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ralralia.model.Lottery;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class MyTradeListAdapter extends ArrayListAdapter<Lottery> {

	/** 图像加载器,使用了universal开源库 **/
	private ImageLoader imageLoader;
	/** 配置显示图片的相关参数 **/
	private DisplayImageOptions options;

	public MyTradeListAdapter(Activity context) {
		super(context);
		// loading_bg covers the download wait, an empty URI and load or decode failures.
		// RoundedBitmapDisplayer with radius 0 leaves the corners square.
		imageLoader = ImageLoader.getInstance();
		// 配置参数
		options = new DisplayImageOptions.Builder()
				// 设置图片在下载期间显示的图片
				.showStubImage(R.drawable.loading_bg)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageForEmptyUri(R.drawable.loading_bg)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showImageOnFail(R.drawable.loading_bg)// 设置图片加载或解码过程中发生错误显示的图片
				.cacheInMemory(false)// 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
				.displayer(new RoundedBitmapDisplayer(0))// 设置成圆角图片
				.build();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHolder viewHolder;
        // On first use of a row, inflate it and cache its six child views in a holder so later
        // recycling skips the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.my_trade_action_item, null);
            viewHolder = new viewHolder();
            viewHolder.item_name = (TextView) convertView.findViewById(R.id.item_name);
            viewHolder.item_time = (TextView) convertView.findViewById(R.id.item_time);
            viewHolder.item_price = (TextView) convertView.findViewById(R.id.item_price);
            viewHolder.txtLevel = (TextView) convertView.findViewById(R.id.txtLevel);
            viewHolder.tag = (TextView) convertView.findViewById(R.id.tag);
            viewHolder.pic = (ImageView) convertView.findViewById(R.id.pic);
            convertView.setTag(viewHolder);
        }else{
			viewHolder = (viewHolder) convertView.getTag();
        }
        Lottery lottery = mList.get(position);
		viewHolder.item_name.setText(lottery.getPrizename());
		// The raw values are prefixed with Chinese labels. For example, deal points of "50"
		// display as 出售价格:50个.
		viewHolder.item_time.setText("截止日期:"+lottery.getExprietime());
		viewHolder.item_price.setText("出售价格:"+lottery.getDealpoints()+"个");
		viewHolder.txtLevel.setText(lottery.getPrizelevel());
		// An empty level hides its label. Both branches set visibility because a recycled row may
		// still carry the previous row's state.
		if(lottery.getPrizelevel().equals("")){
			viewHolder.txtLevel.setVisibility(View.GONE);
		}else{
			viewHolder.txtLevel.setVisibility(View.VISIBLE);
		}
		imageLoader.displayImage(lottery.getImgpath(), viewHolder.pic, options);
		// Issale "0" shows the on-sale tag in red and "1" shows the sold tag in green. For any
		// other value the tag keeps whatever text and colour it last had on this view.
		if(lottery.getIssale().equals("0")){
			viewHolder.tag.setText("【出售中】");
			viewHolder.tag.setTextColor(Color.RED);
		}else if(lottery.getIssale().equals("1")){
			viewHolder.tag.setText("【已出售】");
			viewHolder.tag.setTextColor(Color.GREEN);
		}
		return convertView;
	}

	/**
	 * Caches the six child views of one trade row.
	 */
	private static class viewHolder {
		TextView item_name;
		TextView item_time;
		TextView item_price;
		TextView txtLevel;
		TextView tag;
		ImageView pic;
	}
	
}

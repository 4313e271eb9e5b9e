/*
 * Shows a full-screen animated GIF guide loaded with Glide. Tapping anywhere on the image records
 * the home-page guide as seen and dismisses the popup.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.GuideUtils;

public class Pop_ShouyeGuide extends ShakePopWindow{

	public Pop_ShouyeGuide(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		ImageView iv=new ImageView(mContext);
		iv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// FIT_XY stretches the GIF to fill the whole popup without keeping its aspect ratio.
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		Glide.with(mContext).load(R.drawable.main_guide)
				.asGif()
				.into(iv);
		iv.setOnClickListener(v -> {
			GuideUtils.newInstance(mContext).setShouYeWenZhi();
			dismiss();
		});
		setContentView(iv);
	}

	@Override
	public void show(View view) {
		// This override positions the popup centred, with no offset, in the window of the given
		// view.
		showAtLocation(view, Gravity.CENTER, 0, 0);
	}
}

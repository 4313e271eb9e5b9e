/*
 * Builds the content of a progress dialog in code: a vertical, horizontally centred panel with a
 * default ProgressBar above a short waiting message. The panel is returned as the root view, and
 * no window or dialog is created here, so the caller must attach it.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_customprogressdialog {

	public View createView(Context context) {

		/**
		 * 用代码生成进度对话框的视图.
		 */
		final LinearLayout layoutMain = new LinearLayout(context, null);
		// CENTER_HORIZONTAL centres both children across the panel's width.
		layoutMain.setGravity(Gravity.CENTER_HORIZONTAL);
		layoutMain.setBackgroundColor(ResLoader
				.getColor(R.color.vpi__background_holo_light));
		layoutMain.setOrientation(LinearLayout.VERTICAL);

		final ProgressBar defaultProg = new ProgressBar(context, null);
		final LinearLayout.LayoutParams lpDefaultProg = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Only a top margin is set, which holds the spinner clear of the panel's top edge.
		lpDefaultProg.setMargins(ResLoader.getDim(0.0, "dp"),
				ResLoader.getDim(10.0, "dp"), ResLoader.getDim(
						0.0, "dp"), ResLoader.getDim(0.0,
						"dp"));
		layoutMain.addView(defaultProg, lpDefaultProg);

		final TextView loadingText = new TextView(context, null);
		// The id lets the message text be found on the returned view.
		loadingText.setId(R.id.tablet);
		loadingText.setTextColor(ResLoader
				.getColor(R.color.default_circle_indicator_fill_color));
		loadingText.setText("请稍候");
		// COMPLEX_UNIT_PX makes setTextSize treat the number returned by ResLoader.getDim as
		// pixels rather than as sp.
		loadingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResLoader
				.getDim(20.0, "sp"));
		final LinearLayout.LayoutParams lpLoadingText = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lpLoadingText.setMargins(ResLoader.getDim(10.0, "dp"),
				ResLoader.getDim(15.0, "dp"), ResLoader.getDim(
						10.0, "dp"), ResLoader.getDim(10.0,
						"dp"));
		layoutMain.addView(loadingText, lpLoadingText);

		LinearLayout.LayoutParams lpParent = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		return layoutMain;
	}
}

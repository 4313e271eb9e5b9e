/*
 * Builds a screen in code and returns its root: a white header bar above a WebView that fills the
 * rest of the height. Each call to createView makes new views from the given Context and reads
 * colours, sizes and drawables through ResLoader. The header has an image button on the left and a
 * fixed title in the middle. The button and the WebView carry resource ids, so code holding the
 * returned root can find them.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_userprotocol_view_layout {

	/**
	 * Every call returns a new, unattached tree and stores nothing in fields, so two calls give
	 * two independent screens.
	 */
	public View createView(Context p_context) {
		LinearLayout linearlayout = new LinearLayout(p_context, null);
		linearlayout.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
		linearlayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout relativelayout = new RelativeLayout(p_context, null);
		relativelayout.setBackgroundColor(ResLoader.getColor(R.color.white));
		// The side padding insets the button from the screen edges. The top and bottom padding are
		// 0 dp, so layoutparams2 alone sets the header height.
		relativelayout
				.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"),
						ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"));
		ImageButton imagebutton = new ImageButton(p_context, null);
		imagebutton.setId(R.id.bottom);
		imagebutton.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.action_exchange));
		imagebutton.setScaleType(ImageView.ScaleType.FIT_CENTER);
		RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.activity_horizontal_margin),
				ResLoader.getDim(R.dimen.activity_vertical_margin));
		// These rules pin the button to the header's left edge.
		layoutparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutparams.addRule(RelativeLayout.CENTER_VERTICAL);
		relativelayout.addView(imagebutton, layoutparams);
		TextView textview3 = new TextView(p_context, null);
		// Dark text so the title stays readable on the white header.
		textview3.setTextColor(Color.BLACK);
		// The title is a literal, not a string resource, so it does not change with the device
		// language.
		textview3.setText("收银台-易极付");
		textview3.setTextSize(ResLoader.getDim(R.dimen.list_padding));
		RelativeLayout.LayoutParams layoutparams1 = new RelativeLayout.LayoutParams(-2, -2);
		// The title stays centred whatever the button's width.
		layoutparams1.addRule(RelativeLayout.CENTER_IN_PARENT);
		relativelayout.addView(textview3, layoutparams1);
		// -1 is MATCH_PARENT, so the header spans the full width and takes a fixed height from a
		// dimension resource.
		LinearLayout.LayoutParams layoutparams2 = new LinearLayout.LayoutParams(-1, ResLoader.getDim(R.dimen.default_line_indicator_line_width));
		linearlayout.addView(relativelayout, layoutparams2);
		WebView webview = new WebView(p_context, null);
		webview.setId(R.id.market_stock);
		// The WebView is added last with MATCH_PARENT height, so it fills whatever height is left
		// below the fixed-height header.
		LinearLayout.LayoutParams layoutparams3 = new LinearLayout.LayoutParams(-1, -1);
		linearlayout.addView(webview, layoutparams3);
		LinearLayout.LayoutParams layoutparams4 = new LinearLayout.LayoutParams(-1, -1);
		return linearlayout;
	}
}

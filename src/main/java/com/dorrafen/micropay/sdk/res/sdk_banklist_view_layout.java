/*
 * Builds the payment-method chooser in code rather than from XML. A vertical LinearLayout holds a
 * 48dp header row with an icon at the left and a centred title, then a 2dp divider, a 200dp
 * ListView and a 1dp divider. A 48dp add-bank-card row follows, with its text at the left and an
 * icon at the right. All colours, drawables and sizes are fetched through ResLoader, and the ids
 * set here (encode_succeeded, launch_product_query, quit, restart_preview, return_scan_result) are
 * what findViewById can look up to reach the header, list and add-card row.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_banklist_view_layout {

	/**
	 * Returns a new, unattached tree on each call; the root carries no LayoutParams, so its size
	 * is decided by the parent it is added to.
	 */
	public View createView(Context ctx) {

		LinearLayout linearLayout = new LinearLayout(ctx, null);
		linearLayout.setBackgroundColor(ResLoader
				.getColor(R.color.default_circle_indicator_fill_color));
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		{
			RelativeLayout relativeLayout = new RelativeLayout(ctx, null);
			relativeLayout.setId(R.id.encode_succeeded);
			{

				ImageView imageView = new ImageView(ctx, null);
				imageView.setId(R.id.launch_product_query);
				imageView.setImageDrawable(ResLoader
						.getDrawable(R.drawable.action_share_drawable));
				imageView.setPadding(ResLoader.getDim(10, "dp"),
						ResLoader.getDim(10, "dp"),
						ResLoader.getDim(10, "dp"),
						ResLoader.getDim(10, "dp"));
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// A 40dp square with 10dp padding on every side leaves a 20dp area (40 - 10 - 10)
				// for the drawable, which CENTER_CROP fills.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ResLoader.getDim(40,
						"dp"), ResLoader.getDim(40, "dp"));
				// With no horizontal rule the icon sits at the row's left edge, while the title
				// below is centred across the whole row.
				params.addRule(RelativeLayout.CENTER_VERTICAL);
				relativeLayout.addView(imageView, params);

			}
			{
				TextView text = new TextView(ctx, null);
				text.setId(R.id.quit);
				text.setTextColor(ResLoader.getColor(R.color.green));
				text.setText("请选择支付方式");
				// COMPLEX_UNIT_PX makes setTextSize take the value from ResLoader.getDim(18, "sp")
				// as pixels.
				text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResLoader.getDim(18, "sp"));

				RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				l.addRule(RelativeLayout.CENTER_IN_PARENT);
				relativeLayout.addView(text, l);
			}
			linearLayout.addView(relativeLayout, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					ResLoader.getDim(48, "dp")));
		}

		{
			View view = new View(ctx, null);
			view.setBackgroundColor(ResLoader
					.getColor(R.color.default_title_indicator_text_color));
			linearLayout.addView(view, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					ResLoader.getDim(2, "dp")));
		}

		{
			// The list gets a fixed 200dp height rather than a weight, so the add-card row always
			// follows directly below it whatever the adapter holds.
			ListView list = new ListView(ctx, null);
			list.setId(R.id.restart_preview);
			linearLayout.addView(list, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					ResLoader.getDim(200, "dp")));
		}

		{
			View view = new View(ctx, null);
			view.setBackgroundColor(ResLoader
					.getColor(R.color.default_title_indicator_text_color));
			linearLayout.addView(view, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					ResLoader.getDim(1, "dp")));
		}

		{
			RelativeLayout page = new RelativeLayout(ctx, null);
			page.setId(R.id.return_scan_result);
			// Horizontal padding comes from the default_line_indicator_stroke_width dimension
			// resource; vertical padding is zero.
			page.setPadding(ResLoader
					.getDim(R.dimen.default_line_indicator_stroke_width),
					ResLoader.getDim(0, "dp"), ResLoader
							.getDim(R.dimen.default_line_indicator_stroke_width),
					ResLoader.getDim(0, "dp"));
			{
				TextView title = new TextView(ctx, null);
				title.setTextColor(ResLoader.getColor(R.color.green));
				title.setText("添加银行卡");
				title.setTextSize(ResLoader
						.getDim(R.dimen.shadow_width));
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.CENTER_VERTICAL);
				page.addView(title, params);
			}
			{
				ImageView icon = new ImageView(ctx, null);
				icon.setImageDrawable(ResLoader
						.getDrawable(R.drawable.ad_title_share));
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				// ALIGN_PARENT_RIGHT pins the icon to the right edge inside the row's padding,
				// opposite the left-placed text.
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				params.addRule(RelativeLayout.CENTER_VERTICAL);
				page.addView(icon, params);
			}
			linearLayout.addView(page, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					ResLoader.getDim(48, "dp")));
		}

		ViewGroup.LayoutParams vgps = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		return linearLayout;
	}

}

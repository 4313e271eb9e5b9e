/*
 * Builds a sample bank-card row: an outer RelativeLayout wraps a 48dp-high inner RelativeLayout
 * with the bank name at the left, the card type right of it, a masked card number 18dp further
 * right, and a 20dp icon pinned to the right edge. The texts are fixed placeholders that a caller
 * can replace through the ids search_book_contents_failed, left, tag_category_name and right. The
 * horizontal chain works only because each id is set before a later RIGHT_OF rule refers to it.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_bind_bank_item_layout2 {
	public View createView(Context ctx) {
		// The outer layout only wraps the inner row and gets no LayoutParams here, so the parent
		// it is added to decides its size.
		RelativeLayout relativeLayout = new RelativeLayout(ctx, null);
		{
			RelativeLayout page = new RelativeLayout(ctx, null);
			{
				TextView bname = new TextView(ctx, null);
				bname.setId(R.id.search_book_contents_failed);
				bname.setTextColor(ResLoader.getColor(R.color.green));
				bname.setText("中国银行");
				bname.setTextSize(ResLoader
						.getDim(R.dimen.shadow_width));
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.CENTER_VERTICAL);
				// Only a left margin, from default_line_indicator_stroke_width, insets the bank
				// name; the icon uses the same dimension as its right margin, so both ends are
				// inset alike.
				lp.setMargins(ResLoader
						.getDim(R.dimen.default_line_indicator_stroke_width),
						ResLoader.getDim(0, "dp"),
						ResLoader.getDim(0, "dp"),
						ResLoader.getDim(0, "dp"));
				page.addView(bname, lp);
			}
			{
				TextView bname = new TextView(ctx, null);
				bname.setId(R.id.left);
				bname.setTextColor(ResLoader.getColor(R.color.green));
				bname.setText("信用卡");
				
				float sp20 = ResLoader
						.getDim(R.dimen.shadow_width);
				bname.setTextSize(sp20);
				
				
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				// RIGHT_OF anchors on the bank name's id, so the card type moves with the bank
				// name's width; without that id on a sibling, RelativeLayout has no anchor for the
				// rule.
				lp.addRule(RelativeLayout.RIGHT_OF, R.id.search_book_contents_failed);
				lp.addRule(RelativeLayout.CENTER_VERTICAL);
				page.addView(bname, lp);
			}

			{
				TextView bname = new TextView(ctx, null);
				bname.setId(R.id.tag_category_name);
				bname.setTextColor(ResLoader.getColor(R.color.green));
				bname.setText("***2342");
				bname.setTextSize(ResLoader
						.getDim(R.dimen.shadow_width));

				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				// Chained to the card type through R.id.left with an 18dp gap, so the number
				// follows both earlier texts.
				lp.addRule(RelativeLayout.RIGHT_OF, R.id.left);
				lp.addRule(RelativeLayout.CENTER_VERTICAL);
				lp.setMargins(ResLoader.getDim(18, "dp"),
						ResLoader.getDim(0, "dp"),
						ResLoader.getDim(0, "dp"),
						ResLoader.getDim(0, "dp"));
				page.addView(bname, lp);
			}
			{
				ImageView ico = new ImageView(ctx, null);
				ico.setId(R.id.right);
				ico.setImageDrawable(ResLoader.getDrawable(R.drawable.ad_title_share_s));
				// A fixed 20dp square, vertically centred in the 48dp row, leaves 14dp above and
				// below it ((48 - 20) / 2).
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						ResLoader.getDim(20, "dp"),
						ResLoader.getDim(20, "dp"));
				lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				lp.addRule(RelativeLayout.CENTER_VERTICAL);
				lp.setMargins(ResLoader.getDim(0, "dp"),ResLoader.getDim(0, "dp"), ResLoader
						.getDim(R.dimen.default_line_indicator_stroke_width),
						ResLoader.getDim(0, "dp"));
				page.addView(ico, lp);
			}
			relativeLayout.addView(page, new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					ResLoader.getDim(48, "dp")));
		}
		ViewGroup.LayoutParams vgps = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		return relativeLayout;
	}

}

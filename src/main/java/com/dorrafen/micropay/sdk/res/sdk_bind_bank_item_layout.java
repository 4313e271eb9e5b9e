/*
 * Builds one row for a bound-bank-card list: a horizontal LinearLayout with 10dp padding and three
 * equal-width TextViews. The ids search_book_contents_failed, search_book_contents_succeeded and
 * tag_category_name let an adapter fill them. The texts start empty; only colour and size are set
 * here.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_bind_bank_item_layout {
	public View createView(Context ctx) {
		LinearLayout linearLayout = new LinearLayout(ctx, null);
		// Vertical centring keeps the three texts aligned when one wraps to more lines than the
		// others.
		linearLayout.setGravity(Gravity.CENTER_VERTICAL);
		linearLayout.setPadding(ResLoader.getDim(10, "dp"),
				ResLoader.getDim(10, "dp"), ResLoader.getDim(10, "dp"),
				ResLoader.getDim(10, "dp"));
		{
			TextView bname = new TextView(ctx, null);
			bname.setId(R.id.search_book_contents_failed);
			bname.setTextColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_light));
			bname.setTextSize(ResLoader
					.getDim(R.dimen.shadow_width));
			// Width 0 with weight 1 on each of the three children splits the inner width into
			// equal thirds; with 360px left inside the padding, each text gets 120px.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ResLoader.getDim(0, "dp"),
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.weight = 1;
			linearLayout.addView(bname, lp);
		}
		{
			TextView ctype = new TextView(ctx, null);
			ctype.setId(R.id.search_book_contents_succeeded);
			ctype.setTextColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_light));
			ctype.setTextSize(ResLoader
					.getDim(R.dimen.shadow_width));

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ResLoader.getDim(0, "dp"),
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.weight = 1;
			linearLayout.addView(ctype, lp);
		}

		{
			TextView bname = new TextView(ctx, null);
			bname.setId(R.id.tag_category_name);
			bname.setTextColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_light));
			bname.setTextSize(ResLoader
					.getDim(R.dimen.shadow_width));
		    
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ResLoader.getDim(0, "dp"),
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.weight = 1;
			linearLayout.addView(bname, lp);
		}
		ViewGroup.LayoutParams vgps = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		return linearLayout;
	}

}

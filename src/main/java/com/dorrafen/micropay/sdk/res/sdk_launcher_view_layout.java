/*
 * Builds a launcher screen as a RelativeLayout whose background drawable covers the whole view,
 * with five images laid over it near the top. createView places each image only by parent-edge
 * rules plus margins from ResLoader dimensions, never relative to another image, so moving one
 * leaves the rest in place. Four images get ids so the caller can find them in the returned tree.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_launcher_view_layout {

	/**
	 * Returns an unattached root; the caller sets its size, and the background drawable is drawn
	 * to whatever bounds the view gets.
	 */
	public View createView(Context context) {
		RelativeLayout root = new RelativeLayout(context, null);
		root.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.add_nickname));
		ImageView tipOne = new ImageView(context, null);
		tipOne.setId(R.id.tip_one);
		tipOne.setImageDrawable(ResLoader.getDrawable(R.drawable.action_next_l_drawble));
		RelativeLayout.LayoutParams tipOneParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// This places the image in the top-right corner, moved inward by the top and right
		// margins.
		tipOneParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		tipOneParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		tipOneParams.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.indicator_corner_radius), ResLoader.getDim(R.dimen.indicator_right_padding), ResLoader.getDim(0, "dp"));
		root.addView(tipOne,tipOneParams);
		ImageView tipTwo = new ImageView(context, null);
		tipTwo.setId(R.id.tip_two);
		tipTwo.setImageDrawable(ResLoader.getDrawable(R.drawable.action_next_r_drawble));
		RelativeLayout.LayoutParams tipTwoParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		tipTwoParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// This image is centred along the top edge.
		tipTwoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tipTwoParams.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.indicator_internal_padding), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		root.addView(tipTwo,tipTwoParams);
		ImageView tipThree = new ImageView(context, null);
		tipThree.setId(R.id.actioncode_sous_tv);
		// Uses the same drawable resource as tipTwo, so both show one image at different spots.
		tipThree.setImageDrawable(ResLoader.getDrawable(R.drawable.action_next_r_drawble));
		RelativeLayout.LayoutParams tipThreeParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// tipThree and tipFour share the top-left anchor and are told apart only by their margins;
		// where they overlap, the one added later draws on top.
		tipThreeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		tipThreeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		tipThreeParams.setMargins(ResLoader.getDim(R.dimen.header_footer_left_right_padding), ResLoader.getDim(R.dimen.header_footer_top_bottom_padding), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		root.addView(tipThree,tipThreeParams);
		ImageView tipFour = new ImageView(context, null);
		tipFour.setId(R.id.actioncode_sous_other);
		tipFour.setImageDrawable(ResLoader.getDrawable(R.drawable.action_resell));
		RelativeLayout.LayoutParams tipFourParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		tipFourParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		tipFourParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		tipFourParams.setMargins(ResLoader.getDim(R.dimen.default_circle_indicator_radius), ResLoader.getDim(R.dimen.default_circle_indicator_stroke_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		root.addView(tipFour,tipFourParams);
		ImageView centerImage = new ImageView(context, null);
		centerImage.setImageDrawable(ResLoader.getDrawable(R.drawable.andd));
		RelativeLayout.LayoutParams centerImageParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Shares tipTwo's top-centre anchor and differs only in its top margin. It is added later,
		// so it draws over tipTwo where they overlap.
		centerImageParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		centerImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		centerImageParams.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_gap_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		root.addView(centerImage,centerImageParams);
		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		
		// centerImage has no id, unlike the four tip images, so it can't be looked up by id.
		return root;
	}
	
}

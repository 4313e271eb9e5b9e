/*
 * Builds the withdrawal form in code and returns its root, a vertical LinearLayout whose children
 * stack from top to bottom. The children are a header with an image button and a centred title, a
 * balance panel, a card row and an add-card row, a note, the amount and payment-password rows, a
 * forgot-password link, a confirm button, an info row and a footer text. Thin 1 dp views in one
 * colour serve as dividers between these parts. Colours, sizes, strings and drawables come through
 * ResLoader. Several views carry resource ids, and a few text views get no text here, so they stay
 * empty until code holding the root sets them by id.
 */
package com.dorrafen.micropay.sdk.res;

import android.view.Gravity;
import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_withdraw_main_view_layout {

	/**
	 * Each call creates a fresh, unattached tree from p_context and keeps nothing in fields, so
	 * repeated calls never share views.
	 */
	public View createView(Context p_context) {
		LinearLayout linearlayout = new LinearLayout(p_context, null);
		linearlayout.setBackgroundColor(ResLoader.getColor(R.color.default_line_indicator_selected_color));
		linearlayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout relativelayout = new RelativeLayout(p_context, null);
		relativelayout.setBackgroundColor(ResLoader.getColor(R.color.white));
		// Header row: the side padding insets the button and title from the edges, and 0 dp top
		// and bottom padding leaves the height to layoutparams2.
		relativelayout
				.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"),
						ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"));
		ImageButton imagebutton = new ImageButton(p_context, null);
		imagebutton.setId(R.id.bottom);
		imagebutton.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.action_exchange));
		imagebutton.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The button gets a fixed size from two dimension resources. Its drawable is set as a
		// background, so it is stretched to fill that size.
		RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.activity_horizontal_margin),
				ResLoader.getDim(R.dimen.activity_vertical_margin));
		// These rules keep the button at the left of the header, vertically centred.
		layoutparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutparams.addRule(RelativeLayout.CENTER_VERTICAL);
		relativelayout.addView(imagebutton, layoutparams);
		TextView textview = new TextView(p_context, null);
		// 0xFF000000 is opaque black, readable on the white bar.
		textview.setTextColor(0xFF000000);
		// The title is a fixed literal rather than a string resource, so it stays the same in
		// every device language.
		textview.setText("提现-易极付");
		textview.setTextSize(ResLoader.getDim(R.dimen.list_padding));
		RelativeLayout.LayoutParams layoutparams1 = new RelativeLayout.LayoutParams(-2, -2);
		// The title is centred independently of the button.
		layoutparams1.addRule(RelativeLayout.CENTER_IN_PARENT);
		relativelayout.addView(textview, layoutparams1);
		// Full width (-1, MATCH_PARENT) at a fixed height, so the title's CENTER_IN_PARENT centres
		// it within that height.
		LinearLayout.LayoutParams layoutparams2 = new LinearLayout.LayoutParams(-1, ResLoader.getDim(R.dimen.default_line_indicator_line_width));
		linearlayout.addView(relativelayout, layoutparams2);
		// Balance panel: a label above a row holding the amount and its unit. layoutparams7 gives
		// it a fixed height, so it keeps the same height however large the amount text is.
		LinearLayout linearlayout1 = new LinearLayout(p_context, null);
		// This centres the label and the amount row inside the fixed-height panel.
		linearlayout1.setGravity(Gravity.CENTER_VERTICAL);
		linearlayout1.setBackgroundColor(ResLoader.getColor(R.color.yellow));
		linearlayout1.setOrientation(LinearLayout.VERTICAL);
		linearlayout1
				.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"),
						ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"));
		TextView textview1 = new TextView(p_context, null);
		textview1.setText("可提现余额 :");
		textview1.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
		LinearLayout.LayoutParams layoutparams3 = new LinearLayout.LayoutParams(-2, -2);
		linearlayout1.addView(textview1, layoutparams3);
		LinearLayout linearlayout2 = new LinearLayout(p_context, null);
		linearlayout2.setOrientation(LinearLayout.HORIZONTAL);
		// textview2 shows the balance amount. No text is set here, so it stays empty until it is
		// set through R.id.market_purchase.
		TextView textview2 = new TextView(p_context, null);
		textview2.setId(R.id.market_purchase);
		textview2.setTextColor(ResLoader.getColor(R.color.head_number_color));
		// With COMPLEX_UNIT_PX, setTextSize takes the number as raw pixels, so whatever
		// ResLoader.getDim returns for (30, "sp") is applied without further scaling.
		textview2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResLoader.getDim(30, "sp"));
		LinearLayout.LayoutParams layoutparams4 = new LinearLayout.LayoutParams(-2, -2);
		linearlayout2.addView(textview2, layoutparams4);
		TextView textview3 = new TextView(p_context, null);
		textview3.setTextColor(ResLoader.getColor(R.color.vpi__bright_foreground_disabled_holo_light));
		textview3.setText("元");
		textview3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResLoader.getDim(15, "sp"));
		LinearLayout.LayoutParams layoutparams5 = new LinearLayout.LayoutParams(-2, -2);
		// A 5 dp left margin separates the unit from the amount; the other three margins are 0 dp.
		layoutparams5.setMargins(ResLoader.getDim(5, "dp"), ResLoader.getDim(0, "dp"),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		linearlayout2.addView(textview3, layoutparams5);
		LinearLayout.LayoutParams layoutparams6 = new LinearLayout.LayoutParams(-2, -2);
		// 17 is Gravity.CENTER. In a vertical LinearLayout only its horizontal part applies, so
		// the amount row is centred across the panel while the label above stays at the left.
		layoutparams6.gravity = 17;
		linearlayout1.addView(linearlayout2, layoutparams6);
		LinearLayout.LayoutParams layoutparams7 = new LinearLayout.LayoutParams(-1,
				ResLoader.getDim(R.dimen.default_title_indicator_clip_padding));
		linearlayout.addView(linearlayout1, layoutparams7);
		// Each divider is a full-width view 1 dp high that draws only its background colour.
		View view = new View(p_context, null);
		view.setBackgroundColor(ResLoader.getColor(R.color.android_green));
		LinearLayout.LayoutParams layoutparams8 = new LinearLayout.LayoutParams(-1, ResLoader.getDim(1, "dp"));
		linearlayout.addView(view, layoutparams8);
		// This second divider has a 10 dp top margin, so the two lines enclose a 10 dp gap where
		// the root's background colour shows.
		View view1 = new View(p_context, null);
		view1.setBackgroundColor(ResLoader.getColor(R.color.android_green));
		LinearLayout.LayoutParams layoutparams9 = new LinearLayout.LayoutParams(-1, ResLoader.getDim(1, "dp"));
		layoutparams9.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(10, "dp"),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		linearlayout.addView(view1, layoutparams9);
		// Card row: a RelativeLayout of three texts followed by a 20 by 30 dp icon. The id
		// R.id.left_lay lets the whole row be looked up from the root.
		LinearLayout linearlayout3 = new LinearLayout(p_context, null);
		linearlayout3.setGravity(Gravity.CENTER_VERTICAL);
		linearlayout3.setId(R.id.left_lay);
		linearlayout3.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
		linearlayout3.setOrientation(LinearLayout.HORIZONTAL);
		linearlayout3.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
				ResLoader.getDim(0, "dp"));
		RelativeLayout relativelayout1 = new RelativeLayout(p_context, null);
		// None of the three card texts gets text here, so each stays empty until it is set through
		// its id.
		TextView textview4 = new TextView(p_context, null);
		// textview5 is placed RIGHT_OF this id, and textview6 is placed RIGHT_OF textview5's id.
		// If an id changes without the rule that points to it, the chain breaks and the texts
		// stack at the left.
		textview4.setId(R.id.search_book_contents_failed);
		textview4.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
		textview4.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
		RelativeLayout.LayoutParams layoutparams10 = new RelativeLayout.LayoutParams(-2, -2);
		relativelayout1.addView(textview4, layoutparams10);
		TextView textview5 = new TextView(p_context, null);
		textview5.setId(R.id.search_book_contents_succeeded);
		textview5.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
		textview5.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
		RelativeLayout.LayoutParams layoutparams11 = new RelativeLayout.LayoutParams(-2, -2);
		layoutparams11.addRule(RelativeLayout.RIGHT_OF, R.id.search_book_contents_failed);
		// An 8.5 dp left margin separates the second text from the first. textview6 has no margin,
		// so it sits flush against textview5.
		layoutparams11.setMargins(ResLoader.getDim(8.5, "dp"), ResLoader.getDim(0, "dp"),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		relativelayout1.addView(textview5, layoutparams11);
		TextView textview6 = new TextView(p_context, null);
		textview6.setId(R.id.tag_category_name);
		textview6.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
		textview6.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
		RelativeLayout.LayoutParams layoutparams12 = new RelativeLayout.LayoutParams(-2, -2);
		layoutparams12.addRule(RelativeLayout.RIGHT_OF, R.id.search_book_contents_succeeded);
		relativelayout1.addView(textview6, layoutparams12);
		// The RelativeLayout is the only weighted child in this row. From a 0 dp base width it
		// takes all the width left after the 20 dp icon and the padding, so the value 9 has no
		// effect on its own.
		LinearLayout.LayoutParams layoutparams13 = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), -2);
		layoutparams13.weight = (float) 9;
		linearlayout3.addView(relativelayout1, layoutparams13);
		ImageView imageview = new ImageView(p_context, null);
		imageview.setImageDrawable(ResLoader.getDrawable(R.drawable.ad_title_share_n));
		LinearLayout.LayoutParams layoutparams14 = new LinearLayout.LayoutParams(ResLoader.getDim(20, "dp"),
				ResLoader.getDim(30, "dp"));
		linearlayout3.addView(imageview, layoutparams14);
		LinearLayout.LayoutParams layoutparams15 = new LinearLayout.LayoutParams(-1, ResLoader.getDim(R.dimen.pool_detail_height));
		linearlayout.addView(linearlayout3, layoutparams15);
		// Add-card row, built the same way as the card row, with a fixed label and the same icon,
		// and found through R.id.return_scan_result. No divider separates it from the card row, so
		// the two rows touch.
		LinearLayout linearlayout4 = new LinearLayout(p_context, null);
		linearlayout4.setGravity(Gravity.CENTER_VERTICAL);
		linearlayout4.setId(R.id.return_scan_result);
		linearlayout4.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
		linearlayout4.setOrientation(LinearLayout.HORIZONTAL);
		linearlayout4.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
				ResLoader.getDim(0, "dp"));
		TextView textview7 = new TextView(p_context, null);
		textview7.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
		textview7.setText("添加银行卡");
		textview7.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
		// Again the only weighted child, so the label takes all the width beside the icon.
		LinearLayout.LayoutParams layoutparams16 = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), -2);
		layoutparams16.weight = (float) 9;
		linearlayout4.addView(textview7, layoutparams16);
		ImageView imageview1 = new ImageView(p_context, null);
		imageview1.setImageDrawable(ResLoader.getDrawable(R.drawable.ad_title_share_n));
		LinearLayout.LayoutParams layoutparams17 = new LinearLayout.LayoutParams(ResLoader.getDim(20, "dp"),
				ResLoader.getDim(30, "dp"));
		linearlayout4.addView(imageview1, layoutparams17);
		LinearLayout.LayoutParams layoutparams18 = new LinearLayout.LayoutParams(-1, ResLoader.getDim(R.dimen.pool_detail_height));
		linearlayout.addView(linearlayout4, layoutparams18);
		// This divider's 5 dp bottom margin and view3's 5 dp top margin leave equal gaps above and
		// below the note text.
		View view2 = new View(p_context, null);
		view2.setBackgroundColor(ResLoader.getColor(R.color.android_green));
		LinearLayout.LayoutParams layoutparams19 = new LinearLayout.LayoutParams(-1, ResLoader.getDim(1, "dp"));
		layoutparams19.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(5, "dp"));
		linearlayout.addView(view2, layoutparams19);
		// Full-width note whose text comes from a string resource. Its id R.id.market_price_tv
		// lets code holding the root reach it.
		TextView textview8 = new TextView(p_context, null);
		textview8.setId(R.id.market_price_tv);
		textview8.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
		textview8.setText(ResLoader
				.getString(R.string.pull_to_refresh_from_bottom_release_label));
		textview8.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
				ResLoader.getDim(0, "dp"));
		textview8.setTextSize(ResLoader.getDim(R.dimen.header_height));
		LinearLayout.LayoutParams layoutparams20 = new LinearLayout.LayoutParams(-1, -2);
		linearlayout.addView(textview8, layoutparams20);
		View view3 = new View(p_context, null);
		view3.setBackgroundColor(ResLoader.getColor(R.color.android_green));
		LinearLayout.LayoutParams layoutparams21 = new LinearLayout.LayoutParams(-1, ResLoader.getDim(1, "dp"));
		layoutparams21.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(5, "dp"),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		linearlayout.addView(view3, layoutparams21);
		// Amount row: the label, input and unit share the row width by weights 3 : 9 : 0.5, a
		// total of 12.5. With 0 dp base widths the label gets 3/12.5 = 24%, the input 72% and the
		// unit 4% of the width inside the padding.
		LinearLayout linearlayout5 = new LinearLayout(p_context, null);
		linearlayout5.setGravity(Gravity.CENTER_VERTICAL);
		linearlayout5.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
		linearlayout5.setOrientation(LinearLayout.HORIZONTAL);
		linearlayout5.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
				ResLoader.getDim(0, "dp"));
		TextView textview9 = new TextView(p_context, null);
		textview9.setText("提现金额");
		textview9.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
		LinearLayout.LayoutParams layoutparams22 = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), -2);
		layoutparams22.weight = (float) 3;
		linearlayout5.addView(textview9, layoutparams22);
		// The amount input uses TYPE_CLASS_TEXT, which gives a general text keyboard rather than a
		// numeric one. Its content is reached through R.id.market_price.
		EditText edittext = new EditText(p_context, null);
		edittext.setId(R.id.market_price);
		// 5 is IME_ACTION_NEXT, so the keyboard action moves focus on to the next field.
		edittext.setImeOptions(5);
		edittext.setInputType(InputType.TYPE_CLASS_TEXT);
		// A null background removes the EditText's default background drawable, so only the text
		// or hint shows, on the row's colour.
		edittext.setBackgroundDrawable(null);
		edittext.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
		edittext.setHintTextColor(ResLoader.getColor(R.color.milky));
		edittext.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
		edittext.setHint("请输入提现金额");
		LinearLayout.LayoutParams layoutparams23 = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), -2);
		layoutparams23.weight = (float) 9;
		linearlayout5.addView(edittext, layoutparams23);
		TextView textview10 = new TextView(p_context, null);
		textview10.setText("元");
		textview10.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
		LinearLayout.LayoutParams layoutparams24 = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), -2);
		layoutparams24.weight = 0.5F;
		linearlayout5.addView(textview10, layoutparams24);
		LinearLayout.LayoutParams layoutparams25 = new LinearLayout.LayoutParams(-1, ResLoader.getDim(R.dimen.pool_detail_height));
		linearlayout.addView(linearlayout5, layoutparams25);
		View view4 = new View(p_context, null);
		view4.setBackgroundColor(ResLoader.getColor(R.color.android_green));
		LinearLayout.LayoutParams layoutparams26 = new LinearLayout.LayoutParams(-1, ResLoader.getDim(1, "dp"));
		linearlayout.addView(view4, layoutparams26);
		// Password row: weights 3 : 9 : 1 (total 13) give the label 3/13 ≈ 23%, the input 9/13 ≈
		// 69% and the hidden icon 1/13 ≈ 8% of the inner width.
		LinearLayout linearlayout6 = new LinearLayout(p_context, null);
		linearlayout6.setGravity(Gravity.CENTER_VERTICAL);
		linearlayout6.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
		linearlayout6.setOrientation(LinearLayout.HORIZONTAL);
		linearlayout6.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
				ResLoader.getDim(0, "dp"));
		TextView textview11 = new TextView(p_context, null);
		textview11.setText("支付密码");
		textview11.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
		LinearLayout.LayoutParams layoutparams27 = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), -2);
		layoutparams27.weight = (float) 3;
		linearlayout6.addView(textview11, layoutparams27);
		EditText edittext1 = new EditText(p_context, null);
		edittext1.setId(R.id.market_rmb);
		edittext1.setImeOptions(5);
		// The password variation tells the keyboard this is a password field. The transformation
		// method set below masks each character shown on screen.
		edittext1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		edittext1.setBackgroundDrawable(null);
		edittext1.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
		edittext1.setHintTextColor(ResLoader.getColor(R.color.milky));
		edittext1.setTransformationMethod(PasswordTransformationMethod.getInstance());
		edittext1.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
		edittext1.setHint("请输入支付密码");
		LinearLayout.LayoutParams layoutparams28 = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), -2);
		layoutparams28.weight = (float) 9;
		linearlayout6.addView(edittext1, layoutparams28);
		ImageView imageview2 = new ImageView(p_context, null);
		// The icon is hidden but still holds its weighted share of the row, so the password field
		// does not change width when the icon becomes visible.
		imageview2.setVisibility(View.INVISIBLE);
		// The hidden icon keeps an id so it can be found and shown later. CENTER_INSIDE fits the
		// drawable within the view without ever enlarging it.
		imageview2.setId(R.id.market_rmb_tv);
		imageview2.setImageDrawable(ResLoader.getDrawable(R.drawable.action_layout_bg));
		imageview2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// A height of -1 makes the icon as tall as the row; weight 1 decides its width.
		LinearLayout.LayoutParams layoutparams29 = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), -1);
		layoutparams29.weight = 1.0F;
		linearlayout6.addView(imageview2, layoutparams29);
		LinearLayout.LayoutParams layoutparams30 = new LinearLayout.LayoutParams(-1, ResLoader.getDim(R.dimen.pool_detail_height));
		linearlayout.addView(linearlayout6, layoutparams30);
		View view5 = new View(p_context, null);
		view5.setBackgroundColor(ResLoader.getColor(R.color.android_green));
		LinearLayout.LayoutParams layoutparams31 = new LinearLayout.LayoutParams(-1, ResLoader.getDim(1, "dp"));
		linearlayout.addView(view5, layoutparams31);
		TextView textview12 = new TextView(p_context, null);
		// With a MATCH_PARENT width, this puts the link text at the right edge.
		textview12.setGravity(Gravity.RIGHT);
		// The forgot-password text is made clickable and given R.id.about_hotline, so a listener
		// can be attached to it through that id.
		textview12.setId(R.id.about_hotline);
		textview12.setBackgroundDrawable(null);
		textview12.setTextColor(ResLoader.getColor(R.color.head_number_color));
		textview12.setText("忘记密码 >");
		textview12.setClickable(true);
		textview12.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
				ResLoader.getDim(0, "dp"));
		textview12.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
		LinearLayout.LayoutParams layoutparams32 = new LinearLayout.LayoutParams(-1, -2);
		// The top and bottom margins come from the same ResLoader dimension, so the link sits with
		// equal space above and below.
		layoutparams32.setMargins(ResLoader.getDim(0, "dp"),
				ResLoader.getDim(2131165229),
				ResLoader.getDim(0, "dp"),
				ResLoader.getDim(2131165229));
		linearlayout.addView(textview12, layoutparams32);
		Button button = new Button(p_context, null);
		button.setId(R.id.stack);
		// A plain colour replaces the platform button background, so the button has no default
		// pressed-state drawable.
		button.setBackgroundColor(ResLoader.getColor(R.color.default_title_indicator_footer_color));
		button.setTextColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
		button.setText("确认提现");
		button.setTextSize(ResLoader.getDim(R.dimen.list_padding));
		LinearLayout.LayoutParams layoutparams33 = new LinearLayout.LayoutParams(-1,
				ResLoader.getDim(R.dimen.default_title_indicator_text_size));
		// The side margins equal the rows' side padding, so the button's edges line up with the
		// content of the rows above.
		layoutparams33.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
				ResLoader.getDim(0, "dp"),
				ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
				ResLoader.getDim(0, "dp"));
		linearlayout.addView(button, layoutparams33);
		// Info row of fixed height with one text that gets no text here; it is filled through
		// R.id.time_start_pf.
		LinearLayout linearlayout7 = new LinearLayout(p_context, null);
		linearlayout7.setOrientation(LinearLayout.HORIZONTAL);
		linearlayout7.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
				ResLoader.getDim(0, "dp"));
		TextView textview13 = new TextView(p_context, null);
		textview13.setId(R.id.time_start_pf);
		textview13.setTextColor(ResLoader.getColor(R.color.vpi__bright_foreground_disabled_holo_dark));
		textview13.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
		LinearLayout.LayoutParams layoutparams34 = new LinearLayout.LayoutParams(-2, -2);
		linearlayout7.addView(textview13, layoutparams34);
		LinearLayout.LayoutParams layoutparams35 = new LinearLayout.LayoutParams(-1, ResLoader.getDim(R.dimen.pool_detail_height));
		linearlayout.addView(linearlayout7, layoutparams35);
		TextView textview14 = new TextView(p_context, null);
		// As the last child with MATCH_PARENT height, this view takes the space left below the
		// others, and its text sits at the bottom above the padding set next.
		textview14.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		textview14.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
		// The footer uses the same colour and text size as the note under the add-card row.
		textview14.setText(ResLoader
				.getString(R.string.pull_to_refresh_pull_label22));
		textview14.setPadding(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_title_indicator_top_padding));
		textview14.setTextSize(ResLoader.getDim(R.dimen.header_height));
		LinearLayout.LayoutParams layoutparams36 = new LinearLayout.LayoutParams(-1, -1);
		// 80 is Gravity.BOTTOM.
		layoutparams36.gravity = 80;
		linearlayout.addView(textview14, layoutparams36);
		LinearLayout.LayoutParams layoutparams37 = new LinearLayout.LayoutParams(-2, -1);
		// The root is returned unattached, and the caller decides where to place it. Every id set
		// above is looked up within this tree.
		return linearlayout;
	}
}

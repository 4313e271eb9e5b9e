/*
 * Builds the identity-verification screen of a payment checkout entirely in code and returns its
 * root view, with no XML layout involved. A single vertical LinearLayout stacks, top to bottom, a
 * header bar, a section heading, a name row, a separator, an ID-number row, a credit-card section
 * that starts hidden, and a confirm button. Every colour, size and drawable is fetched through
 * ResLoader, either by resource id or by a number with the unit string "dp". The class keeps no
 * references to the views it creates, so other code can reach a child only through the ids
 * assigned here.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * Has no fields, so each createView call builds a fresh, independent view tree that shares nothing
 * with earlier calls.
 */
public class sdk_certify_user_layout {
	/**
	 * Vertical position on screen follows the order of the addView calls on layout, so moving a
	 * block moves that part of the screen. The same context is passed to every view constructor in
	 * the tree.
	 */
	public View createView(Context context) {
		LinearLayout layout = new LinearLayout(context, null);

		// The form rows below get side margins, so this root colour shows in those gaps and around
		// the white header.
		layout.setBackgroundColor(ResLoader.getColor(R.color.default_line_indicator_unselected_color));
		layout.setOrientation(LinearLayout.VERTICAL);
		{
			// Header bar: a RelativeLayout lets the button pin to the left edge while the title is
			// centred independently of it.
			RelativeLayout rl = new RelativeLayout(context, null);

			rl.setBackgroundColor(ResLoader.getColor(R.color.white));

			// Horizontal padding comes from a dimen resource and vertical padding is zero, so the
			// bar's height is set only by its layout params.
			rl.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),ResLoader.getDim(0.0F, "dp"),ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),ResLoader.getDim(0.0F, "dp"));

			ImageButton bt = new ImageButton(context, null);
			// Controller code must look this button up by this id to attach its click handling;
			// changing the id breaks that lookup.
			bt.setId(R.id.fullscreen);

			bt.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.action_exchange));
			bt.setScaleType(ImageView.ScaleType.FIT_CENTER);

			// Width and height both come from dimen resources, so the button keeps a fixed size
			// whatever its drawable is.
			RelativeLayout.LayoutParams rl_bt = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.activity_horizontal_margin), ResLoader.getDim(R.dimen.activity_vertical_margin));
			rl_bt.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			rl_bt.addRule(RelativeLayout.CENTER_VERTICAL);

			rl.addView(bt, rl_bt);

			TextView tv = new TextView(context, null);
			tv.setTextColor(Color.BLACK);
			tv.setText("收银台-易极付");
			tv.setTextSize(ResLoader.getDim(R.dimen.list_padding));
			RelativeLayout.LayoutParams rl_tv = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Centring in the parent rather than beside the button keeps the title in the
			// horizontal middle of the bar, whatever the button's size.
			rl_tv.addRule(RelativeLayout.CENTER_IN_PARENT);
			rl.addView(tv, rl_tv);

			// Header height is fixed by a dimen resource. Width matches the root.
			LinearLayout.LayoutParams ll_rl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.default_line_indicator_line_width));
			layout.addView(rl, ll_rl);
		}

		{
			TextView tv = new TextView(context, null);
			// The id lets other code find the heading, for example to change its text.
			tv.setId(R.id.margin);
			tv.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
			tv.setText("验证身份信息");
			// Text sizes across this screen come from ResLoader.getDim, so one dimen value drives
			// the size of the heading, the labels and the inputs.
			tv.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
			LinearLayout.LayoutParams ll_tv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			ll_tv.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width));
			layout.addView(tv, ll_tv);
		}

		{
			// Name row: label, input and status icon sit side by side. The LinearLayout's default
			// horizontal orientation is relied on here.
			LinearLayout ll_content = new LinearLayout(context, null);

			ll_content.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
			{
				TextView tv_left = new TextView(context, null);
				tv_left.setGravity(Gravity.CENTER_VERTICAL);
				tv_left.setId(R.id.none);
				tv_left.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
				tv_left.setText("真实姓名");
				tv_left.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),ResLoader.getDim(0.0F, "dp"),ResLoader.getDim(0.0F, "dp"),ResLoader.getDim(0.0F, "dp"));
				tv_left.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
				// Zero width plus a weight lets the row split its width by weight. With weights 3,
				// 8 and 1 (total 12), a row with 360 px of inner width gives 90 px to the label,
				// 240 px to the input and 30 px to the icon.
				LinearLayout.LayoutParams ll_tv_left = new LinearLayout.LayoutParams(ResLoader.getDim(0.0F, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
				ll_tv_left.weight = 3;
				ll_content.addView(tv_left, ll_tv_left);

				EditText et = new EditText(context, null);
				et.setId(R.id.both);
				// With a single-line field, the keyboard's action key moves focus to the next
				// field, here the ID-number input.
				et.setImeOptions(EditorInfo.IME_ACTION_NEXT);
				// Clearing the background removes the default EditText underline, so the row's own
				// fill colour shows behind the text.
				et.setBackgroundDrawable(null);
				et.setTextColor(ResLoader.getColor(R.color.green));
				et.setHintTextColor(ResLoader.getColor(R.color.milky));
				et.setSingleLine();
				et.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
				et.setHint("请输入真实姓名");

				LinearLayout.LayoutParams ll_et = new LinearLayout.LayoutParams(ResLoader.getDim(0.0F, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
				ll_et.weight = 8;
				ll_content.addView(et, ll_et);

				ImageView content_iv = new ImageView(context, null);
				// INVISIBLE rather than GONE keeps the icon's weight share, so the input width
				// does not change when other code shows the icon.
				content_iv.setVisibility(View.INVISIBLE);
				// The icon is found by this id when it needs to be shown or hidden.
				content_iv.setId(R.id.disabled);
				content_iv.setImageDrawable(ResLoader.getDrawable(R.drawable.action_layout_bg));
				content_iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				LinearLayout.LayoutParams ll_iv = new LinearLayout.LayoutParams(ResLoader.getDim(0.0F, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
				ll_iv.weight = 1;
				ll_content.addView(content_iv, ll_iv);
			}

			// Row height is fixed by a dimen resource. Side margins match the heading, so rows
			// line up with it and the root colour shows at both edges.
			LinearLayout.LayoutParams ll_content_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.pool_detail_height));
			ll_content_param.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0F, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0F, "dp"));
			layout.addView(ll_content, ll_content_param);
		}

		{

			{
				// A 1 dp divider inset 32 dp on each side separates the name row from the
				// ID-number row.
				View v = new View(context, null);
				v.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
				LinearLayout.LayoutParams ll_v = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0F, "dp"));
				ll_v.setMargins(ResLoader.getDim(32.0F, "dp"), ResLoader.getDim(0.0F, "dp"), ResLoader.getDim(32.0F, "dp"), ResLoader.getDim(0.0F, "dp"));
				layout.addView(v, ll_v);
			}

			LinearLayout ll_content = new LinearLayout(context, null);

			ll_content.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
			{
				// This label has no id, unlike the name-row label, so it cannot be looked up by
				// id.
				TextView tv_left = new TextView(context, null);
				tv_left.setGravity(Gravity.CENTER_VERTICAL);

				tv_left.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
				tv_left.setText("证件号码");
				tv_left.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),ResLoader.getDim(0.0F, "dp"),ResLoader.getDim(0.0F, "dp"),ResLoader.getDim(0.0F, "dp"));
				tv_left.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
				LinearLayout.LayoutParams ll_tv_left = new LinearLayout.LayoutParams(ResLoader.getDim(0.0F, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
				ll_tv_left.weight = 3;
				ll_content.addView(tv_left, ll_tv_left);

				EditText et = new EditText(context, null);
				et.setId(R.id.manualOnly);
				// DONE closes the keyboard action chain that the name field's NEXT started.
				et.setImeOptions(EditorInfo.IME_ACTION_DONE);
				et.setBackgroundDrawable(null);
				et.setTextColor(ResLoader.getColor(R.color.green));
				et.setHintTextColor(ResLoader.getColor(R.color.milky));
				et.setSingleLine();
				et.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
				// Accepts free text: unlike the card fields below, there is no digit filter, so an
				// ID number ending in a letter can be entered.
				et.setHint("请输入本人身份证号码");

				LinearLayout.LayoutParams ll_et = new LinearLayout.LayoutParams(ResLoader.getDim(0.0F, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
				ll_et.weight = 8;
				ll_content.addView(et, ll_et);

				ImageView content_iv = new ImageView(context, null);
				content_iv.setVisibility(View.INVISIBLE);
				content_iv.setId(R.id.pullDownFromTop);
				content_iv.setImageDrawable(ResLoader.getDrawable(R.drawable.action_layout_bg));
				content_iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				LinearLayout.LayoutParams ll_iv = new LinearLayout.LayoutParams(ResLoader.getDim(0.0F, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
				ll_iv.weight = 1;
				ll_content.addView(content_iv, ll_iv);
			}
			LinearLayout.LayoutParams ll_content_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.pool_detail_height));
			ll_content_param.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0F, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0F, "dp"));
			layout.addView(ll_content, ll_content_param);
		}

		{
			LinearLayout ll_card = new LinearLayout(context, null);
			// GONE means the whole card section takes no space, so the confirm button sits
			// directly under the ID-number row until other code, finding the section by this id,
			// makes it visible.
			ll_card.setVisibility(View.GONE);
			ll_card.setId(R.id.pullFromEnd);
			// Vertical: heading, divider, expiry row, divider, CVN2 row, divider.
			ll_card.setOrientation(LinearLayout.VERTICAL);
			{
				TextView tv = new TextView(context, null);
				tv.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
				tv.setText("信用卡支付信息补全");
				LinearLayout.LayoutParams ll_tv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				ll_tv.setMargins(ResLoader.getDim(0.0F, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0F, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width));
				ll_card.addView(tv, ll_tv);

				View v = new View(context, null);
				v.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
				LinearLayout.LayoutParams ll_v = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0F, "dp"));
				ll_v.setMargins(ResLoader.getDim(32.0F, "dp"), ResLoader.getDim(0.0F, "dp"), ResLoader.getDim(32.0F, "dp"), ResLoader.getDim(0.0F, "dp"));
				ll_card.addView(v, ll_v);
			}

			{
				LinearLayout ll_content = new LinearLayout(context, null);
				// Unlike the earlier rows, this row centres its children vertically, and its label
				// uses WRAP_CONTENT height instead of MATCH_PARENT.
				ll_content.setGravity(Gravity.CENTER_VERTICAL);

				ll_content.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
				ll_content.setOrientation(LinearLayout.HORIZONTAL);
				{
					TextView tv_left = new TextView(context, null);
					tv_left.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
					tv_left.setText("有效期");
					tv_left.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),ResLoader.getDim(0.0F, "dp"),ResLoader.getDim(0.0F, "dp"),ResLoader.getDim(0.0F, "dp"));
					tv_left.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
					LinearLayout.LayoutParams ll_tv_left = new LinearLayout.LayoutParams(ResLoader.getDim(0.0F, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
					ll_tv_left.weight = 3;
					ll_content.addView(tv_left, ll_tv_left);

					EditText et = new EditText(context, null);
					// The digits listener limits typed characters to 0–9, and the number input
					// type asks the keyboard for a numeric layout.
					et.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
					et.setId(R.id.pullFromStart);
					et.setImeOptions(EditorInfo.IME_ACTION_DONE);
					et.setInputType(InputType.TYPE_CLASS_NUMBER);
					et.setBackgroundDrawable(null);
					et.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
					et.setHintTextColor(ResLoader.getColor(R.color.milky));
					et.setSingleLine();
					et.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
					// The hint asks for month and year without the slash: an expiry of 03/13 is
					// typed as 0313, four digits that pass the digit-only filter.
					et.setHint("有效期，如03/13就输入0313");

					LinearLayout.LayoutParams ll_et = new LinearLayout.LayoutParams(ResLoader.getDim(0.0F, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
					ll_et.weight = 8;
					ll_content.addView(et, ll_et);

					ImageView content_iv = new ImageView(context, null);
					content_iv.setVisibility(View.INVISIBLE);
					content_iv.setId(R.id.pullUpFromBottom);
					content_iv.setImageDrawable(ResLoader.getDrawable(R.drawable.action_layout_bg));
					content_iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					LinearLayout.LayoutParams ll_iv = new LinearLayout.LayoutParams(ResLoader.getDim(0.0F, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
					ll_iv.weight = 1;
					ll_content.addView(content_iv, ll_iv);
				}
				// The expiry row gets the same fixed height as the identity rows, passed inline
				// without side margins because the section itself carries the margins.
				ll_card.addView(ll_content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.pool_detail_height)));
			}
			{
				View v = new View(context, null);
				v.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
				LinearLayout.LayoutParams ll_v = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0F, "dp"));
				// These dividers are inset by the shared stroke-width dimen rather than by 32 dp,
				// so they can differ in length from the divider above.
				ll_v.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0F, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0F, "dp"));
				ll_card.addView(v, ll_v);
			}

			{
				LinearLayout ll_content = new LinearLayout(context, null);
				ll_content.setGravity(Gravity.CENTER_VERTICAL);

				ll_content.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
				ll_content.setOrientation(LinearLayout.HORIZONTAL);
				{
					TextView tv_left = new TextView(context, null);
					tv_left.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
					tv_left.setText("CVN2");
					tv_left.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),ResLoader.getDim(0.0F, "dp"),ResLoader.getDim(0.0F, "dp"),ResLoader.getDim(0.0F, "dp"));
					tv_left.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
					LinearLayout.LayoutParams ll_tv_left = new LinearLayout.LayoutParams(ResLoader.getDim(0.0F, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
					ll_tv_left.weight = 3;
					ll_content.addView(tv_left, ll_tv_left);

					EditText et = new EditText(context, null);
					// Only digits are allowed, and no maximum length is set here, so the three- or
					// four-digit length named in the hint is not enforced by this view.
					et.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
					et.setId(R.id.flip);
					et.setImeOptions(EditorInfo.IME_ACTION_DONE);
					et.setInputType(InputType.TYPE_CLASS_NUMBER);
					et.setBackgroundDrawable(null);
					et.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
					et.setHintTextColor(ResLoader.getColor(R.color.milky));
					et.setSingleLine();
					et.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
					et.setHint("银行卡背面末三位或四位数字");

					LinearLayout.LayoutParams ll_et = new LinearLayout.LayoutParams(ResLoader.getDim(0.0F, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
					ll_et.weight = 8;
					ll_content.addView(et, ll_et);

					ImageView content_iv = new ImageView(context, null);
					content_iv.setVisibility(View.INVISIBLE);
					content_iv.setId(R.id.rotate);
					content_iv.setImageDrawable(ResLoader.getDrawable(R.drawable.action_layout_bg));
					content_iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					LinearLayout.LayoutParams ll_iv = new LinearLayout.LayoutParams(ResLoader.getDim(0.0F, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
					ll_iv.weight = 1;
					ll_content.addView(content_iv, ll_iv);
				}
				ll_card.addView(ll_content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.pool_detail_height)));
			}
			{
				View v = new View(context, null);
				v.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
				LinearLayout.LayoutParams ll_v = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0F, "dp"));
				ll_v.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0F, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0F, "dp"));
				ll_card.addView(v, ll_v);
			}

			{
				// The section wraps its content and uses the same side margins as the rows above,
				// so its rows line up with them once it is shown.
				LinearLayout.LayoutParams ll_card_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				ll_card_param.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0F, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0F, "dp"));
				layout.addView(ll_card, ll_card_param);
			}
		}

		{
			Button btn = new Button(context, null);
			// Callers attach the submit action through this id.
			btn.setId(R.id.triangle);
			// The button uses a fill colour instead of the default button background, and its text
			// colour matches the row fill.
			btn.setBackgroundColor(ResLoader.getColor(R.color.default_title_indicator_footer_color));
			btn.setTextColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
			btn.setText("确认");
			btn.setTextSize(ResLoader.getDim(R.dimen.list_padding));
			// Button height comes from a dimen resource and its width spans the root minus the
			// side margins.
			LinearLayout.LayoutParams ll_btn = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.default_title_indicator_text_size));

			// The 48 dp top margin separates the button from the last visible form row, which is
			// the ID-number row while the card section stays hidden.
			ll_btn.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(48.0F, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0F, "dp"));
			layout.addView(btn, ll_btn);
		}

		{
			LinearLayout.LayoutParams layout_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

		}
		// The root is returned without layout params of its own, so whoever adds it to a window or
		// container decides its size.
		return layout;
	}
}

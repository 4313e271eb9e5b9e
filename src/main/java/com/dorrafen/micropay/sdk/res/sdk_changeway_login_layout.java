/*
 * Builds a login form entirely in code and returns its root. The root is a vertical LinearLayout
 * whose children stack in the order they are added: a title bar with an icon button, an
 * order-summary bar that starts hidden, a card holding the user-name and password rows split by a
 * 1 dp rule, an agreement row with a checkbox, a full-width button and a tip text at the bottom.
 * Sizes, colours and drawables come from ResLoader, either by R resource or by a number and unit.
 * Each call creates new views and keeps no state, so views with ids must be found on the returned
 * tree with findViewById.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * 切换方式登录界面，视图由代码构建.
 */
public class sdk_changeway_login_layout {

	/**
	 * 用代码生成布局对应的视图.
	 */
	public View createView(Context context) {
		// The input card and the button are inset by margins, so this background colour shows in
		// the gaps around them.
		final LinearLayout layoutMain = new LinearLayout(context, null);
		layoutMain.setId(R.id.underline);
		layoutMain.setBackgroundColor(ResLoader.getColor(
				R.color.default_line_indicator_unselected_color));
		layoutMain.setOrientation(LinearLayout.VERTICAL);

		final RelativeLayout layoutHead1 = new RelativeLayout(context, null);
		layoutHead1.setBackgroundColor(ResLoader.getColor(R.color.white));
		// The horizontal padding from a dimension resource keeps the icon and the title off the
		// screen edges, and the top and bottom padding of zero leave the whole fixed bar height to
		// content.
		layoutHead1.setPadding(
				ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0,
						"dp"), ResLoader.getDim(
						R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0,
						"dp"));

		// The icon is set as the background rather than the image, so it is stretched to the
		// button's bounds.
		final ImageButton notice = new ImageButton(context, null);
		notice.setId(R.id.bottom);
		notice.setBackgroundDrawable(ResLoader
				.getDrawable(R.drawable.action_exchange));
		notice.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Width and height come from two dimension resources, and the two rules pin the button to
		// the bar's left edge, centred vertically.
		RelativeLayout.LayoutParams lpbIcon = new RelativeLayout.LayoutParams(
				ResLoader
						.getDim(R.dimen.activity_horizontal_margin), ResLoader
						.getDim(R.dimen.activity_vertical_margin));
		lpbIcon.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lpbIcon.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutHead1.addView(notice, lpbIcon);

		final TextView title = new TextView(context, null);
		title.setTextColor(ResLoader.getColor(R.color.head_number_color));
		title.setText("收银台-易极付");
		title.setTextSize(ResLoader
				.getDim(R.dimen.list_padding));
		RelativeLayout.LayoutParams lpTitle = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// RelativeLayout places the title against the whole bar, not beside the icon, so it stays
		// centred on the screen whatever the icon's width.
		lpTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
		layoutHead1.addView(title, lpTitle);

		// The bar spans the full width at a fixed height read from a dimension resource.
		layoutMain.addView(layoutHead1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader
				.getDim(R.dimen.default_line_indicator_line_width)));

		final LinearLayout layoutHead2 = new LinearLayout(context, null);
		layoutHead2.setGravity(Gravity.CENTER_VERTICAL);
		// A GONE bar takes no space, so the fixed height it gets when added below is not reserved
		// until it is made VISIBLE; INVISIBLE would leave an empty gap instead.
		layoutHead2.setVisibility(View.GONE);
		layoutHead2.setId(R.id.top);
		layoutHead2.setBackgroundColor(ResLoader.getColor(R.color.yellow));
		layoutHead2.setOrientation(LinearLayout.HORIZONTAL);
		// This uses the same horizontal padding as the title bar, so the content of both bars
		// lines up.
		layoutHead2.setPadding(
				ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0,
						"dp"), ResLoader.getDim(
						R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0,
						"dp"));

		// layoutPoint stacks the name line above the order-number line, forming the left column of
		// the bar.
		final LinearLayout layoutPoint = new LinearLayout(context, null);
		layoutPoint.setOrientation(LinearLayout.VERTICAL);
		final TextView pool = new TextView(context, null);
		pool.setId(R.id.FILL);
		pool.setTextColor(ResLoader.getColor(R.color.head_number_color));
		pool.setText("大众点评网");
		/**
		 * 单行显示，过长时中间省略
		 */
		pool.setSingleLine(true);
		pool.setEllipsize(TextUtils.TruncateAt.MIDDLE);
		pool.setTextSize(ResLoader
				.getDim(R.dimen.header_height));
		layoutPoint.addView(pool, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		// numRange keeps the label and its value on one line.
		final LinearLayout numRange = new LinearLayout(context, null);
		numRange.setOrientation(LinearLayout.HORIZONTAL);
		final TextView power = new TextView(context, null);
		power.setTextColor(ResLoader.getColor(R.color.head_number_color));
		power.setText("订单号:");
		power.setTextSize(ResLoader
				.getDim(R.dimen.header_height));
		numRange.addView(power, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		final TextView upRange = new TextView(context, null);
		upRange.setId(R.id.STROKE);
		upRange.setTextColor(ResLoader.getColor(R.color.head_number_color));
		upRange.setText("12345");
		// As with pool, a single line with a middle ellipsis keeps both ends of a long value
		// visible.
		upRange.setSingleLine(true);
		upRange.setEllipsize(TextUtils.TruncateAt.MIDDLE);
		upRange.setTextSize(ResLoader
				.getDim(R.dimen.header_height));
		numRange.addView(upRange, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		layoutPoint.addView(numRange, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		/**
		 * 比例
		 */
		final LinearLayout.LayoutParams lpPoint = new LinearLayout.LayoutParams(
				ResLoader.getDim(0.0,
						"dp"),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// realTime carries no weight, so layoutPoint, with zero width and weight 3, takes all the
		// width left after realTime's wrapped width. For example, an inner width of 1000 px with
		// an amount needing 200 px gives layoutPoint 800 px. While it is the only weighted child,
		// the weight value itself does not change the split.
		lpPoint.weight = 3;
		layoutHead2.addView(layoutPoint, lpPoint);

		final TextView realTime = new TextView(context, null);
		realTime.setId(R.id.accordion);
		realTime.setTextColor(ResLoader.getColor(R.color.head_number_color));
		realTime.setText("￥1220.00");
		realTime.setTextSize(ResLoader
				.getDim(R.dimen.list_padding));
		layoutHead2.addView(realTime, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		// Because it is added right after the title bar, the summary bar appears directly below it
		// once shown.
		layoutMain.addView(layoutHead2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader
				.getDim(R.dimen.default_title_indicator_clip_padding)));

		// The card groups the two input rows and the divider between them, and it is inset on all
		// four sides by the margins set further down.
		final LinearLayout layoutHead3 = new LinearLayout(context, null);
		layoutHead3.setBackgroundColor(ResLoader
				.getColor(R.color.default_circle_indicator_fill_color));
		layoutHead3.setOrientation(LinearLayout.VERTICAL);

		final LinearLayout layoutLogin = new LinearLayout(context, null);
		layoutLogin.setGravity(Gravity.CENTER_VERTICAL);
		layoutLogin.setBackgroundColor(ResLoader
				.getColor(R.color.default_circle_indicator_fill_color));
		layoutLogin.setOrientation(LinearLayout.HORIZONTAL);
		final TextView loginLabel = new TextView(context, null);
		// With the label at MATCH_PARENT height, CENTER_VERTICAL centres its text within the row.
		loginLabel.setGravity(Gravity.CENTER_VERTICAL);
		loginLabel.setTextColor(ResLoader
				.getColor(R.color.addetails_transparent));
		/**
		 * 尾部空格用于和密码标签对齐
		 */
		loginLabel.setText("用户名          ");
		// Only the left padding is set, matching the horizontal inset used by the bars above.
		loginLabel.setPadding(
				ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0,
						"dp"), ResLoader.getDim(0.0,
						"dp"), ResLoader.getDim(0.0,
						"dp"));
		loginLabel.setTextSize(ResLoader
				.getDim(R.dimen.shadow_width));
		layoutLogin.addView(loginLabel, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		final EditText loginText = new EditText(context, null);
		loginText.setId(R.id.cubein);
		// IME_ACTION_NEXT makes the keyboard show a Next action, which moves focus to the next
		// focusable field.
		loginText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		// Dropping the default EditText background lets the row's fill colour show through,
		// leaving the divider as the only separator.
		loginText.setBackgroundDrawable(null);
		loginText.setTextColor(ResLoader.getColor(R.color.green));
		loginText.setHintTextColor(ResLoader.getColor(R.color.milky));
		loginText.setSingleLine(true);
		loginText.setPadding(ResLoader.getDim(0.0,
				"dp"), ResLoader.getDim(2.0,
				"dp"), ResLoader.getDim(0.0,
				"dp"), ResLoader.getDim(0.0,
				"dp"));
		loginText.setTextSize(ResLoader
				.getDim(R.dimen.shadow_width));
		loginText.setHint("请输入易极付账户名");
		final LinearLayout.LayoutParams lpLoginText = new LinearLayout.LayoutParams(
				ResLoader.getDim(0.0,
						"dp"),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The label keeps its wrapped width, and the space left over is split 8:1 between the
		// field and the clear icon. For example, 900 px remaining gives the field 800 px and the
		// icon 100 px.
		lpLoginText.weight = 8;
		layoutLogin.addView(loginText, lpLoginText);

		final ImageView loginClean = new ImageView(context, null);
		// INVISIBLE rather than GONE keeps the icon's weighted slot, so the field does not change
		// width when the icon is shown.
		loginClean.setVisibility(View.INVISIBLE);
		loginClean.setId(R.id.cubeout);
		loginClean.setImageDrawable(ResLoader
				.getDrawable(R.drawable.action_layout_bg));
		loginClean.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		final LinearLayout.LayoutParams lpLoginClean = new LinearLayout.LayoutParams(
				ResLoader.getDim(0.0,
						"dp"),
				LinearLayout.LayoutParams.MATCH_PARENT);
		lpLoginClean.weight = 1;
		layoutLogin.addView(loginClean, lpLoginClean);

		// The row height is fixed by a dimension resource, and the password row uses the same one,
		// so both rows are equal in height.
		layoutHead3.addView(layoutLogin, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(R.dimen.pool_detail_height)));

		// The divider is a full-width 1 dp line, inset by the same side margins, that separates
		// the user-name row from the password row.
		final View dot = new View(context, null);
		dot.setBackgroundColor(ResLoader
				.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
		LinearLayout.LayoutParams lpDot = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(1.0, "dp"));
		lpDot.setMargins(
				ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0,
						"dp"), ResLoader.getDim(
						R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0,
						"dp"));
		layoutHead3.addView(dot, lpDot);

		final LinearLayout layoutPwd = new LinearLayout(context, null);
		layoutPwd.setGravity(Gravity.CENTER_VERTICAL);
		layoutPwd.setBackgroundColor(ResLoader
				.getColor(R.color.default_circle_indicator_fill_color));
		layoutPwd.setOrientation(LinearLayout.HORIZONTAL);
		final TextView pwdLabel = new TextView(context, null);
		pwdLabel.setGravity(Gravity.CENTER_VERTICAL);
		pwdLabel.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
		pwdLabel.setText("登录密码      ");
		pwdLabel.setPadding(
				ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0,
						"dp"), ResLoader.getDim(0.0,
						"dp"), ResLoader.getDim(0.0,
						"dp"));
		pwdLabel.setTextSize(ResLoader
				.getDim(R.dimen.shadow_width));
		layoutPwd.addView(pwdLabel, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		// The password row copies the user-name row's styling, its 8:1 weights and its INVISIBLE
		// clear icon, with PassGuardEdit in place of EditText.
		final PassGuardEdit pwdText = new PassGuardEdit(context, null);
		pwdText.setId(R.id.fliphorizontal);
		pwdText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		pwdText.setBackgroundDrawable(null);
		pwdText.setTextColor(ResLoader.getColor(R.color.green));
		pwdText.setHintTextColor(ResLoader.getColor(R.color.milky));
		pwdText.setPadding(ResLoader.getDim(0.0,
				"dp"), ResLoader.getDim(2.0,
				"dp"), ResLoader.getDim(0.0,
				"dp"), ResLoader.getDim(0.0,
				"dp"));
		pwdText.setTextSize(ResLoader
				.getDim(R.dimen.shadow_width));
		pwdText.setHint("请输入登录密码");
		final LinearLayout.LayoutParams lpPwdText = new LinearLayout.LayoutParams(
				ResLoader.getDim(0.0,
						"dp"),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lpPwdText.weight = 8;
		layoutPwd.addView(pwdText, lpPwdText);

		final ImageView pwdClean = new ImageView(context, null);
		pwdClean.setVisibility(View.INVISIBLE);
		pwdClean.setId(R.id.flipvertical);
		pwdClean.setImageDrawable(ResLoader
				.getDrawable(R.drawable.action_layout_bg));
		pwdClean.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		final LinearLayout.LayoutParams lpPwdClean = new LinearLayout.LayoutParams(
				ResLoader.getDim(0.0,
						"dp"),
				LinearLayout.LayoutParams.MATCH_PARENT);
		lpPwdClean.weight = 1;
		layoutPwd.addView(pwdClean, lpPwdClean);
		layoutHead3.addView(layoutPwd, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(R.dimen.pool_detail_height)));

		final LinearLayout.LayoutParams lpHead3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Equal margins on all sides inset the card, so the root's background frames it.
		lpHead3.setMargins(
				ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
				ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
				ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
				ResLoader.getDim(R.dimen.default_line_indicator_stroke_width));
		layoutMain.addView(layoutHead3, lpHead3);

		// With no orientation set, LinearLayout is horizontal, so the checkbox and its label sit
		// side by side.
		final LinearLayout layoutAuto = new LinearLayout(context, null);
		final CheckBox isAuto = new CheckBox(context, null);
		isAuto.setId(R.id.rotatedown);
		isAuto.setTextColor(ResLoader
				.getColor(R.color.vpi__bright_foreground_inverse_holo_light));
		/**
		 * 默认选中
		 */
		isAuto.setChecked(true);
		isAuto.setPadding(ResLoader.getDim(8.0,
				"dp"), ResLoader.getDim(0.0,
				"dp"), ResLoader.getDim(0.0,
				"dp"), ResLoader.getDim(0.0,
				"dp"));
		isAuto.setTextSize(ResLoader
				.getDim(R.dimen.shadow_width));
		LinearLayout.LayoutParams lpAutot = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// This replaces the platform's check mark with a drawable resource.
		isAuto.setButtonDrawable(ResLoader
				.getDrawable(R.drawable.action_result_type_five));
		layoutAuto.addView(isAuto, lpAutot);
		// The agreement text is a separate TextView rather than the checkbox's own text, so it
		// carries its own id and colour.
		final TextView autoLabel = new TextView(context, null);
		autoLabel.setId(R.id.rotateup);
		autoLabel.setTextColor(ResLoader.getColor(R.color.head_number_color));
		autoLabel.setText("易极付支付服务协议");
		layoutAuto.addView(autoLabel, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		final LinearLayout.LayoutParams lpAuto = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Only a left margin is set, which lines the checkbox up with the inset content above.
		lpAuto.setMargins(
				ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
				ResLoader.getDim(0.0, "dp"),
				ResLoader.getDim(0.0, "dp"),
				ResLoader.getDim(0.0, "dp"));

		layoutMain.addView(layoutAuto, lpAuto);

		final Button loginBtn = new Button(context, null);
		loginBtn.setId(R.id.stack);
		loginBtn.setBackgroundColor(ResLoader
				.getColor(R.color.default_title_indicator_footer_color));
		loginBtn.setTextColor(ResLoader
				.getColor(R.color.default_circle_indicator_fill_color));
		loginBtn.setText("下一步");
		loginBtn.setTextSize(ResLoader
				.getDim(R.dimen.list_padding));
		// The button spans the full width at a height from a dimension resource. Its side margins
		// match the card's, and its top margin separates it from the agreement row.
		LinearLayout.LayoutParams lpLogin = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ResLoader
				.getDim(R.dimen.default_title_indicator_text_size));
		lpLogin.setMargins(
				ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
				ResLoader
						.getDim(R.dimen.default_title_indicator_footer_padding),
				ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
				ResLoader.getDim(0.0, "dp"));
		layoutMain.addView(loginBtn, lpLogin);

		final TextView tip = new TextView(context, null);
		// As the last child with MATCH_PARENT height, the tip is measured against the height left
		// after the views above it. BOTTOM gravity then puts the text at the bottom of that space,
		// raised by the bottom margin set below.
		tip.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		tip.setId(R.id.standard);
		tip.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
		tip.setText(ResLoader.getString(R.string.pull_to_refresh_pull_label22));
		tip.setTextSize(ResLoader
				.getDim(R.dimen.header_height));
		LinearLayout.LayoutParams lpTip = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		lpTip.setMargins(ResLoader.getDim(0.0, "dp"),
				ResLoader.getDim(0.0, "dp"),
				ResLoader.getDim(0.0, "dp"),
				ResLoader.getDim(R.dimen.default_title_indicator_top_padding));
		layoutMain.addView(tip, lpTip);

		LinearLayout.LayoutParams lpParent = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		// The root is returned without layout params, so the parent it is added to supplies them.
		return layoutMain;
	}
}

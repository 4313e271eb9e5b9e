/*
 * Builds a payment form entirely in code and returns its root view. The root is a vertical column
 * with two children: a fixed-height header holding a left image button and a centred title, then a
 * ScrollView. The ScrollView's single vertical column holds, in order, a card-type row, a hidden
 * group with date and CVN2 inputs, a phone row, a code row with a coloured text cell beside its
 * input, a small note and a full-width button. Colours, sizes, drawables and the note text come
 * from ResLoader by R resource id, and most views that show or take data get ids so they can be
 * found in the returned tree.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils.TruncateAt;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * Has no fields and one method, so every instance behaves the same and each call builds its own
 * tree.
 */
public class sdk_yiji_step2_view_layout {
	/**
	 * Creates every view with the given context and wires the whole hierarchy before returning, so
	 * the result is complete but not yet attached to any parent.
	 */
	public View createView(Context context){
		//Layout
		LinearLayout l = new LinearLayout(context, null);
		// l is the returned root; its vertical orientation stacks the header wrapper above the
		// ScrollView in the order they are added.
		l.setBackgroundColor(ResLoader.getColor(R.color.default_line_indicator_unselected_color));
		l.setOrientation(LinearLayout.VERTICAL);
		//LinearLayout
		LinearLayout LinearLayout01 = new LinearLayout(context, null);
		// The header wrapper is white and vertical, and holds only the title RelativeLayout.
		LinearLayout01.setId(R.id.encode_succeeded);
		LinearLayout01.setBackgroundColor(ResLoader.getColor(R.color.white));
		LinearLayout01.setOrientation(LinearLayout.VERTICAL);
		//RelativeLayout title
		RelativeLayout title = new RelativeLayout(context, null);
		title.setBackgroundColor(ResLoader.getColor(R.color.white));
		// The same dimension pads the left and right sides with zero vertical padding, so the
		// vertical position of the children comes from their layout rules.
		title.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0d, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0d, "dp"));	
		//left ImageButton
		ImageButton config = new ImageButton(context, null);
		config.setId(R.id.bottom);
		config.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.action_exchange));
		config.setScaleType(ScaleType.FIT_CENTER);
		// The button gets a fixed width and height from two dimension resources; the two rules pin
		// it to the left edge and centre it vertically in the header.
		LayoutParams _parentParam = new LayoutParams(ResLoader.getDim(R.dimen.activity_horizontal_margin), ResLoader.getDim(R.dimen.activity_vertical_margin));
		_parentParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		_parentParam.addRule(RelativeLayout.CENTER_VERTICAL);
		title.addView(config, _parentParam);
		//center Text
		TextView version = new TextView(context, null);
		version.setTextColor(Color.BLACK);
		version.setText("\u6536\u94f6\u53f0-\u6613\u6781\u4ed8");
		version.setTextSize(ResLoader.getDim(R.dimen.list_padding));
		RelativeLayout.LayoutParams verChildParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// CENTER_IN_PARENT centres the title across the full header width regardless of the
		// button, because no rule ties the title to the button.
		verChildParam.addRule(RelativeLayout.CENTER_IN_PARENT);
		title.addView(version, verChildParam);
		//title add
		LinearLayout.LayoutParams parent_param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.default_line_indicator_line_width));
		LinearLayout01.addView(title, parent_param);

		//LinearLayout add LinearLayout
		LinearLayout.LayoutParams parent_param2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.default_line_indicator_line_width));
		l.addView(LinearLayout01,parent_param2);
		//add Constant   scrollView
		ScrollView scrollView = new ScrollView(context, null);
		//Constant  linearLayout
		LinearLayout linearLayout = new LinearLayout(context, null);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		//card type LinearLayout03
		LinearLayout LinearLayout03 = new LinearLayout(context, null);
		// The card-type row places a fixed label and a RelativeLayout of three value texts side by
		// side, all centred vertically.
		LinearLayout03.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout03.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
		LinearLayout03.setOrientation(LinearLayout.HORIZONTAL);
		
		TextView cardName = new TextView(context, null);
		cardName.setGravity(Gravity.CENTER_VERTICAL);
		cardName.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
		cardName.setText("\u5361\u7c7b\u578b      ");
		cardName.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"));
		cardName.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
		LinearLayout.LayoutParams cardName_parent_param = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		LinearLayout03.addView(cardName, cardName_parent_param);
		// ryl holds three green TextViews with no text set here; their content must be supplied
		// later through their ids.
		RelativeLayout ryl = new RelativeLayout(context,null);
		
		TextView cardName96 = new TextView(context, null);
		cardName96.setId(R.id.search_book_contents_succeeded);
		cardName96.setTextColor(ResLoader.getColor(R.color.green));
		cardName96.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
		RelativeLayout.LayoutParams parent_param96 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		parent_param96.setMargins(ResLoader.getDim(R.dimen.umeng_fb_item_content_size), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"));
		// cardName96 has no position rule, so it sits at ryl's top-left, shifted only by its left
		// margin.
		ryl.addView(cardName96, parent_param96);
		TextView cardName97 = new TextView(context, null);
		cardName97.setId(R.id.tag_category_name);
		cardName97.setTextColor(ResLoader.getColor(R.color.green));
		// Single line with end ellipsis: long text in the middle view is cut off with an ellipsis
		// instead of wrapping onto a second line.
		cardName97.setSingleLine(true);
		cardName97.setEllipsize(TruncateAt.END);
		cardName97.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
		RelativeLayout.LayoutParams parent_param97 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// RIGHT_OF points to the id set on cardName96, and cardName98 in turn points to this
		// view's id. The chain is 96, then 97, then 98, and it depends on those ids staying unique
		// within ryl.
		parent_param97.addRule(RelativeLayout.RIGHT_OF, R.id.search_book_contents_succeeded);
		parent_param97.setMargins(ResLoader.getDim(R.dimen.umeng_fb_item_content_size), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"));
		ryl.addView(cardName97, parent_param97);
		TextView cardName98 = new TextView(context, null);
		cardName98.setId(R.id.search_book_contents_failed);
		cardName98.setTextColor(ResLoader.getColor(R.color.green));
		cardName98.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
		RelativeLayout.LayoutParams parent_param98 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		parent_param98.addRule(RelativeLayout.RIGHT_OF, R.id.tag_category_name);
		parent_param98.setMargins(ResLoader.getDim(R.dimen.umeng_fb_item_content_size), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"));
		ryl.addView(cardName98, parent_param98);
		// Zero width plus a weight makes ryl share out free space. As the only weighted child of
		// the row, it takes all width left after the label: in a 300px row with a 100px label it
		// gets 200px, whatever the weight value.
		LinearLayout.LayoutParams ryl_parent_param = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
        ryl_parent_param.weight = 10;
		LinearLayout03.addView(ryl, ryl_parent_param);
		LinearLayout.LayoutParams parent_param3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.pool_detail_height));
		// Top and bottom margins of the same dimension separate the card-type row from the header
		// and from the rows below.
		parent_param3.setMargins(ResLoader.getDim(0d, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0d, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width));
		//LinearLayout add LinearLayout
		linearLayout.addView(LinearLayout03, parent_param3);
		//linearLayout add search_bt_setting
				
				LinearLayout search_bt_setting = new LinearLayout(context, null);
				search_bt_setting.setOrientation(LinearLayout.VERTICAL);
				// GONE means the whole group, including the date row, divider and CVN2 row, takes
				// no space until its visibility is changed through its id.
				search_bt_setting.setVisibility(View.GONE);
				search_bt_setting.setId(R.id.da_le_tou);
				
				TextView 	fullInfo = new TextView(context, null);
				fullInfo.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
				fullInfo.setText("\u4fe1\u7528\u5361\u4fe1\u606f\u8865\u5168");
				// Only the right and bottom (8 dp) sides are padded, so the heading sits flush
				// left against the group's edge.
				fullInfo.setPadding(ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(8d, "dp"));
				
				search_bt_setting.addView(fullInfo,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				
				LinearLayout LinearLayout04 = new LinearLayout(context, null);
				LinearLayout04.setId(R.id.double_color_ball);
				LinearLayout04.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
				LinearLayout04.setOrientation(LinearLayout.HORIZONTAL);
				//LinearLayout04 add cardDateText
				TextView cardDateText = new TextView(context, null);
				cardDateText.setGravity(Gravity.CENTER_VERTICAL);
				cardDateText.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
				cardDateText.setText("\u6709\u6548\u671f    ");
				cardDateText.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"));
				cardDateText.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
				LinearLayout04.addView(cardDateText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
				//LinearLayout04 add cardDate
				EditText cardDate = new EditText(context, null);
				// The key listener admits only digits and '/'.
				cardDate.setKeyListener(DigitsKeyListener.getInstance("1234567890/"));
				cardDate.setId(R.id.pullFromStart);
				cardDate.setImeOptions(EditorInfo.IME_ACTION_DONE);
				cardDate.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
				// A null background drops the EditText's default drawable, so the field shows the
				// row's fill colour instead of its own frame.
				cardDate.setBackgroundDrawable(null);
				cardDate.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
				cardDate.setHintTextColor(ResLoader.getColor(R.color.milky));
				cardDate.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
				cardDate.setHint("\u6709\u6548\u671f\uff0c\u598203/13\u5c31\u8f93\u51650313");
				// The field has weight 10 and the icon beside it weight 1, so free width is split
				// 10/11 and 1/11: with 220px free, the field gets 200px and the icon 20px.
				LinearLayout.LayoutParams cardDate_parent_param = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"), LayoutParams.WRAP_CONTENT);
				cardDate_parent_param.weight = 10;
				LinearLayout04.addView(cardDate, cardDate_parent_param);
				ImageView ask_img_time = new ImageView(context, null);
				// INVISIBLE, unlike GONE, keeps the icon's 1/11 slot, so showing it later does not
				// change the field's width.
				ask_img_time.setVisibility(View.INVISIBLE);
				ask_img_time.setId(R.id.caipiao_radiogroup);
				ask_img_time.setImageDrawable(ResLoader.getDrawable(R.drawable.action_layout_bg));
				ask_img_time.setScaleType(ScaleType.CENTER_INSIDE);
				LinearLayout.LayoutParams ask_img_time_parent_param = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"), LayoutParams.MATCH_PARENT);
				ask_img_time_parent_param.weight = 1;
				LinearLayout04.addView(ask_img_time, ask_img_time_parent_param);
				LinearLayout.LayoutParams LinearLayout04_parent = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.pool_detail_height));
				search_bt_setting.addView(LinearLayout04,LinearLayout04_parent);
		//fifth
				View fifth = new View(context, null);
				fifth.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
				LinearLayout.LayoutParams fifth_parent=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,ResLoader.getDim(1d, "dp"));
				fifth_parent.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0d, "dp"),
						ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0d, "dp"));
				search_bt_setting.addView(fifth,fifth_parent);
		//search_bt_setting add value
				
				
				LinearLayout LinearLayout_value1 = new LinearLayout(context, null);
				// The CVN2 row is wrapped in its own container with an id separate from the
				// enclosing group's, so it can be found independently inside the hidden group.
				LinearLayout_value1.setId(R.id.caipiao_radiobt1);
				LinearLayout_value1.setOrientation(LinearLayout.VERTICAL);
				LinearLayout LinearLayout06 = new LinearLayout(context, null);
				LinearLayout06.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
				LinearLayout06.setOrientation(LinearLayout.HORIZONTAL);
				TextView cardSecureTitle = new TextView(context, null);
				cardSecureTitle.setGravity(Gravity.CENTER_VERTICAL);
				cardSecureTitle.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
				cardSecureTitle.setText("CVN2      ");
				cardSecureTitle.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"));
				cardSecureTitle.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
				LinearLayout06.addView(cardSecureTitle, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
				
				EditText cardSecure = new EditText(context, null);
				cardSecure.setId(R.id.caipiao_radiobt2);
				cardSecure.setImeOptions(EditorInfo.IME_ACTION_DONE);
				cardSecure.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
				cardSecure.setBackgroundDrawable(null);
				cardSecure.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
				cardSecure.setHintTextColor(ResLoader.getColor(R.color.milky));
				cardSecure.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
				cardSecure.setHint("\u94f6\u884c\u5361\u80cc\u9762\u672b\u4e09\u4f4d\u6216\u56db\u4f4d\u6570\u5b57");
				
				LinearLayout.LayoutParams cardSecure_parent_param = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"), LayoutParams.WRAP_CONTENT);
				cardSecure_parent_param.weight = 10;
				// Same 10:1 split as the date row, so the CVN2 input and its hidden icon line up
				// with the date input above.
				LinearLayout06.addView(cardSecure, cardSecure_parent_param);
				ImageView ask_img = new ImageView(context, null);
				ask_img.setVisibility(View.INVISIBLE);
				ask_img.setId(R.id.caipiao_radiobt3);
				ask_img.setImageDrawable(ResLoader.getDrawable(R.drawable.action_layout_bg));
				ask_img.setScaleType(ScaleType.CENTER_INSIDE);
				
				LinearLayout.LayoutParams ask_img_parent_param = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"), LayoutParams.MATCH_PARENT);
				ask_img_parent_param.weight = 1;
				LinearLayout06.addView(ask_img, ask_img_parent_param);
				LinearLayout.LayoutParams LinearLayout06_parent = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.pool_detail_height));
				LinearLayout_value1.addView(LinearLayout06,LinearLayout06_parent);
				LinearLayout.LayoutParams LinearLayout_value1_parent = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				search_bt_setting.addView(LinearLayout_value1,LinearLayout_value1_parent);
		//linearLayout add search_bt_setting
		LinearLayout.LayoutParams search_bt_setting_parent = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		linearLayout.addView(search_bt_setting,search_bt_setting_parent);
		//-------linearLayout add LinearLayout07----phone-----
			LinearLayout LinearLayout07= new LinearLayout(context, null);
			LinearLayout07.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
			LinearLayout07.setOrientation(LinearLayout.HORIZONTAL);
			TextView phoneTextView = new TextView(context, null);
			phoneTextView.setGravity(Gravity.CENTER_VERTICAL);
			phoneTextView.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
			phoneTextView.setText("\u624b\u673a\u53f7    ");
			phoneTextView.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"));
			phoneTextView.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
			LinearLayout07.addView(phoneTextView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
			//tv_edittext
			EditText tv_edittext = new EditText(context, null);
			// Digits only for this field; unlike the date field, '/' is not accepted.
			tv_edittext.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
			tv_edittext.setId(R.id.tv_pw_title);
			tv_edittext.setImeOptions(EditorInfo.IME_ACTION_DONE);
			tv_edittext.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
			tv_edittext.setBackgroundDrawable(null);
			tv_edittext.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
			tv_edittext.setHintTextColor(ResLoader.getColor(R.color.milky));
			tv_edittext.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
			tv_edittext.setHint("\u94f6\u884c\u9884\u7559\u624b\u673a\u53f7");
			
			LinearLayout.LayoutParams tv_edittext_parent_param= new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"), LayoutParams.WRAP_CONTENT);
			tv_edittext_parent_param.weight = 10;
			LinearLayout07.addView(tv_edittext, tv_edittext_parent_param);
			ImageView ask_img_phonenumber = new ImageView(context,null);
			//visibility
			ask_img_phonenumber.setVisibility(View.INVISIBLE);
			ask_img_phonenumber.setId(R.id.caipiao_radiobt4);
			ask_img_phonenumber.setImageDrawable(ResLoader.getDrawable(R.drawable.action_layout_bg));
			ask_img_phonenumber.setScaleType(ScaleType.CENTER_INSIDE);
			LinearLayout.LayoutParams ask_img_phonenumber_parent_param = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"), LayoutParams.MATCH_PARENT);
			ask_img_phonenumber_parent_param.weight = 1;
			LinearLayout07.addView(ask_img_phonenumber, ask_img_phonenumber_parent_param);
		//linearLayout add LinearLayout07----phone
		LinearLayout.LayoutParams LinearLayout07_parent = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.pool_detail_height));
		// Only a top margin is set; the divider added next follows directly below the phone row.
		LinearLayout07_parent.setMargins(ResLoader.getDim(0d, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"));
		linearLayout.addView(LinearLayout07, LinearLayout07_parent);
		
		//seventh
		View seventh = new View(context, null);
		seventh.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
		LinearLayout.LayoutParams seventh_parent=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1d, "dp"));
		seventh_parent.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), 
				ResLoader.getDim(0d, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0d, "dp"));
		linearLayout.addView(seventh,seventh_parent);
		
		//verification code
		LinearLayout LinearLayout08= new LinearLayout(context, null);
		LinearLayout08.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
		LinearLayout08.setOrientation(LinearLayout.HORIZONTAL);
		TextView cardCodeText = new TextView(context,null);
		cardCodeText.setGravity(Gravity.CENTER_VERTICAL);
		cardCodeText.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
		cardCodeText.setText("\u9a8c\u8bc1\u7801    ");
		cardCodeText.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"));
		cardCodeText.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
		LinearLayout08.addView(cardCodeText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		//———————EditText
		LinearLayout LinearLayout10= new LinearLayout(context,null);
		LinearLayout10.setOrientation(LinearLayout.HORIZONTAL);

		EditText caipiao_et = new EditText(context,null);
		caipiao_et.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
		caipiao_et.setId(R.id.need_points);
		caipiao_et.setImeOptions(EditorInfo.IME_ACTION_DONE);
		caipiao_et.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
		caipiao_et.setBackgroundDrawable(null);
		caipiao_et.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
		caipiao_et.setHintTextColor(ResLoader.getColor(R.color.milky));
		caipiao_et.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
		caipiao_et.setHint("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
		LinearLayout.LayoutParams caipiao_et_parent_param = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"), LayoutParams.WRAP_CONTENT);
		// Weights 6 and 4 give the input 60% and the text cell 40% of LinearLayout10's width: with
		// 250px, that is 150px and 100px.
		caipiao_et_parent_param.weight = 6;
		LinearLayout10.addView(caipiao_et, caipiao_et_parent_param);
		
		TextView ask_img98 = new TextView(context,null);
		ask_img98.setGravity(Gravity.CENTER);
		ask_img98.setId(R.id.rl_top);
		// The cell uses the row's fill colour as its text colour on the footer-colour background,
		// the same scheme as the finish button below.
		ask_img98.setBackgroundColor(ResLoader.getColor(R.color.default_title_indicator_footer_color));
		ask_img98.setTextColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
		ask_img98.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
		ask_img98.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
		LinearLayout.LayoutParams ask_img98_parent_param = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"), LayoutParams.MATCH_PARENT);
		ask_img98_parent_param.weight = 4;
		LinearLayout10.addView(ask_img98, ask_img98_parent_param);
		//——————EditText
		LinearLayout.LayoutParams LinearLayout10_parent_param = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"), LayoutParams.MATCH_PARENT);
		// As the only weighted child of LinearLayout08, LinearLayout10 takes all width left after
		// the label.
		LinearLayout10_parent_param.weight = 10;
		LinearLayout08.addView(LinearLayout10, LinearLayout10_parent_param);

		LinearLayout.LayoutParams LinearLayout08_parent_param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.pool_detail_height));
		linearLayout.addView(LinearLayout08,LinearLayout08_parent_param);
		
		
		//cerdit_petty_supplement 小字
		TextView cerdit_petty_supplement_text = new TextView(context, null);
		cerdit_petty_supplement_text.setId(R.id.market_price_tv);
		cerdit_petty_supplement_text.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
		// This is the only text fetched through ResLoader.getString; every other label and hint is
		// a string literal.
		cerdit_petty_supplement_text.setText(ResLoader.getString(R.string.pull_to_refresh_from_bottom_pull_label));
		cerdit_petty_supplement_text.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0d, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0d, "dp"));
		// The text size comes from a different dimension than the row labels use.
		cerdit_petty_supplement_text.setTextSize(ResLoader.getDim(R.dimen.header_height));
		LinearLayout.LayoutParams cerdit_petty_supplement_text_parent_param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// A top margin from its own dimension separates the note from the code row above.
		cerdit_petty_supplement_text_parent_param.setMargins(ResLoader.getDim(0d, "dp"), ResLoader.getDim(R.dimen.umeng_fb_item_height), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"));
		linearLayout.addView(cerdit_petty_supplement_text,cerdit_petty_supplement_text_parent_param);	
				
		//addcredit_finish_btn
		Button addcredit_finish_btn = new Button(context,null);
		addcredit_finish_btn.setId(R.id.iv_back);//addcredit finish ID地址
		addcredit_finish_btn.setBackgroundColor(ResLoader.getColor(R.color.default_title_indicator_footer_color));
		addcredit_finish_btn.setTextColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
		addcredit_finish_btn.setText("\u5b8c\u6210");
		addcredit_finish_btn.setTextSize(ResLoader.getDim(R.dimen.list_padding));//addcredit finish 字体大小

		
		// The button spans the full column width; its height comes from a dimension resource.
		LinearLayout.LayoutParams addcredit_finish_btn_parent_param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.default_title_indicator_text_size));//显示大小---addcredit finish 按钮大小:宽度与高度
		// A top margin from the shared spacing dimension gap keeps the button apart from the note.
		addcredit_finish_btn_parent_param.setMargins(ResLoader.getDim(0d, "dp"), /*计数位置:距离上 */ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"));//addcredit finish距离上、下、左右的位置大小
		linearLayout.addView(addcredit_finish_btn,addcredit_finish_btn_parent_param);
		
		//add scroll linearLayout	
		FrameLayout.LayoutParams scrollView_parent_param = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		scrollView_parent_param.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), 
				ResLoader.getDim(0d, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0d, "dp"));
		scrollView.addView(linearLayout, scrollView_parent_param);
		// The ScrollView is added after the header wrapper, so it sits below it, with height
		// wrapping its content.
		l.addView(scrollView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	//return
		LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// l is returned without layout params of its own; the parent it is later added to supplies
		// them.
		return l;
	}

}

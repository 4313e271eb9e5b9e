/*
 * Builds a card-selection payment screen entirely in code and returns it as one view tree.
 * createView nests layouts. A vertical root holds a content column and a footer text. The content
 * column stacks a title bar, an order panel, three one-dp dividers, a section label, the
 * chosen-card row, a link-style text, a button and a login text. Every size, color and drawable,
 * plus the footer string, comes from ResLoader. Many child views get ids so code holding the
 * returned root can look them up and fill in the order, amount, rate and card details.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * Has no fields, so each createView call builds a fresh tree and only needs a Context for the
 * views it creates.
 */
public class sdk_havepwd_selectcard_view_layout {

	/**
	 * Builds the tree from the leaves upward: each child is configured and added to its parent
	 * before that parent is added higher up. The root is returned unattached, so the caller must
	 * place it in a window or another parent itself.
	 */
	public View createView(Context context) {
		LinearLayout root = new LinearLayout(context, null);
		// The content column and the section label set no background, so this root color shows
		// behind them and behind the footer.
		root.setBackgroundColor(ResLoader.getColor(R.color.default_line_indicator_selected_color));
		// The content block stacks above the footer text.
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout content = new LinearLayout(context, null);
		content.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout titleBar = new RelativeLayout(context, null);
		titleBar.setBackgroundColor(ResLoader.getColor(R.color.white));
		// The same side-padding dimension is reused by the order panel, the section label, the
		// card row, the link text and the button's side margins, so their contents line up on both
		// edges.
		titleBar.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"));
		ImageButton backButton = new ImageButton(context, null);
		// The id lets code holding the root find this button, for example to attach a click
		// listener.
		backButton.setId(R.id.bottom);
		backButton.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.action_exchange));
		backButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
		RelativeLayout.LayoutParams backButtonParams = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.activity_horizontal_margin),ResLoader.getDim(R.dimen.activity_vertical_margin));
		// These pin the back button to the left edge of the title bar.
		backButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		backButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
		titleBar.addView(backButton,backButtonParams);
		TextView titleText = new TextView(context, null);
		titleText.setTextColor(Color.BLACK);
		titleText.setText("收银台-易极付");
		titleText.setTextSize(ResLoader.getDim(R.dimen.list_padding));
		RelativeLayout.LayoutParams titleTextParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The title is centred over the whole bar, not in the space left beside the back button.
		titleTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		titleBar.addView(titleText,titleTextParams);
		// The bar fills the column width but has a fixed height from a dimension resource, and its
		// RelativeLayout centring rules work within that height.
		content.addView(titleBar,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(R.dimen.default_line_indicator_line_width)));
		LinearLayout orderPanel = new LinearLayout(context, null);
		// Vertically centres both the order column and the amount panel inside the fixed panel
		// height set when the panel is added below.
		orderPanel.setGravity(Gravity.CENTER_VERTICAL);
		orderPanel.setId(R.id.top);
		orderPanel.setBackgroundColor(ResLoader.getColor(R.color.yellow));
		// Order details go on the left and the amount panel on the right.
		orderPanel.setOrientation(LinearLayout.HORIZONTAL);
		orderPanel.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"));
		// Column holding the order name, the order-number row and the hidden exchange row, top to
		// bottom.
		LinearLayout orderInfo = new LinearLayout(context, null);
		orderInfo.setOrientation(LinearLayout.VERTICAL);
		TextView orderNameText = new TextView(context, null);
		orderNameText.setId(R.id.FILL);
		orderNameText.setTextColor(ResLoader.getColor(R.color.head_number_color));
		// A single line with a middle ellipsis keeps both the head and the tail of a long name
		// visible, as head, then "…", then tail, instead of cutting off the end.
		orderNameText.setSingleLine(true);
		orderNameText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
		orderNameText.setTextSize(ResLoader.getDim(R.dimen.header_height));
		orderInfo.addView(orderNameText,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		LinearLayout orderNoRow = new LinearLayout(context, null);
		orderNoRow.setOrientation(LinearLayout.HORIZONTAL);
		TextView orderNoLabel = new TextView(context, null);
		orderNoLabel.setTextColor(ResLoader.getColor(R.color.head_number_color));
		orderNoLabel.setText("订单号:");
		orderNoLabel.setTextSize(ResLoader.getDim(R.dimen.header_height));
		orderNoRow.addView(orderNoLabel,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		TextView orderNoText = new TextView(context, null);
		// The caller finds this text by id to show the order number beside the fixed label before
		// it.
		orderNoText.setId(R.id.STROKE);
		orderNoText.setTextColor(ResLoader.getColor(R.color.head_number_color));
		orderNoText.setSingleLine(true);
		orderNoText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
		orderNoText.setTextSize(ResLoader.getDim(R.dimen.header_height));
		orderNoRow.addView(orderNoText,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		orderInfo.addView(orderNoRow,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		LinearLayout exchangeRow = new LinearLayout(context, null);
		// GONE hides the exchange row and also removes its height, so the order column shows two
		// lines unless the row's visibility is changed through its id.
		exchangeRow.setVisibility(View.GONE);
		exchangeRow.setId(R.id.feedback);
		TextView foreignAmountText = new TextView(context, null);
		foreignAmountText.setId(R.id.scan_QQgroup);
		foreignAmountText.setTextColor(ResLoader.getColor(R.color.head_number_color));
		// Initial texts like this one are shown only until code holding the root replaces them by
		// id; the rate value further down starts empty.
		foreignAmountText.setText("$0.00");
		foreignAmountText.setTextSize(ResLoader.getDim(R.dimen.header_height));
		exchangeRow.addView(foreignAmountText,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		TextView rateLabel = new TextView(context, null);
		rateLabel.setId(R.id.scan_recommend);
		rateLabel.setTextColor(ResLoader.getColor(R.color.head_number_color));
		rateLabel.setText("汇率：");
		rateLabel.setTextSize(ResLoader.getDim(R.dimen.header_height));
		LinearLayout.LayoutParams rateLabelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The left margin separates the rate label from the foreign amount before it in the same
		// horizontal row.
		rateLabelParams.setMargins(ResLoader.getDim(R.dimen.umeng_fb_item_content_size), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		exchangeRow.addView(rateLabel,rateLabelParams);
		TextView rateText = new TextView(context, null);
		rateText.setId(R.id.scan_new);
		rateText.setTextColor(ResLoader.getColor(R.color.head_number_color));
		rateText.setText("");
		rateText.setTextSize(ResLoader.getDim(R.dimen.header_height));
		exchangeRow.addView(rateText,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		orderInfo.addView(exchangeRow,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// A zero-dp base width means the panel's inner width is split purely by weight.
		LinearLayout.LayoutParams orderInfoParams = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
		// Weights 3 and 2 split that width 3:2, for example 500 px gives the order column 300 px
		// and the amount panel 200 px.
		orderInfoParams.weight = (float) 3.0;
		orderPanel.addView(orderInfo,orderInfoParams);
		RelativeLayout amountPanel = new RelativeLayout(context, null);
		TextView amountText = new TextView(context, null);
		amountText.setId(R.id.accordion);
		amountText.setTextColor(ResLoader.getColor(R.color.head_number_color));
		amountText.setText("￥0.00");
		amountText.setTextSize(ResLoader.getDim(R.dimen.list_padding));
		RelativeLayout.LayoutParams amountTextParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The amount hugs the right edge of its 2/5 share and is centred in height.
		amountTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		amountTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
		amountPanel.addView(amountText,amountTextParams);
		LinearLayout.LayoutParams amountPanelParams = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
		amountPanelParams.weight = (float) 2.0;
		orderPanel.addView(amountPanel,amountPanelParams);
		// The order panel fills the width and takes a fixed height from a dimension resource, and
		// its CENTER_VERTICAL gravity centres both halves within it.
		content.addView(orderPanel,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(R.dimen.default_title_indicator_clip_padding)));
		View topDivider = new View(context, null);
		topDivider.setBackgroundColor(ResLoader.getColor(R.color.android_green));
		// Each divider is a plain View one dp tall filled with a color. The same recipe appears
		// above and below the section label and under the card row.
		content.addView(topDivider,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(1, "dp")));
		TextView selectCardLabel = new TextView(context, null);
		selectCardLabel.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
		selectCardLabel.setText("选择支付的银行卡");
		selectCardLabel.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"));
		selectCardLabel.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
		LinearLayout.LayoutParams selectCardLabelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		selectCardLabelParams.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(2131165227), ResLoader.getDim(0, "dp"), ResLoader.getDim(2131165227));
		content.addView(selectCardLabel,selectCardLabelParams);
		View middleDivider = new View(context, null);
		middleDivider.setBackgroundColor(ResLoader.getColor(R.color.android_green));
		content.addView(middleDivider,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(1, "dp")));
		// Row showing the card already chosen: a fixed label on the left and the bank, type and
		// number on the right.
		LinearLayout cardRow = new LinearLayout(context, null);
		cardRow.setGravity(Gravity.CENTER_VERTICAL);
		cardRow.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
		cardRow.setOrientation(LinearLayout.HORIZONTAL);
		cardRow.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"));
		TextView cardTypeLabel = new TextView(context, null);
		cardTypeLabel.setText("卡类型");
		cardTypeLabel.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
		LinearLayout.LayoutParams cardTypeLabelParams = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
		// Together with the card info's weight of 9, this gives the label 2/11 of the row's inner
		// width. With 550 px, the label gets 100 px and the card info 450 px.
		cardTypeLabelParams.weight = (float) 2.0;
		cardRow.addView(cardTypeLabel,cardTypeLabelParams);
		// RelativeLayout so its three texts can be anchored separately: bank name at the left,
		// card type just right of it, and card number at the right edge.
		RelativeLayout cardInfo = new RelativeLayout(context, null);
		cardInfo.setId(R.id.left_lay);
		TextView bankNameText = new TextView(context, null);
		bankNameText.setId(R.id.search_book_contents_failed);
		bankNameText.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
		RelativeLayout.LayoutParams bankNameParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The left margin keeps the bank name off the label column next to it.
		bankNameParams.setMargins(ResLoader.getDim(R.dimen.umeng_fb_item_content_size), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		cardInfo.addView(bankNameText,bankNameParams);
		TextView cardTypeText = new TextView(context, null);
		cardTypeText.setId(R.id.search_book_contents_succeeded);
		cardTypeText.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
		RelativeLayout.LayoutParams cardTypeParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The card type is placed right of the bank name, so this anchor holds only while the bank
		// name keeps the id R.id.search_book_contents_failed inside this same cardInfo.
		cardTypeParams.addRule(RelativeLayout.RIGHT_OF, R.id.search_book_contents_failed);
		cardTypeParams.setMargins(ResLoader.getDim((float) 8.5, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		cardInfo.addView(cardTypeText,cardTypeParams);
		TextView cardNoText = new TextView(context, null);
		cardNoText.setId(R.id.tag_category_name);
		cardNoText.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
		RelativeLayout.LayoutParams cardNoParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The card number is anchored only to the parent's right edge, not to the other two texts.
		cardNoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		cardInfo.addView(cardNoText,cardNoParams);
		LinearLayout.LayoutParams cardInfoParams = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
		cardInfoParams.weight = (float) 9.0;
		cardRow.addView(cardInfo,cardInfoParams);
		// The card row has a fixed height from a dimension resource, and its CENTER_VERTICAL
		// gravity centres the label and card info within it.
		content.addView(cardRow,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(R.dimen.pool_detail_height)));
		View bottomDivider = new View(context, null);
		bottomDivider.setBackgroundColor(ResLoader.getColor(R.color.android_green));
		LinearLayout.LayoutParams bottomDividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(1, "dp"));
		// The bottom margin opens a gap between the last divider and the link text below.
		bottomDividerParams.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_title_indicator_footer_indicator_underline_padding));
		content.addView(bottomDivider,bottomDividerParams);
		TextView otherCardText = new TextView(context, null);
		otherCardText.setId(R.id.main_lay);
		otherCardText.setTextColor(ResLoader.getColor(R.color.head_number_color));
		otherCardText.setText("使用其它银行卡>>");
		// Marked clickable so the text reacts to touches like a link. The caller finds it by id to
		// act on the click.
		otherCardText.setClickable(true);
		otherCardText.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"));
		otherCardText.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
		LinearLayout.LayoutParams otherCardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		otherCardParams.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(2131165227), ResLoader.getDim(0, "dp"), ResLoader.getDim(2131165228));
		content.addView(otherCardText,otherCardParams);
		Button nextButton = new Button(context, null);
		nextButton.setId(R.id.stack);
		// A flat color replaces the platform button background. FILL_PARENT width minus the side
		// margins makes the button span the column, inset like the padded rows.
		nextButton.setBackgroundColor(ResLoader.getColor(R.color.default_title_indicator_footer_color));
		nextButton.setTextColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
		nextButton.setText("下一步");
		nextButton.setTextSize(ResLoader.getDim(R.dimen.list_padding));
		LinearLayout.LayoutParams nextButtonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(R.dimen.default_title_indicator_text_size));
		nextButtonParams.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(2131165228), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"));
		content.addView(nextButton,nextButtonParams);
		TextView accountLoginText = new TextView(context, null);
		accountLoginText.setId(R.id.information_back);
		accountLoginText.setTextColor(ResLoader.getColor(R.color.head_number_color));
		accountLoginText.setText("使用易极付账户进行登录");
		LinearLayout.LayoutParams accountLoginParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Centres this wrap-content text horizontally in the content column; the top margin sets
		// it apart from the button.
		accountLoginParams.gravity = Gravity.CENTER_HORIZONTAL;
		accountLoginParams.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(24, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		content.addView(accountLoginText,accountLoginParams);
		// The content column only wraps its height, which leaves the rest of the root's height for
		// the footer.
		root.addView(content,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		TextView footerText = new TextView(context, null);
		footerText.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		footerText.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
		// The only text here read through ResLoader; all other labels are fixed strings in the
		// code.
		footerText.setText( ResLoader.getString(R.string.pull_to_refresh_pull_label22));
		footerText.setTextSize(ResLoader.getDim(R.dimen.header_height));
		// A FILL_PARENT height after a wrap-content sibling makes the footer take the remaining
		// height. Its BOTTOM gravity then draws the text at the foot of the root, raised by the
		// bottom margin.
		LinearLayout.LayoutParams footerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		footerParams.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_title_indicator_top_padding));
		root.addView(footerText,footerParams);
		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		
		// Returns the unattached root; every id set above can be looked up from it.
		return root;
	}
}

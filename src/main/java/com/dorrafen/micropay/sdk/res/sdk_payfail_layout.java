/*
 * Builds the screen shown after a failed payment, in code, and returns its root view. createView
 * stacks four parts from top to bottom. First comes a title bar with a back button and a centred
 * title. Next is an order card with a heading, order number, description and amount. Then a result
 * card shows an icon, the failure heading, a message and a reason line, and last comes a
 * full-width confirm button. Colours, drawables and most sizes come from ResLoader, and the rest
 * are dp or sp values converted by ResLoader.getDim. The back button, the text views that show
 * order and result data, the reason row and the confirm button get R.id ids, so code holding the
 * returned root can change their text or attach handlers through findViewById.
 */
package com.dorrafen.micropay.sdk.res;

import android.view.Gravity;
import android.content.Context;
import android.util.TypedValue;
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
 * The class has no fields, so one instance can serve any number of createView calls, and calls do
 * not affect each other.
 */
public class sdk_payfail_layout {

    /**
     * Each call builds a fresh view tree from the given context and returns its root without
     * layout params.
     */
    public View createView(Context context) {
        LinearLayout rootLayout = new LinearLayout(context, null);
        rootLayout.setBackgroundColor(ResLoader.getColor(R.color.default_line_indicator_unselected_color));
        // Title bar, order card, result card and button stack from top to bottom.
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout titleBar = new RelativeLayout(context, null);
        titleBar.setBackgroundColor(ResLoader.getColor(R.color.white));
        // Only the sides are padded; top and bottom padding are zero so the bar's children centre
        // against its full height.
        titleBar.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
                ResLoader.getDim(0.0D, "dp"),
                ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
                ResLoader.getDim(0.0D, "dp"));
        ImageButton backButton = new ImageButton(context, null);
        // The id lets code holding the returned root attach the back action through findViewById.
        backButton.setId(R.id.item_list);
        backButton.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.action_exchange));
        backButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RelativeLayout.LayoutParams backButtonParams = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.activity_horizontal_margin),
                ResLoader.getDim(R.dimen.activity_vertical_margin));
        // The back button sits at the left, centred in the bar.
        backButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleBar.addView(backButton, backButtonParams);
        TextView titleText = new TextView(context, null);
        // 0xFF000000 is opaque black, readable on the white bar.
        titleText.setTextColor(0xFF000000);
        titleText.setText("收银台-易极付");
        titleText.setTextSize(ResLoader.getDim(R.dimen.list_padding));
        RelativeLayout.LayoutParams titleTextParams = new RelativeLayout.LayoutParams(-2, -2);
        // This keeps the title centred regardless of the back button.
        titleTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBar.addView(titleText, titleTextParams);
        // -1 (MATCH_PARENT) makes the bar full width, and its height comes from a fixed dimension
        // resource.
        rootLayout.addView(titleBar, new LinearLayout.LayoutParams(-1, ResLoader.getDim(R.dimen.default_line_indicator_line_width)));
        LinearLayout orderLayout = new LinearLayout(context, null);
        orderLayout.setId(R.id.top);
        orderLayout.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        orderLayout.setOrientation(LinearLayout.VERTICAL);
        // The same dimension on all four sides keeps every line of the order card equally far from
        // its edges.
        orderLayout.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
                ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
                ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
                ResLoader.getDim(R.dimen.default_line_indicator_stroke_width));
        TextView orderTitle = new TextView(context, null);
        orderTitle.setTextColor(ResLoader.getColor(R.color.head_number_color));
        orderTitle.setText("订单信息");
        orderLayout.addView(orderTitle, new LinearLayout.LayoutParams(-2, -2));
        View orderDivider = new View(context, null);
        orderDivider.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
        LinearLayout.LayoutParams orderDividerParams = new LinearLayout.LayoutParams(-1, ResLoader.getDim(1.0D, "dp"));
        // An 8dp margin above and below a 1dp line puts 17dp between the heading and the
        // order-number row.
        orderDividerParams.setMargins(ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(8.0D, "dp"),
                ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(8.0D, "dp"));
        orderLayout.addView(orderDivider, orderDividerParams);
        // LinearLayout defaults to horizontal, so the label and the number sit side by side. The
        // two trailing spaces in the label give the gap between them.
        LinearLayout orderNoRow = new LinearLayout(context, null);
        TextView orderNoLabel = new TextView(context, null);
        orderNoLabel.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
        orderNoLabel.setText("订单编号:  ");
        orderNoRow.addView(orderNoLabel, new LinearLayout.LayoutParams(-2, -2));
        TextView orderNoText = new TextView(context, null);
        // The id lets the caller replace the order number shown here.
        orderNoText.setId(R.id.ad_detail_titlelay);
        orderNoText.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
        orderNoText.setText("12345678");
        orderNoRow.addView(orderNoText, new LinearLayout.LayoutParams(-2, -2));
        orderLayout.addView(orderNoRow, new LinearLayout.LayoutParams(-1, -2));
        TextView orderDesc = new TextView(context, null);
        // The id lets the caller set the description text.
        orderDesc.setId(R.id.ad_detail_back_lay);
        orderDesc.setTextColor(ResLoader.getColor(R.color.green));
        orderDesc.setText("全新夏季新款八五折优惠服装海澜之家男士衬衫一件，50名先来送打折券");
        // Full width (-1) lets a long description wrap inside the card instead of running past its
        // edge.
        LinearLayout.LayoutParams orderDescParams = new LinearLayout.LayoutParams(-1, -2);
        orderDescParams.setMargins(ResLoader.getDim(0.0D, "dp"),
                ResLoader.getDim(8.0D, "dp"), ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(0.0D, "dp"));
        orderLayout.addView(orderDesc, orderDescParams);
        View amountDivider = new View(context, null);
        amountDivider.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
        LinearLayout.LayoutParams amountDividerParams = new LinearLayout.LayoutParams(-1, ResLoader.getDim(1.0D, "dp"));
        // This uses the same 8dp, 1dp, 8dp spacing as the first divider, so the description and
        // the amount sit as far from their divider as the heading does.
        amountDividerParams.setMargins(ResLoader.getDim(0.0D, "dp"),
                ResLoader.getDim(8.0D, "dp"), ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(8.0D, "dp"));
        orderLayout.addView(amountDivider, amountDividerParams);
        LinearLayout amountRow = new LinearLayout(context, null);
        // With the row at full width, the label and amount sit together at the right edge.
        amountRow.setGravity(Gravity.RIGHT);
        TextView amountLabel = new TextView(context, null);
        amountLabel.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
        amountLabel.setText("实付金额:  ");
        amountRow.addView(amountLabel, new LinearLayout.LayoutParams(-2, -2));
        TextView amountText = new TextView(context, null);
        // The id lets the caller set the amount. Its larger text size comes from the same
        // dimension used for the title.
        amountText.setId(R.id.ad_detail_back);
        amountText.setTextColor(ResLoader.getColor(R.color.head_number_color));
        amountText.setText("￥1000.00");
        amountText.setTextSize(ResLoader.getDim(R.dimen.list_padding));
        amountRow.addView(amountText, new LinearLayout.LayoutParams(-2, -2));
        orderLayout.addView(amountRow, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout.LayoutParams orderLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        // The card uses the same dimension as its padding for its margins on all four sides. Its
        // side inset therefore matches the title bar's horizontal padding.
        orderLayoutParams.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
                ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width));
        rootLayout.addView(orderLayout, orderLayoutParams);
        LinearLayout resultLayout = new LinearLayout(context, null);
        resultLayout.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        resultLayout.setOrientation(LinearLayout.VERTICAL);
        // The default horizontal orientation places the icon and the failure heading next to each
        // other.
        LinearLayout resultTitleRow = new LinearLayout(context, null);
        ImageView resultIcon = new ImageView(context, null);
        resultIcon.setImageDrawable(ResLoader.getDrawable(R.drawable.ad_title_btbg));
        LinearLayout.LayoutParams resultIconParams = new LinearLayout.LayoutParams(-2, -2);
        // A 12dp margin on every side spaces the icon from the card edge and from the heading.
        resultIconParams.setMargins(ResLoader.getDim(12.0D, "dp"), ResLoader.getDim(12.0D, "dp"),
                ResLoader.getDim(12.0D, "dp"), ResLoader.getDim(12.0D, "dp"));
        resultTitleRow.addView(resultIcon, resultIconParams);
        TextView resultTitle = new TextView(context, null);
        // Because the view fills the row height, this centres the text vertically beside the icon.
        resultTitle.setGravity(Gravity.CENTER);
        resultTitle.setId(R.id.ad_detail_title);
        resultTitle.setTextColor(ResLoader.getColor(R.color.side_bar_color));
        resultTitle.setText("处理失败");
        // COMPLEX_UNIT_PX tells setTextSize the value is already in pixels. The 18sp size
        // converted by ResLoader.getDim is therefore not scaled a second time.
        resultTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResLoader.getDim(18.0D, "sp"));
        resultTitleRow.addView(resultTitle, new LinearLayout.LayoutParams(-2, -1));
        // The heading row is fixed at 50dp tall. The icon's 12dp top and bottom margins and the
        // heading's full-height box both measure against this height.
        resultLayout.addView(resultTitleRow, new LinearLayout.LayoutParams(-1, ResLoader.getDim(50.0D, "dp")));
        TextView resultMessage = new TextView(context, null);
        resultMessage.setId(R.id.ad_detail_share_lay);
        resultMessage.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
        resultMessage.setText("抱歉，您的订单支付失败");
        LinearLayout.LayoutParams resultMessageParams = new LinearLayout.LayoutParams(-2, -2);
        // The 50dp left indent is the same as the reason label's, so the message and the reason
        // line start at one column.
        resultMessageParams.setMargins(ResLoader.getDim(50.0D, "dp"), ResLoader.getDim(0.0D, "dp"),
                ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(0.0D, "dp"));
        resultLayout.addView(resultMessage, resultMessageParams);
        LinearLayout reasonRow = new LinearLayout(context, null);
        // The id is on the whole row, so the caller can hide or show the label and reason
        // together.
        reasonRow.setId(R.id.tv_share_count);
        // This keeps the reason label and reason text on one line.
        reasonRow.setOrientation(LinearLayout.HORIZONTAL);
        TextView reasonLabel = new TextView(context, null);
        reasonLabel.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
        reasonLabel.setText("原因：");
        LinearLayout.LayoutParams reasonLabelParams = new LinearLayout.LayoutParams(-2, -2);
        reasonLabelParams.setMargins(ResLoader.getDim(50.0D, "dp"), ResLoader.getDim(0.0D, "dp"),
                ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(0.0D, "dp"));
        reasonRow.addView(reasonLabel, reasonLabelParams);
        TextView reasonText = new TextView(context, null);
        // The id lets the caller put the failure reason into this text view.
        reasonText.setId(R.id.ll_comment);
        reasonText.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
        reasonText.setText("不明");
        reasonRow.addView(reasonText, new LinearLayout.LayoutParams(-2, -2));
        LinearLayout.LayoutParams reasonRowParams = new LinearLayout.LayoutParams(-1, -2);
        // 12dp above and below sets the reason line apart from the message and from the card's
        // bottom edge.
        reasonRowParams.setMargins(ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(12.0D, "dp"),
                ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(12.0D, "dp"));
        resultLayout.addView(reasonRow, reasonRowParams);
        LinearLayout.LayoutParams resultLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        // The card gets only side margins. Its top edge meets the order card's bottom margin
        // directly, and the sides line up with the order card.
        resultLayoutParams.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
                ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0D, "dp"));
        rootLayout.addView(resultLayout, resultLayoutParams);
        Button confirmButton = new Button(context, null);
        // The id lets the caller attach the handler that closes this screen.
        confirmButton.setId(R.id.et_comment);
        confirmButton.setBackgroundColor(ResLoader.getColor(R.color.default_title_indicator_footer_color));
        confirmButton.setTextColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        confirmButton.setText("确认");
        confirmButton.setTextSize(ResLoader.getDim(R.dimen.list_padding));
        LinearLayout.LayoutParams confirmButtonParams = new LinearLayout.LayoutParams
                (-1, ResLoader.getDim(R.dimen.default_title_indicator_text_size));
        // The top margin comes from a dimension resource and separates the button from the result
        // card. The side margins match both cards.
        confirmButtonParams.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
                ResLoader.getDim(R.dimen.default_title_indicator_top_padding),
                ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0D, "dp"));
        rootLayout.addView(confirmButton, confirmButtonParams);
        android.widget.LinearLayout.LayoutParams rootParams = new android.widget.LinearLayout.LayoutParams(-1, -1);

        // The assembled tree is returned; nothing in this class keeps a reference to it.
        return rootLayout;
    }



}

/*
 * Builds a screen that asks for a credit card's expiry date and CVN2, entirely in code, and
 * returns its root view. createView makes a vertical stack. On top sits a title bar with a back
 * button and a centred title. Below it is a column holding a hint line, a divider, two input rows
 * each followed by a divider, and a confirm button. Colours, drawables and most sizes are read
 * through ResLoader, and the rest are dp values passed to ResLoader.getDim. Views that need later
 * access get ids from R.id, so code holding the returned root can reach them with findViewById; no
 * listeners are attached here.
 */
package com.dorrafen.micropay.sdk.res;

import android.text.InputType;
import android.view.Gravity;
import android.content.Context;
import android.text.method.DigitsKeyListener;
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

/**
 * 在代码中构建信用卡支付信息补全页面（有效期、CVN2）
 */
public class sdk_nfc_input_more {

    /**
     * Each call creates a new view tree from the given context and caches nothing, so two calls
     * give two independent trees. The returned root has no layout params of its own; the parent it
     * is later added to supplies them.
     */
    public View createView(Context context){
        LinearLayout rootLayout = new LinearLayout(context, null);
        rootLayout.setBackgroundColor(ResLoader.getColor(R.color.default_line_indicator_unselected_color));
        // The title bar stacks above the content column.
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout titleBar = new RelativeLayout(context, null);
        titleBar.setBackgroundColor(ResLoader.getColor(R.color.white));
        // Only the left and right padding are non-zero. The top and bottom are zero, so the back
        // button and the title centre against the bar's full height.
        titleBar.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0D, "dp"),  ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0D, "dp"));
        ImageButton backButton = new ImageButton(context, null);
        // The id lets code holding the returned root find this button with findViewById and attach
        // its click handling.
        backButton.setId(R.id.bottom);
        backButton.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.action_exchange));
        backButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Width and height come from two separate dimension resources, so the button's size does
        // not depend on its drawable.
        RelativeLayout.LayoutParams backButtonParams = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.activity_horizontal_margin), ResLoader.getDim(R.dimen.activity_vertical_margin));
        // Together these rules pin the back button to the left edge, centred in the bar's height.
        backButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleBar.addView(backButton, backButtonParams);
        TextView titleText = new TextView(context, null);
        // 0xFF000000 is opaque black, readable on the white bar.
        titleText.setTextColor(0xFF000000);
        titleText.setText("收银台-易极付");
        titleText.setTextSize(ResLoader.getDim(R.dimen.list_padding));
        // -2 is WRAP_CONTENT for both sides. The text view is only as large as its text, which
        // lets the centring rule below place it exactly.
        RelativeLayout.LayoutParams titleTextParams = new RelativeLayout.LayoutParams(-2, -2);
        // The title stays centred in the bar whatever the back button's size.
        titleTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBar.addView(titleText, titleTextParams);
        // -1 is MATCH_PARENT, so the bar spans the full width. Its height is fixed by a dimension
        // resource rather than by its content.
        rootLayout.addView(titleBar, new LinearLayout.LayoutParams(-1, ResLoader.getDim(R.dimen.default_line_indicator_line_width)));
        LinearLayout contentLayout = new LinearLayout(context, null);
        // The content column gets an id so it can be found as a whole, for example to show or hide
        // every field and the button together.
        contentLayout.setId(R.id.pullFromEnd);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        TextView hintText = new TextView(context, null);
        hintText.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
        hintText.setText("信用卡支付信息补全");
        // The hint spans the column's width. It gets equal space above and below and no side
        // margins.
        LinearLayout.LayoutParams hintTextParams = new LinearLayout.LayoutParams(-1, -2);
        hintTextParams.setMargins(ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width));
        contentLayout.addView(hintText, hintTextParams);
        View topDivider = new View(context, null);
        topDivider.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
        LinearLayout.LayoutParams topDividerParams = new LinearLayout.LayoutParams(-1, ResLoader.getDim(1.0D, "dp"));
        // The divider is 1dp tall and inset by 32dp at each end, so it is 64dp shorter than the
        // column it sits in.
        topDividerParams.setMargins(ResLoader.getDim(32.0D, "dp"), ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(32.0D, "dp"), ResLoader.getDim(0.0D, "dp"));
        contentLayout.addView(topDivider, topDividerParams);
        LinearLayout expiryRow = new LinearLayout(context, null);
        // Label, input and icon share one vertical centre within the fixed row height.
        expiryRow.setGravity(Gravity.CENTER_VERTICAL);
        expiryRow.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        expiryRow.setOrientation(LinearLayout.HORIZONTAL);
        TextView expiryLabel = new TextView(context, null);
        expiryLabel.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
        expiryLabel.setText("有效期");
        expiryLabel.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(0.0D, "dp"));
        expiryLabel.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        // A width of 0 plus a weight makes LinearLayout split the row's width by weight. The
        // weights here are 3, 8 and 1 (12 in total), so the label takes 3/12, the input 8/12 and
        // the icon 1/12. For a 1200 px row that gives 300, 800 and 100 px. The label's left
        // padding falls inside its 300 px.
        android.widget.LinearLayout.LayoutParams expiryLabelParams = new android.widget.LinearLayout.LayoutParams(ResLoader.getDim(0.0D, "dp"), -2);
        expiryLabelParams.weight = 3.0F;
        expiryRow.addView(expiryLabel, expiryLabelParams);
        EditText expiryInput = new EditText(context, null);
        // The listener accepts only the characters 0 to 9, so a slash cannot be typed. That is why
        // the hint asks for 0313 rather than 03/13.
        expiryInput.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        // The id lets the caller read the entered expiry digits through findViewById on the
        // returned root.
        expiryInput.setId(R.id.ActionCodeNext);
        // 6 is IME_ACTION_DONE. The keyboard shows digits, and its action key closes it instead of
        // moving to the next field.
        expiryInput.setImeOptions(6);
        expiryInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // A null background drops the default EditText underline and padding, so the field shows
        // the row's own background colour.
        expiryInput.setBackgroundDrawable(null);
        expiryInput.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
        expiryInput.setHintTextColor(ResLoader.getColor(R.color.milky));
        // A single line keeps the text from wrapping, and the Enter key does not add a newline.
        // The input therefore always fits the fixed row height.
        expiryInput.setSingleLine(true);
        expiryInput.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        expiryInput.setHint("卡正面有效期，如03/13就输入0313");
        android.widget.LinearLayout.LayoutParams expiryInputParams = new android.widget.LinearLayout.LayoutParams(ResLoader.getDim(0.0D, "dp"), -2);
        expiryInputParams.weight = 8.0F;
        expiryRow.addView(expiryInput, expiryInputParams);
        ImageView expiryIcon = new ImageView(context, null);
        // INVISIBLE, not GONE: the icon is hidden but keeps its 1/12 share, so the input does not
        // change width when the icon is shown.
        expiryIcon.setVisibility(View.INVISIBLE);
        // The icon carries its own id so the caller can find it and switch it to VISIBLE.
        expiryIcon.setId(R.id.pullUpFromBottom);
        expiryIcon.setImageDrawable(ResLoader.getDrawable(R.drawable.action_layout_bg));
        expiryIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // A height of -1 fills the row height. CENTER_INSIDE then keeps the drawable inside that
        // box without enlarging it past its own size.
        android.widget.LinearLayout.LayoutParams expiryIconParams = new android.widget.LinearLayout.LayoutParams(ResLoader.getDim(0.0D, "dp"), -1);
        expiryIconParams.weight = 1.0F;
        expiryRow.addView(expiryIcon, expiryIconParams);
        // Each row's height is fixed by the same dimension resource, so the two input rows are
        // always the same height whatever text size is used.
        contentLayout.addView(expiryRow, new LinearLayout.LayoutParams(-1, ResLoader.getDim(R.dimen.pool_detail_height)));
        View expiryDivider = new View(context, null);
        expiryDivider.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
        LinearLayout.LayoutParams expiryDividerParams = new LinearLayout.LayoutParams(-1, ResLoader.getDim(1.0D, "dp"));
        // The side margin uses the same dimension as the labels' left padding. The divider
        // therefore starts directly under where the label text starts.
        expiryDividerParams.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0D, "dp"));
        contentLayout.addView(expiryDivider, expiryDividerParams);
        // This row is built exactly like the expiry row, with the same weights, colours and sizes
        // but its own ids. A layout change to one row needs the same change in the other to keep
        // the label and input columns aligned.
        LinearLayout cvnRow = new LinearLayout(context, null);
        cvnRow.setGravity(Gravity.CENTER_VERTICAL);
        cvnRow.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        cvnRow.setOrientation(LinearLayout.HORIZONTAL);
        TextView cvnLabel = new TextView(context, null);
        cvnLabel.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
        cvnLabel.setText("CVN2");
        cvnLabel.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(0.0D, "dp"));
        cvnLabel.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        android.widget.LinearLayout.LayoutParams cvnLabelParams = new android.widget.LinearLayout.LayoutParams(ResLoader.getDim(0.0D, "dp"), -2);
        cvnLabelParams.weight = 3.0F;
        cvnRow.addView(cvnLabel, cvnLabelParams);
        EditText cvnInput = new EditText(context, null);
        // The same digits-only listener is used here, so letters and spaces cannot be entered into
        // the CVN2 field.
        cvnInput.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        // The id lets the caller read the entered CVN2 digits from the returned root.
        cvnInput.setId(R.id.scan);
        cvnInput.setImeOptions(6);
        cvnInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        cvnInput.setBackgroundDrawable(null);
        cvnInput.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
        cvnInput.setHintTextColor(ResLoader.getColor(R.color.milky));
        cvnInput.setSingleLine(true);
        cvnInput.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        cvnInput.setHint("银行卡背面末三位或四位数字");
        android.widget.LinearLayout.LayoutParams cvnInputParams = new android.widget.LinearLayout.LayoutParams(ResLoader.getDim(0.0D, "dp"), -2);
        cvnInputParams.weight = 8.0F;
        cvnRow.addView(cvnInput, cvnInputParams);
        ImageView cvnIcon = new ImageView(context, null);
        cvnIcon.setVisibility(View.INVISIBLE);
        // This icon has a different id from the expiry icon, so each row's icon can be shown on
        // its own.
        cvnIcon.setId(R.id.rotate);
        cvnIcon.setImageDrawable(ResLoader.getDrawable(R.drawable.action_layout_bg));
        cvnIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        android.widget.LinearLayout.LayoutParams cvnIconParams = new android.widget.LinearLayout.LayoutParams(ResLoader.getDim(0.0D, "dp"), -1);
        cvnIconParams.weight = 1.0F;
        cvnRow.addView(cvnIcon, cvnIconParams);
        contentLayout.addView(cvnRow, new LinearLayout.LayoutParams(-1, ResLoader.getDim(R.dimen.pool_detail_height)));
        View cvnDivider = new View(context, null);
        cvnDivider.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
        LinearLayout.LayoutParams cvnDividerParams = new LinearLayout.LayoutParams(-1, ResLoader.getDim(1.0D, "dp"));
        cvnDividerParams.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0D, "dp"));
        contentLayout.addView(cvnDivider, cvnDividerParams);
        // The confirm button has an id so the caller can attach the handler that reads both
        // inputs.
        Button confirmButton = new Button(context, null);
        confirmButton.setId(R.id.main_layout);
        confirmButton.setBackgroundColor(ResLoader.getColor(R.color.default_title_indicator_footer_color));
        confirmButton.setTextColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        confirmButton.setText("确认");
        confirmButton.setTextSize(ResLoader.getDim(R.dimen.list_padding));
        // The button fills the column width, with its height taken from a dimension resource.
        LinearLayout.LayoutParams confirmButtonParams = new LinearLayout.LayoutParams(-1, ResLoader.getDim(R.dimen.default_title_indicator_text_size));
        // The 48dp top margin separates the button from the last divider, and the side margins
        // match the dividers' inset.
        confirmButtonParams.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(48.0D, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0D, "dp"));
        contentLayout.addView(confirmButton, confirmButtonParams);
        // The column is sized to its content and gets side margins. Its top edge meets the title
        // bar directly because the top margin is 0dp.
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(-2, -2);
        contentParams.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0D, "dp"));
        rootLayout.addView(contentLayout, contentParams);
        android.widget.LinearLayout.LayoutParams rootParams = new android.widget.LinearLayout.LayoutParams(-1, -1);

        // The tree is handed back fully assembled; nothing else in this class holds a reference to
        // it.
        return rootLayout;
    }


}

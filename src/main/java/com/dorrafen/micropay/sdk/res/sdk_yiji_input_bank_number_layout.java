/*
 * Builds a payment form screen entirely in code, with no XML. The screen has a title bar with a
 * left image button and a centered title, then a cardholder row, a card-number row, a row holding
 * an empty text view and a bank-list link, and a full-width next-step button. createView calls one
 * private builder per section and stacks the results into a vertical root LinearLayout in call
 * order, which is also their top-to-bottom order on screen. Colors, dimensions and drawables all
 * come through ResLoader. Several views get ids so that code holding the returned tree can look
 * them up. The class keeps no fields, so each createView call makes a new, independent tree.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_yiji_input_bank_number_layout {

    /**
     * Returns the root of a new tree and attaches it nowhere, so the caller must add it to a
     * window or parent. Reordering the addView calls below reorders the sections on screen.
     */
    public View createView(Context context) {
        LinearLayout root_view = setRoot_view(context);
        LinearLayout lp_4 = setLp_4(context);

        RelativeLayout titleLayout = setRelativeLayoutTitle(context);
        // lp_4 is a white wrapper whose only child is the title bar. Both get their params from
        // setTitleLayoutParams, so they share the same resource height and the bar fills the
        // wrapper exactly.
        lp_4.addView(titleLayout, setTitleLayoutParams());

        root_view.addView(lp_4, setTitleLayoutParams());

        LinearLayout lp_5 = setLp_5(context);
        // No params are passed here because setLp_5 already called setLayoutParams on the row.
        // addView(View) then keeps the child's own params, with its fixed height and margins. The
        // same holds for lp_6 and the button below.
        root_view.addView(lp_5);

        LinearLayout lp_6 = setLp_6(context);
        root_view.addView(lp_6);

        RelativeLayout proLayout = setProLayout(context);
        // This section is the only one given wrap-content height, so its height follows its text
        // and padding rather than a resource dimension.
        root_view.addView(proLayout, setLinearLayoutParams());

        Button btNextStep = setBtnNextStep(context);
        root_view.addView(btNextStep);

        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        return root_view;
    }


    /**
     * The input rows and the button have margins, and the root's background shows through those
     * gaps. That makes this color the divider color between sections.
     */
    private LinearLayout setRoot_view(Context context) {
        LinearLayout root_view = new LinearLayout(context, null);
        root_view.setBackgroundColor(ResLoader.getColor(R.color.default_line_indicator_unselected_color));
        root_view.setOrientation(LinearLayout.VERTICAL);
        return root_view;
    }

    /**
     * lp_4 exists to carry an id and a white background around the title bar.
     */
    private LinearLayout setLp_4(Context context) {
        LinearLayout lp_4 = new LinearLayout(context, null);
        lp_4.setId(R.id.encode_succeeded);
        lp_4.setBackgroundColor(ResLoader.getColor(R.color.white));
        lp_4.setOrientation(LinearLayout.VERTICAL);
        return lp_4;
    }

    /**
     * Title bar: the image button is pinned to the left edge and centered vertically. The title is
     * centered in the whole bar, so its position does not depend on the button's width. The left
     * and right padding are equal, which keeps the button off the screen edge and leaves the
     * title's center unchanged.
     */
    private RelativeLayout setRelativeLayoutTitle(Context context) {
        RelativeLayout titleLayout = new RelativeLayout(context, null);
        titleLayout.setBackgroundColor(ResLoader.getColor(R.color.default_title_indicator_footer_color));
        titleLayout.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"));

        ImageButton imageButton = new ImageButton(context, null);
        imageButton.setId(R.id.bottom);
        imageButton.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.action_exchange));
        imageButton.setScaleType(ImageView.ScaleType.FIT_CENTER);


        // The button's width and height come from two dimension resources rather than wrap
        // content, so the drawable is scaled to that box.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.activity_horizontal_margin), ResLoader.getDim(R.dimen.activity_vertical_margin));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        titleLayout.addView(imageButton, layoutParams);


        TextView textView_1 = new TextView(context, null);
        textView_1.setTextColor(Color.WHITE);
        textView_1.setText("收银台-易极付");
        textView_1.setTextSize(ResLoader.getDim(R.dimen.list_padding));

        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT takes no account of sibling views; a long title can therefore run under
        // the button.
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleLayout.addView(textView_1, layoutParams1);

        return titleLayout;
    }

    /**
     * Builds the cardholder row. Label and field both have width 0 with weights 1 and 3, so the
     * row's width splits 1:3. On a 400 px row the label gets 100 px and the field 300 px. The
     * label fills the row's height and centers its text vertically, while the field only wraps its
     * own height.
     */
    private LinearLayout setLp_5(Context context) {
        LinearLayout lp_5 = new LinearLayout(context, null);
        lp_5.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        lp_5.setOrientation(LinearLayout.HORIZONTAL);

        TextView textView = new TextView(context, null);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
        textView.setText("持卡人");
        textView.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        lp_5.addView(textView, layoutParams);

        EditText editText = new EditText(context, null);
        editText.setId(R.id.points);
        // A null background drops the EditText's default frame, so only the text and the hint are
        // drawn on the row's color.
        editText.setBackgroundDrawable(null);
        editText.setTextColor(ResLoader.getColor(R.color.green));
        editText.setHintTextColor(ResLoader.getColor(R.color.milky));
        editText.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        editText.setHint("木**");

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.weight = 3;
        lp_5.addView(editText, layoutParams2);

        // These are the row's own params: full width, a fixed height from a resource, and equal
        // left, top and right margins with no bottom margin. Stacked rows are therefore separated
        // only by the next row's top margin.
        LinearLayout.LayoutParams l_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.pool_detail_height));

        l_lp.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"));
        lp_5.setLayoutParams(l_lp);

        return lp_5;
    }

    /**
     * Builds the card-number row. Here the weights are 3, 8 and 1, out of a total of 12. On a 480
     * px row that gives the label 120 px, the field 320 px and the icon 40 px.
     */
    private LinearLayout setLp_6(Context context) {
        LinearLayout lp_5 = new LinearLayout(context, null);
        lp_5.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        lp_5.setOrientation(LinearLayout.HORIZONTAL);

        TextView textView = new TextView(context, null);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
        textView.setText("银行卡号");
        textView.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 3;
        lp_5.addView(textView, layoutParams);

        EditText editText = new EditText(context, null);
        editText.setId(R.id.recharge_balance_lay);
        // TYPE_CLASS_NUMBER asks the soft keyboard for digits. It does not limit the length or
        // check the entered number.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setBackgroundDrawable(null);
        editText.setTextColor(ResLoader.getColor(R.color.green));
        editText.setHintTextColor(ResLoader.getColor(R.color.milky));
        editText.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        editText.setHint("请输入银行卡号");
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.weight = 8;
        lp_5.addView(editText, layoutParams2);

        ImageView imageView = new ImageView(context, null);
        // INVISIBLE, unlike GONE, keeps the icon's weighted slot. Making it visible later does not
        // resize the field or the label.
        imageView.setVisibility(View.INVISIBLE);
        imageView.setId(R.id.recharge_balance_checkbox);
        imageView.setImageDrawable(ResLoader.getDrawable(R.drawable.action_layout_bg));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams3.weight = 1;
        lp_5.addView(imageView, layoutParams3);

        LinearLayout.LayoutParams l_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.pool_detail_height));

        l_lp.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"));
        lp_5.setLayoutParams(l_lp);
        return lp_5;
    }


    /**
     * Builds a row with two wrap-content children whose params both carry the same margin on every
     * side.
     */
    private RelativeLayout setProLayout(Context context) {
        RelativeLayout proLayout = new RelativeLayout(context, null);


        // No text is set here, so as built this view shows only its 8 dp padding. With no position
        // rule it sits at the row's top-left.
        TextView proLeft = new TextView(context, null);
        proLeft.setId(R.id.recharge_balance);
        proLeft.setTextColor(ResLoader.getColor(R.color.vpi__bright_foreground_disabled_holo_dark));
        proLeft.setPadding(ResLoader.getDim(8, "dp"), ResLoader.getDim(8, "dp"), ResLoader.getDim(8, "dp"), ResLoader.getDim(8, "dp"));

        RelativeLayout.LayoutParams layoutParams_t0 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams_t0.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width));
        proLayout.addView(proLeft, layoutParams_t0);


        LinearLayout proRight = setProRightLayout(context);
        RelativeLayout.LayoutParams layoutParams_t1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_RIGHT keeps the link group at the right edge, whatever width the left text
        // has.
        layoutParams_t1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams_t1.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width));

        proLayout.addView(proRight, layoutParams_t1);

        return proLayout;
    }

    /**
     * Builds a horizontal group of a label and an icon under one id, so one lookup reaches both.
     */
    private LinearLayout setProRightLayout(Context context) {
        LinearLayout proRight = new LinearLayout(context, null);
        proRight.setId(R.id.confirm_buy);

        proRight.setOrientation(LinearLayout.HORIZONTAL);
        proRight.setPadding(ResLoader.getDim(8, "dp"), ResLoader.getDim(8, "dp"), ResLoader.getDim(8, "dp"), ResLoader.getDim(8, "dp"));

        TextView textView3 = new TextView(context, null);
        textView3.setTextColor(ResLoader.getColor(R.color.head_number_color));
        textView3.setText("银行支持列表");

        LinearLayout.LayoutParams layoutParams_t2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 8 dp right margin is the only gap between the label and the icon.
        layoutParams_t2.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(8, "dp"), ResLoader.getDim(0, "dp"));
        proRight.addView(textView3, layoutParams_t2);

        ImageView image2 = new ImageView(context, null);


        image2.setImageDrawable(ResLoader.getDrawable(R.drawable.action_give));
        image2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);


        // Only the height is fixed, at 14 dp. CENTER_INSIDE shrinks a larger drawable to fit that
        // height without cropping, and the vertical gravity lines it up with the middle of the
        // label.
        LinearLayout.LayoutParams layoutParams_t3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResLoader.getDim(14, "dp"));
        layoutParams_t3.gravity = Gravity.CENTER_VERTICAL;

        proRight.addView(image2, layoutParams_t3);
        return proRight;
    }

    /**
     * The button is full width with a fixed height from a resource and equal side margins, so it
     * lines up with the input rows' left and right edges.
     */
    private Button setBtnNextStep(Context context) {
        Button btn_nextStep = new Button(context, null);
        btn_nextStep.setId(R.id.qi_tip);
        btn_nextStep.setBackgroundColor(ResLoader.getColor(R.color.default_title_indicator_footer_color));
        btn_nextStep.setTextColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        btn_nextStep.setText("下一步");
        btn_nextStep.setTextSize(ResLoader.getDim(R.dimen.list_padding));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.default_title_indicator_text_size));
        layoutParams.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"));
        // Setting the params on the button itself is what lets createView add it without passing
        // params.
        btn_nextStep.setLayoutParams(layoutParams);
        return btn_nextStep;
    }

    /**
     * Each call creates a new params object. createView uses this method for two different
     * children, so they never share one instance.
     */
    private LinearLayout.LayoutParams setTitleLayoutParams() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.default_line_indicator_line_width));
    }

    /**
     * Used only for the row holding the bank-list link: full width, height following its content.
     */
    private LinearLayout.LayoutParams setLinearLayoutParams() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}

/*
 * Builds the first screen of a payment cashier in code and returns the root of the view tree. The
 * tree is a vertical LinearLayout with six sections in order: a title bar, an order information
 * card, a bank card number input row, a row holding a status text and a bank list link, a next
 * button, and a footer with a note and a link to other payment methods. Every color, size,
 * drawable and the one string resource come through ResLoader. Several views get ids, so code
 * holding the returned root can find them and fill them in or react to them.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds no fields, so each call to createView builds a complete tree that shares nothing with
 * earlier calls.
 */
public class sdk_step1_view_layout {

    /**
     * Each section is built, given its layout params and added to the root in turn, and the order
     * of the addView calls sets the top-to-bottom order on screen. Any nested children are added
     * to a section before the section is added to the root.
     */
    public View createView(Context context) {
        // Root container; its background color shows in the gaps that the sections' margins leave
        // around them.
        LinearLayout l2 = new LinearLayout(context, null);
        l2.setBackgroundColor(ResLoader.getColor(R.color.default_line_indicator_unselected_color));
        // Each child added to l2 goes below the previous one.
        l2.setOrientation(LinearLayout.VERTICAL);

        // The title bar is a RelativeLayout, so the button and the title are placed independently
        // of each other rather than one after the other.
        RelativeLayout l3 = new RelativeLayout(context, null);
        l3.setBackgroundColor(ResLoader.getColor(R.color.default_title_indicator_footer_color));
        l3.setPadding(ResLoader.getDim(
                R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"));

        {
            ImageButton b4 = new ImageButton(context, null);
            // Each id set in this method is the handle by which that view can be looked up in the
            // returned tree; renaming or reusing one affects every lookup that relies on it.
            b4.setId(R.id.bottom);
            b4.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.action_exchange));
            b4.setScaleType(ImageView.ScaleType.FIT_CENTER);

            RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(ResLoader
                    .getDim(R.dimen.activity_horizontal_margin), ResLoader.getDim(R.dimen
                    .activity_vertical_margin));
            // Together these two rules pin the image button to the left edge and center it
            // vertically in the bar.
            lp4.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp4.addRule(RelativeLayout.CENTER_VERTICAL);
            l3.addView(b4, lp4);

            TextView t5 = new TextView(context, null);
            t5.setTextColor(Color.WHITE);
            t5.setText("收银台-易极付");
            t5.setTextSize(ResLoader.getDim(R.dimen.list_padding));

            RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(RelativeLayout
                    .LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams
                    .WRAP_CONTENT);
            // CENTER_IN_PARENT centers the title across the whole bar and does not depend on the
            // button, so the title stays centered while the button sits on the left.
            lp5.addRule(RelativeLayout.CENTER_IN_PARENT);
            l3.addView(t5, lp5);
        }

        // Full width with a fixed height from a dimension resource, so the bar does not grow with
        // its content.
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, ResLoader.getDim(R.dimen.default_line_indicator_line_width));
        l2.addView(l3, lp3);

        // The order information card uses the same stroke-width dimension as padding on all four
        // sides, and its children stack vertically.
        LinearLayout l4 = new LinearLayout(context, null);
        l4.setId(R.id.top);
        l4.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        l4.setOrientation(LinearLayout.VERTICAL);
        l4.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader
                .getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen
                .default_line_indicator_stroke_width), ResLoader.getDim(R
                .dimen.default_line_indicator_stroke_width));

        {
            TextView t5 = new TextView(context, null);

            t5.setTextColor(ResLoader.getColor(R.color.head_number_color));
            // Header line "order information", shown in the same color as the amount below.
            t5.setText("订单信息");

            LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(LinearLayout
                    .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            l4.addView(t5, lp5);

            // Thin divider, 1dp tall across the card, with 8dp above and below. The divider added
            // later uses identical settings, so change both together.
            View v6 = new View(context, null);
            v6.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));

            LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams(LinearLayout
                    .LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
            lp6.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim
                    (0.0, "dp"), ResLoader.getDim(8.0, "dp"));
            l4.addView(v6, lp6);

            // Orientation is left at LinearLayout's default, horizontal, so the label and the
            // order number share one line.
            LinearLayout l7 = new LinearLayout(context, null);
            {
                TextView t8 = new TextView(context, null);
                t8.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
                t8.setText("订单编号:  ");

                LinearLayout.LayoutParams lp8 = new LinearLayout.LayoutParams(LinearLayout
                        .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                l7.addView(t8, lp8);

                TextView t9 = new TextView(context, null);
                // The view that holds the order number, placed right after its label and reached
                // through its id.
                t9.setId(R.id.STROKE);
                t9.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
                t9.setText("12345678");

                LinearLayout.LayoutParams lp9 = new LinearLayout.LayoutParams(LinearLayout
                        .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                l7.addView(t9, lp9);
            }
            LinearLayout.LayoutParams lp7 = new LinearLayout.LayoutParams(LinearLayout
                    .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            l4.addView(l7, lp7);

            TextView t10 = new TextView(context, null);
            // The item description spans the full card width, so long text wraps onto more lines
            // instead of being clipped. It has an 8dp top margin and no bottom margin, because the
            // divider below adds its own 8dp.
            t10.setId(R.id.FILL);
            t10.setTextColor(ResLoader.getColor(R.color.green));
            t10.setText("全新夏季新款八五折优惠服装海澜之家男士衬衫一件，50名先来送打折券");
            LinearLayout.LayoutParams lp10 = new LinearLayout.LayoutParams(LinearLayout
                    .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp10.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader
                    .getDim(0.0, "dp"), ResLoader.getDim
                    (0.0, "dp"));
            l4.addView(t10, lp10);

            View v15 = new View(context, null);
            v15.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
            LinearLayout.LayoutParams lp15 = new LinearLayout.LayoutParams(LinearLayout
                    .LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
            lp15.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim
                    (0.0, "dp"), ResLoader.getDim(8.0, "dp"));
            l4.addView(v15, lp15);

            LinearLayout l12 = new LinearLayout(context, null);
            // Right gravity pushes the two wrap_content children, the label and the amount,
            // against the card's right edge.
            l12.setGravity(Gravity.RIGHT);

            {
                TextView t13 = new TextView(context, null);
                t13.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
                t13.setText("实付金额:  ");
                LinearLayout.LayoutParams lp13 = new LinearLayout.LayoutParams(LinearLayout
                        .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                l12.addView(t13, lp13);

                TextView t14 = new TextView(context, null);
                // The amount value, with an id and the same larger text size as the title, so it
                // stands out from its label.
                t14.setId(R.id.accordion);
                t14.setTextColor(ResLoader.getColor(R.color.head_number_color));
                t14.setText("￥1000.00");
                t14.setTextSize(ResLoader.getDim(R.dimen.list_padding));

                LinearLayout.LayoutParams lp14 = new LinearLayout.LayoutParams(LinearLayout
                        .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                l12.addView(t14, lp14);
            }

            LinearLayout.LayoutParams lp12 = new LinearLayout.LayoutParams(LinearLayout
                    .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            l4.addView(l12, lp12);

        }

        // Margins on all four sides inset the card from the root, so the root background frames
        // it.
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp4.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width));
        l2.addView(l4, lp4);

        LinearLayout l5 = new LinearLayout(context, null);
        l5.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        // Label, input and icon sit side by side.
        l5.setOrientation(LinearLayout.HORIZONTAL);

        {
            TextView t6 = new TextView(context, null);
            t6.setGravity(Gravity.CENTER_VERTICAL);
            t6.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
            t6.setText("银行卡号");
            t6.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
            t6.setTextSize(ResLoader.getDim(R.dimen.shadow_width));

            // The label, input and icon are all given a base width of zero and split the row by
            // weight. If that width resolves to zero, the weights 3, 8 and 1 sum to 12, giving the
            // label 3/12 = 25%, the input 8/12 ≈ 66.7% and the icon 1/12 ≈ 8.3% of the row width.
            LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), ViewGroup.LayoutParams.MATCH_PARENT);
            lp6.weight = 3.0f;
            l5.addView(t6, lp6);

            EditText e9 = new EditText(context, null);
            e9.setGravity(Gravity.CENTER_VERTICAL);
            e9.setId(R.id.tag_category_name);
            // Together with single-line mode, the keyboard's action key shows "next" instead of
            // inserting a newline, and the number input class brings up a numeric keypad.
            e9.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            e9.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Clearing the background removes the EditText's default underline, so the field
            // blends into the white row.
            e9.setBackgroundDrawable(null);
            e9.setTextColor(ResLoader.getColor(R.color.green));
            e9.setHintTextColor(ResLoader.getColor(R.color.milky));
            e9.setSingleLine(true);
            e9.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
            e9.setHint("请输入银行卡卡号");
            LinearLayout.LayoutParams lp9 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
            lp9.weight = 8f;
            l5.addView(e9, lp9);

            ImageView v11 = new ImageView(context, null);
            // INVISIBLE still reserves the icon's weighted share, so showing the icon later does
            // not shift or resize the input next to it.
            v11.setVisibility(View.INVISIBLE);
            v11.setId(R.id.shake_count);
            v11.setImageDrawable(ResLoader.getDrawable(R.drawable.action_layout_bg));
            v11.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            LinearLayout.LayoutParams lp11 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), ViewGroup.LayoutParams.MATCH_PARENT);
            lp11.weight = 1f;
            l5.addView(v11, lp11);
        }

        // The row takes a fixed height from a dimension resource, and its side margins match the
        // card's so both line up at the same inset.
        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.pool_detail_height));
        lp5.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen
                .default_line_indicator_stroke_width), ResLoader
                .getDim(0.0, "dp"));
        l2.addView(l5, lp5);

        // A RelativeLayout lets one text hug the left edge and the other the right edge, with both
        // vertically centered.
        RelativeLayout l6 = new RelativeLayout(context, null);
        l6.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"));
        {
            TextView t7 = new TextView(context, null);
            t7.setId(R.id.point_count);
            t7.setBackgroundDrawable(null);
            t7.setTextColor(ResLoader.getColor(R.color.vpi__bright_foreground_disabled_holo_dark));
            // Starts empty; with wrap_content it takes no width until something sets text through
            // its id.
            t7.setText("");
            t7.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
            RelativeLayout.LayoutParams lp7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp7.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp7.addRule(RelativeLayout.CENTER_VERTICAL);
            l6.addView(t7, lp7);

            TextView t8 = new TextView(context, null);
            t8.setId(R.id.company_phone);
            t8.setTextColor(ResLoader.getColor(R.color.head_number_color));
            t8.setText("银行支持列表");
            // Made clickable here, but no click listener is attached in this method, so any
            // reaction has to be set up on the view found by its id.
            t8.setClickable(true);
            t8.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
            RelativeLayout.LayoutParams lp8 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp8.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp8.addRule(RelativeLayout.CENTER_VERTICAL);

            l6.addView(t8, lp8);
        }
        LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only a top margin separates this row from the input row; it relies on its own side
        // padding instead of side margins.
        lp6.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));

        l2.addView(l6, lp6);

        // The primary "next step" button spans the full width at a fixed height and uses the title
        // bar's color as its background.
        Button b7 = new Button(context, null);
        b7.setId(R.id.stack);
        b7.setBackgroundColor(ResLoader.getColor(R.color.default_title_indicator_footer_color));
        b7.setTextColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        b7.setText("下一步");
        b7.setTextSize(ResLoader.getDim(R.dimen.list_padding));
        LinearLayout.LayoutParams lp7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.default_title_indicator_text_size));
        // The top margin comes from a separate dimension than the side margins, which gives the
        // button more space above it than the earlier rows get.
        lp7.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_title_indicator_footer_padding), ResLoader.getDim(R.dimen
                .default_line_indicator_stroke_width), ResLoader
                .getDim(0.0, "dp"));
        l2.addView(b7, lp7);

        // The footer is the last child and uses MATCH_PARENT height, so it takes up whatever
        // vertical space the sections above leave over.
        RelativeLayout l8 = new RelativeLayout(context, null);

        {
            TextView t9 = new TextView(context, null);

            t9.setGravity(Gravity.CENTER_HORIZONTAL);
            t9.setId(R.id.standard);
            t9.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
            // This is the only text in the tree loaded from a string resource; all the other texts
            // are literals set in code.
            t9.setText(ResLoader.getString(R.string.pull_to_refresh_pull_label22));
            t9.setTextSize(ResLoader.getDim(R.dimen.header_height));
            RelativeLayout.LayoutParams lp9 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Aligned to the footer's bottom with a bottom margin, so the note sits near the
            // bottom of the screen however much space the footer gets.
            lp9.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp9.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.default_title_indicator_top_padding));
            l8.addView(t9, lp9);

            TextView t10 = new TextView(context, null);

            t10.setId(R.id.company_local);
            t10.setTextColor(ResLoader.getColor(R.color.head_number_color));
            t10.setText("选择其他支付方式");
            // 6dp padding on every side enlarges the link text's bounds beyond the glyphs
            // themselves.
            t10.setPadding(ResLoader.getDim(6.0, "dp"), ResLoader.getDim(6.0, "dp"), ResLoader.getDim(6.0, "dp"), ResLoader.getDim(6.0, "dp"));
            t10.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
            RelativeLayout.LayoutParams lp10 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Pinned to the right edge with 24dp of margin above and 12dp below, placing it near
            // the top of the footer, clear of the bottom-aligned note.
            lp10.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp10.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(24.0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader
                    .getDim(12.0, "dp"));
            l8.addView(t10, lp10);
        }

        LinearLayout.LayoutParams lp8 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        l2.addView(l8, lp8);

        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Only the root is returned, and every other view is reached through it, mostly by the ids
        // set above.
        return l2;
    }
}

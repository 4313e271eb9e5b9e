/*
 * Builds a payment screen entirely in code and returns the root view for the caller to attach. A
 * vertical LinearLayout stacks these children from top to bottom: a header bar with an image
 * button at the left and a centered title, and an order block with a number, a description and an
 * amount. Below those come a cardholder row, a row of three side-by-side texts with an icon, a
 * button, a hidden text, and a bottom text read from a string resource. Colors, sizes, drawables
 * and that string are all looked up through ResLoader by R ids. No state is shared between calls,
 * so each createView call builds a fresh, unattached tree whose id-tagged views can be located
 * with findViewById.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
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

public class sdk_yiji_selectcard_view_layout {
    /**
     * Every view is built with a null AttributeSet, so no XML attributes apply. Everything comes
     * from the setters and LayoutParams below, and the context is used only to construct the
     * views.
     */
    public View createView(Context ctx) {
        LinearLayout linearLayout1 = new LinearLayout(ctx, null);
        // llp is reassigned before each addView. Each child keeps a reference to the params object
        // it was added with, so changing an object after it has been added would also change that
        // earlier child.
        LinearLayout.LayoutParams llp = null;
        linearLayout1.setBackgroundColor(ResLoader.getColor(R.color.default_line_indicator_unselected_color));
        linearLayout1.setOrientation(LinearLayout.VERTICAL);

        // This is the header bar. It sets horizontal padding only, because its top and bottom
        // padding come from the 0dp conversion.
        RelativeLayout relativeLayout = new RelativeLayout(ctx, null);
        relativeLayout.setBackgroundColor(ResLoader.getColor(R.color.white));
        relativeLayout.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
            ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
            ResLoader.getDim(0.0, "dp"));

        ImageButton imageButton1 = new ImageButton(ctx, null);
        // The id makes this button reachable through findViewById on the returned tree. The rules
        // below pin it to the bar's left edge and center it vertically.
        imageButton1.setId(R.id.bottom);
        imageButton1.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.action_exchange));
        imageButton1.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Width and height come from two different dimension resources, so the button is not
        // necessarily square.
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
            ResLoader.getDim(R.dimen.activity_horizontal_margin), ResLoader.getDim(R.dimen.activity_vertical_margin));
        rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);
        relativeLayout.addView(imageButton1, rlp);
        TextView textView1 = new TextView(ctx, null);
        // ARGB literal: alpha FF, so opaque black.
        textView1.setTextColor(0xFF000000);
        // The title is a literal rather than a string resource, so changing or localizing it means
        // editing this line.
        textView1.setText("收银台-易极付");
        textView1.setTextSize(ResLoader.getDim(R.dimen.list_padding));
        rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centers the title across the whole bar, regardless of where the button
        // sits.
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(textView1, rlp);
        // The bar spans the full width and takes a fixed height from a dimension resource. It is
        // added first, so it sits at the top of the column.
        llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            ResLoader.getDim(R.dimen.default_line_indicator_line_width));
        linearLayout1.addView(relativeLayout, llp);
        LinearLayout linearLayout = new LinearLayout(ctx, null);
        // This is the order block. Its id lets the whole block be found, and one dimension gives
        // it equal padding on all four sides.
        linearLayout.setId(R.id.top);
        linearLayout.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
            ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
            ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
            ResLoader.getDim(R.dimen.default_line_indicator_stroke_width));
        TextView textView2 = new TextView(ctx, null);
        textView2.setTextColor(ResLoader.getColor(R.color.head_number_color));
        textView2.setText("订单信息");
        llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(textView2, llp);
        // A View with only a background color and a height of 1dp draws a horizontal divider. The
        // 8dp top and bottom margins keep it clear of the texts above and below.
        View view1 = new View(ctx, null);
        view1.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
        llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            ResLoader.getDim(1.0, "dp"));
        llp.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(0.0, "dp"),
            ResLoader.getDim(8.0, "dp"));
        linearLayout.addView(view1, llp);
        // No orientation is set, so this row keeps LinearLayout's default horizontal orientation
        // and the label and number share one line.
        LinearLayout linearLayout2 = new LinearLayout(ctx, null);
        TextView textView4 = new TextView(ctx, null);
        // Alpha 0x38 is 56 of 255, which is about 22% opaque black, so this label renders as a
        // faint grey.
        textView4.setTextColor(0x38000000);
        textView4.setText("订单编号:  ");
        llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout2.addView(textView4, llp);
        TextView textView3 = new TextView(ctx, null);
        // The number view carries an id so it can be looked up. The text set here is only what the
        // view shows until something changes it.
        textView3.setId(R.id.STROKE);
        textView3.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
        textView3.setText("12345678");
        llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout2.addView(textView3, llp);
        llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(linearLayout2, llp);
        TextView textView5 = new TextView(ctx, null);
        textView5.setId(R.id.FILL);
        textView5.setTextColor(ResLoader.getColor(R.color.green));
        textView5.setText("全新夏季新款八五折优惠服装海澜之家男士衬衫一件，50名先来送打折券");
        // The description fills the block's width, so long text wraps inside the block instead of
        // widening it. It has an 8dp top margin and no divider-style bottom margin.
        llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        llp.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(0.0, "dp"),
            ResLoader.getDim(0.0, "dp"));
        linearLayout.addView(textView5, llp);
        // This second divider repeats the first one's color, 1dp height and 8dp vertical margins,
        // separating the description from the amount row.
        View view2 = new View(ctx, null);
        view2.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
        llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            ResLoader.getDim(1.0, "dp"));
        llp.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(0.0, "dp"),
            ResLoader.getDim(8.0, "dp"));
        linearLayout.addView(view2, llp);
        LinearLayout linearLayout3 = new LinearLayout(ctx, null);
        // setGravity aligns the row's content, so the label and amount are pushed to the right
        // edge. Because the row is added MATCH_PARENT wide, that edge is the block's right side.
        linearLayout3.setGravity(Gravity.RIGHT);
        TextView textView6 = new TextView(ctx, null);
        textView6.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
        textView6.setText("实付金额:  ");
        llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout3.addView(textView6, llp);
        TextView textView7 = new TextView(ctx, null);
        textView7.setId(R.id.accordion);
        textView7.setTextColor(ResLoader.getColor(R.color.head_number_color));
        textView7.setText("￥1000.00");
        // The amount uses the same text-size resource as the header title, making it larger than
        // the other block texts, which keep the default size.
        textView7.setTextSize(ResLoader.getDim(R.dimen.list_padding));
        llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout3.addView(textView7, llp);
        llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(linearLayout3, llp);
        llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        // Left, top and right margins come from the shared dimension, but the bottom margin is 0.
        // The gap below the block therefore comes from the next row's top margin.
        llp.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
            ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
            ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"));
        linearLayout1.addView(linearLayout, llp);
        LinearLayout linearLayout4 = new LinearLayout(ctx, null);
        // This is the cardholder row. CENTER_VERTICAL gravity lines up the label, the text area
        // and the icon along the row's vertical middle.
        linearLayout4.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout4.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout4.setPadding(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"),
            ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"));
        TextView textView8 = new TextView(ctx, null);
        textView8.setGravity(Gravity.CENTER_VERTICAL);
        textView8.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
        textView8.setText("持卡人      ");
        llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT);
        textView8.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
            ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        textView8.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        linearLayout4.addView(textView8, llp);
        RelativeLayout relativeLayout2 = new RelativeLayout(ctx, null);
        TextView textView10 = new TextView(ctx, null);
        // This text view gets an id but no text here, so it shows nothing unless its text is set
        // through that id.
        textView10.setId(R.id.time_day);
        textView10.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        rlp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        rlp.setMargins(ResLoader.getDim(R.dimen.umeng_fb_item_content_size), ResLoader.getDim(0.0, "dp"),
            ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        relativeLayout2.addView(textView10, rlp);
        llp = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"),
            LinearLayout.LayoutParams.WRAP_CONTENT);
        // A width of 0 with a weight hands this child the leftover width. It is the only weighted
        // child in the row, so the value 9 only matters against weights added later. For example,
        // in a 360px row with 16px right padding, a 100px label and a 60px icon, it receives
        // 184px.
        llp.weight = 9.0f;
        linearLayout4.addView(relativeLayout2, llp);
        ImageView imageView1 = new ImageView(ctx, null);
        imageView1.setId(R.id.change_zoom);
        imageView1.setImageDrawable(ResLoader.getDrawable(R.drawable.animation_shake1));
        llp = new LinearLayout.LayoutParams(ResLoader.getDim(20.0, "dp"),
            ResLoader.getDim(20.0, "dp"));
        linearLayout4.addView(imageView1, llp);
        // The row's height is fixed by pool_detail_height rather than wrapping its content. All
        // four margins use the shared dimension.
        llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            ResLoader.getDim(R.dimen.pool_detail_height));
        llp.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
            ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
            ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
            ResLoader.getDim(R.dimen.default_line_indicator_stroke_width));
        linearLayout1.addView(linearLayout4, llp);
        // The second row reuses the cardholder row's background, the same height resource, and the
        // same weight-plus-icon arrangement.
        LinearLayout linearLayout5 = new LinearLayout(ctx, null);
        linearLayout5.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout5.setId(R.id.left_lay);
        linearLayout5.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        linearLayout5.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout5.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
            ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
            ResLoader.getDim(0.0, "dp"));
        RelativeLayout relativeLayout4 = new RelativeLayout(ctx, null);
        TextView textView15 = new TextView(ctx, null);
        textView15.setId(R.id.search_book_contents_failed);
        textView15.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
        textView15.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        rlp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        relativeLayout4.addView(textView15, rlp);
        TextView textView19 = new TextView(ctx, null);
        // These three texts start empty and differ only in ids and placement. Each is found
        // through its own id.
        textView19.setId(R.id.search_book_contents_succeeded);
        textView19.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
        textView19.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        rlp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        // RIGHT_OF resolves against a sibling's id within the same RelativeLayout. Removing the
        // setId on the first text would break this rule, and without the rule the texts would
        // overlap at the top left.
        rlp.addRule(RelativeLayout.RIGHT_OF, R.id.search_book_contents_failed);
        rlp.setMargins(ResLoader.getDim(8.5, "dp"), ResLoader.getDim(0.0, "dp"),
            ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        relativeLayout4.addView(textView19, rlp);
        TextView textView11 = new TextView(ctx, null);
        textView11.setId(R.id.tag_category_name);
        textView11.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
        textView11.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        rlp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        // This chains the third text to the right of the second. The 8.5dp gap appears only
        // between the first and second texts, because this one sets no margin.
        rlp.addRule(RelativeLayout.RIGHT_OF, R.id.search_book_contents_succeeded);
        relativeLayout4.addView(textView11, rlp);
        llp = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"),
            LinearLayout.LayoutParams.WRAP_CONTENT);
        llp.weight = 9.0f;
        linearLayout5.addView(relativeLayout4, llp);
        ImageView imageView3 = new ImageView(ctx, null);
        imageView3.setImageDrawable(ResLoader.getDrawable(R.drawable.ad_title_share_n));
        // The icon here is 20dp wide and 30dp tall, while the cardholder row's icon is 20dp
        // square.
        llp = new LinearLayout.LayoutParams(ResLoader.getDim(20.0, "dp"),
            ResLoader.getDim(30.0, "dp"));
        linearLayout5.addView(imageView3, llp);
        llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            ResLoader.getDim(R.dimen.pool_detail_height));
        // There is no top margin, so this row sits right under the cardholder row and the gap
        // comes from that row's bottom margin. There is also no bottom margin, so the button's
        // 36dp top margin sets the space below.
        llp.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
            ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
            ResLoader.getDim(0.0, "dp"));
        linearLayout1.addView(linearLayout5, llp);
        Button button1 = new Button(ctx, null);
        // The button's id lets it be looked up, for example to attach a click listener. No
        // listener is set in this method.
        button1.setId(R.id.stack);
        button1.setBackgroundColor(ResLoader.getColor(R.color.default_title_indicator_footer_color));
        button1.setTextColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        button1.setText("下一步");
        button1.setTextSize(ResLoader.getDim(R.dimen.list_padding));
        llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            ResLoader.getDim(R.dimen.default_title_indicator_text_size));
        llp.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
            ResLoader.getDim(36.0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
            ResLoader.getDim(0.0, "dp"));
        linearLayout1.addView(button1, llp);
        TextView textView21 = new TextView(ctx, null);
        // GONE takes no space in the layout, so this text's 24dp and 12dp margins have no effect
        // until its visibility is changed.
        textView21.setVisibility(View.GONE);
        textView21.setId(R.id.buttx);
        textView21.setTextColor(ResLoader.getColor(R.color.head_number_color));
        textView21.setText("选择其他支付方式");
        textView21.setPadding(ResLoader.getDim(6.0, "dp"),
            ResLoader.getDim(6.0, "dp"), ResLoader.getDim(6.0, "dp"), ResLoader.getDim(6.0, "dp"));
        textView21.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        // llp.gravity is the child's layout gravity inside the vertical parent, so the wrapped
        // text sits at the right edge. This differs from setGravity, which positions content
        // within a view.
        llp.gravity = Gravity.RIGHT;
        llp.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(24.0, "dp"),
            ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(12.0, "dp"));
        linearLayout1.addView(textView21, llp);
        TextView textView1111 = new TextView(ctx, null);
        // The text is anchored to the bottom and centered horizontally inside this view. It is not
        // placed at the top of it.
        textView1111.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
        textView1111.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
        textView1111.setText(ResLoader.getString(R.string.pull_to_refresh_pull_label22));
        textView1111.setTextSize(ResLoader.getDim(R.dimen.header_height));
        // This child is last and MATCH_PARENT tall, so it is measured against the height left
        // after the earlier children. That puts its bottom-aligned text near the screen's bottom,
        // raised by the bottom margin.
        llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT);
        llp.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"),
            ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.default_title_indicator_top_padding));
        linearLayout1.addView(textView1111, llp);
        llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT);
        // The root is returned with no parent. Whoever adds it to a container decides its own
        // layout parameters.
        return linearLayout1;
    }
}

/*
 * createView assembles a vertical LinearLayout and returns it, with three stacked sections. The
 * first is a white title bar with the bottom image button at the left and a centred title. The
 * second is a content area where a yellow order card (order number, tv_want_count text, amount)
 * has an image drawn over its top-right corner. The third is the full-width view_count button.
 * Every view is newly created on each call, and most colours, all sizes and both drawables are
 * looked up through ResLoader. The ids set here, including R.id.bottom, are what callers pass to
 * findViewById to reach these views.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 *ID                            values
 * +------+----------------+---+--------------+
 * | view | id             | R | name         |
 * +------+----------------+---+--------------+
 * | LinearLayout | top | R | @id/top |
 * | TextView | iv_want | R | @id/iv_want |
 * | TextView | company_data | R | @id/company_data |
 * | TextView | tv_want_count | R | @id/tv_want_count |
 * | Button | view_count | R | @id/view_count |
 */
public class sdk_paysuccess_layout {
    /**
     * Because main is vertical, the order of the three top-level blocks sets their order on
     * screen. The title bar and the button have fixed dimension heights, while the content area
     * wraps its card.
     */
    public View createView(Context context) {
        LinearLayout main = new LinearLayout(context, null);
        main.setBackgroundColor(ResLoader.getColor(R.color.default_line_indicator_unselected_color));
        main.setOrientation(LinearLayout.VERTICAL);
        {
            RelativeLayout titlebar = new RelativeLayout(context, null);
            titlebar.setBackgroundColor(ResLoader.getColor(R.color.white));
            // Horizontal padding keeps the left-aligned button off the bar's edge. Vertical
            // padding is 0 dp, so the bar's fixed height is used in full.
            titlebar.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"));
            {
                ImageButton bottom = new ImageButton(context, null);
                bottom.setId(R.id.bottom);
                bottom.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.action_exchange));
                bottom.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The width and height come from R.dimen.activity_horizontal_margin and
                // R.dimen.activity_vertical_margin, and the background drawable fills that box.
                // ALIGN_PARENT_LEFT with CENTER_VERTICAL pins the button to the left edge, centred
                // in the bar's height.
                ViewGroup.LayoutParams titlebarParams = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.activity_horizontal_margin), ResLoader.getDim(R.dimen.activity_vertical_margin));
                ((RelativeLayout.LayoutParams) titlebarParams).addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                ((RelativeLayout.LayoutParams) titlebarParams).addRule(RelativeLayout.CENTER_VERTICAL);
                titlebar.addView(bottom, titlebarParams);
            }
            {
                TextView textView = new TextView(context, null);
                textView.setTextColor(Color.BLACK);
                textView.setText("收银台-易极付");
                textView.setTextSize(ResLoader.getDim(R.dimen.list_padding));
                ViewGroup.LayoutParams titlebarParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((RelativeLayout.LayoutParams) titlebarParams).addRule(RelativeLayout.CENTER_IN_PARENT);
                titlebar.addView(textView, titlebarParams);
            }
            // The bar height uses R.dimen.default_line_indicator_line_width, the same lookup that
            // sizes the encode_succeeded panel and the button row in sdk_payok_view_layout.
            ViewGroup.LayoutParams mainParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.default_line_indicator_line_width));
            main.addView(titlebar, mainParams);
        }
        {
            // A RelativeLayout lets the image added after the card overlap it, because later
            // children are drawn over earlier ones.
            RelativeLayout content = new RelativeLayout(context, null);
            {
                LinearLayout linearLayout = new LinearLayout(context, null);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                {
                    LinearLayout top = new LinearLayout(context, null);
                    top.setId(R.id.top);
                    top.setBackgroundColor(ResLoader.getColor(R.color.yellow));
                    top.setOrientation(LinearLayout.VERTICAL);
                    // Equal padding of R.dimen.default_line_indicator_stroke_width on all four
                    // sides insets every row of the card by the same amount.
                    top.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width));
                    {
                        TextView textView = new TextView(context, null);
                        textView.setTextColor(ResLoader.getColor(R.color.head_number_color));
                        textView.setText("订单信息");
                        ViewGroup.LayoutParams topParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        top.addView(textView, topParams);
                    }
                    {
                        View view = new View(context, null);
                        view.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
                        // This is a 1 dp divider with 8 dp above and below; the same divider
                        // repeats after tv_want_count, before the amount row.
                        ViewGroup.LayoutParams topParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
                        ((LinearLayout.LayoutParams) topParams).setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(8, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(8, "dp"));
                        top.addView(view, topParams);
                    }
                    {
                        // The default horizontal orientation puts the order-number label and
                        // iv_want side by side on one line.
                        LinearLayout linearLayout2 = new LinearLayout(context, null);
                        {
                            TextView textView = new TextView(context, null);
                            textView.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
                            textView.setText("订单编号:  ");
                            ViewGroup.LayoutParams linearLayout2Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            linearLayout2.addView(textView, linearLayout2Params);
                        }
                        {
                            TextView iv_want = new TextView(context, null);
                            iv_want.setId(R.id.iv_want);
                            iv_want.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
                            // iv_want starts with the text 12345678, in the same colour as its
                            // label.
                            iv_want.setText("12345678");
                            ViewGroup.LayoutParams linearLayout2Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            linearLayout2.addView(iv_want, linearLayout2Params);
                        }
                        ViewGroup.LayoutParams topParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        top.addView(linearLayout2, topParams);
                    }
                    {
                        TextView tv_want_count = new TextView(context, null);
                        tv_want_count.setId(R.id.tv_want_count);
                        tv_want_count.setTextColor(ResLoader.getColor(R.color.green));
                        tv_want_count.setText("全新夏季新款八五折优惠服装海澜之家男士衬衫一件，50名先来送打折券");
                        // tv_want_count spans the card width (MATCH_PARENT), so its long text
                        // wraps onto further lines. The 8 dp top margin separates it from the
                        // order-number row.
                        ViewGroup.LayoutParams topParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        ((LinearLayout.LayoutParams) topParams).setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(8, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
                        top.addView(tv_want_count, topParams);
                    }
                    {
                        View view = new View(context, null);
                        view.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
                        ViewGroup.LayoutParams topParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
                        ((LinearLayout.LayoutParams) topParams).setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(8, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(8, "dp"));
                        top.addView(view, topParams);
                    }
                    {
                        LinearLayout linearlayout3 = new LinearLayout(context, null);
                        // Gravity.RIGHT on this horizontal row pushes the label and company_data
                        // to the card's right edge.
                        linearlayout3.setGravity(Gravity.RIGHT);
                        {
                            TextView textView = new TextView(context, null);
                            textView.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
                            textView.setText("实付金额:  ");
                            ViewGroup.LayoutParams linearLayout3Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            linearlayout3.addView(textView, linearLayout3Params);
                        }
                        {
                            TextView company_data = new TextView(context, null);
                            company_data.setId(R.id.company_data);
                            company_data.setTextColor(ResLoader.getColor(R.color.head_number_color));
                            company_data.setText("￥1000.00");
                            // In the card, only company_data and the heading use
                            // R.color.head_number_color, and only company_data also takes the
                            // R.dimen.list_padding text size.
                            company_data.setTextSize(ResLoader.getDim(R.dimen.list_padding));
                            ViewGroup.LayoutParams linearLayout3Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            linearlayout3.addView(company_data, linearLayout3Params);
                        }
                        ViewGroup.LayoutParams topParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        top.addView(linearlayout3, topParams);
                    }
                    ViewGroup.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    linearLayout.addView(top, linearLayoutParams);
                }
                ViewGroup.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((RelativeLayout.LayoutParams) contentParams).setMargins(ResLoader.getDim(12, "dp"), ResLoader.getDim(12, "dp"), ResLoader.getDim(12, "dp"), ResLoader.getDim(12, "dp"));
                content.addView(linearLayout, contentParams);
            }
            {
                ImageView imageView = new ImageView(context, null);
                imageView.setImageDrawable(ResLoader.getDrawable(R.drawable.ad_title_laybg));
                ViewGroup.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((RelativeLayout.LayoutParams) contentParams).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                ((RelativeLayout.LayoutParams) contentParams).setMargins(ResLoader.getDim(24, "dp"), ResLoader.getDim(24, "dp"), ResLoader.getDim(24, "dp"), ResLoader.getDim(24, "dp"));
                content.addView(imageView, contentParams);
            }
            ViewGroup.LayoutParams mainParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            main.addView(content, mainParams);
        }
        {
            Button view_count = new Button(context, null);
            view_count.setId(R.id.view_count);
            // Unlike stack in sdk_payok_view_layout, this button keeps a solid
            // R.color.default_title_indicator_footer_color background. Its text uses
            // R.color.default_circle_indicator_fill_color.
            view_count.setBackgroundColor(ResLoader.getColor(R.color.default_title_indicator_footer_color));
            view_count.setTextColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
            view_count.setText("确认");
            view_count.setTextSize(ResLoader.getDim(R.dimen.list_padding));
            ViewGroup.LayoutParams mainParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.default_title_indicator_text_size));
            ((LinearLayout.LayoutParams) mainParams).setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(48, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"));
            main.addView(view_count, mainParams);
        }
        ViewGroup.LayoutParams mainParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return main;
    }


}

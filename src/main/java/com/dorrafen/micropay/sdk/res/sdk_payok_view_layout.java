/*
 * Builds a payment-result view tree in code and returns its root, a vertical LinearLayout. It
 * stacks four sections in order: the encode_succeeded panel with the centred quit text, a padded
 * column holding the iv_send and rl_want texts, a 1 dp divider, and a row with the stack button
 * labelled 确定. Colours and sizes come from ResLoader lookups. The ids set on encode_succeeded,
 * quit, iv_send, rl_want and stack let code holding the returned view reach them with
 * findViewById. Each call creates a new tree, and no field keeps it.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * | LinearLayout | encode_succeeded | R | @id/encode_succeeded |
 * | TextView | quit | R | @id/quit |
 * | TextView | iv_send | R | @id/iv_send |
 * | TextView | rl_want | R | @id/rl_want |
 * | Button | stack | R | @id/stack |
 */
public class sdk_payok_view_layout {
    /**
     * Each nested block builds one child, fills it, then attaches it with LayoutParams of the
     * parent's own type, so that weight on a LinearLayout and addRule on a RelativeLayout are
     * honoured.
     */
    public View createView(Context context) {
        LinearLayout ll_wait_for_scan = new LinearLayout(context, null);
        ll_wait_for_scan.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        // With vertical orientation, the order of the addView calls below is the top-to-bottom
        // order on screen, so moving a block moves that section.
        ll_wait_for_scan.setOrientation(LinearLayout.VERTICAL);
        {
            LinearLayout encode_succeeded = new LinearLayout(context, null);
            encode_succeeded.setId(R.id.encode_succeeded);
            encode_succeeded.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
            encode_succeeded.setOrientation(LinearLayout.VERTICAL);
            {
                // The RelativeLayout lets CENTER_IN_PARENT centre quit both horizontally and
                // vertically within the space the panel gives it.
                RelativeLayout relativeLayout = new RelativeLayout(context, null);
                TextView quit = new TextView(context, null);
                quit.setId(R.id.quit);
                quit.setTextColor(ResLoader.getColor(R.color.head_number_color));
                quit.setTextSize(ResLoader.getDim(R.dimen.list_padding));
                ViewGroup.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((RelativeLayout.LayoutParams) relativeLayoutParams).addRule(RelativeLayout.CENTER_IN_PARENT);
                relativeLayout.addView(quit, relativeLayoutParams);
                // The height comes from ResLoader.getDim(0, "dp") together with weight 1f.
                // LinearLayout hands its leftover height to weighted children, and this is the
                // panel's only child, so it takes the panel's whole height.
                ViewGroup.LayoutParams encode_succeededParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(0, "dp"));
                ((LinearLayout.LayoutParams) encode_succeededParams).weight = 1f;
                encode_succeeded.addView(relativeLayout, encode_succeededParams);
            }
            // The panel's height is the fixed R.dimen.default_line_indicator_line_width value, the
            // same as the button row at the bottom, so quit is centred in a band of that size.
            ViewGroup.LayoutParams ll_wait_for_scanParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.default_line_indicator_line_width));
            ll_wait_for_scan.addView(encode_succeeded, ll_wait_for_scanParams);
        }
        {
            LinearLayout linearLayout = new LinearLayout(context, null);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            // The sides use R.dimen.default_line_indicator_stroke_width, matching the button row
            // below. The top and bottom use 20 dp and 30 dp, so the texts sit slightly above the
            // middle of this section.
            linearLayout.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(20, "dp"),ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(30, "dp"));
            {
                // Each text gets its own wrapping LinearLayout, and the column's Gravity.CENTER
                // centres those wrappers horizontally.
                LinearLayout linearLayout2 = new LinearLayout(context, null);
                TextView iv_send = new TextView(context, null);
                iv_send.setGravity(Gravity.CENTER_HORIZONTAL);
                iv_send.setId(R.id.iv_send);
                // iv_send sets no text colour and keeps the TextView default, unlike rl_want,
                // which uses R.color.head_number_color.
                iv_send.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
                ViewGroup.LayoutParams linearLayout2Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout2.addView(iv_send, linearLayout2Params);
                ViewGroup.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout.addView(linearLayout2, linearLayoutParams);
            }
            {
                LinearLayout linearLayout3 = new LinearLayout(context, null);
                TextView rl_want = new TextView(context, null);
                rl_want.setGravity(Gravity.CENTER_HORIZONTAL);
                rl_want.setId(R.id.rl_want);
                rl_want.setTextColor(ResLoader.getColor(R.color.head_number_color));
                rl_want.setTextSize(ResLoader.getDim(R.dimen.list_padding));
                ViewGroup.LayoutParams linearLayout3Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout3.addView(rl_want, linearLayout3Params);
                ViewGroup.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout.addView(linearLayout3, linearLayoutParams);
            }
            // The section is full width but only as tall as the two texts plus padding, so its
            // height grows with their content.
            ViewGroup.LayoutParams ll_wait_for_scanParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll_wait_for_scan.addView(linearLayout, ll_wait_for_scanParams);
        }
        {
            View view = new View(context, null);
            view.setBackgroundColor(ResLoader.getColor(R.color.milky));
            // A 1 dp full-width strip in R.color.milky separates the texts from the button row.
            ViewGroup.LayoutParams ll_wait_for_scanParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
            ll_wait_for_scan.addView(view, ll_wait_for_scanParams);
        }
        {
            LinearLayout linearLayout = new LinearLayout(context, null);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            // The top and bottom padding pass 0 dp, so only the sides are inset.
            linearLayout.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"));
            {
                Button stack = new Button(context, null);
                stack.setId(R.id.stack);
                // With the Button's own background removed, only its text draws, over the root's
                // R.color.default_circle_indicator_fill_color.
                stack.setBackgroundDrawable(null);
                stack.setTextColor(ResLoader.getColor(R.color.head_number_color));
                stack.setText("确定");
                stack.setTextSize(ResLoader.getDim(R.dimen.list_padding));
                // The button's height is R.dimen.default_title_indicator_text_size inside a row
                // R.dimen.default_line_indicator_line_width tall. The row's
                // Gravity.CENTER_VERTICAL centres the button when the two heights differ.
                ViewGroup.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.default_title_indicator_text_size));
                linearLayout.addView(stack, linearLayoutParams);
            }
            ViewGroup.LayoutParams ll_wait_for_scanParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.default_line_indicator_line_width));
            ll_wait_for_scan.addView(linearLayout, ll_wait_for_scanParams);
        }
        ViewGroup.LayoutParams ll_wait_for_scanParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return ll_wait_for_scan;
    }


}

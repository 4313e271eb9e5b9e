/*
 * Builds, entirely in code, the form for the second step of password recovery, where the user
 * confirms their identity. The only method creates a vertical tree of views: a header bar with an
 * image button and a centered title, a green caption, four labelled input rows separated by thin
 * dividers, and a full-width button at the bottom. Colors, sizes and images come from ResLoader,
 * looked up by R resource ids, and the class keeps no state. Each call builds a new tree and
 * returns only its root, so callers reach the inner fields through the ids set here.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * Builds the identity verification form of the second password recovery step in code.
 */
public class sdk_yiji_fgtpwd_step2_view_layout {

    /**
     * Creates each view with the given context, sets it up, and adds it to its parent with
     * explicit layout params, working top to bottom, so the order of the addView calls is the
     * order on screen. Nothing is inflated from XML and the tree is not attached to any window.
     * The returned root has no layout params of its own, so the caller's container decides its
     * size.
     */
    public View createView(Context context) {
        // The root column, tinted with a line-indicator color behind the white header and the
        // rows. It holds, in order, the header, the caption, the form and the button.
        LinearLayout LinearLayout1 = new LinearLayout(context, null);
        LinearLayout1.setBackgroundColor(ResLoader.getColor(R.color.default_line_indicator_unselected_color));
        LinearLayout1.setOrientation(LinearLayout.VERTICAL);
        // A white wrapper around the header bar, given the id R.id.encode_succeeded so code
        // holding only the root can still find the header.
        LinearLayout LinearLayout2 = new LinearLayout(context, null);
        LinearLayout2.setId(R.id.encode_succeeded);
        LinearLayout2.setBackgroundColor(ResLoader.getColor(R.color.white));
        LinearLayout2.setOrientation(LinearLayout.VERTICAL);
        // The header bar uses a RelativeLayout so the button and the title can be placed by rules
        // on top of each other. Left and right padding use the same dimension as the form's side
        // margins, so the button lines up with the rows below it.
        RelativeLayout RelativeLayout3 = new RelativeLayout(context, null);
        RelativeLayout3.setBackgroundColor(ResLoader.getColor(R.color.white));
        RelativeLayout3.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width ), ResLoader.getDim(0.0, "dp")
                , ResLoader.getDim(R.dimen.default_line_indicator_stroke_width ), ResLoader.getDim(0.0, "dp"));
        // The image button at the left of the header, found through R.id.bottom. No click listener
        // is set here, so whoever receives the view has to wire it up.
        ImageButton ImageButton4 = new ImageButton(context, null);
        ImageButton4.setId(R.id.bottom);
        ImageButton4.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.action_exchange));
        ImageButton4.setScaleType(ScaleType.FIT_CENTER);
        // Width and height come from two separate dimension resources, so the button's size does
        // not depend on the image's own size. FIT_CENTER scales the image to fit inside that box.
        RelativeLayout.LayoutParams ImageButton4_param = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.activity_horizontal_margin ),
                ResLoader.getDim(R.dimen.activity_vertical_margin ));
        ImageButton4_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        ImageButton4_param.addRule(RelativeLayout.CENTER_VERTICAL);
        RelativeLayout3.addView(ImageButton4, ImageButton4_param);
        // The fixed title text of the header, drawn in black.
        TextView TextView5 = new TextView(context, null);
        TextView5.setTextColor(Color.BLACK);
        TextView5.setText("收银台-易极付");
        TextView5.setTextSize(ResLoader.getDim(R.dimen.list_padding));
        RelativeLayout.LayoutParams TextView5_param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centers the title on the whole bar, not on the space left after the
        // button. If the title gets longer, it can overlap the button.
        TextView5_param.addRule(RelativeLayout.CENTER_IN_PARENT);
        RelativeLayout3.addView(TextView5, TextView5_param);

        // The bar and its wrapper get the same fixed height resource, so the wrapper adds no
        // visible height of its own.
        LinearLayout2.addView(RelativeLayout3, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.default_line_indicator_line_width )));

        LinearLayout1.addView(LinearLayout2, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.default_line_indicator_line_width )));
        // A green caption above the form, with the same margin on all four sides.
        TextView TextView8 = new TextView(context, null);
        TextView8.setTextColor(ResLoader.getColor(R.color.green));
        TextView8.setText("验证身份信息");
        LinearLayout.LayoutParams TextView8_param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView8_param.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width ),
                ResLoader.getDim(R.dimen.default_line_indicator_stroke_width )
                , ResLoader.getDim(R.dimen.default_line_indicator_stroke_width ),
                ResLoader.getDim(R.dimen.default_line_indicator_stroke_width ));
        LinearLayout1.addView(TextView8, TextView8_param);
        // The form column holds two single rows (name and ID number), each followed by a divider.
        // It then holds a nested group with the expiry and CVN2 rows.
        LinearLayout LinearLayout9 = new LinearLayout(context, null);
        LinearLayout9.setOrientation(LinearLayout.VERTICAL);
        // Each row follows the same pattern: a horizontal line with a white-ish fill, contents
        // centered vertically, and only left padding. The indicator icon at the right therefore
        // sits flush with the right edge.
        LinearLayout LinearLayout10 = new LinearLayout(context, null);
        LinearLayout10.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout10.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        LinearLayout10.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout10.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width ), ResLoader.getDim(0.0, "dp")
                , ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        TextView TextView11 = new TextView(context, null);
        TextView11.setTextColor(ResLoader.getColor(R.color.green));
        TextView11.setText("真实姓名");
        TextView11.setTextSize(ResLoader.getDim(R.dimen.shadow_width ));
        // A zero width together with a weight makes LinearLayout split the row's width by weight
        // alone. The label, field and icon use weights 3, 9 and 1, 13 in total. On a row 1300 px
        // wide after padding, that gives 300, 900 and 100 px.
        LinearLayout.LayoutParams TextView11_param = new LinearLayout.LayoutParams(ResLoader.getDim(
                0.0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView11_param.weight = 3.0f;
        LinearLayout10.addView(TextView11, TextView11_param);
        // Name field, found through R.id.time_day. It has no key listener or input type, so it
        // takes free text.
        EditText EditText12 = new EditText(context, null);
        EditText12.setId(R.id.time_day);
        // IME_ACTION_DONE shows a done key on each field instead of a next key, so the keyboard
        // does not move on to the next row by itself.
        EditText12.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Removing the background drops the EditText's default underline, so the row's fill and
        // the dividers below act as the field's border.
        EditText12.setBackgroundDrawable(null);
        EditText12.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
        EditText12.setHintTextColor(ResLoader.getColor(R.color.milky));
        EditText12.setTextSize(ResLoader.getDim(R.dimen.shadow_width ));
        EditText12.setHint("请输入真实姓名");
        LinearLayout.LayoutParams EditText12_param = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        EditText12_param.weight = 9.0f;
        LinearLayout10.addView(EditText12, EditText12_param);
        // The status icon for the name row, found through R.id.seller. INVISIBLE, unlike GONE,
        // keeps its 1/13 share of the width, so showing it later does not make the field shift.
        ImageView ImageView13 = new ImageView(context, null);
        ImageView13.setVisibility(View.INVISIBLE);
        ImageView13.setId(R.id.seller);
        ImageView13.setImageDrawable(ResLoader.getDrawable(R.drawable.action_layout_bg));
        ImageView13.setScaleType(ScaleType.CENTER_INSIDE);
        LinearLayout.LayoutParams ImageView13_param = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"), ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView13_param.weight = 1.0f;
        LinearLayout10.addView(ImageView13, ImageView13_param);

        // Every row gets the fixed height pool_detail_height. The icon uses MATCH_PARENT height,
        // so it fills the row's full height.
        LinearLayout9.addView(LinearLayout10, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.pool_detail_height )));
        // A 1 dp divider. Its left and right margins leave it inset by the same amount as the
        // text, rather than running across the full width.
        View View14 = new View(context, null);
        View14.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
        LinearLayout.LayoutParams View14_param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
        View14_param.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width ),
                ResLoader.getDim(0.0, "dp")
                , ResLoader.getDim(R.dimen.default_line_indicator_stroke_width ),
                ResLoader.getDim(0.0, "dp"));
        LinearLayout9.addView(View14, View14_param);
        // The ID-number row, built the same way as the name row.
        LinearLayout LinearLayout15 = new LinearLayout(context, null);
        LinearLayout15.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout15.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        LinearLayout15.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout15.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width ), ResLoader.getDim(0.0, "dp")
                , ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        TextView TextView16 = new TextView(context, null);
        TextView16.setTextColor(ResLoader.getColor(R.color.green));
        TextView16.setText("身份证号");
        TextView16.setTextSize(ResLoader.getDim(R.dimen.shadow_width ));
        LinearLayout.LayoutParams TextView16_param = new LinearLayout.LayoutParams(ResLoader.getDim(
                0.0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView16_param.weight = 3.0f;
        LinearLayout15.addView(TextView16, TextView16_param);
        // ID-number field, found through R.id.lottery_lay. Unlike the expiry and CVN2 fields it is
        // not limited to digits, so letters can be entered too.
        EditText EditText17 = new EditText(context, null);
        EditText17.setId(R.id.lottery_lay);
        EditText17.setImeOptions(EditorInfo.IME_ACTION_DONE);
        EditText17.setBackgroundDrawable(null);
        EditText17.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
        EditText17.setHintTextColor(ResLoader.getColor(R.color.milky));
        EditText17.setTextSize(ResLoader.getDim(R.dimen.shadow_width ));
        EditText17.setHint("请输入身份证号码");
        LinearLayout.LayoutParams EditText17_param = new LinearLayout.LayoutParams(ResLoader.getDim(
                0.0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
        EditText17_param.weight = 9.0f;
        LinearLayout15.addView(EditText17, EditText17_param);
        // The status icon for the ID row, found through R.id.lottery_img, hidden in the same way.
        ImageView ImageView18 = new ImageView(context, null);
        ImageView18.setVisibility(View.INVISIBLE);
        ImageView18.setId(R.id.lottery_img);
        ImageView18.setImageDrawable(ResLoader.getDrawable(R.drawable.action_layout_bg));
        ImageView18.setScaleType(ScaleType.CENTER_INSIDE);
        LinearLayout.LayoutParams ImageView18_param = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"), ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView18_param.weight = 1.0f;
        LinearLayout15.addView(ImageView18, ImageView18_param);

        LinearLayout9.addView(LinearLayout15, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.pool_detail_height )));
        View View19 = new View(context, null);
        View19.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
        LinearLayout.LayoutParams View19_param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
        View19_param.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width ),
                ResLoader.getDim(0.0, "dp")
                , ResLoader.getDim(R.dimen.default_line_indicator_stroke_width ),
                ResLoader.getDim(0.0, "dp"));
        LinearLayout9.addView(View19, View19_param);
        // The expiry and CVN2 rows sit inside their own vertical group, found through
        // R.id.pullFromEnd. Code can then look up, show or hide these two rows, with their
        // dividers, as one view.
        LinearLayout LinearLayout20 = new LinearLayout(context, null);
        LinearLayout20.setId(R.id.pullFromEnd);
        LinearLayout20.setOrientation(LinearLayout.VERTICAL);
        LinearLayout LinearLayout21 = new LinearLayout(context, null);
        LinearLayout21.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout21.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        LinearLayout21.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout21.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width ), ResLoader.getDim(0.0, "dp")
                , ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        TextView TextView22 = new TextView(context, null);
        TextView22.setTextColor(ResLoader.getColor(R.color.green));
        TextView22.setText("有效期");
        TextView22.setTextSize(ResLoader.getDim(R.dimen.shadow_width ));
        LinearLayout.LayoutParams TextView22_param = new LinearLayout.LayoutParams(ResLoader.getDim(
                0.0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView22_param.weight = 3.0f;
        LinearLayout21.addView(TextView22, TextView22_param);
        // Expiry field, found through R.id.pullFromStart. The key listener allows only the ten
        // digits, and the number input type asks for a numeric keyboard.
        EditText EditText23 = new EditText(context, null);
        EditText23.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        EditText23.setId(R.id.pullFromStart);
        EditText23.setImeOptions(EditorInfo.IME_ACTION_DONE);
        EditText23.setInputType(InputType.TYPE_CLASS_NUMBER);
        EditText23.setBackgroundDrawable(null);
        EditText23.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
        EditText23.setHintTextColor(ResLoader.getColor(R.color.milky));
        EditText23.setTextSize(ResLoader.getDim(R.dimen.shadow_width ));
        // The slash cannot be typed, so the hint asks for the expiry date as digits only, for
        // example 0313 for 03/13. No maximum length is set, so this code does not limit how many
        // digits are entered.
        EditText23.setHint("卡正面有效期，如03/13就输入0313");
        LinearLayout.LayoutParams EditText23_param = new LinearLayout.LayoutParams(ResLoader.getDim(
                0.0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
        EditText23_param.weight = 9.0f;
        LinearLayout21.addView(EditText23, EditText23_param);
        // The status icon for the expiry row, found through R.id.pullUpFromBottom.
        ImageView ImageView24 = new ImageView(context, null);
        ImageView24.setVisibility(View.INVISIBLE);
        ImageView24.setId(R.id.pullUpFromBottom);
        ImageView24.setImageDrawable(ResLoader.getDrawable(R.drawable.action_layout_bg));
        ImageView24.setScaleType(ScaleType.CENTER_INSIDE);
        LinearLayout.LayoutParams ImageView24_param = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"), ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView24_param.weight = 1.0f;
        LinearLayout21.addView(ImageView24, ImageView24_param);

        LinearLayout20.addView(LinearLayout21, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.pool_detail_height )));
        View View25 = new View(context, null);
        View25.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
        LinearLayout.LayoutParams View25_param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
        View25_param.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width ),
                ResLoader.getDim(0.0, "dp")
                , ResLoader.getDim(R.dimen.default_line_indicator_stroke_width ),
                ResLoader.getDim(0.0, "dp"));
        LinearLayout20.addView(View25, View25_param);
        // The CVN2 row, built the same way as the expiry row.
        LinearLayout LinearLayout26 = new LinearLayout(context, null);
        LinearLayout26.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout26.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        LinearLayout26.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout26.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width ), ResLoader.getDim(0.0, "dp")
                , ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        TextView TextView27 = new TextView(context, null);
        TextView27.setTextColor(ResLoader.getColor(R.color.green));
        TextView27.setText("CVN2");
        TextView27.setTextSize(ResLoader.getDim(R.dimen.shadow_width ));
        LinearLayout.LayoutParams TextView27_param = new LinearLayout.LayoutParams(ResLoader.getDim(
                0.0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView27_param.weight = 3.0f;
        LinearLayout26.addView(TextView27, TextView27_param);
        // CVN2 field, found through R.id.flip, limited to digits like the expiry field. The hint
        // asks for three or four digits, but the length is not checked here.
        EditText EditText28 = new EditText(context, null);
        EditText28.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        EditText28.setId(R.id.flip);
        EditText28.setImeOptions(EditorInfo.IME_ACTION_DONE);
        EditText28.setInputType(InputType.TYPE_CLASS_NUMBER);
        EditText28.setBackgroundDrawable(null);
        EditText28.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
        EditText28.setHintTextColor(ResLoader.getColor(R.color.milky));
        EditText28.setTextSize(ResLoader.getDim(R.dimen.shadow_width ));
        EditText28.setHint("银行卡背面末三位或四位数字");
        LinearLayout.LayoutParams EditText28_param = new LinearLayout.LayoutParams(ResLoader.getDim(
                0.0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
        EditText28_param.weight = 9.0f;
        LinearLayout26.addView(EditText28, EditText28_param);
        // The status icon for the CVN2 row, found through R.id.rotate.
        ImageView ImageView29 = new ImageView(context, null);
        ImageView29.setVisibility(View.INVISIBLE);
        ImageView29.setId(R.id.rotate);
        ImageView29.setImageDrawable(ResLoader.getDrawable(R.drawable.action_layout_bg));
        ImageView29.setScaleType(ScaleType.CENTER_INSIDE);
        LinearLayout.LayoutParams ImageView29_param = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"), ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView29_param.weight = 1.0f;
        LinearLayout26.addView(ImageView29, ImageView29_param);

        LinearLayout20.addView(LinearLayout26, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.pool_detail_height )));
        View View30 = new View(context, null);
        View30.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
        LinearLayout.LayoutParams View30_param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
        View30_param.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width ),
                ResLoader.getDim(0.0, "dp")
                , ResLoader.getDim(R.dimen.default_line_indicator_stroke_width ),
                ResLoader.getDim(0.0, "dp"));
        LinearLayout20.addView(View30, View30_param);

        // The group is added with WRAP_CONTENT in both directions, while the single rows above it
        // use MATCH_PARENT width.
        LinearLayout9.addView(LinearLayout20, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The form takes the full width and only as much height as its rows need, so the button
        // comes right after it, not at the bottom of the screen.
        LinearLayout1.addView(LinearLayout9, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The next-step button, found through R.id.stack. As with the header button, no click
        // handling is attached here.
        Button Button31 = new Button(context, null);
        Button31.setId(R.id.stack);
        Button31.setBackgroundColor(ResLoader.getColor(R.color.default_title_indicator_footer_color));
        Button31.setTextColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        Button31.setText("下一步");
        Button31.setTextSize(ResLoader.getDim(R.dimen.list_padding ));
        // The height comes from the default_title_indicator_text_size resource. The 30 dp top
        // margin separates the button from the last divider.
        LinearLayout.LayoutParams Button31_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(R.dimen.default_title_indicator_text_size ));
        Button31_param.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width ),
                ResLoader.getDim(30.0, "dp")
                , ResLoader.getDim(R.dimen.default_line_indicator_stroke_width ),
                ResLoader.getDim(0.0, "dp"));
        LinearLayout1.addView(Button31, Button31_param);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Returns only the root. Every inner view stays reachable through the ids set above.
        return LinearLayout1;
    }

}

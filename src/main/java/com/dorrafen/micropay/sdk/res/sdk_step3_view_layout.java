/*
 * Builds the screen where a user sets a mobile payment password and types it again to confirm it.
 * createView stacks four sections from top to bottom: a header bar with a back image button and a
 * centred title, a green heading, a card holding two labelled password rows split by thin lines,
 * and a bottom area with a full-width button and a line of text pinned to its bottom. All colours,
 * sizes, drawables and one string come through ResLoader, either by resource id or by a number
 * with a unit string. The class keeps no state, so each call returns a new view tree that is not
 * yet attached. The ids set on the header wrapper, the inputs, the icons and the button are how
 * other code finds these views once the tree is attached.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public   class sdk_step3_view_layout {
    public View createView(Context ctx){
        // Root column; each section below is added to it in turn, so the order of the addView
        // calls is the order on screen.
        LinearLayout linLay = new LinearLayout(ctx,null);
        linLay.setBackgroundColor(ResLoader.getColor(R.color.default_line_indicator_unselected_color));
        linLay.setOrientation(LinearLayout.VERTICAL);
        
        LinearLayout linLay_2 = new LinearLayout(ctx,null);
        linLay_2.setId(R.id.encode_succeeded);
        linLay_2.setBackgroundColor(ResLoader.getColor(R.color.white));
        linLay_2.setOrientation(LinearLayout.VERTICAL);
        
        RelativeLayout relLay = new RelativeLayout(ctx,null);
        relLay.setBackgroundColor(ResLoader.getColor(R.color.white));
        // Only left and right padding is set, using the same dimension as the card margins and the
        // button-area padding below, so the header content lines up with their edges.
        relLay.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0,"dp"));
        
        ImageButton imgBtn = new ImageButton(ctx,null);
        imgBtn.setId(R.id.bottom);
        imgBtn.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.action_exchange));
        imgBtn.setScaleType(ScaleType.FIT_CENTER);
        
        // The back button's width and height come from the two activity margin dimensions.
        // ALIGN_PARENT_LEFT together with CENTER_VERTICAL pins it to the left edge, centred in the
        // bar's height.
        LayoutParams  relParams = new LayoutParams(ResLoader.getDim(R.dimen.activity_horizontal_margin), ResLoader.getDim(R.dimen.activity_vertical_margin));
            relParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            relParams.addRule(RelativeLayout.CENTER_VERTICAL);
        relLay.addView(imgBtn,relParams);
        
        TextView tv = new TextView(ctx,null);
        tv.setTextColor(Color.BLACK);
        tv.setText("收银台-易极付");
        tv.setTextSize(ResLoader.getDim(R.dimen.list_padding));
        
        LayoutParams relParams_2 = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centres the title on the whole bar, not on the space to the right of
        // the button, so the title stays centred whatever width the button has.
        relParams_2.addRule(RelativeLayout.CENTER_IN_PARENT);
        relLay.addView(tv,relParams_2);
        LinearLayout.LayoutParams  linParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.default_line_indicator_line_width));
        linLay_2.addView(relLay,linParams);
        // The bar and its white wrapper get the same fixed height, so the wrapper adds no space
        // around the bar.
        LinearLayout.LayoutParams  linParams_11 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.default_line_indicator_line_width));
        linLay.addView(linLay_2,linParams_11);
        
        TextView tv_2 = new TextView(ctx,null);
        tv_2.setTextColor(ResLoader.getColor(R.color.green));
        tv_2.setText("设置移动支付密码");
        tv_2.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        
        LinearLayout.LayoutParams  linParams_9 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are set on the top and both sides but not below, so the heading sits
            // directly on the card.
            linParams_9.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0,"dp"));
        linLay.addView(tv_2,linParams_9);
        LinearLayout linLay_5 = new LinearLayout(ctx,null);
        linLay_5.setId(R.id.bouns_details_refresh_view);
        linLay_5.setOrientation(LinearLayout.VERTICAL);
        View view_6 = new View(ctx,null);
        view_6.setBackgroundColor(ResLoader.getColor(R.color.android_green));
        // LayoutParams sizes are in pixels, so the 1dp height of the card's top line goes through
        // ResLoader.getDim first. This line is full width, with no side inset.
        LinearLayout.LayoutParams  linParams_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(1,"dp"));
        linLay_5.addView(view_6,linParams_3);
        LinearLayout linLay_6 = new LinearLayout(ctx,null);
        linLay_6.setGravity(Gravity.CENTER_VERTICAL);
        linLay_6.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        linLay_6.setOrientation(LinearLayout.HORIZONTAL);
        // Only left padding is set, so the trailing icon can reach the row's right edge.
        linLay_6.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"));
        TextView tv_8 = new TextView(ctx,null);
        tv_8.setTextColor(ResLoader.getColor(R.color.green));
        tv_8.setText("设置密码");
        tv_8.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        // A width of 0 with a weight divides the row's width by weight alone. Here 3 + 8 + 1 = 12,
        // so the label gets 3/12 (25%), the input 8/12 (about 67%) and the icon 1/12 (about 8%).
        LinearLayout.LayoutParams  linParams_4 = new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"),LinearLayout.LayoutParams.WRAP_CONTENT);
            linParams_4.weight = 3;
        linLay_6.addView(tv_8,linParams_4);
        EditText edit = new EditText(ctx,null);
        edit.setId(R.id.CopyWechat);
        // IME_ACTION_NEXT makes the keyboard's action key move focus on to the confirmation field.
        edit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // With no background drawable the field shows no underline or box, and the row's own
        // colour shows through.
        edit.setBackgroundDrawable(null);
        edit.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
        edit.setHintTextColor(ResLoader.getColor(R.color.milky));
        // Typed characters are masked on screen, and the input type marks the field as a password.
        edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        edit.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        edit.setHint("请输入密码");
        
        LinearLayout.LayoutParams  linParams_7 = new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"),LinearLayout.LayoutParams.WRAP_CONTENT);
            linParams_7.weight = 8;
        linLay_6.addView(edit,linParams_7);
        ImageView imgView_27 = new ImageView(ctx,null);
        // The icon starts INVISIBLE rather than GONE, so it still holds its 1/12 slot and the
        // input does not change width when the icon is shown.
        imgView_27.setVisibility(View.INVISIBLE);
        imgView_27.setId(R.id.bouns_details_refresh);
        imgView_27.setImageDrawable(ResLoader.getDrawable(R.drawable.action_layout_bg));
        imgView_27.setScaleType(ScaleType.CENTER_INSIDE);
        
        LinearLayout.LayoutParams  linParams_12 = new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"),LinearLayout.LayoutParams.MATCH_PARENT);
        linParams_12.weight = 1;
        linLay_6.addView(imgView_27,linParams_12);
        // Both password rows use this same fixed height, so the card is as tall as the two rows
        // plus the two 1dp lines.
        LinearLayout.LayoutParams  linParams_25 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.pool_detail_height));
        linLay_5.addView(linLay_6,linParams_25);
        View view_8 = new View(ctx,null);
        view_8.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
        view_8.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0,"dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0,"dp"));
        
        LinearLayout.LayoutParams  linParams_8 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(1,"dp"));
        // Unlike the card's top line, the line between the rows is inset from both sides by its
        // margins.
        linParams_8.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0,"dp"));
        linLay_5.addView(view_8,linParams_8);
        LinearLayout linLay_9 = new LinearLayout(ctx,null);
        linLay_9.setGravity(Gravity.CENTER_VERTICAL);
        linLay_9.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        linLay_9.setOrientation(LinearLayout.HORIZONTAL);
        linLay_9.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"));
        TextView tv_11 = new TextView(ctx,null);
        tv_11.setTextColor(ResLoader.getColor(R.color.green));
        tv_11.setText("确认密码");
        tv_11.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        // The label weight matches the first row, but the input gets 9 here, so the total is 13.
        // The label takes 3/13 (about 23%, against 25% above), the input 9/13 (about 69%) and the
        // icon 1/13 (about 8%).
        LinearLayout.LayoutParams  linParams_10 = new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"),LinearLayout.LayoutParams.WRAP_CONTENT);
            linParams_10.weight = 3;
        linLay_9.addView(tv_11,linParams_10);
        EditText edit_10 = new EditText(ctx,null);
        edit_10.setId(R.id.boot_layout);
        // IME_ACTION_DONE on the last field makes the action key finish input instead of moving
        // focus.
        edit_10.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edit_10.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        edit_10.setBackgroundDrawable(null);
        edit_10.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
        edit_10.setHintTextColor(ResLoader.getColor(R.color.milky));
        edit_10.setTransformationMethod(PasswordTransformationMethod.getInstance());
        edit_10.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        edit_10.setHint("请再次输入密码");
        LinearLayout.LayoutParams  linParams_2 = new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"),LinearLayout.LayoutParams.WRAP_CONTENT);
            linParams_2.weight = 9;
        linLay_9.addView(edit_10,linParams_2);
        ImageView imgView_30 = new ImageView(ctx,null);
        // This icon is hidden the same way as the first row's icon, so it keeps its weight-1 slot.
        imgView_30.setVisibility(View.INVISIBLE);
        imgView_30.setId(R.id.path_headimage);
        imgView_30.setImageDrawable(ResLoader.getDrawable(R.drawable.action_layout_bg));
        imgView_30.setScaleType(ScaleType.CENTER_INSIDE);
        LinearLayout.LayoutParams  linParams_5 = new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"),LinearLayout.LayoutParams.MATCH_PARENT);
            linParams_5.weight = 1;
        linLay_9.addView(imgView_30,linParams_5);
        LinearLayout.LayoutParams  linParams_13 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.pool_detail_height));
        linLay_5.addView(linLay_9,linParams_13);
        LinearLayout.LayoutParams  linParams_14 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins on all four sides inset the card from the screen edges, from the heading
            // above and from the button area below.
            linParams_14.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width));
        linLay.addView(linLay_5,linParams_14);
        RelativeLayout relLay_12 = new RelativeLayout(ctx,null);
        relLay_12.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0,"dp"));
        Button  btn = new Button(ctx,null);
        btn.setId(R.id.stack);
        btn.setBackgroundColor(ResLoader.getColor(R.color.default_title_indicator_footer_color));
        btn.setTextColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        btn.setText("下一步");
        btn.setTextSize(ResLoader.getDim(R.dimen.list_padding));
        // The button has no position rules, so RelativeLayout places it at the top-left of the
        // bottom area, spanning its full width at a fixed dimension height.
        RelativeLayout.LayoutParams  relParams_12 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.default_title_indicator_text_size));
        relLay_12.addView(btn,relParams_12);
        TextView tv_12 = new TextView(ctx,null);
        tv_12.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        tv_12.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
        tv_12.setText(ResLoader.getString(R.string.pull_to_refresh_pull_label22));
        tv_12.setTextSize(ResLoader.getDim(R.dimen.header_height));
        RelativeLayout.LayoutParams  relParams_2_3 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_BOTTOM pins the text to the bottom of the area, raised by its bottom
        // margin, apart from the button at the top.
        relParams_2_3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relParams_2_3.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width));
        relLay_12.addView(tv_12,relParams_2_3);
        // As the last child of the vertical root, a MATCH_PARENT height makes this area take all
        // the remaining height. That is what pushes the text above down to the bottom of the
        // screen.
        LinearLayout.LayoutParams  linParams_27 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        linParams_27.setMargins(ResLoader.getDim(0,"dp"), ResLoader.getDim(2131165226), ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"));
        linLay.addView(relLay_12,linParams_27);
        LinearLayout.LayoutParams  linParams_31 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        return linLay;
        
    }
}

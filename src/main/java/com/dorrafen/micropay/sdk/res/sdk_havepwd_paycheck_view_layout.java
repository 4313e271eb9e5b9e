/*
 * Builds, entirely in code, the view tree for a payment-check screen where a user with an existing
 * payment password enters a verification code, optionally card expiry and CVN2, and the password,
 * then taps a next button. createView makes each widget, styles it through ResLoader colors,
 * dimensions, drawables and strings, and nests it: a root RelativeLayout holds a vertical
 * LinearLayout whose first child is a fixed-height title bar and whose second is a ScrollView
 * around the form column. Nothing is stored between calls, and each call returns a fresh tree.
 * Since only the root is returned, the ids set on inner widgets are the only way a caller reaches
 * the fields, buttons and the hidden card section, so an id change must be matched wherever those
 * widgets are looked up.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * Holds no fields, so one instance can build any number of independent trees, and calls need no
 * particular order.
 */
public class sdk_havepwd_paycheck_view_layout {
    /**
     * Every widget is made with the given context and a null attribute set, so no XML attributes
     * apply and all styling comes from the setter calls below. The children are built bottom-up:
     * each container is filled before being added to its parent, and the root is added to last.
     */
    public View createView(Context context) {
        // The root and the column placed inside it get the same background color, so nothing
        // behind the column shows through either layer.
        RelativeLayout sdk_havepwd_paycheck_RelativeLayout = new RelativeLayout(context, null);
        sdk_havepwd_paycheck_RelativeLayout.setBackgroundColor(ResLoader.getColor(R.color.default_line_indicator_unselected_color));
        LinearLayout sdk_havepwd_paycheck_LinearLayout1 = new LinearLayout(context, null);
        sdk_havepwd_paycheck_LinearLayout1.setBackgroundColor(ResLoader.getColor(R.color.default_line_indicator_unselected_color));
        sdk_havepwd_paycheck_LinearLayout1.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout sdk_havepwd_paycheck_RelativeLayout1 = new RelativeLayout(context, null);
        sdk_havepwd_paycheck_RelativeLayout1.setBackgroundColor(ResLoader.getColor(R.color.white));
        // ResLoader.getDim is called in two forms: with a resource id, or with a literal number
        // plus a unit string. Here the resource gives the left and right padding, and the literal
        // 0 dp keeps the top and bottom padding at zero, so the bar's height is set entirely by
        // its layout params.
        sdk_havepwd_paycheck_RelativeLayout1.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"),
                ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"));
        // The back button gets id R.id.bottom; a caller needs that id to attach a click listener,
        // since nothing here sets one.
        ImageButton sdk_havepwd_paycheck_about_back = new ImageButton(context, null);
        sdk_havepwd_paycheck_about_back.setId(R.id.bottom);
        // The drawable is set as the background, so it stretches to the full button size given by
        // the two dimension resources below.
        sdk_havepwd_paycheck_about_back.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.action_exchange));
        sdk_havepwd_paycheck_about_back.setScaleType(ScaleType.FIT_CENTER);
        // Width and height come from two separate dimension resources, so the button can be
        // non-square if those values differ.
        RelativeLayout.LayoutParams sdk_havepwd_paycheck_about_backLayoutParams = new RelativeLayout.LayoutParams(
                ResLoader.getDim(R.dimen.activity_horizontal_margin),
                ResLoader.getDim(R.dimen.activity_vertical_margin));
        // The two rules pin the button to the bar's left padding edge and center it vertically
        // within the bar's fixed height.
        sdk_havepwd_paycheck_about_backLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        sdk_havepwd_paycheck_about_backLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        sdk_havepwd_paycheck_RelativeLayout1.addView(sdk_havepwd_paycheck_about_back, sdk_havepwd_paycheck_about_backLayoutParams);
        TextView sdk_havepwd_paycheck_centerLoginTextTitile = new TextView(context, null);
        sdk_havepwd_paycheck_centerLoginTextTitile.setTextColor(Color.BLACK);
        sdk_havepwd_paycheck_centerLoginTextTitile.setText("收银台-易极付");
        // TextView.setTextSize(float) reads its argument in scaled sp units, so the number from
        // getDim is scaled by the user's font-size setting. Where the same kind of value is used
        // in layout params below, it is taken as pixels.
        sdk_havepwd_paycheck_centerLoginTextTitile.setTextSize(ResLoader.getDim(R.dimen.list_padding));
        RelativeLayout.LayoutParams sdk_havepwd_paycheck_centerLoginTextTitileLayoutParams = new RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centers the title on the whole bar, without regard to the back button,
        // so the title stays centered on screen no matter how wide the button is.
        sdk_havepwd_paycheck_centerLoginTextTitileLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        sdk_havepwd_paycheck_RelativeLayout1.addView(sdk_havepwd_paycheck_centerLoginTextTitile, sdk_havepwd_paycheck_centerLoginTextTitileLayoutParams);
        // The title bar takes the full width and a fixed height from a dimension resource. The
        // ScrollView added later fills whatever height remains below it.
        sdk_havepwd_paycheck_LinearLayout1.addView(sdk_havepwd_paycheck_RelativeLayout1, new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(R.dimen.default_line_indicator_line_width)));
        // A ScrollView accepts only one direct child, which is why every form row is collected in
        // the single vertical column created next.
        ScrollView sdk_havepwd_paycheck_ScrollView = new ScrollView(context, null);
        LinearLayout sdk_havepwd_paycheck_LinearLayout2 = new LinearLayout(context, null);
        sdk_havepwd_paycheck_LinearLayout2.setOrientation(LinearLayout.VERTICAL);
        TextView sdk_havepwd_paycheck_tip_text = new TextView(context, null);
        // The tip text has an id and its text comes from a string resource, so a caller can find
        // it and replace the message at run time.
        sdk_havepwd_paycheck_tip_text.setId(R.id.zoomin);
        sdk_havepwd_paycheck_tip_text.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
        sdk_havepwd_paycheck_tip_text.setText(ResLoader.getString(R.string.pull_to_refresh_release_label22));
        sdk_havepwd_paycheck_tip_text.setPadding(
                ResLoader.getDim(R.dimen.default_line_indicator_stroke_width)
                , ResLoader.getDim(R.dimen.default_line_indicator_stroke_width)
                , ResLoader.getDim(R.dimen.default_line_indicator_stroke_width)
                , ResLoader.getDim(R.dimen.default_line_indicator_stroke_width));
        sdk_havepwd_paycheck_tip_text.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        sdk_havepwd_paycheck_LinearLayout2.addView(sdk_havepwd_paycheck_tip_text,
                new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        // The verification-code row splits its width by weights 3, 6 and 4, a total of 13. Each
        // child has width 0, so the whole row width is shared by weight. For example, a 260 px row
        // gives the label 60 px, the field 120 px and the get-code button 80 px.
        LinearLayout sdk_havepwd_paycheck_inputLinearLayout = new LinearLayout(context, null);
        sdk_havepwd_paycheck_inputLinearLayout.setBackgroundColor((ResLoader.getColor(R.color.default_circle_indicator_fill_color)));
        sdk_havepwd_paycheck_inputLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView sdk_havepwd_paycheck_centerLoginTextvalidate_code = new TextView(context, null);
        // The label fills the row height, and with vertical centering its text lines up with the
        // middle of the row.
        sdk_havepwd_paycheck_centerLoginTextvalidate_code.setGravity(Gravity.CENTER_VERTICAL);
        sdk_havepwd_paycheck_centerLoginTextvalidate_code.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
        sdk_havepwd_paycheck_centerLoginTextvalidate_code.setText("验证码");
        // Only the left padding is non-zero, which indents the label from the row's left edge. The
        // row background runs right up to the edge.
        sdk_havepwd_paycheck_centerLoginTextvalidate_code.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp")
                , ResLoader.getDim(0, "dp")
                , ResLoader.getDim(0, "dp")
                );
        sdk_havepwd_paycheck_centerLoginTextvalidate_code.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        LinearLayout.LayoutParams sdk_havepwd_paycheck_centerLoginTextvalidate_codeParams = new LinearLayout.LayoutParams(
                ResLoader.getDim(0, "dp"),
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        sdk_havepwd_paycheck_centerLoginTextvalidate_codeParams.weight = 3.0f;
        sdk_havepwd_paycheck_inputLinearLayout.addView(
                sdk_havepwd_paycheck_centerLoginTextvalidate_code,
                sdk_havepwd_paycheck_centerLoginTextvalidate_codeParams
        );
        // The digit-only key listener accepts just the characters 0 to 9. The setInputType call
        // below installs its own listener for the number class, replacing this one, but that
        // listener is also digits-only, so entry stays limited to digits either way.
        EditText sdk_havepwd_paycheck_centerLoginEditTextName = new EditText(context, null);
        sdk_havepwd_paycheck_centerLoginEditTextName
                .setKeyListener(DigitsKeyListener
                        .getInstance("1234567890"));
        sdk_havepwd_paycheck_centerLoginEditTextName.setId(R.id.zoomout);
        // IME_ACTION_DONE makes this field's keyboard show a done action, which ends entry,
        // whereas the other input fields below use NEXT to move focus on.
        sdk_havepwd_paycheck_centerLoginEditTextName.setImeOptions(EditorInfo.IME_ACTION_DONE);
        sdk_havepwd_paycheck_centerLoginEditTextName.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Removing the background drops the platform's edit-text underline or box, so the row's
        // own background color shows behind the typed text.
        sdk_havepwd_paycheck_centerLoginEditTextName.setBackgroundDrawable(null);
        sdk_havepwd_paycheck_centerLoginEditTextName.setTextColor(ResLoader.getColor(R.color.green));
        sdk_havepwd_paycheck_centerLoginEditTextName.setHintTextColor(ResLoader.getColor(R.color.milky));
        sdk_havepwd_paycheck_centerLoginEditTextName.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        sdk_havepwd_paycheck_centerLoginEditTextName
                .setHint("请输入验证码");
        // Unlike the labels, this field uses WRAP_CONTENT height, so it takes its natural text
        // height inside the fixed-height row.
        LinearLayout.LayoutParams sdk_havepwd_paycheck_centerLoginEditTextNameIdparams = new LinearLayout.LayoutParams(
               ResLoader.getDim(0, "dp"),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        sdk_havepwd_paycheck_centerLoginEditTextNameIdparams.weight = 6.0f;
        sdk_havepwd_paycheck_inputLinearLayout.addView(
                sdk_havepwd_paycheck_centerLoginEditTextName
                , sdk_havepwd_paycheck_centerLoginEditTextNameIdparams
        );
        // This text view acts as the get-code button. It has id R.id.about_lay and no click
        // handling here, so a caller must attach a listener through that id. Setting a listener
        // also makes the view clickable.
        TextView sdk_havepwd_paycheck_centerLoginTextIdgetCode = new TextView(context, null);
        sdk_havepwd_paycheck_centerLoginTextIdgetCode.setGravity(Gravity.CENTER);
        sdk_havepwd_paycheck_centerLoginTextIdgetCode.setId(R.id.about_lay);
        // The background and text colors are the same pair used on the next button below, so the
        // two action controls look alike.
        sdk_havepwd_paycheck_centerLoginTextIdgetCode.setBackgroundColor(ResLoader.getColor(R.color.default_title_indicator_footer_color));
        sdk_havepwd_paycheck_centerLoginTextIdgetCode.setTextColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        sdk_havepwd_paycheck_centerLoginTextIdgetCode.setText("获取验证码");
        sdk_havepwd_paycheck_centerLoginTextIdgetCode.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        LinearLayout.LayoutParams sdk_havepwd_paycheck_centerLoginTextIdgetCodeParams = new LinearLayout.LayoutParams(
                ResLoader.getDim(0, "dp"),
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        sdk_havepwd_paycheck_centerLoginTextIdgetCodeParams.weight = 4f;
        sdk_havepwd_paycheck_inputLinearLayout.addView(sdk_havepwd_paycheck_centerLoginTextIdgetCode
                , sdk_havepwd_paycheck_centerLoginTextIdgetCodeParams);
        // All three input rows take their height from the same pool_detail_height resource and
        // span the full width less the left and right margins, so they match in size.
        LinearLayout.LayoutParams sdk_havepwd_paycheck_inputLinearLayoutParams = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(R.dimen.pool_detail_height));
        sdk_havepwd_paycheck_inputLinearLayoutParams.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width)
                , ResLoader.getDim(0, "dp")
                , ResLoader.getDim(R.dimen.default_line_indicator_stroke_width)
                , ResLoader.getDim(0, "dp"));
        sdk_havepwd_paycheck_LinearLayout2.addView(sdk_havepwd_paycheck_inputLinearLayout, sdk_havepwd_paycheck_inputLinearLayoutParams);
        // The card-details section starts GONE, so it takes no space and the code row is followed
        // directly by the password row. A caller reveals it through id R.id.about_icon_layout when
        // card details are needed.
        LinearLayout sdk_havepwd_paycheck_cardRegister = new LinearLayout(context, null);
        sdk_havepwd_paycheck_cardRegister.setVisibility(View.GONE);
        sdk_havepwd_paycheck_cardRegister.setId(R.id.about_icon_layout);
        sdk_havepwd_paycheck_cardRegister.setOrientation(LinearLayout.VERTICAL);
        TextView sdk_havepwd_paycheck_cardRegisterText = new TextView(context, null);
        sdk_havepwd_paycheck_cardRegisterText.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
        sdk_havepwd_paycheck_cardRegisterText.setText("信用卡信息补全");
        // The section heading gets margins on all four sides, which sets it apart from the divider
        // and rows below it.
        LinearLayout.LayoutParams cardRegisterTextParams = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        cardRegisterTextParams.setMargins(ResLoader
                        .getDim(R.dimen.default_line_indicator_stroke_width)
                , ResLoader.getDim(R.dimen.default_line_indicator_stroke_width)
                , ResLoader.getDim(R.dimen.default_line_indicator_stroke_width)
                , ResLoader.getDim(R.dimen.default_line_indicator_stroke_width)
        );
        sdk_havepwd_paycheck_cardRegister.addView(sdk_havepwd_paycheck_cardRegisterText, cardRegisterTextParams);
        // A 1 dp divider inset 32 dp on each side. The same divider is built again as view2
        // between the expiry and CVN2 rows.
        View view1 = new View(context, null);
        view1.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
        LinearLayout.LayoutParams viewParams1 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1, "dp"));
        viewParams1.setMargins(ResLoader.getDim(32, "dp")
                , ResLoader.getDim(0, "dp")
                , ResLoader.getDim(32, "dp")
                , ResLoader.getDim(0, "dp"));
        sdk_havepwd_paycheck_cardRegister.addView(view1, viewParams1);
        // The expiry row uses weights 3, 9 and 1, which total 13 like the code row. The label has
        // weight 3 in both rows and the rows share margins, so their label columns line up. In a
        // 260 px row the label gets 60 px, the field 180 px and the status image 20 px.
        LinearLayout sdk_havepwd_paycheck_cardRegisterYouXiaoqi = new LinearLayout(context, null);
        sdk_havepwd_paycheck_cardRegisterYouXiaoqi.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        sdk_havepwd_paycheck_cardRegisterYouXiaoqi.setOrientation(LinearLayout.HORIZONTAL);
        TextView sdk_havepwd_paycheck_centerLoginTextvalidate_code1 = new TextView(context, null);
        sdk_havepwd_paycheck_centerLoginTextvalidate_code1.setGravity(Gravity.CENTER_VERTICAL);
        sdk_havepwd_paycheck_centerLoginTextvalidate_code1.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
        sdk_havepwd_paycheck_centerLoginTextvalidate_code1.setText("有效期");
        sdk_havepwd_paycheck_centerLoginTextvalidate_code1.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp")
                , ResLoader.getDim(0, "dp")
                , ResLoader.getDim(0, "dp")
               );
        sdk_havepwd_paycheck_centerLoginTextvalidate_code1.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        LinearLayout.LayoutParams sdk_havepwd_paycheck_centerLoginTextvalidate_code1Params = new LinearLayout.LayoutParams(
                ResLoader.getDim(0, "dp"),
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        sdk_havepwd_paycheck_centerLoginTextvalidate_code1Params.weight = 3.0f;
        sdk_havepwd_paycheck_cardRegisterYouXiaoqi.addView(
                sdk_havepwd_paycheck_centerLoginTextvalidate_code1,
                sdk_havepwd_paycheck_centerLoginTextvalidate_code1Params
        );
        // Number input only. The hint asks for the expiry as four digits, for example 03/13
        // entered as 0313. No length limit or format check is applied here, so any check on the
        // length or value of what is typed is left to the code that reads the field.
        EditText sdk_havepwd_paycheck_cardRegisterYouXiaoqiEditText = new EditText(context, null);
        sdk_havepwd_paycheck_cardRegisterYouXiaoqiEditText.setId(R.id.about_icon);
        // IME_ACTION_NEXT lets the keyboard move focus to the next focusable field, from this
        // field on to the following inputs.
        sdk_havepwd_paycheck_cardRegisterYouXiaoqiEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        sdk_havepwd_paycheck_cardRegisterYouXiaoqiEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        sdk_havepwd_paycheck_cardRegisterYouXiaoqiEditText.setBackgroundDrawable(null);
        sdk_havepwd_paycheck_cardRegisterYouXiaoqiEditText.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
        sdk_havepwd_paycheck_cardRegisterYouXiaoqiEditText.setHintTextColor(ResLoader.getColor(R.color.milky));
        sdk_havepwd_paycheck_cardRegisterYouXiaoqiEditText.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        sdk_havepwd_paycheck_cardRegisterYouXiaoqiEditText
                .setHint("有效期，如03/13就输入0313");
        LinearLayout.LayoutParams sdk_havepwd_paycheck_cardRegisterYouXiaoqiEditTextParams = new LinearLayout.LayoutParams(
                ResLoader.getDim(0, "dp"),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        sdk_havepwd_paycheck_cardRegisterYouXiaoqiEditTextParams.weight = 9.0f;
        sdk_havepwd_paycheck_cardRegisterYouXiaoqi.addView(
                sdk_havepwd_paycheck_cardRegisterYouXiaoqiEditText,
                sdk_havepwd_paycheck_cardRegisterYouXiaoqiEditTextParams
        );
        // The status image is INVISIBLE rather than GONE, so it keeps its 1/13 share of the row
        // width. Showing it later through id R.id.about_version does not change the field's width.
        ImageView sdk_havepwd_paycheck_cardRegisterYouXiaoqiImage = new ImageView(context, null);
        sdk_havepwd_paycheck_cardRegisterYouXiaoqiImage.setVisibility(View.INVISIBLE);
        sdk_havepwd_paycheck_cardRegisterYouXiaoqiImage.setId(R.id.about_version);
        sdk_havepwd_paycheck_cardRegisterYouXiaoqiImage
                .setImageDrawable(ResLoader
                        .getDrawable(R.drawable.action_layout_bg));
        sdk_havepwd_paycheck_cardRegisterYouXiaoqiImage.setScaleType(ScaleType.CENTER_INSIDE);
        LinearLayout.LayoutParams sdk_havepwd_paycheck_cardRegisterYouXiaoqiImageParams = new LinearLayout.LayoutParams(
                ResLoader.getDim(0, "dp"),
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        sdk_havepwd_paycheck_cardRegisterYouXiaoqiImageParams.weight = 1.0f;
        sdk_havepwd_paycheck_cardRegisterYouXiaoqi.addView(
                sdk_havepwd_paycheck_cardRegisterYouXiaoqiImage
                , sdk_havepwd_paycheck_cardRegisterYouXiaoqiImageParams
        );
        // The expiry row is added to the card section with the same height and left and right
        // margins as the code row, so the rows line up whether or not the section is shown.
        LinearLayout.LayoutParams sdk_havepwd_paycheck_cardRegisterYouXiaoqiParams = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(R.dimen.pool_detail_height));
        sdk_havepwd_paycheck_cardRegisterYouXiaoqiParams
                .setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width)
                        , ResLoader.getDim(0, "dp")
                        , ResLoader.getDim(R.dimen.default_line_indicator_stroke_width)
                        , ResLoader.getDim(0, "dp")
                );
        sdk_havepwd_paycheck_cardRegister.addView(sdk_havepwd_paycheck_cardRegisterYouXiaoqi, sdk_havepwd_paycheck_cardRegisterYouXiaoqiParams);
        View view2 = new View(context, null);
        view2.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
        LinearLayout.LayoutParams viewParams2 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1, "dp"));
        viewParams2.setMargins(ResLoader.getDim(32, "dp")
                , ResLoader.getDim(0, "dp")
                , ResLoader.getDim(32, "dp")
                , ResLoader.getDim(0, "dp"));
        sdk_havepwd_paycheck_cardRegister.addView(view2, viewParams2);
        // The CVN2 row repeats the expiry row's structure, with weights 3, 9 and 1, a status image
        // that starts invisible, and the same height and margins.
        LinearLayout sdk_havepwd_paycheck_cardRegisterCvn2Register = new LinearLayout(context, null);
        sdk_havepwd_paycheck_cardRegisterCvn2Register.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        sdk_havepwd_paycheck_cardRegisterCvn2Register.setOrientation(LinearLayout.HORIZONTAL);
        TextView centerLoginTextvalidate_code = new TextView(context, null);
        centerLoginTextvalidate_code.setGravity(Gravity.CENTER_VERTICAL);
        centerLoginTextvalidate_code.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
        centerLoginTextvalidate_code.setText("CVN2");
        centerLoginTextvalidate_code.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp")
                , ResLoader.getDim(0, "dp")
                , ResLoader.getDim(0, "dp")
                );
        centerLoginTextvalidate_code.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        LinearLayout.LayoutParams centerLoginTextvalidate_codeParams = new LinearLayout.LayoutParams(
                ResLoader.getDim(0, "dp"),
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        centerLoginTextvalidate_codeParams.weight = 3.0f;
        sdk_havepwd_paycheck_cardRegisterCvn2Register.addView(
                centerLoginTextvalidate_code,
                centerLoginTextvalidate_codeParams
        );
        // The field accepts numbers. The hint says to enter the last three or four digits printed
        // on the back of the card, but no length limit is set, so checking the digit count is left
        // to whatever reads the field.
        EditText sdk_havepwd_paycheck_cardRegisterCvn2RegisterEditText = new EditText(context, null);
        sdk_havepwd_paycheck_cardRegisterCvn2RegisterEditText.setId(R.id.about_introduce);
        sdk_havepwd_paycheck_cardRegisterCvn2RegisterEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        sdk_havepwd_paycheck_cardRegisterCvn2RegisterEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        sdk_havepwd_paycheck_cardRegisterCvn2RegisterEditText.setBackgroundDrawable(null);
        sdk_havepwd_paycheck_cardRegisterCvn2RegisterEditText.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
        sdk_havepwd_paycheck_cardRegisterCvn2RegisterEditText.setHintTextColor(ResLoader.getColor(R.color.milky));
        sdk_havepwd_paycheck_cardRegisterCvn2RegisterEditText.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        sdk_havepwd_paycheck_cardRegisterCvn2RegisterEditText
                .setHint("银行卡背面末三位或四位数字");
        LinearLayout.LayoutParams sdk_havepwd_paycheck_cardRegisterCvn2RegisterEditTextParams = new LinearLayout.LayoutParams(
                ResLoader.getDim(0, "dp"),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        sdk_havepwd_paycheck_cardRegisterCvn2RegisterEditTextParams.weight = 9.0f;
        sdk_havepwd_paycheck_cardRegisterCvn2Register.addView(
                sdk_havepwd_paycheck_cardRegisterCvn2RegisterEditText,
                sdk_havepwd_paycheck_cardRegisterCvn2RegisterEditTextParams
        );
        // The CVN2 status image keeps its slot while invisible, like the expiry image, and is
        // found by id R.id.sina_guan.
        ImageView sdk_havepwd_paycheck_cardRegisterCvn2RegisterImage = new ImageView(context, null);
        sdk_havepwd_paycheck_cardRegisterCvn2RegisterImage.setVisibility(View.INVISIBLE);
        sdk_havepwd_paycheck_cardRegisterCvn2RegisterImage.setId(R.id.sina_guan);
        sdk_havepwd_paycheck_cardRegisterCvn2RegisterImage
                .setImageDrawable(ResLoader
                        .getDrawable(R.drawable.action_layout_bg));
        sdk_havepwd_paycheck_cardRegisterCvn2RegisterImage.setScaleType(ScaleType.CENTER_INSIDE);
        LinearLayout.LayoutParams sdk_havepwd_paycheck_cardRegisterCvn2RegisterImageParams = new LinearLayout.LayoutParams(
                ResLoader.getDim(0, "dp"),
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        sdk_havepwd_paycheck_cardRegisterCvn2RegisterImageParams.weight = 1.0f;
        sdk_havepwd_paycheck_cardRegisterCvn2Register.addView(
                sdk_havepwd_paycheck_cardRegisterCvn2RegisterImage
                , sdk_havepwd_paycheck_cardRegisterCvn2RegisterImageParams
        );
        LinearLayout.LayoutParams cardRegisterCvn2RegisterParams = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(R.dimen.pool_detail_height));
        cardRegisterCvn2RegisterParams.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width)
                , ResLoader.getDim(0, "dp")
                , ResLoader.getDim(R.dimen.default_line_indicator_stroke_width)
                , ResLoader.getDim(0, "dp"));
        sdk_havepwd_paycheck_cardRegister.addView(sdk_havepwd_paycheck_cardRegisterCvn2Register, cardRegisterCvn2RegisterParams);
        // The card section wraps its content height. While GONE it contributes nothing, and once
        // made visible it grows to fit its heading, two dividers and two rows.
        sdk_havepwd_paycheck_LinearLayout2.addView(sdk_havepwd_paycheck_cardRegister,
                new LinearLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        // The password row uses the same 3, 9, 1 weight split as the card rows, so its label
        // column lines up with theirs.
        LinearLayout sdk_havepwd_paycheck_input1LinearLayout = new LinearLayout(context, null);
        sdk_havepwd_paycheck_input1LinearLayout.setBackgroundColor((ResLoader.getColor(R.color.default_circle_indicator_fill_color)));
        sdk_havepwd_paycheck_input1LinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView sdk_havepwd_paycheck_centerLoginTextvalidate_code1_1 = new TextView(context, null);
        sdk_havepwd_paycheck_centerLoginTextvalidate_code1_1.setGravity(Gravity.CENTER_VERTICAL);
        sdk_havepwd_paycheck_centerLoginTextvalidate_code1_1.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
        // The extra spaces inside the label text pad the two-character label out so it lines up
        // visually with the wider labels above.
        sdk_havepwd_paycheck_centerLoginTextvalidate_code1_1.setText("密    码");
        sdk_havepwd_paycheck_centerLoginTextvalidate_code1_1.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp")
                , ResLoader.getDim(0, "dp")
                , ResLoader.getDim(0, "dp")
                );
        sdk_havepwd_paycheck_centerLoginTextvalidate_code1_1.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        LinearLayout.LayoutParams sdk_havepwd_paycheck_centerLoginTextvalidate_code1_1Params = new LinearLayout.LayoutParams(
               ResLoader.getDim(0, "dp"),
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        sdk_havepwd_paycheck_centerLoginTextvalidate_code1_1Params.weight = 3.0f;
        sdk_havepwd_paycheck_input1LinearLayout.addView(
                sdk_havepwd_paycheck_centerLoginTextvalidate_code1_1,
                sdk_havepwd_paycheck_centerLoginTextvalidate_code1_1Params
        );
        // The password field has id R.id.CopyWechat, which is how a caller reads the typed value
        // after the next button is pressed.
        EditText sdk_havepwd_paycheck_centerLoginEditTextPassword = new EditText(context, null);
        sdk_havepwd_paycheck_centerLoginEditTextPassword.setId(R.id.CopyWechat);
        sdk_havepwd_paycheck_centerLoginEditTextPassword.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // Combining TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD tells the keyboard this is a
        // password, so the keyboard can treat the input as a password, for example by not
        // suggesting or learning words from it.
        sdk_havepwd_paycheck_centerLoginEditTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        sdk_havepwd_paycheck_centerLoginEditTextPassword.setBackgroundDrawable(null);
        sdk_havepwd_paycheck_centerLoginEditTextPassword.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
        sdk_havepwd_paycheck_centerLoginEditTextPassword.setHintTextColor(ResLoader.getColor(R.color.milky));
        // The input type is a password variation, and on-screen masking comes from this
        // transformation method. It
        // hides characters on screen only; getText still returns the typed password.
        sdk_havepwd_paycheck_centerLoginEditTextPassword.setTransformationMethod(
                PasswordTransformationMethod.getInstance());
        sdk_havepwd_paycheck_centerLoginEditTextPassword.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        sdk_havepwd_paycheck_centerLoginEditTextPassword
                .setHint("请输入密码");
        LinearLayout.LayoutParams sdk_havepwd_paycheck_centerLoginEditTextPasswordParams = new LinearLayout.LayoutParams(
                ResLoader.getDim(0, "dp"),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        sdk_havepwd_paycheck_centerLoginEditTextPasswordParams.weight = 9.0f;
        sdk_havepwd_paycheck_input1LinearLayout.addView(
                sdk_havepwd_paycheck_centerLoginEditTextPassword,
                sdk_havepwd_paycheck_centerLoginEditTextPasswordParams
        );
        // The password status image starts invisible but keeps its weight-1 slot, so revealing it
        // through id R.id.scan_website does not resize the password field.
        ImageView sdk_havepwd_paycheck_inputImage = new ImageView(context, null);
        sdk_havepwd_paycheck_inputImage.setVisibility(View.INVISIBLE);
        sdk_havepwd_paycheck_inputImage.setId(R.id.scan_website);
        sdk_havepwd_paycheck_inputImage
                .setImageDrawable(ResLoader
                        .getDrawable(R.drawable.action_layout_bg));
        sdk_havepwd_paycheck_inputImage.setScaleType(ScaleType.CENTER_INSIDE);
        LinearLayout.LayoutParams sdk_havepwd_paycheck_inputImageParams = new LinearLayout.LayoutParams(
                ResLoader.getDim(0, "dp"),
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        sdk_havepwd_paycheck_inputImageParams.weight = 1.0f;
        sdk_havepwd_paycheck_input1LinearLayout.addView(
                sdk_havepwd_paycheck_inputImage
                , sdk_havepwd_paycheck_inputImageParams
        );
        LinearLayout.LayoutParams sdk_havepwd_paycheck_input1LinearLayoutParams = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(R.dimen.pool_detail_height));
        // Unlike the other rows, this one has the margin on all four sides, which adds space above
        // and below the password row.
        sdk_havepwd_paycheck_input1LinearLayoutParams.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width)
                , ResLoader.getDim(R.dimen.default_line_indicator_stroke_width)
                , ResLoader.getDim(R.dimen.default_line_indicator_stroke_width)
                , ResLoader.getDim(R.dimen.default_line_indicator_stroke_width)
        );
        sdk_havepwd_paycheck_LinearLayout2.addView(sdk_havepwd_paycheck_input1LinearLayout,
                sdk_havepwd_paycheck_input1LinearLayoutParams);
        // The note under the password field has no id, so its text stays fixed after the view is
        // built. Its size comes from the header_height resource.
        TextView sdk_havepwd_paycheck_data_check = new TextView(context, null);
        sdk_havepwd_paycheck_data_check.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
        sdk_havepwd_paycheck_data_check.setText("此密码为易极付的支付密码，保障您的支付安全。");
        sdk_havepwd_paycheck_data_check.setTextSize(ResLoader.getDim(R.dimen.header_height));
        LinearLayout.LayoutParams sdk_havepwd_paycheck_data_checkParams = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 15 dp bottom margin separates the note from the next button. The left margin matches
        // the rows' inset so the note's text lines up with them.
        sdk_havepwd_paycheck_data_checkParams.setMargins(
                ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(15, "dp")
                );
        sdk_havepwd_paycheck_LinearLayout2.addView(sdk_havepwd_paycheck_data_check, sdk_havepwd_paycheck_data_checkParams);
        // The next button has id R.id.stack. No click listener is set here, so submission depends
        // on a caller attaching one through that id.
        Button sdk_havepwd_paycheck_next_btn = new Button(context, null);
        sdk_havepwd_paycheck_next_btn.setId(R.id.stack);
        // setBackgroundColor replaces the button's default background drawable with a flat color,
        // so the platform's default pressed-state look no longer applies.
        sdk_havepwd_paycheck_next_btn.setBackgroundColor(ResLoader.getColor(R.color.default_title_indicator_footer_color));
        sdk_havepwd_paycheck_next_btn.setTextColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        sdk_havepwd_paycheck_next_btn.setText("下一步");
        sdk_havepwd_paycheck_next_btn.setTextSize(ResLoader.getDim(R.dimen.list_padding));
        // The button's height comes from a dimension resource, not from its content, and the equal
        // margins on all four sides inset it the same way as the rows.
        LinearLayout.LayoutParams sdk_havepwd_paycheck_next_btnParams = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(R.dimen.default_title_indicator_text_size));
        sdk_havepwd_paycheck_next_btnParams.setMargins(
                ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
                ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
                ResLoader.getDim(R.dimen.default_line_indicator_stroke_width),
                ResLoader.getDim(R.dimen.default_line_indicator_stroke_width));
        sdk_havepwd_paycheck_LinearLayout2.addView(sdk_havepwd_paycheck_next_btn, sdk_havepwd_paycheck_next_btnParams);
        // The forgot-password link is a plain text view made clickable. A caller attaches its
        // action through id R.id.about_hotline.
        TextView sdk_havepwd_paycheck_forget = new TextView(context, null);
        sdk_havepwd_paycheck_forget.setGravity(Gravity.RIGHT);
        sdk_havepwd_paycheck_forget.setId(R.id.about_hotline);
        sdk_havepwd_paycheck_forget.setBackgroundDrawable(null);
        sdk_havepwd_paycheck_forget.setTextColor(ResLoader.getColor(R.color.head_number_color));
        sdk_havepwd_paycheck_forget.setText("忘记密码 >");
        sdk_havepwd_paycheck_forget.setClickable(true);
        sdk_havepwd_paycheck_forget.setPadding(
                ResLoader.getDim(R.dimen.default_line_indicator_stroke_width)
                , ResLoader.getDim(R.dimen.default_line_indicator_stroke_width)
                , ResLoader.getDim(R.dimen.default_line_indicator_stroke_width)
                , ResLoader.getDim(R.dimen.default_line_indicator_stroke_width));
        sdk_havepwd_paycheck_forget.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        LinearLayout.LayoutParams sdk_havepwd_paycheck_forgetParams =
                new LinearLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // Layout gravity RIGHT places this wrap-content view against the right edge of the
        // vertical column. The view's own RIGHT gravity only aligns text inside its own bounds.
        sdk_havepwd_paycheck_forgetParams.gravity = Gravity.RIGHT;
        sdk_havepwd_paycheck_LinearLayout2.addView(sdk_havepwd_paycheck_forget, sdk_havepwd_paycheck_forgetParams);
        // ScrollView is a FrameLayout, so its child takes FrameLayout params. ScrollView measures
        // its child's height without an upper limit, so the column takes its content height and
        // scrolls once that is taller than the space below the title bar.
        sdk_havepwd_paycheck_ScrollView.addView(sdk_havepwd_paycheck_LinearLayout2,
                new FrameLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        // As the second child of the vertical column, the MATCH_PARENT ScrollView takes the height
        // left under the fixed-height title bar.
        sdk_havepwd_paycheck_LinearLayout1.addView(sdk_havepwd_paycheck_ScrollView, new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        // The column fills the root, which is the only view the caller receives.
        sdk_havepwd_paycheck_RelativeLayout.addView(sdk_havepwd_paycheck_LinearLayout1,
                new RelativeLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        // The caller must attach this root, for example as an activity's content view, and then
        // look up the inner widgets by the ids set above before wiring listeners or reading input.
        return sdk_havepwd_paycheck_RelativeLayout;
    }
}

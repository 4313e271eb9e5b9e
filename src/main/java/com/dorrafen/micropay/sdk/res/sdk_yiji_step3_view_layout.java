/*
 * Builds a payment step screen in code, in which the user enters a verification code and then sets
 * and confirms a mobile payment password. A vertical root stacks a fixed-height white header bar
 * (back button at the left, title centred) above a scroll view. The scroll view holds one content
 * column: a green notice line, a row with a digits-only code field and a request button, a block
 * with two masked password rows and an explanatory note, and finally a next button with a footer
 * line. Every colour, dimension, drawable and most strings come through ResLoader from R
 * constants. The ids set on views are the only handles code outside this method has for finding
 * them and wiring behaviour. No state is kept between calls.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * Builds the step 3 screen (verification code and mobile payment password) in code.
 */
public class sdk_yiji_step3_view_layout {

    /**
     * Each call creates a new, independent view tree from the given context and keeps no reference
     * to it. Views are configured and then added to their parent with explicit layout params,
     * working from the header down. The order of addView calls is the on-screen order inside each
     * LinearLayout, so moving a call moves that view.
     */
    public View createView(Context context) {
        LinearLayout root = new LinearLayout(context, null);
        // The root's background colour shows only where children leave space uncovered, since the
        // header is painted white and the rows below set their own fills.
        root.setBackgroundColor(ResLoader.getColor(R.color.default_line_indicator_unselected_color));
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout santongBech = new LinearLayout(context, null);
        // Any findViewById lookup on the returned tree depends on this id and the others set
        // below, so changing an id changes what such a lookup returns.
        santongBech.setId(R.id.encode_succeeded);
        santongBech.setBackgroundColor(ResLoader.getColor(R.color.white));
        santongBech.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout henderview = new RelativeLayout(context, null);
        henderview.setBackgroundColor(ResLoader.getColor(R.color.white));
        // Horizontal padding comes from a dimension resource, and the vertical padding is zero.
        // The same left and right inset is reused on the code row, the password blocks and the
        // button block, so all of them line up with the header edges.
        henderview.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"));
        ImageButton image_back = new ImageButton(context, null);
        image_back.setId(R.id.bottom);
        image_back.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.action_exchange));
        image_back.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The back button gets a fixed width and height from two dimension resources. With
        // FIT_CENTER scaling, its image is scaled to fit inside that box.
        RelativeLayout.LayoutParams image_backlp = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.activity_horizontal_margin), ResLoader.getDim(R.dimen.activity_vertical_margin));
        image_backlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // ALIGN_PARENT_LEFT together with CENTER_VERTICAL pins the button to the left edge at the
        // header's mid-height, independently of the title.
        image_backlp.addRule(RelativeLayout.CENTER_VERTICAL);
        henderview.addView(image_back,image_backlp);
        TextView online_shopping = new TextView(context, null);
        online_shopping.setTextColor(Color.BLACK);
        online_shopping.setText("收银台-易极付");
        // TextView.setTextSize(float) reads its argument as scaled pixels, so whatever number
        // getDim returns is treated as an sp value here and in every later setTextSize call.
        online_shopping.setTextSize(ResLoader.getDim(R.dimen.list_padding));
        RelativeLayout.LayoutParams online_shoppinglp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centres the title on the whole header rather than on the space beside
        // the button. The title therefore stays centred whatever width the back button has.
        online_shoppinglp.addRule(RelativeLayout.CENTER_IN_PARENT);
        henderview.addView(online_shopping,online_shoppinglp);
        // The header and its white wrapper are given the same height dimension, at this line and
        // the next, so the white bar exactly covers the header with nothing of the root showing
        // around it.
        santongBech.addView(henderview,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.default_line_indicator_line_width)));
        root.addView(santongBech,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.default_line_indicator_line_width)));
        // A ScrollView accepts only one direct child, which is why all content goes through the
        // single RelativeLayout and the column inside it.
        ScrollView scrollview = new ScrollView(context, null);
        RelativeLayout center_order_info = new RelativeLayout(context, null);
        LinearLayout define_mysantong = new LinearLayout(context, null);
        define_mysantong.setId(R.id.time_start);
        define_mysantong.setOrientation(LinearLayout.VERTICAL);
        TextView netHelp = new TextView(context, null);
        netHelp.setId(R.id.zoomin);
        netHelp.setTextColor(ResLoader.getColor(R.color.green));
        // This notice text comes from a string resource, while the labels further down are
        // literals. Changing this wording therefore means editing the resource.
        netHelp.setText(ResLoader.getString(R.string.pull_to_refresh_release_label22));
        netHelp.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width));
        netHelp.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        // With WRAP_CONTENT on both axes, the notice takes only the width of its text and sits at
        // the left of the column.
        define_mysantong.addView(netHelp, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout styles = new LinearLayout(context, null);
        styles.setOrientation(LinearLayout.HORIZONTAL);
        styles.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"));
        EditText selectstyle = new EditText(context, null);
        // Both the digit key listener and the number input type below confine the code field to
        // the characters 0 to 9. The input type also asks for a numeric soft keyboard.
        selectstyle.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        selectstyle.setId(R.id.time_end);
        // IME_ACTION_NEXT labels the keyboard's action key as "next", so that from this field
        // focus can move on to the password fields below.
        selectstyle.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        selectstyle.setInputType(InputType.TYPE_CLASS_NUMBER);
        selectstyle.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        selectstyle.setHintTextColor(ResLoader.getColor(R.color.milky));
        selectstyle.setSingleLine(true);
        // Only left padding is set, which keeps typed digits and the hint off the field's left
        // edge while the field still fills the row's full height.
        selectstyle.setPadding(ResLoader.getDim(R.dimen.umeng_socialize_pad_window_height), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        selectstyle.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        selectstyle.setHint("填写验证码");
        // A width of zero with weight 1 makes the code field take all the width the request button
        // leaves. For example, if the row's inner width is 300 px and the button measures 110 px,
        // the field gets 190 px.
        LinearLayout.LayoutParams style_ly = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), ViewGroup.LayoutParams.MATCH_PARENT);
        style_ly.weight = 1;
        styles.addView(selectstyle, style_ly);
        Button sw_exchange = new Button(context, null);
        sw_exchange.setId(R.id.about_lay);
        sw_exchange.setBackgroundColor(ResLoader.getColor(R.color.default_title_indicator_selected_color));
        sw_exchange.setTextColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        sw_exchange.setText("获取验证码");
        sw_exchange.setSingleLine(true);
        // The button gets 10 dp of padding on every side. Because it wraps its content and is
        // single line, its label plus this padding decides its width and never wraps onto a second
        // line.
        sw_exchange.setPadding(ResLoader.getDim(10.0, "dp"), ResLoader.getDim(10.0, "dp"), ResLoader.getDim(10.0, "dp"), ResLoader.getDim(10.0, "dp"));
        sw_exchange.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        styles.addView(sw_exchange, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The code row has a fixed height from a dimension resource. Both the field and the button
        // use MATCH_PARENT height, so together they fill exactly that band.
        define_mysantong.addView(styles, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.umeng_fb_record_btn_text_size)));
        LinearLayout account_deatils = new LinearLayout(context, null);
        account_deatils.setId(R.id.tv_advname);
        account_deatils.setOrientation(LinearLayout.VERTICAL);
        // Each 1 dp view filled with a colour acts as a horizontal divider line. The same pattern
        // separates the password rows further down.
        View line_layout = new View(context, null);
        line_layout.setBackgroundColor(ResLoader.getColor(R.color.android_green));
        account_deatils.addView(line_layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));
        LinearLayout set_secrets = new LinearLayout(context, null);
        set_secrets.setOrientation(LinearLayout.VERTICAL);
        set_secrets.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"));
        TextView set_paypass = new TextView(context, null);
        set_paypass.setGravity(Gravity.CENTER_VERTICAL);
        set_paypass.setTextColor(ResLoader.getColor(R.color.head_number_color));
        set_paypass.setText("设置移动支付密码");
        set_paypass.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        set_secrets.addView(set_paypass, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams set_secretslp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Equal top and bottom margins from one dimension resource space the heading evenly
        // between the divider above and the password rows below.
        set_secretslp.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.cir_radius), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.cir_radius));
        account_deatils.addView(set_secrets, set_secretslp);
        LinearLayout bouns_details_refresh_view = new LinearLayout(context, null);
        bouns_details_refresh_view.setId(R.id.bouns_details_refresh_view);
        bouns_details_refresh_view.setOrientation(LinearLayout.VERTICAL);
        View line_layout1 = new View(context, null);
        line_layout1.setBackgroundColor(ResLoader.getColor(R.color.android_green));
        bouns_details_refresh_view.addView(line_layout1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));
        LinearLayout set_secrets1 = new LinearLayout(context, null);
        set_secrets1.setGravity(Gravity.CENTER_VERTICAL);
        set_secrets1.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        set_secrets1.setOrientation(LinearLayout.HORIZONTAL);
        set_secrets1.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"));
        TextView set_secret = new TextView(context, null);
        set_secret.setText("设置密码");
        set_secret.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        // Zero width with weight 3 here and weight 9 on the field means that, after the fixed 20
        // dp icon and its 8 dp margin are set aside, the label gets 3 of 12 parts of the rest. For
        // example, 240 px left over gives the label 60 px and the field 180 px.
        LinearLayout.LayoutParams set_secretslp1 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
        set_secretslp1.weight = 3.0f;
        set_secrets1.addView(set_secret, set_secretslp1);
        EditText pass_edit = new EditText(context, null);
        pass_edit.setId(R.id.CopyWechat);
        pass_edit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // The password variation of the text class tells the keyboard and the system that the
        // field holds a secret.
        pass_edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // A null background drops the EditText's default underline, so the row's fill colour shows
        // behind the text instead.
        pass_edit.setBackgroundDrawable(null);
        pass_edit.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
        pass_edit.setHintTextColor(ResLoader.getColor(R.color.milky));
        // This must come after setInputType: a plain text input type puts a single-line
        // transformation on the field, which would replace the masking if applied later. The
        // masking is set here explicitly as well as by the password input type.
        pass_edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        pass_edit.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        pass_edit.setHint("请输入密码");
        LinearLayout.LayoutParams pass_editlp = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
        pass_editlp.weight = 9.0f;
        set_secrets1.addView(pass_edit, pass_editlp);
        ImageView iv_del_input = new ImageView(context, null);
        // INVISIBLE rather than GONE keeps the icon's 20 dp slot in the layout. The password
        // field's width therefore does not jump if the icon is later shown.
        iv_del_input.setVisibility(View.INVISIBLE);
        iv_del_input.setId(R.id.scan_website);
        iv_del_input.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.action_layout_bg));
        LinearLayout.LayoutParams webimg = new LinearLayout.LayoutParams(ResLoader.getDim(20.0, "dp"), ResLoader.getDim(20.0, "dp"));
        webimg.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(0.0, "dp"));
        set_secrets1.addView(iv_del_input, webimg);
        // Each password row has a fixed height from a dimension resource. CENTER_VERTICAL on the
        // row centres the label, the field and the icon within that height.
        bouns_details_refresh_view.addView(set_secrets1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.pool_detail_height)));
        View line_layout2 = new View(context, null);
        line_layout2.setBackgroundColor(ResLoader.getColor(R.color.android_green));
        bouns_details_refresh_view.addView(line_layout2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));
        LinearLayout set_secrets2 = new LinearLayout(context, null);
        set_secrets2.setGravity(Gravity.CENTER_VERTICAL);
        set_secrets2.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        set_secrets2.setOrientation(LinearLayout.HORIZONTAL);
        set_secrets2.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"));
        TextView confirm_secret = new TextView(context, null);
        confirm_secret.setText("确认密码");
        confirm_secret.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        LinearLayout.LayoutParams confirm_secretlp = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
        confirm_secretlp.weight = 3.0f;
        set_secrets2.addView(confirm_secret, confirm_secretlp);
        EditText confirm_passs = new EditText(context, null);
        confirm_passs.setId(R.id.boot_layout);
        // IME_ACTION_DONE makes the confirm field the last stop of the keyboard's action chain,
        // after the code field and the first password field, which both use "next".
        confirm_passs.setImeOptions(EditorInfo.IME_ACTION_DONE);
        confirm_passs.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirm_passs.setBackgroundDrawable(null);
        confirm_passs.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
        confirm_passs.setHintTextColor(ResLoader.getColor(R.color.milky));
        // The same order is kept here as for the first password field: masking is applied only
        // after the input type.
        confirm_passs.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirm_passs.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
        confirm_passs.setHint("请再次输入密码");
        LinearLayout.LayoutParams confirm_passslp = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
        confirm_passslp.weight = 9.0f;
        set_secrets2.addView(confirm_passs, confirm_passslp);
        ImageView iv_del_input2 = new ImageView(context, null);
        // The confirm row mirrors the first row, including a hidden clear icon with its own id, so
        // each field can be given its own icon.
        iv_del_input2.setVisibility(View.INVISIBLE);
        iv_del_input2.setId(R.id.mylv_comment);
        iv_del_input2.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.action_layout_bg));
        LinearLayout.LayoutParams webimg2 = new LinearLayout.LayoutParams(ResLoader.getDim(20.0, "dp"), ResLoader.getDim(20.0, "dp"));
        webimg2.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(0.0, "dp"));
        set_secrets2.addView(iv_del_input2, webimg2);
        bouns_details_refresh_view.addView(set_secrets2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.pool_detail_height)));
        View line_layout4 = new View(context, null);
        line_layout4.setBackgroundColor(ResLoader.getColor(R.color.android_green));
        bouns_details_refresh_view.addView(line_layout4, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));
        LinearLayout drawing_funds = new LinearLayout(context, null);
        drawing_funds.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"));
        TextView pay_pass_secret_text = new TextView(context, null);
        pay_pass_secret_text.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
        // The explanatory note has a smaller text size (header_height dimension) and wraps its
        // content, so long text wraps within the padded row.
        pay_pass_secret_text.setText("此密码为易极付的移动支付密码，保障您的支付安全。");
        pay_pass_secret_text.setTextSize(ResLoader.getDim(R.dimen.header_height));
        LinearLayout.LayoutParams pay_pass_secret_textlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pay_pass_secret_textlp.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.cir_radius), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.cir_radius));
        drawing_funds.addView(pay_pass_secret_text, pay_pass_secret_textlp);
        bouns_details_refresh_view.addView(drawing_funds, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        account_deatils.addView(bouns_details_refresh_view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams account_deatilslp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 15 dp top margin separates the code-entry row from the password block that starts
        // with the divider.
        account_deatilslp.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(15.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        define_mysantong.addView(account_deatils, account_deatilslp);
        LinearLayout base_information = new LinearLayout(context, null);
        base_information.setOrientation(LinearLayout.VERTICAL);
        base_information.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"));
        Button next = new Button(context, null);
        next.setId(R.id.stack);
        next.setBackgroundColor(ResLoader.getColor(R.color.default_title_indicator_footer_color));
        next.setTextColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        next.setText("下一步");
        next.setTextSize(ResLoader.getDim(R.dimen.list_padding));
        // The next button fills the padded width and takes its height from a dimension resource,
        // so its touch area does not depend on the label.
        base_information.addView(next, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.default_title_indicator_text_size)));
        TextView textView = new TextView(context, null);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
        // The footer text also comes from a string resource, centred across the full width beneath
        // the next button.
        textView.setText(ResLoader.getString(R.string.pull_to_refresh_pull_label22));
        textView.setTextSize(ResLoader.getDim(R.dimen.header_height));
        LinearLayout.LayoutParams textViewlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewlp.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.default_title_indicator_top_padding), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        base_information.addView(textView,textViewlp);
        LinearLayout.LayoutParams base_informationlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // top margin read from a raw resource id
        base_informationlp.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131165226), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        define_mysantong.addView(base_information,base_informationlp);
        // MATCH_PARENT on both axes lets the content column fill the RelativeLayout that wraps it
        // for the ScrollView.
        center_order_info.addView(define_mysantong,new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollview.addView(center_order_info, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(0.0, "dp")));
        // WRAP_CONTENT height places the scroll view directly under the fixed header. Scrolling
        // starts once the content grows taller than the space left below it.
        root.addView(scrollview,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams rootlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The root is returned without a parent or layout params of its own. Whoever hosts the
        // view supplies those when attaching it.
        return root;
    }
}

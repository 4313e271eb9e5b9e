/*
 * Builds, entirely in code, the view tree for a password-reset step of a payment screen and
 * returns its root for a caller to attach. createView places a fixed header bar above a
 * ScrollView. The ScrollView holds one vertical column with a prompt line, a verification-code
 * row, a heading, two masked password rows split by a thin divider, and a full-width finish
 * button. Every color, size and drawable comes from ResLoader, either by resource id or by a
 * literal dp amount, so the look depends on those resources rather than on numbers here. Views
 * that a caller may need to read or change get ids, and no listeners or state are attached in this
 * class.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * Has no fields, so each createView call builds a fresh, independent tree and one instance can
 * serve any number of screens.
 */
public class sdk_yiji_fgtpwd_step3_view_layout
{
    /**
     * Builds the tree from the top down. Each child is configured and added to its parent inside
     * its own brace block before that parent is added upward, so a block can be moved or deleted
     * without clashing with its siblings' local names. Every constructor gets a null AttributeSet,
     * so no XML styling applies and each view's look comes only from the setters called here.
     */
    public View createView( Context c )
    {
        // Root column: the header goes first and the scroll area second, and this background color
        // shows wherever those two leave space.
        LinearLayout linearLayout1 = new LinearLayout( c, null );
        linearLayout1.setBackgroundColor( ResLoader.getColor( R.color.default_line_indicator_unselected_color ) );
        linearLayout1.setOrientation( LinearLayout.VERTICAL );
        {
                LinearLayout linearLayout2 = new LinearLayout( c, null );
                // Gives the header wrapper the id R.id.encode_succeeded so a caller can find it
                // with findViewById on the returned root.
                linearLayout2.setId( R.id.encode_succeeded );
                linearLayout2.setBackgroundColor( ResLoader.getColor( R.color.white ) );
                linearLayout2.setOrientation( LinearLayout.VERTICAL );
                {
                        // A RelativeLayout lets the back button sit at the left edge while the
                        // title is centred across the full width. In a horizontal LinearLayout the
                        // title would be pushed right by the button's width.
                        RelativeLayout relativeLayout3 = new RelativeLayout( c, null );
                        relativeLayout3.setBackgroundColor( ResLoader.getColor( R.color.white ) );
                        // Horizontal padding only, from default_line_indicator_stroke_width. The
                        // scroll column uses the same dimen as its side margins, so the header
                        // button and the content below share one left edge.
                        relativeLayout3.setPadding( ResLoader.getDim( R.dimen.default_line_indicator_stroke_width ),
                                        ResLoader.getDim( 0.0, "dp" ),
                                        ResLoader.getDim( R.dimen.default_line_indicator_stroke_width ),
                                        ResLoader.getDim( 0.0, "dp" ) );
                        {
                                ImageButton button4 = new ImageButton( c, null );
                                button4.setId( R.id.bottom );
                                // The drawable is set as the background, not as the image source,
                                // so it is stretched to the size the two activity margin dimens
                                // give in lp5.
                                button4.setBackgroundDrawable( ResLoader.getDrawable( R.drawable.action_exchange ) );
                                button4.setScaleType( ImageView.ScaleType.FIT_CENTER );
                                RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams( ResLoader.getDim(
                                                R.dimen.activity_horizontal_margin ),
                                                ResLoader.getDim( R.dimen.activity_vertical_margin ) );
                                // Pins the button to the left edge and centres it vertically in
                                // the header's height.
                                lp5.addRule( RelativeLayout.ALIGN_PARENT_LEFT );
                                lp5.addRule( RelativeLayout.CENTER_VERTICAL );
                                relativeLayout3.addView( button4, lp5 );
                        }
                        {
                                TextView textView6 = new TextView( c, null );
                                textView6.setTextColor( Color.BLACK );
                                // Fixed title text. It is not localised through resources and has
                                // no id, so a caller cannot reach it by findViewById.
                                textView6.setText( "收银台-易极付" );
                                textView6.setTextSize( ResLoader.getDim( R.dimen.list_padding ) );
                                RelativeLayout.LayoutParams lp7 = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT,
                                                RelativeLayout.LayoutParams.WRAP_CONTENT );
                                // CENTER_IN_PARENT centres the title on the header's whole width,
                                // independent of the button, so it stays centred even if the
                                // button is resized.
                                lp7.addRule( RelativeLayout.CENTER_IN_PARENT );
                                relativeLayout3.addView( textView6, lp7 );
                        }
                        // The header height comes from default_line_indicator_line_width, and lp9
                        // gives its wrapper the same dimen, so the wrapper exactly fits the bar
                        // with nothing left over.
                        LinearLayout.LayoutParams lp8 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
                                        ResLoader.getDim( R.dimen.default_line_indicator_line_width ) );
                        linearLayout2.addView( relativeLayout3, lp8 );
                }
                LinearLayout.LayoutParams lp9 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
                                ResLoader.getDim( R.dimen.default_line_indicator_line_width ) );
                linearLayout1.addView( linearLayout2, lp9 );
        }
        {
                // A ScrollView accepts only one direct child, so every content row is gathered
                // into the single column built next, and only that column scrolls.
                ScrollView sv10 = new ScrollView( c, null );
                {
                        LinearLayout linearLayout11 = new LinearLayout( c, null );
                        linearLayout11.setOrientation( LinearLayout.VERTICAL );
                        {
                                // Prompt line about a sent SMS code. It is reachable by the id
                                // R.id.lottery_name.
                                TextView textView12 = new TextView( c, null );
                                textView12.setId( R.id.lottery_name );
                                textView12.setTextColor( ResLoader.getColor( R.color.addetails_transparent ) );
                                // setText does no formatting, so the %s placeholder is drawn as
                                // written until the text is replaced through the view's id.
                                textView12.setText( "已向%s发送短信,请在输入框中输入付款校验码以完成付款" );
                                LinearLayout.LayoutParams lp13 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT );
                                // Only a top margin, reusing default_line_indicator_stroke_width,
                                // separates the prompt from the header.
                                lp13.setMargins( ResLoader.getDim( 0.0, "dp" ),
                                                ResLoader.getDim( R.dimen.default_line_indicator_stroke_width ),
                                                ResLoader.getDim( 0.0, "dp" ),
                                                ResLoader.getDim( 0.0, "dp" ) );
                                linearLayout11.addView( textView12, lp13 );
                        }
                        {
                                // Verification-code row: label, entry field and code-request
                                // control side by side. Its height is fixed by pool_detail_height
                                // in lp21.
                                LinearLayout linearLayout14 = new LinearLayout( c, null );
                                linearLayout14.setGravity( Gravity.CENTER_VERTICAL );
                                linearLayout14.setBackgroundColor( ResLoader.getColor( R.color.default_circle_indicator_fill_color ) );
                                linearLayout14.setOrientation( LinearLayout.HORIZONTAL );
                                {
                                        TextView textView15 = new TextView( c, null );
                                        textView15.setGravity( Gravity.CENTER_VERTICAL );
                                        textView15.setTextColor( ResLoader.getColor( R.color.addetails_transparent ) );
                                        textView15.setText( "验证码" );
                                        textView15.setPadding( ResLoader.getDim( R.dimen.default_line_indicator_stroke_width ),
                                                        ResLoader.getDim( 0.0, "dp" ),
                                                        ResLoader.getDim( 0.0, "dp" ),
                                                        ResLoader.getDim( 0.0, "dp" ) );
                                        textView15.setTextSize( ResLoader.getDim( R.dimen.shadow_width ) );
                                        // A zero width plus weights splits the row width by ratio.
                                        // Here the ratio is 3:5:4 for label, field and control,
                                        // out of 12. On a 720 px row that gives 180 px, 300 px and
                                        // 240 px.
                                        LinearLayout.LayoutParams lp16 = new LinearLayout.LayoutParams( ResLoader.getDim( 0.0, "dp" ),
                                                        LinearLayout.LayoutParams.MATCH_PARENT );
                                        lp16.weight = 3.0f;
                                        linearLayout14.addView( textView15, lp16 );
                                }
                                {
                                        // Code entry field, reachable by the id R.id.time_end.
                                        EditText editText17 = new EditText( c, null );
                                        // Limits typed characters to the ten digits. The number
                                        // input type below also asks the soft keyboard for a
                                        // numeric layout.
                                        editText17.setKeyListener( DigitsKeyListener.getInstance( "1234567890" ) );
                                        editText17.setId( R.id.time_end );
                                        // Makes the keyboard's action key a Done key. Nothing here
                                        // reacts to it, so any handling has to be attached through
                                        // the field's id.
                                        editText17.setImeOptions( EditorInfo.IME_ACTION_DONE );
                                        editText17.setInputType( InputType.TYPE_CLASS_NUMBER );
                                        // Clearing the background removes the default field frame
                                        // and underline, so the row's fill color shows behind the
                                        // text.
                                        editText17.setBackgroundDrawable( null );
                                        editText17.setTextColor( ResLoader.getColor( R.color.green ) );
                                        editText17.setHintTextColor( ResLoader.getColor( R.color.milky ) );
                                        editText17.setTextSize( ResLoader.getDim( R.dimen.shadow_width ) );
                                        editText17.setHint( "请输入验证码" );
                                        // WRAP_CONTENT height while its siblings use MATCH_PARENT.
                                        // The row's CENTER_VERTICAL gravity keeps this shorter
                                        // field centred in the fixed row height.
                                        LinearLayout.LayoutParams lp18 = new LinearLayout.LayoutParams( ResLoader.getDim( 0.0, "dp" ),
                                                        LinearLayout.LayoutParams.WRAP_CONTENT );
                                        lp18.weight = 5.0f;
                                        linearLayout14.addView( editText17, lp18 );
                                }
                                {
                                        // A TextView styled as a filled button for requesting a
                                        // code, reachable by R.id.about_lay. It is not a Button,
                                        // so it does nothing until a caller attaches a click
                                        // listener.
                                        TextView textView19 = new TextView( c, null );
                                        textView19.setGravity( Gravity.CENTER );
                                        textView19.setId( R.id.about_lay );
                                        // The colors are the inverse of the row's: the row's fill
                                        // color becomes the text color, and the footer color
                                        // becomes the background. The finish button uses the same
                                        // pair.
                                        textView19.setBackgroundColor( ResLoader.getColor( R.color.default_title_indicator_footer_color ) );
                                        textView19.setTextColor( ResLoader.getColor( R.color.default_circle_indicator_fill_color ) );
                                        textView19.setText( "获取验证码" );
                                        textView19.setTextSize( ResLoader.getDim( R.dimen.shadow_width ) );
                                        LinearLayout.LayoutParams lp20 = new LinearLayout.LayoutParams( ResLoader.getDim( 0.0, "dp" ),
                                                        LinearLayout.LayoutParams.MATCH_PARENT );
                                        lp20.weight = 4.0f;
                                        linearLayout14.addView( textView19, lp20 );
                                }
                                LinearLayout.LayoutParams lp21 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
                                                ResLoader.getDim( R.dimen.pool_detail_height ) );
                                lp21.setMargins( ResLoader.getDim( 0.0, "dp" ),
                                                ResLoader.getDim( R.dimen.default_line_indicator_stroke_width ),
                                                ResLoader.getDim( 0.0, "dp" ),
                                                ResLoader.getDim( 0.0, "dp" ) );
                                linearLayout11.addView( linearLayout14, lp21 );
                        }
                        {
                                // Section heading for the two password rows. It has no id and is
                                // not changed after creation.
                                TextView textView22 = new TextView( c, null );
                                textView22.setTextColor( ResLoader.getColor( R.color.addetails_transparent ) );
                                textView22.setText( "重置移动支付密码" );
                                textView22.setTextSize( ResLoader.getDim( R.dimen.shadow_width ) );
                                LinearLayout.LayoutParams lp23 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT );
                                // Equal top and bottom margins from
                                // default_line_indicator_stroke_width space the heading from the
                                // code row above and the password row below.
                                lp23.setMargins( ResLoader.getDim( 0.0, "dp" ),
                                                ResLoader.getDim( R.dimen.default_line_indicator_stroke_width ),
                                                ResLoader.getDim( 0.0, "dp" ),
                                                ResLoader.getDim( R.dimen.default_line_indicator_stroke_width ) );
                                lp23.weight = 2.0f;
                                linearLayout11.addView( textView22, lp23 );
                        }
                        {
                                // Set-password row: label, masked field and a hidden icon. The
                                // weights are 4:8:1, out of 13, so a 720 px row splits into about
                                // 221.5 px, 443.1 px and 55.4 px.
                                LinearLayout linearLayout24 = new LinearLayout( c, null );
                                linearLayout24.setGravity( Gravity.CENTER_VERTICAL );
                                linearLayout24.setBackgroundColor( ResLoader.getColor( R.color.default_circle_indicator_fill_color ) );
                                linearLayout24.setOrientation( LinearLayout.HORIZONTAL );
                                {
                                        TextView textView25 = new TextView( c, null );
                                        textView25.setGravity( Gravity.CENTER_VERTICAL );
                                        textView25.setTextColor( ResLoader.getColor( R.color.addetails_transparent ) );
                                        textView25.setText( "设置支付密码" );
                                        textView25.setPadding( ResLoader.getDim( R.dimen.default_line_indicator_stroke_width ),
                                                        ResLoader.getDim( 0.0, "dp" ),
                                                        ResLoader.getDim( 0.0, "dp" ),
                                                        ResLoader.getDim( 0.0, "dp" ) );
                                        textView25.setTextSize( ResLoader.getDim( R.dimen.shadow_width ) );
                                        LinearLayout.LayoutParams lp26 = new LinearLayout.LayoutParams( ResLoader.getDim( 0.0, "dp" ),
                                                        LinearLayout.LayoutParams.MATCH_PARENT );
                                        lp26.weight = 4.0f;
                                        linearLayout24.addView( textView25, lp26 );
                                }
                                {
                                        // New-password field, reachable by R.id.choose_num. It has
                                        // no key listener, so it accepts any text the keyboard
                                        // sends.
                                        EditText editText27 = new EditText( c, null );
                                        editText27.setId( R.id.choose_num );
                                        editText27.setImeOptions( EditorInfo.IME_ACTION_DONE );
                                        // As with the code field, removing the background lets the
                                        // row color show through.
                                        editText27.setBackgroundDrawable( null );
                                        editText27.setTextColor( ResLoader.getColor( R.color.vpi__background_holo_dark ) );
                                        editText27.setHintTextColor( ResLoader.getColor( R.color.milky ) );
                                        // The input type marks the field as a password, and the
                                        // transformation masks what is drawn.
                                        editText27.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD );
                                        editText27.setTransformationMethod( PasswordTransformationMethod.getInstance() );
                                        editText27.setTextSize( ResLoader.getDim( R.dimen.shadow_width ) );
                                        editText27.setHint( "请输入支付密码" );
                                        LinearLayout.LayoutParams lp28 = new LinearLayout.LayoutParams( ResLoader.getDim( 0.0, "dp" ),
                                                        LinearLayout.LayoutParams.WRAP_CONTENT );
                                        lp28.weight = 8.0f;
                                        linearLayout24.addView( editText27, lp28 );
                                }
                                {
                                        ImageView imageView29 = new ImageView( c, null );
                                        // INVISIBLE rather than GONE keeps this icon's weight-1
                                        // slot in the row. The field's width therefore stays the
                                        // same whether or not the icon is later shown through
                                        // R.id.buy_reduce.
                                        imageView29.setVisibility( View.INVISIBLE );
                                        imageView29.setId( R.id.buy_reduce );
                                        imageView29.setImageDrawable( ResLoader.getDrawable( R.drawable.action_layout_bg ) );
                                        imageView29.setScaleType( ImageView.ScaleType.CENTER_INSIDE );
                                        LinearLayout.LayoutParams lp30 = new LinearLayout.LayoutParams( ResLoader.getDim( 0.0, "dp" ),
                                                        LinearLayout.LayoutParams.MATCH_PARENT );
                                        lp30.weight = 1.0f;
                                        linearLayout24.addView( imageView29, lp30 );
                                }
                                LinearLayout.LayoutParams lp31 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
                                                ResLoader.getDim( R.dimen.pool_detail_height ) );
                                linearLayout11.addView( linearLayout24, lp31 );
                        }
                        {
                                // A 1 dp divider line between the two password rows.
                                View view32 = new View( c, null );
                                view32.setBackgroundColor( ResLoader.getColor( R.color.vpi__bright_foreground_inverse_holo_dark ) );
                                LinearLayout.LayoutParams lp33 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
                                                ResLoader.getDim( 1.0, "dp" ) );
                                // The 32 dp side margins inset the line so it does not touch the
                                // column edges.
                                lp33.setMargins( ResLoader.getDim( 32.0, "dp" ),
                                                ResLoader.getDim( 0.0, "dp" ),
                                                ResLoader.getDim( 32.0, "dp" ),
                                                ResLoader.getDim( 0.0, "dp" ) );
                                linearLayout11.addView( view32, lp33 );
                        }
                        {
                                // Confirm-password row. Its structure, weights and colors match
                                // the set-password row, so the two line up column for column.
                                LinearLayout linearLayout34 = new LinearLayout( c, null );
                                linearLayout34.setGravity( Gravity.CENTER_VERTICAL );
                                linearLayout34.setBackgroundColor( ResLoader.getColor( R.color.default_circle_indicator_fill_color ) );
                                linearLayout34.setOrientation( LinearLayout.HORIZONTAL );
                                {
                                        TextView textView35 = new TextView( c, null );
                                        textView35.setGravity( Gravity.CENTER_VERTICAL );
                                        textView35.setTextColor( ResLoader.getColor( R.color.addetails_transparent ) );
                                        textView35.setText( "确认支付密码" );
                                        textView35.setPadding( ResLoader.getDim( R.dimen.default_line_indicator_stroke_width ),
                                                        ResLoader.getDim( 0.0, "dp" ),
                                                        ResLoader.getDim( 0.0, "dp" ),
                                                        ResLoader.getDim( 0.0, "dp" ) );
                                        textView35.setTextSize( ResLoader.getDim( R.dimen.shadow_width ) );
                                        LinearLayout.LayoutParams lp36 = new LinearLayout.LayoutParams( ResLoader.getDim( 0.0, "dp" ),
                                                        LinearLayout.LayoutParams.MATCH_PARENT );
                                        lp36.weight = 4.0f;
                                        linearLayout34.addView( textView35, lp36 );
                                }
                                {
                                        // Confirm field, reachable by R.id.count. Its input type,
                                        // mask, colors and hint are set the same way as the first
                                        // password field.
                                        EditText editText37 = new EditText( c, null );
                                        editText37.setId( R.id.count );
                                        editText37.setImeOptions( EditorInfo.IME_ACTION_DONE );
                                        editText37.setBackgroundDrawable( null );
                                        editText37.setTextColor( ResLoader.getColor( R.color.vpi__background_holo_dark ) );
                                        editText37.setHintTextColor( ResLoader.getColor( R.color.milky ) );
                                        // A password field, like the one above.
                                        editText37.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD );
                                        editText37.setTransformationMethod( PasswordTransformationMethod.getInstance() );
                                        editText37.setTextSize( ResLoader.getDim( R.dimen.shadow_width ) );
                                        editText37.setHint( "请输入支付密码" );
                                        LinearLayout.LayoutParams lp38 = new LinearLayout.LayoutParams( ResLoader.getDim( 0.0, "dp" ),
                                                        LinearLayout.LayoutParams.WRAP_CONTENT );
                                        lp38.weight = 8.0f;
                                        linearLayout34.addView( editText37, lp38 );
                                }
                                {
                                        ImageView imageView39 = new ImageView( c, null );
                                        // Hidden but still taking space for the same reason as the
                                        // icon in the row above. This one is reachable by
                                        // R.id.buy_add.
                                        imageView39.setVisibility( View.INVISIBLE );
                                        imageView39.setId( R.id.buy_add );
                                        imageView39.setImageDrawable( ResLoader.getDrawable( R.drawable.action_layout_bg ) );
                                        imageView39.setScaleType( ImageView.ScaleType.CENTER_INSIDE );
                                        LinearLayout.LayoutParams lp40 = new LinearLayout.LayoutParams( ResLoader.getDim( 0.0, "dp" ),
                                                        LinearLayout.LayoutParams.MATCH_PARENT );
                                        lp40.weight = 1.0f;
                                        linearLayout34.addView( imageView39, lp40 );
                                }
                                LinearLayout.LayoutParams lp41 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
                                                ResLoader.getDim( R.dimen.pool_detail_height ) );
                                linearLayout11.addView( linearLayout34, lp41 );
                        }
                        {
                                // Finish button, reachable by R.id.stack. Its colors match the
                                // code-request control.
                                Button button42 = new Button( c, null );
                                button42.setId( R.id.stack );
                                button42.setBackgroundColor( ResLoader.getColor( R.color.default_title_indicator_footer_color ) );
                                button42.setTextColor( ResLoader.getColor( R.color.default_circle_indicator_fill_color ) );
                                button42.setText( "完成" );
                                button42.setTextSize( ResLoader.getDim( R.dimen.list_padding ) );
                                LinearLayout.LayoutParams lp43 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
                                                ResLoader.getDim( R.dimen.default_title_indicator_text_size ) );
                                // A 30 dp top margin separates the button from the password rows.
                                lp43.setMargins( ResLoader.getDim( 0.0, "dp" ),
                                                ResLoader.getDim( 30.0, "dp" ),
                                                ResLoader.getDim( 0.0, "dp" ),
                                                ResLoader.getDim( 0.0, "dp" ) );
                                linearLayout11.addView( button42, lp43 );
                        }
                        // ScrollView is a FrameLayout subclass, so its child takes FrameLayout
                        // params. The LinearLayout size constants are the shared ViewGroup values,
                        // so they mean the same here.
                        FrameLayout.LayoutParams lp44 = new FrameLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT );
                        // These side margins match the header's side padding, which keeps the
                        // content aligned with the header bar.
                        lp44.setMargins( ResLoader.getDim( R.dimen.default_line_indicator_stroke_width ),
                                        ResLoader.getDim( 0.0, "dp" ),
                                        ResLoader.getDim( R.dimen.default_line_indicator_stroke_width ),
                                        ResLoader.getDim( 0.0, "dp" ) );
                        sv10.addView( linearLayout11, lp44 );
                }
                // Inside the vertical root, WRAP_CONTENT lets the scroll area be as tall as its
                // content up to the space left under the header. Taller content then scrolls.
                LinearLayout.LayoutParams lp45 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT );
                linearLayout1.addView( sv10, lp45 );
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT );
        // The root is returned without layout params of its own, so its final size is set by
        // whatever parent the caller adds it to.
        return linearLayout1;
    }
}

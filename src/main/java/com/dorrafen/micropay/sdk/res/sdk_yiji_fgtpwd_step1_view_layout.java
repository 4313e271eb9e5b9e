/*
 * Builds a whole screen in code, without XML, and returns its root view for the caller to attach.
 * A vertical root holds three parts in order. First comes a white header with an image button on
 * the left and a centred title. Next is a body with a coloured message banner, a thin divider, a
 * row pairing a digits-only entry field with a request button, and a full-width next button. Last
 * is a footer text that fills the remaining height. Most colours, sizes and strings come from
 * ResLoader's static getters, and the ids set on the views are how calling code finds them with
 * findViewById.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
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
 * Has no fields, so each createView call builds a fresh view tree that no other call shares.
 */
public class sdk_yiji_fgtpwd_step1_view_layout{
	/**
	 * 创建布局视图对象
	 */
	public View createView(Context context) {
		
		// The root's background shows only where no child paints its own, since the header and
		// banner set their own colours.
		LinearLayout linearLayout = new LinearLayout( context, null );
		linearLayout.setBackgroundColor( ResLoader.getColor( R.color.default_line_indicator_unselected_color ) );
		// The children below stack in the order they are added.
		linearLayout.setOrientation( LinearLayout.VERTICAL );
		 
			LinearLayout linearLayout2 = new LinearLayout( context, null );
			// The id goes on this wrapper, not on the inner RelativeLayout, so lookups by it
			// return the wrapper.
			linearLayout2.setId( R.id.encode_succeeded );
			linearLayout2.setBackgroundColor( ResLoader.getColor( R.color.white ) );
			linearLayout2.setOrientation( LinearLayout.VERTICAL );
			 
				RelativeLayout relativeLayout = new RelativeLayout( context, null );
				relativeLayout.setBackgroundColor( ResLoader.getColor( R.color.white ) );
				// Only horizontal padding is applied, so the left button sits one stroke-width
				// dimension in from the edge while the full row height stays usable.
				relativeLayout.setPadding( ResLoader.getDim( R.dimen.default_line_indicator_stroke_width ), ResLoader.getDim( 0.0d, "dp" ), ResLoader.getDim( R.dimen.default_line_indicator_stroke_width ), ResLoader.getDim( 0.0d, "dp" ) );
				 
					ImageButton imageButton = new ImageButton( context, null );
					imageButton.setId( R.id.bottom );
					imageButton.setBackgroundDrawable( ResLoader.getDrawable( R.drawable.action_exchange ) );
					imageButton.setScaleType( ImageView.ScaleType.FIT_CENTER );
				// The button gets a fixed width and height from two dimension resources instead of
				// sizing to its drawable.
				RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams( ResLoader.getDim( R.dimen.activity_horizontal_margin ), ResLoader.getDim( R.dimen.activity_vertical_margin ) );
				// These pin the image button to the left edge of the header, centred vertically.
				lp1.addRule( RelativeLayout.ALIGN_PARENT_LEFT );
				lp1.addRule( RelativeLayout.CENTER_VERTICAL );
				relativeLayout.addView( imageButton,lp1 );
				 
					TextView textView = new TextView( context, null );
					textView.setTextColor( Color.BLACK );
					textView.setText( "收银台-样例钱包" );
					textView.setTextSize( ResLoader.getDim( R.dimen.list_padding ) );
				// -2 is WRAP_CONTENT, so the title is only as wide as its text.
				RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(  -2,  -2);
				// The title stays centred whatever width the left button takes.
				lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
				relativeLayout.addView( textView,lp2 );
            // -1 is MATCH_PARENT; lp4 gives the wrapper the same height dimension, so the wrapper
            // and the header inside it line up exactly.
            LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(  -1, ResLoader.getDim(R.dimen.default_line_indicator_line_width) );
            linearLayout2.addView( relativeLayout,lp3 );
         LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(  -1,  ResLoader.getDim(R.dimen.default_line_indicator_line_width) );
         linearLayout.addView( linearLayout2,lp4 );
		 
			LinearLayout linearLayout3 = new LinearLayout( context, null );
			// This block holds the body, stacked vertically as banner, divider, input row and next
			// button.
			linearLayout3.setId( R.id.time_start );
			linearLayout3.setOrientation( LinearLayout.VERTICAL );
			 
				LinearLayout linearLayout4 = new LinearLayout( context, null );
				// Centre gravity with a wrapped child keeps the banner message in the middle of
				// the yellow strip on both axes.
				linearLayout4.setGravity( Gravity.CENTER );
				linearLayout4.setBackgroundColor( ResLoader.getColor( R.color.yellow ) );
				linearLayout4.setOrientation( LinearLayout.HORIZONTAL );
				 
					TextView textView2 = new TextView( context, null );
					textView2.setId( R.id.zoomin );
					textView2.setTextColor( ResLoader.getColor( R.color.head_number_color ) );
					textView2.setText( ResLoader.getString(R.string.pull_to_refresh_release_label22) );
					textView2.setPadding( ResLoader.getDim( R.dimen.default_line_indicator_stroke_width ), ResLoader.getDim( 0.0d, "dp" ), ResLoader.getDim( R.dimen.default_line_indicator_stroke_width ), ResLoader.getDim( 0.0d, "dp" ) );
					textView2.setTextSize( ResLoader.getDim( R.dimen.shadow_width ) );
	                LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(  -2,  -2);
					linearLayout4.addView( textView2,lp5 );
					
                LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams( 
	                    -1,
	                    ResLoader.getDim(R.dimen.default_title_indicator_clip_padding) );
				linearLayout3.addView( linearLayout4, lp6);
			 
				 
				// A plain View that is full width and 1 dp tall serves as a divider line under the
				// banner.
				View view = new View( context, null );
				view.setBackgroundColor( ResLoader.getColor( R.color.android_green ) );
				LinearLayout.LayoutParams lp7 = new LinearLayout.LayoutParams(  -1,  ResLoader.getDim(1.0d,"dp") );
				linearLayout3.addView( view,lp7 );
				 
					LinearLayout linearLayout5 = new LinearLayout( context, null );
					linearLayout5.setOrientation( LinearLayout.HORIZONTAL );
					linearLayout5.setPadding( ResLoader.getDim( R.dimen.default_line_indicator_stroke_width ), ResLoader.getDim( 0.0d, "dp" ), ResLoader.getDim( R.dimen.default_line_indicator_stroke_width ), ResLoader.getDim( 0.0d, "dp" ) );
					 
						EditText editText = new EditText( context, null );
						editText.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
						editText.setId( R.id.time_end );
						// 5 is EditorInfo.IME_ACTION_NEXT, so the keyboard's action key offers to
						// move on rather than finish.
						editText.setImeOptions( 5 );
						// Order matters here: setInputType with TYPE_CLASS_NUMBER installs its
						// own digit key listener, replacing the one set above. Either way only
						// digits get through, but a wider listener would have to be set after this
						// call.
						editText.setInputType( InputType.TYPE_CLASS_NUMBER );
						editText.setBackgroundColor( ResLoader.getColor( R.color.default_circle_indicator_fill_color ) );
						editText.setHintTextColor( ResLoader.getColor( R.color.milky ) );
						// Single-line keeps the field at the row height from lp10 and stops Enter
						// from adding line breaks.
						editText.setSingleLine( true );
						// Only left padding is set, which indents the text and hint inside the
						// coloured background.
						editText.setPadding( ResLoader.getDim( R.dimen.umeng_socialize_pad_window_height ), ResLoader.getDim( 0.0d, "dp" ), ResLoader.getDim(  0.0d, "dp" ), ResLoader.getDim( 0.0d, "dp" ) );
						editText.setTextSize( ResLoader.getDim( R.dimen.shadow_width ) );
						editText.setHint("填写验证码");
		                // Width 0 with weight 1 gives the field all width left after the button is
		                // measured. For example, if the row has 320 px inside its padding and the
		                // button plus its margin takes 120 px, the field gets 200 px.
		                LinearLayout.LayoutParams lp8 = new LinearLayout.LayoutParams( ResLoader.getDim( 0.0d, "dp" ), -1 );
		                lp8.weight = 1.0f;
						linearLayout5.addView( editText,lp8 );
						 
						Button button = new Button( context, null );
						button.setId(R.id.about_lay);
						button.setBackgroundColor( ResLoader.getColor( R.color.default_title_indicator_selected_color ) );
						button.setTextColor( ResLoader.getColor( R.color.default_circle_indicator_fill_color ) );
						button.setText( "获取验证码" );
						// Keeps the label on one line, so the button widens to its text plus 10 dp
						// of padding on each side.
						button.setSingleLine( true );
						button.setPadding( ResLoader.getDim( 10.0d, "dp" ), ResLoader.getDim( 10.0d, "dp" ), ResLoader.getDim( 10.0d, "dp" ), ResLoader.getDim( 10.0d, "dp" ) );
						button.setTextSize( ResLoader.getDim( R.dimen.shadow_width ) );
		                // The width wraps the label while the height matches the row, so the field
		                // and the button share one height.
		                LinearLayout.LayoutParams lp9 = new LinearLayout.LayoutParams( -2, -1 );
		                lp9.setMargins( ResLoader.getDim( 10.0d, "dp" ), ResLoader.getDim( 0.0d, "dp" ), ResLoader.getDim( 0.0d, "dp" ), ResLoader.getDim( 0.0d, "dp" ) );
						linearLayout5.addView( button,lp9 );
					 
	                // The row's fixed height and top margin come from dimension resources, which
	                // space it below the divider.
	                LinearLayout.LayoutParams lp10 = new LinearLayout.LayoutParams(  -1,  ResLoader.getDim( R.dimen.umeng_fb_record_btn_text_size ) );
	                lp10.setMargins( ResLoader.getDim( 0.0d, "dp" ), ResLoader.getDim( R.dimen.umeng_fb_spinner_padding_left ), ResLoader.getDim( 0.0d, "dp" ), ResLoader.getDim( 0.0d, "dp" ) );
					linearLayout3.addView( linearLayout5,lp10 );
					
					// A full-width button placed after the input row; its id is the handle for
					// finding it from outside.
					Button button2 = new Button( context, null );
					button2.setId( R.id.stack );
					button2.setBackgroundColor( ResLoader.getColor( R.color.default_title_indicator_footer_color ) );
					button2.setTextColor( ResLoader.getColor( R.color.default_circle_indicator_fill_color ) );
					button2.setText( "下一步" );
					button2.setTextSize( ResLoader.getDim( R.dimen.list_padding ) );
	                LinearLayout.LayoutParams lp11 = new LinearLayout.LayoutParams(  -1,  ResLoader.getDim( R.dimen.default_title_indicator_text_size ) );
	                // The side margins reuse the header's padding dimension, so the button lines
	                // up with the indented content above it.
	                lp11.setMargins( ResLoader.getDim( R.dimen.default_line_indicator_stroke_width ),ResLoader.getDim( 2131165226 ), ResLoader.getDim( R.dimen.default_line_indicator_stroke_width ), ResLoader.getDim( 0.0d, "dp" ) );
					linearLayout3.addView( button2,lp11 );
			 
			LinearLayout.LayoutParams lp12 = new LinearLayout.LayoutParams( 
	                    -1,
	                    -2 );
			// A WRAP_CONTENT height keeps this block only as tall as its children, which leaves
			// the rest of the root's height for the footer added next.
			linearLayout.addView( linearLayout3,lp12 );
			 
				TextView textView3 = new TextView( context, null );
				// Bottom gravity, together with the bottom padding, sets the footer text just
				// above the lower edge of its area.
				textView3.setGravity( Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL );
				textView3.setTextColor( ResLoader.getColor( R.color.addetails_transparent ) );
				textView3.setText( ResLoader.getString(R.string.pull_to_refresh_pull_label22) );
				textView3.setPadding(
				        ResLoader.getDim( 0.0d, "dp" ),
				        ResLoader.getDim( 0.0d, "dp" ),
				        ResLoader.getDim( 0.0d, "dp" ),
				        ResLoader.getDim( R.dimen.default_title_indicator_top_padding ) );
				textView3.setTextSize( ResLoader.getDim( R.dimen.header_height ) );
                // As the last child of the vertical root, a MATCH_PARENT height lets the footer
                // stretch over the space below the earlier children.
                LinearLayout.LayoutParams lp13 = new LinearLayout.LayoutParams(  -1, 
                		-1 );
                lp13.setMargins( ResLoader.getDim( 0.0d, "dp" ), ResLoader.getDim(R.dimen.default_title_indicator_top_padding), ResLoader.getDim( 0.0d, "dp" ),
                        ResLoader.getDim( 0.0d, "dp" ) );
			linearLayout.addView( textView3, lp13);
                LinearLayout.LayoutParams lp14 = new LinearLayout.LayoutParams( 
                        -1,
                        -1 );
		
		// The root carries no layout params of its own, so the container it is added to decides
		// its size.
		return linearLayout;
    }
}

/*
 * Builds a card payment screen entirely in code and returns its root view: a header bar with an
 * image button and a centred title, then a scrolling body holding an order summary card and a form
 * for card details, holder name, ID number, phone and verification code, ending in a next-step
 * button. Nothing is kept in fields, so each call creates a new, independent tree. Colours, sizes
 * and drawables come from ResLoader, either by R resource id or by a number with a unit string.
 * The views that can be filled in, toggled or tapped get R.id ids so that code holding the
 * returned tree can reach them with findViewById. The expiry and CVN2 rows start hidden, and no
 * listeners are attached here.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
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
 * Builds the card payment form (order info, card details, phone and verification code) in code.
 */
public class sdk_step2_view_layout {
    /**
     * Every view is built with the two-argument constructor and a null AttributeSet, so no XML
     * attributes or style apply; each property comes from the setter calls below. Each child is
     * set up, then added to its parent with explicit LayoutParams. Those params decide its size,
     * weight and margins, so copying a view without its params changes the layout. The outermost
     * vertical LinearLayout is returned without a parent, and the caller must attach it, for
     * example as an activity's content view.
     */
    public View createView(Context mContext) {
        LinearLayout linearLayout1 = new LinearLayout(mContext, null);
            // The root's background colour shows in every gap the children leave uncovered,
            // including the margins around the order card and the form rows, so changing it
            // changes the look of every separator strip.
            linearLayout1.setBackgroundColor(ResLoader.getColor(R.color.default_line_indicator_unselected_color));
            linearLayout1.setOrientation(LinearLayout.VERTICAL);
            LinearLayout linearLayout2 = new LinearLayout(mContext, null);
                // This white container holds only the header bar; its id lets the header be found
                // as a unit in the returned tree.
                linearLayout2.setId(R.id.encode_succeeded);
                linearLayout2.setBackgroundColor(ResLoader.getColor(R.color.white));
                linearLayout2.setOrientation(LinearLayout.VERTICAL);
                RelativeLayout relativeLayout1 = new RelativeLayout(mContext, null);
                    relativeLayout1.setBackgroundColor(ResLoader.getColor(R.color.white));
                    // Padding is applied only on the left and right, using the same stroke-width
                    // dimen as most horizontal margins below, so the header icon lines up with the
                    // cards' left edges. Top and bottom are zero so the icon can be centred
                    // vertically in the full bar height.
                    relativeLayout1.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"));
                    ImageButton imageButton1 = new ImageButton(mContext, null);
                        imageButton1.setId(R.id.bottom);
                        imageButton1.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.action_exchange));
                        imageButton1.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // The image button gets a fixed width and height taken from two dimens rather
                    // than wrap_content, so its size does not depend on the drawable's intrinsic
                    // size.
                    RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.activity_horizontal_margin), ResLoader.getDim(R.dimen.activity_vertical_margin));
                        // The button sits on the left edge and is centred vertically. It has no id
                        // link to the title, so the two are positioned independently inside the
                        // RelativeLayout.
                        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL);
                    relativeLayout1.addView(imageButton1, layoutParams3);
                    TextView textView1 = new TextView(mContext, null);
                        textView1.setTextColor(Color.BLACK);
                        // The title string is fixed here. It is the only header text, and nothing
                        // else in this method changes it.
                        textView1.setText("收银台-易极付");
                        textView1.setTextSize(ResLoader.getDim(R.dimen.list_padding));
                    RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // CENTER_IN_PARENT centres the title over the whole bar, not over the
                        // space beside the button. A long title can therefore overlap the button,
                        // because no RIGHT_OF rule keeps them apart.
                        layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
                    relativeLayout1.addView(textView1, layoutParams4);
                // The header height comes from a dimen and is set on both the inner RelativeLayout
                // and its wrapper below; the two must stay equal, or the white wrapper will clip
                // the bar or leave a gap under it.
                LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.default_line_indicator_line_width));
                linearLayout2.addView(relativeLayout1, layoutParams5);
            LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.default_line_indicator_line_width));
            linearLayout1.addView(linearLayout2, layoutParams6);
            // A ScrollView accepts only one direct child, so everything below the header is placed
            // in a single vertical LinearLayout, which then becomes the ScrollView's one child.
            ScrollView scrollView1 = new ScrollView(mContext, null);
                LinearLayout linearLayout3 = new LinearLayout(mContext, null);
                    linearLayout3.setOrientation(LinearLayout.VERTICAL);
                    // The order summary card: a vertical stack of caption, divider, order-number
                    // line, description, divider and amount line. The equal padding on all four
                    // sides keeps its text off the card edges.
                    LinearLayout linearLayout4 = new LinearLayout(mContext, null);
                        linearLayout4.setId(R.id.top);
                        linearLayout4.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
                        linearLayout4.setOrientation(LinearLayout.VERTICAL);
                        linearLayout4.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width));
                        TextView textView2 = new TextView(mContext, null);
                            // The card caption uses the same colour as the amount value further
                            // down, which ties the heading and the total together visually.
                            textView2.setTextColor(ResLoader.getColor(R.color.head_number_color));
                            textView2.setText("订单信息");
                        linearLayout4.addView(textView2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        // The dividers are plain Views with a background colour; their 1dp height
                        // in the params is what makes them lines. The 8dp top and bottom margins
                        // set the gap between the text blocks.
                        View view1 = new View(mContext, null);
                            view1.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
                        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
                            layoutParams7.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"));
                        linearLayout4.addView(view1, layoutParams7);
                        // No orientation is set, so this row uses the LinearLayout default of
                        // horizontal, and the label and the value sit side by side.
                        LinearLayout linearLayout5 = new LinearLayout(mContext, null);
                            TextView textView3 = new TextView(mContext, null);
                                textView3.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
                                textView3.setText("订单编号:  ");
                            linearLayout5.addView(textView3, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            TextView textView4 = new TextView(mContext, null);
                                // The order-number value has its own id and shows the fixed text
                                // written here until code that finds it by this id sets other
                                // text. The label beside it has no id and stays as written.
                                textView4.setId(R.id.STROKE);
                                textView4.setTextColor(ResLoader.getColor(R.color.green));
                                textView4.setText("12345678");
                            linearLayout5.addView(textView4, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        linearLayout4.addView(linearLayout5, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        TextView textView5 = new TextView(mContext, null);
                            // The description line has an id so its text can be replaced after the
                            // tree is built. It is MATCH_PARENT wide, so long text wraps inside
                            // the card instead of widening it.
                            textView5.setId(R.id.FILL);
                            textView5.setTextColor(ResLoader.getColor(R.color.green));
                            textView5.setText("全新夏季新款八五折优惠服装海澜之家男士衬衫一件，50名先来送打折券");
                        LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams8.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
                        linearLayout4.addView(textView5, layoutParams8);
                        View view2 = new View(mContext, null);
                            view2.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
                        LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
                            layoutParams9.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"));
                        linearLayout4.addView(view2, layoutParams9);
                        LinearLayout linearLayout6 = new LinearLayout(mContext, null);
                            // Gravity RIGHT on the row pushes the amount label and its value
                            // against the card's right edge, since both children are only as wide
                            // as their text.
                            linearLayout6.setGravity(Gravity.RIGHT);
                            TextView textView6 = new TextView(mContext, null);
                                textView6.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
                                textView6.setText("实付金额:  ");
                            linearLayout6.addView(textView6, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            TextView textView7 = new TextView(mContext, null);
                                // The amount value has an id so the shown total can be changed.
                                // Its larger text size uses the same list_padding dimen as the
                                // header title and the next-step button.
                                textView7.setId(R.id.accordion);
                                textView7.setTextColor(ResLoader.getColor(R.color.head_number_color));
                                textView7.setText("￥1000.00");
                                textView7.setTextSize(ResLoader.getDim(R.dimen.list_padding));
                            linearLayout6.addView(textView7, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        linearLayout4.addView(linearLayout6, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // The card's equal margins on all sides let the root background show
                        // around it as a frame.
                        layoutParams10.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width));
                    linearLayout3.addView(linearLayout4, layoutParams10);
                    // The form column. Rows are stacked in this order: card type, the hidden
                    // expiry and CVN2 section, name, divider, ID number, phone, divider,
                    // verification code, then the button. Changing the order of the addView calls
                    // reorders the screen.
                    LinearLayout linearLayout7 = new LinearLayout(mContext, null);
                        linearLayout7.setOrientation(LinearLayout.VERTICAL);
                        // The card-type row is horizontal and centres its children vertically, so
                        // the label and the three value texts line up along the row's middle.
                        LinearLayout linearLayout8 = new LinearLayout(mContext, null);
                            linearLayout8.setGravity(Gravity.CENTER_VERTICAL);
                            linearLayout8.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
                            linearLayout8.setOrientation(LinearLayout.HORIZONTAL);
                            TextView textView8 = new TextView(mContext, null);
                                textView8.setGravity(Gravity.CENTER_VERTICAL);
                                textView8.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
                                textView8.setText("卡类型        ");
                                textView8.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
                                // Text sizes in the form come from the shadow_width dimen, so all
                                // labels and inputs change size together when that dimen changes.
                                textView8.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
                            linearLayout8.addView(textView8, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                            RelativeLayout relativeLayout2 = new RelativeLayout(mContext, null);
                                // The three text views in this RelativeLayout are chained left to
                                // right with RIGHT_OF rules, and each starts with no text. They
                                // stay empty until code that looks them up by id fills them.
                                TextView textView9 = new TextView(mContext, null);
                                    textView9.setId(R.id.search_book_contents_succeeded);
                                    textView9.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
                                relativeLayout2.addView(textView9, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                                TextView textView10 = new TextView(mContext, null);
                                    textView10.setId(R.id.tag_category_name);
                                    textView10.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
                                RelativeLayout.LayoutParams layoutParams12 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    // This rule refers to the first text view's id. Removing or
                                    // renaming that id breaks the chain, and the second view would
                                    // fall back to the top-left corner on top of the first.
                                    layoutParams12.addRule(RelativeLayout.RIGHT_OF, R.id.search_book_contents_succeeded);
                                    layoutParams12.setMargins(ResLoader.getDim(R.dimen.umeng_fb_item_content_size), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
                                relativeLayout2.addView(textView10, layoutParams12);
                                TextView textView11 = new TextView(mContext, null);
                                    textView11.setId(R.id.search_book_contents_failed);
                                    textView11.setSingleLine(true);
                                    // The last view in the chain is single-line and ellipsised at
                                    // the end, so when the three texts together exceed the row
                                    // width only this one is cut short with an ellipsis.
                                    textView11.setEllipsize(TextUtils.TruncateAt.END);
                                    textView11.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
                                RelativeLayout.LayoutParams layoutParams13 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    layoutParams13.addRule(RelativeLayout.RIGHT_OF, R.id.tag_category_name);
                                    layoutParams13.setMargins(ResLoader.getDim(R.dimen.umeng_fb_item_content_size), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
                                relativeLayout2.addView(textView11, layoutParams13);
                            // A width of 0 with a weight lets the LinearLayout assign this
                            // container all the width left after the label. Because it is the
                            // row's only weighted child, the value 9 only needs to be above zero.
                            LinearLayout.LayoutParams layoutParams14 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
                                layoutParams14.weight = 9.0f;
                            linearLayout8.addView(relativeLayout2, layoutParams14);
                        // Each form row has a fixed height from the pool_detail_height dimen, so
                        // the label's MATCH_PARENT height and CENTER_VERTICAL gravity centre the
                        // label within that height.
                        LinearLayout.LayoutParams layoutParams15 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.pool_detail_height));
                            layoutParams15.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"));
                        linearLayout7.addView(linearLayout8, layoutParams15);
                        LinearLayout linearLayout9 = new LinearLayout(mContext, null);
                            // The expiry and CVN2 block starts GONE, so it takes no space and the
                            // name row sits directly under the card-type row. It appears only when
                            // code finds it by its id and sets it to VISIBLE, and both of its rows
                            // then appear together.
                            linearLayout9.setVisibility(View.GONE);
                            linearLayout9.setId(R.id.company_wetchat);
                            linearLayout9.setOrientation(LinearLayout.VERTICAL);
                            View view3 = new View(mContext, null);
                                view3.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
                            LinearLayout.LayoutParams layoutParams16 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
                                // The 32dp margins on each side make this divider shorter than the
                                // row, inset from both edges. The other in-form dividers use the
                                // same inset.
                                layoutParams16.setMargins(ResLoader.getDim(32.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(32.0, "dp"), ResLoader.getDim(0.0, "dp"));
                            linearLayout9.addView(view3, layoutParams16);
                            LinearLayout linearLayout10 = new LinearLayout(mContext, null);
                                linearLayout10.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
                                linearLayout10.setOrientation(LinearLayout.HORIZONTAL);
                                TextView textView12 = new TextView(mContext, null);
                                    textView12.setGravity(Gravity.CENTER_VERTICAL);
                                    textView12.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
                                    textView12.setText("有效期        ");
                                    textView12.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
                                    textView12.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
                                linearLayout10.addView(textView12, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                                // The expiry field accepts numbers, and IME_ACTION_NEXT makes the
                                // keyboard's action key move focus to the next focusable field
                                // instead of closing the keyboard.
                                EditText editText1 = new EditText(mContext, null);
                                    editText1.setId(R.id.company_web);
                                    editText1.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                                    editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
                                    // Removing the background drawable drops the standard
                                    // underline, so the row's background colour shows behind the
                                    // text and only the hint and the typed digits are visible.
                                    editText1.setBackgroundDrawable(null);
                                    editText1.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
                                    editText1.setHintTextColor(ResLoader.getColor(R.color.milky));
                                    editText1.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
                                    // As the hint says, the date is typed as four digits without a
                                    // slash: an expiry shown as 03/13 is entered as 0313.
                                    editText1.setHint("有效期，如03/13就输入0313");
                                // Zero width with weight 8, next to the icon's weight 1, splits
                                // the width left after the label 8 to 1. For example, with 270 px
                                // left, the field gets 240 px and the icon 30 px.
                                LinearLayout.LayoutParams layoutParams18 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
                                    layoutParams18.weight = 8.0f;
                                linearLayout10.addView(editText1, layoutParams18);
                                ImageView imageView1 = new ImageView(mContext, null);
                                    // The icon is INVISIBLE rather than GONE, so it still holds
                                    // its one-ninth of the width. Showing it later therefore does
                                    // not make the input field shrink or shift. It gets an id so
                                    // its visibility can be switched.
                                    imageView1.setVisibility(View.INVISIBLE);
                                    imageView1.setId(R.id.trade_lay);
                                    imageView1.setImageDrawable(ResLoader.getDrawable(R.drawable.action_layout_bg));
                                    imageView1.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                LinearLayout.LayoutParams layoutParams19 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
                                    layoutParams19.weight = 1.0f;
                                linearLayout10.addView(imageView1, layoutParams19);
                            LinearLayout.LayoutParams layoutParams20 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.pool_detail_height));
                                layoutParams20.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"));
                            linearLayout9.addView(linearLayout10, layoutParams20);
                            View view4 = new View(mContext, null);
                                view4.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
                            LinearLayout.LayoutParams layoutParams21 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
                                layoutParams21.setMargins(ResLoader.getDim(32.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(32.0, "dp"), ResLoader.getDim(0.0, "dp"));
                            linearLayout9.addView(view4, layoutParams21);
                            LinearLayout linearLayout11 = new LinearLayout(mContext, null);
                                linearLayout11.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
                                linearLayout11.setOrientation(LinearLayout.HORIZONTAL);
                                TextView textView13 = new TextView(mContext, null);
                                    textView13.setGravity(Gravity.CENTER_VERTICAL);
                                    textView13.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
                                    // The spaces after each label pad the labels to similar
                                    // widths, so the input fields of different rows start at
                                    // roughly the same x position.
                                    textView13.setText("CVN2          ");
                                    textView13.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
                                    textView13.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
                                linearLayout11.addView(textView13, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                                EditText editText2 = new EditText(mContext, null);
                                    // The CVN2 field works like the expiry field: number input
                                    // with a Next action. Its hint asks for the last three or four
                                    // digits from the back of the card.
                                    editText2.setId(R.id.select_bar);
                                    editText2.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                                    editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
                                    editText2.setBackgroundDrawable(null);
                                    editText2.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
                                    editText2.setHintTextColor(ResLoader.getColor(R.color.milky));
                                    editText2.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
                                    editText2.setHint("银行卡背面末三位或四位数字");
                                LinearLayout.LayoutParams layoutParams23 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
                                    layoutParams23.weight = 8.0f;
                                linearLayout11.addView(editText2, layoutParams23);
                                // Same invisible, id-tagged icon slot as in the expiry row,
                                // keeping the 8 to 1 split of field and icon.
                                ImageView imageView2 = new ImageView(mContext, null);
                                    imageView2.setVisibility(View.INVISIBLE);
                                    imageView2.setId(R.id.user_trade);
                                    imageView2.setImageDrawable(ResLoader.getDrawable(R.drawable.action_layout_bg));
                                    imageView2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                LinearLayout.LayoutParams layoutParams24 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
                                    layoutParams24.weight = 1.0f;
                                linearLayout11.addView(imageView2, layoutParams24);
                            LinearLayout.LayoutParams layoutParams25 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.pool_detail_height));
                                layoutParams25.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"));
                            linearLayout9.addView(linearLayout11, layoutParams25);
                        linearLayout7.addView(linearLayout9, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        // The holder-name row is always visible and has a top margin, unlike the
                        // card-type row, which sets it off from the rows above.
                        LinearLayout linearLayout12 = new LinearLayout(mContext, null);
                            linearLayout12.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
                            linearLayout12.setOrientation(LinearLayout.HORIZONTAL);
                            TextView textView14 = new TextView(mContext, null);
                                textView14.setGravity(Gravity.CENTER_VERTICAL);
                                textView14.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
                                textView14.setText("真实姓名    ");
                                textView14.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
                                textView14.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
                            linearLayout12.addView(textView14, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                            EditText editText3 = new EditText(mContext, null);
                                editText3.setGravity(Gravity.CENTER_VERTICAL);
                                editText3.setId(R.id.my_trade);
                                editText3.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                                // TYPE_CLASS_TEXT gives a general text keyboard, since a name is
                                // not numeric; this is the only text-class field in the form.
                                editText3.setInputType(InputType.TYPE_CLASS_TEXT);
                                editText3.setBackgroundDrawable(null);
                                editText3.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
                                editText3.setHintTextColor(ResLoader.getColor(R.color.milky));
                                editText3.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
                                editText3.setHint("持卡人姓名");
                            LinearLayout.LayoutParams layoutParams27 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
                                layoutParams27.weight = 8.0f;
                            linearLayout12.addView(editText3, layoutParams27);
                            // Each visible input row ends in the same kind of invisible icon with
                            // its own id, so every row keeps the same field width whether or not
                            // its icon is shown.
                            ImageView imageView3 = new ImageView(mContext, null);
                                imageView3.setVisibility(View.INVISIBLE);
                                imageView3.setId(R.id.pager);
                                imageView3.setImageDrawable(ResLoader.getDrawable(R.drawable.action_layout_bg));
                                imageView3.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            LinearLayout.LayoutParams layoutParams28 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
                                layoutParams28.weight = 1.0f;
                            linearLayout12.addView(imageView3, layoutParams28);
                        LinearLayout.LayoutParams layoutParams29 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.pool_detail_height));
                            // The top margin comes from the stroke-width dimen and the bottom
                            // margin is zero, so the space opens above this row while the divider
                            // added next sits right under it.
                            layoutParams29.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"));
                        linearLayout7.addView(linearLayout12, layoutParams29);
                        View view5 = new View(mContext, null);
                            view5.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
                        LinearLayout.LayoutParams layoutParams30 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
                            layoutParams30.setMargins(ResLoader.getDim(32.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(32.0, "dp"), ResLoader.getDim(0.0, "dp"));
                        linearLayout7.addView(view5, layoutParams30);
                        // No orientation is set on this row, so it is horizontal by the
                        // LinearLayout default, matching the rows that set HORIZONTAL explicitly.
                        LinearLayout linearLayout13 = new LinearLayout(mContext, null);
                            linearLayout13.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
                            TextView textView15 = new TextView(mContext, null);
                                textView15.setGravity(Gravity.CENTER_VERTICAL);
                                textView15.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
                                textView15.setText("证件号码    ");
                                // This label's left padding is a literal 16dp, while the other
                                // labels use the stroke-width dimen. Changing that dimen moves the
                                // other labels but not this one.
                                textView15.setPadding(ResLoader.getDim(16.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
                                textView15.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
                            linearLayout13.addView(textView15, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                            // The ID-number field sets no input type, IME action or text colour,
                            // so it keeps the EditText defaults for all three, unlike the other
                            // inputs in the form.
                            EditText editText4 = new EditText(mContext, null);
                                editText4.setId(R.id.rl_show_type);
                                editText4.setBackgroundDrawable(null);
                                editText4.setHintTextColor(ResLoader.getColor(R.color.milky));
                                editText4.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
                                editText4.setHint("请输入本人身份证号码");
                            LinearLayout.LayoutParams layoutParams32 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
                                layoutParams32.weight = 8.0f;
                            linearLayout13.addView(editText4, layoutParams32);
                            ImageView imageView4 = new ImageView(mContext, null);
                                imageView4.setVisibility(View.INVISIBLE);
                                imageView4.setId(R.id.pw_clear);
                                imageView4.setImageDrawable(ResLoader.getDrawable(R.drawable.action_layout_bg));
                                imageView4.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            LinearLayout.LayoutParams layoutParams33 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
                                layoutParams33.weight = 1.0f;
                            linearLayout13.addView(imageView4, layoutParams33);
                        // This row's height is a literal 40.5dp rather than the pool_detail_height
                        // dimen the other rows use, so it does not follow changes to that dimen.
                        LinearLayout.LayoutParams layoutParams34 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(40.5, "dp"));
                            layoutParams34.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"));
                        linearLayout7.addView(linearLayout13, layoutParams34);
                        LinearLayout linearLayout14 = new LinearLayout(mContext, null);
                            linearLayout14.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
                            linearLayout14.setOrientation(LinearLayout.HORIZONTAL);
                            TextView textView16 = new TextView(mContext, null);
                                textView16.setGravity(Gravity.CENTER_VERTICAL);
                                textView16.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
                                textView16.setText("手机号        ");
                                textView16.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
                                textView16.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
                            linearLayout14.addView(textView16, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                            EditText editText5 = new EditText(mContext, null);
                                // The digits-only key listener limits entry to the characters 0 to
                                // 9, and the number input type asks the soft keyboard for a
                                // numeric layout.
                                editText5.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
                                editText5.setId(R.id.tv_pw_title);
                                // IME_ACTION_DONE makes the keyboard's action key show Done for
                                // the phone field, even though the verification-code field follows
                                // it in the form.
                                editText5.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                editText5.setInputType(InputType.TYPE_CLASS_NUMBER);
                                editText5.setBackgroundDrawable(null);
                                editText5.setTextColor(ResLoader.getColor(R.color.vpi__background_holo_dark));
                                editText5.setHintTextColor(ResLoader.getColor(R.color.milky));
                                editText5.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
                                editText5.setHint("银行预留手机号");
                            LinearLayout.LayoutParams layoutParams36 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
                                layoutParams36.weight = 8.0f;
                            linearLayout14.addView(editText5, layoutParams36);
                            ImageView imageView5 = new ImageView(mContext, null);
                                imageView5.setVisibility(View.INVISIBLE);
                                imageView5.setId(R.id.bounds_details_main);
                                imageView5.setImageDrawable(ResLoader.getDrawable(R.drawable.action_layout_bg));
                                imageView5.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            LinearLayout.LayoutParams layoutParams37 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
                                layoutParams37.weight = 1.0f;
                            linearLayout14.addView(imageView5, layoutParams37);
                        LinearLayout.LayoutParams layoutParams38 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.pool_detail_height));
                            layoutParams38.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"));
                        linearLayout7.addView(linearLayout14, layoutParams38);
                        // This divider separates the phone row from the verification-code row and
                        // uses the same 32dp inset as the other form dividers.
                        View view6 = new View(mContext, null);
                            view6.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
                        LinearLayout.LayoutParams layoutParams39 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
                            layoutParams39.setMargins(ResLoader.getDim(32.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(32.0, "dp"), ResLoader.getDim(0.0, "dp"));
                        linearLayout7.addView(view6, layoutParams39);
                        LinearLayout linearLayout15 = new LinearLayout(mContext, null);
                            linearLayout15.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
                            linearLayout15.setOrientation(LinearLayout.HORIZONTAL);
                            TextView textView17 = new TextView(mContext, null);
                                textView17.setGravity(Gravity.CENTER_VERTICAL);
                                textView17.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
                                textView17.setText("验证码        ");
                                textView17.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
                                textView17.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
                            linearLayout15.addView(textView17, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                            EditText editText6 = new EditText(mContext, null);
                                // The verification-code field uses the same digits-only listener
                                // and number input type as the phone field. It is the only input
                                // with green text, which matches the order-number value.
                                editText6.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
                                editText6.setId(R.id.bounds_head);
                                editText6.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                editText6.setInputType(InputType.TYPE_CLASS_NUMBER);
                                editText6.setBackgroundDrawable(null);
                                editText6.setTextColor(ResLoader.getColor(R.color.green));
                                editText6.setHintTextColor(ResLoader.getColor(R.color.milky));
                                editText6.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
                                editText6.setHint("请输入验证码");
                            // Weight 5 for the field against weight 4 for the button text view
                            // splits the width left after the label 5 to 4. For example, with 270
                            // px left, the field gets 150 px and the button 120 px.
                            LinearLayout.LayoutParams layoutParams42 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
                                layoutParams42.weight = 5.0f;
                            linearLayout15.addView(editText6, layoutParams42);
                            // This TextView acts as the request-code button. It is full row height
                            // (MATCH_PARENT), centres its text, and uses the footer colour as
                            // background and the fill colour for text, which is the same pairing
                            // as the next-step button. No click listener is set here, so taps do
                            // nothing until one is attached through its id.
                            TextView textView18 = new TextView(mContext, null);
                                textView18.setGravity(Gravity.CENTER);
                                textView18.setId(R.id.bounds_head_title);
                                textView18.setBackgroundColor(ResLoader.getColor(R.color.default_title_indicator_footer_color));
                                textView18.setTextColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
                                textView18.setText("获取验证码");
                                textView18.setTextSize(ResLoader.getDim(R.dimen.shadow_width));
                            LinearLayout.LayoutParams layoutParams43 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
                                layoutParams43.weight = 4.0f;
                            linearLayout15.addView(textView18, layoutParams43);
                        LinearLayout.LayoutParams layoutParams44 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.pool_detail_height));
                            layoutParams44.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"));
                        linearLayout7.addView(linearLayout15, layoutParams44);
                        // The next-step button has an id so a click handler can be attached to it.
                        // Its height comes from the default_title_indicator_text_size dimen, and
                        // its text size from the same list_padding dimen as the header title.
                        Button button1 = new Button(mContext, null);
                            button1.setId(R.id.stack);
                            button1.setBackgroundColor(ResLoader.getColor(R.color.default_title_indicator_footer_color));
                            button1.setTextColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
                            button1.setText("下一步");
                            button1.setTextSize(ResLoader.getDim(R.dimen.list_padding));
                        LinearLayout.LayoutParams layoutParams45 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.default_title_indicator_text_size));
                            // Margins on the left, top and right only, so the button spans the
                            // same width as the rows above it, with a gap above it and none below.
                            layoutParams45.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0.0, "dp"));
                        linearLayout7.addView(button1, layoutParams45);
                    // The form column follows the order card inside the single ScrollView child,
                    // so the card and the form scroll together as one block under the fixed
                    // header.
                    linearLayout3.addView(linearLayout7, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // FrameLayout params are used because ScrollView is a FrameLayout subclass.
                // WRAP_CONTENT height lets the content grow past the screen so that it can scroll.
                scrollView1.addView(linearLayout3, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            // The ScrollView is added after the header, so it sits below the header, which stays
            // fixed while only the content below it scrolls.
            linearLayout1.addView(scrollView1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The root is returned detached. Every id set above is resolved through it, so lookups by
        // id only work on this tree or on whatever parent the caller adds it to.
        return linearLayout1;
    }

}

/*
 * Builds, entirely in code, a checkout view tree for a card payment step and returns its root.
 * createView constructs every view from the given Context, styles it through ResLoader lookups
 * (colors, dimensions, drawables, one string), pairs it with LayoutParams and adds it to its
 * parent, so the order of addView calls fixes the on-screen order. The result is a vertical stack
 * of a title bar, an order card, a cardholder row, an add-card row, a button and a hidden text,
 * followed by a footer that fills the rest. Several children get ids so a caller can look them up
 * with findViewById and fill in text or attach behaviour, because no listeners are set here. No
 * state is kept, so each call yields a fresh, unattached tree.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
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

/**
 * Declares no fields, so one instance can call createView any number of times; nothing is cached
 * or shared between the trees it returns.
 */
public class sdk_yiji_step1_view_layout {
     /**
      * The returned LinearLayout has no parent yet, and the caller is responsible for attaching
      * it. Interactive or variable children are reached only through the ids assigned below, since
      * no references to them are kept.
      */
     public View createView(Context context) {
        // Passing null as the AttributeSet means no XML attributes or style apply, so every visual
        // value in this method comes from an explicit setter call. The same holds for every view
        // constructed below.
        LinearLayout sdk_yiji_step1_xml  =  new LinearLayout(context, null);
        sdk_yiji_step1_xml.setBackgroundColor(ResLoader.getColor(
                  R.color.default_line_indicator_unselected_color));
        // The root stacks exactly two children: the content block linearLayout1 first, then the
        // footer text, which expands to take whatever height remains.
        sdk_yiji_step1_xml.setOrientation(LinearLayout.VERTICAL);
           // Holds, top to bottom, the title bar, order card, cardholder row, add-card row, button
           // and zoom_show, in the order of the addView calls further down.
           LinearLayout linearLayout1  =  new LinearLayout(context, null);
          linearLayout1.setOrientation(LinearLayout.VERTICAL);
             RelativeLayout xml_navbar  =  new RelativeLayout(context, null);
            xml_navbar.setBackgroundColor(ResLoader.getColor(
                  R.color.white));
            // ResLoader.getDim is called either with a dimension id or with a number plus the unit
            // string "dp", and its int result is used as a pixel size. Here the left and right
            // padding share one dimension, while the top and bottom padding are 0dp.
            xml_navbar.setPadding(ResLoader.getDim(
                  R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(
                  0.0, "dp"), ResLoader.getDim(
                  R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(
                  0.0, "dp"));
               ImageButton navbar_left  =  new ImageButton(context, null);
              // This button's id is bottom, not a name matching the variable, so a lookup for it
              // must use bottom.
              navbar_left.setId(R.id.bottom);
              navbar_left.setBackgroundDrawable(ResLoader.getDrawable(
                  R.drawable.action_exchange));
              navbar_left.setScaleType(ImageView.ScaleType.FIT_CENTER);
              // Width and height come from two separate dimension ids. Only CENTER_VERTICAL is
              // added, and with no horizontal rule RelativeLayout places the button at the left
              // edge.
              RelativeLayout.LayoutParams paramsnavbar_left = new RelativeLayout.LayoutParams(             ResLoader.getDim(
                  R.dimen.activity_horizontal_margin), ResLoader.getDim(
                  R.dimen.activity_vertical_margin)
                  );
              paramsnavbar_left.addRule(RelativeLayout.CENTER_VERTICAL
                   , RelativeLayout.TRUE);
            xml_navbar.addView(navbar_left, paramsnavbar_left);

               TextView textView1  =  new TextView(context, null);
              textView1.setTextColor(Color.BLACK);
              textView1.setText("收银台-易极付");
              textView1.setTextSize(ResLoader.getDim(
                  R.dimen.list_padding));
              RelativeLayout.LayoutParams paramstextView1 = new RelativeLayout.LayoutParams(             RelativeLayout.LayoutParams.WRAP_CONTENT,
                             RelativeLayout.LayoutParams.WRAP_CONTENT
                  );
                   // CENTER_IN_PARENT centers the title in the whole bar without regard to
                   // navbar_left. It is added after the button, so where a long title reaches the
                   // button, the title is drawn on top.
                   paramstextView1.addRule(RelativeLayout.CENTER_IN_PARENT
                   ,RelativeLayout.TRUE);
              xml_navbar.addView(textView1, paramstextView1);
            // The bar height is a fixed dimension rather than WRAP_CONTENT, so both children are
            // vertically centered inside a constant-height strip.
            LinearLayout.LayoutParams paramsxml_navbar = new LinearLayout.LayoutParams(             LinearLayout.LayoutParams.MATCH_PARENT,
                 ResLoader.getDim(
                  R.dimen.default_line_indicator_line_width)
                  );
            linearLayout1.addView(xml_navbar, paramsxml_navbar);
             // The order card gets the id top. Its padding on all four sides uses the same
             // dimension as its own margins, set further down, so its content is inset from the
             // outer edge by that amount twice.
             LinearLayout linearLayout2  =  new LinearLayout(context, null);
            linearLayout2.setId(R.id.top);
            linearLayout2.setBackgroundColor(ResLoader.getColor(
                  R.color.default_circle_indicator_fill_color));
            linearLayout2.setOrientation(LinearLayout.VERTICAL);
            linearLayout2.setPadding(ResLoader.getDim(
                  R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(
                  R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(
                  R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(
                  R.dimen.default_line_indicator_stroke_width));
               TextView textView2  =  new TextView(context, null);
              textView2.setTextColor(ResLoader.getColor(
                  R.color.head_number_color));
              // The header reads "order information" and keeps its natural size at the top of the
              // card.
              textView2.setText("订单信息");
              LinearLayout.LayoutParams paramstextView2 = new LinearLayout.LayoutParams(             LinearLayout.LayoutParams.WRAP_CONTENT,
                             LinearLayout.LayoutParams.WRAP_CONTENT
                  );

            linearLayout2.addView(textView2, paramstextView2);

               View view1  =  new View(context, null);
              view1.setBackgroundColor(ResLoader.getColor(
                  R.color.vpi__bright_foreground_inverse_holo_dark));
              // A full-width divider 1dp tall. The 8dp margins above and below, which LinearLayout
              // honours, separate it from its neighbours.
              LinearLayout.LayoutParams paramsview1 = new LinearLayout.LayoutParams(             LinearLayout.LayoutParams.MATCH_PARENT,
                 ResLoader.getDim(
                  1.0, "dp")
                  );
               paramsview1.setMargins(ResLoader.getDim(
                  0.0, "dp"), ResLoader.getDim(
                  8.0, "dp"), ResLoader.getDim(
                  0.0, "dp"), ResLoader.getDim(
                  8.0, "dp"));
            linearLayout2.addView(view1, paramsview1);

               // No orientation is set, so LinearLayout's default horizontal orientation puts the
               // "order number" label and STROKE side by side on one line.
               LinearLayout linearLayout4  =  new LinearLayout(context, null);

                  TextView textView3  =  new TextView(context, null);
                 textView3.setTextColor(ResLoader.getColor(
                  R.color.addetails_transparent));
                 textView3.setText("订单编号:  ");
                 LinearLayout.LayoutParams paramstextView3 = new LinearLayout.LayoutParams(                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                  );

               linearLayout4.addView(textView3, paramstextView3);

                  TextView STROKE  =  new TextView(context, null);
                 // With the id STROKE, a caller can find this view and replace the text set on the
                 // next lines. Until then, "12345678" is what is displayed.
                 STROKE.setId(R.id.STROKE);
                 STROKE.setTextColor(ResLoader.getColor(
                  R.color.addetails_transparent));
                 STROKE.setText("12345678");
                 LinearLayout.LayoutParams paramsSTROKE = new LinearLayout.LayoutParams(                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                  );

               linearLayout4.addView(STROKE, paramsSTROKE);
               LinearLayout.LayoutParams paramslinearLayout4 = new LinearLayout.LayoutParams(             LinearLayout.LayoutParams.MATCH_PARENT,
               LinearLayout.LayoutParams.WRAP_CONTENT
                  );

            linearLayout2.addView(linearLayout4, paramslinearLayout4);

               TextView FILL  =  new TextView(context, null);
              FILL.setId(R.id.FILL);
              FILL.setTextColor(ResLoader.getColor(
                  R.color.green));
              FILL.setText("全新夏季新款八五折优惠服装海澜之家男士衬衫一件，50名先来送打折券");
              // MATCH_PARENT width with WRAP_CONTENT height lets long text wrap onto several lines
              // inside the card. Only a top margin of 8dp is applied, because the divider below
              // already supplies 8dp of spacing above itself.
              LinearLayout.LayoutParams paramsFILL = new LinearLayout.LayoutParams(             LinearLayout.LayoutParams.MATCH_PARENT,
                             LinearLayout.LayoutParams.WRAP_CONTENT
                  );
               paramsFILL.setMargins(ResLoader.getDim(
                  0.0, "dp"), ResLoader.getDim(
                  8.0, "dp"), ResLoader.getDim(
                  0.0, "dp"), ResLoader.getDim(
                  0.0, "dp"));
            linearLayout2.addView(FILL, paramsFILL);

               View view2  =  new View(context, null);
              view2.setBackgroundColor(ResLoader.getColor(
                  R.color.vpi__bright_foreground_inverse_holo_dark));
              LinearLayout.LayoutParams paramsview2 = new LinearLayout.LayoutParams(             LinearLayout.LayoutParams.MATCH_PARENT,
                 ResLoader.getDim(
                  1.0, "dp")
                  );
               paramsview2.setMargins(ResLoader.getDim(
                  0.0, "dp"), ResLoader.getDim(
                  8.0, "dp"), ResLoader.getDim(
                  0.0, "dp"), ResLoader.getDim(
                  8.0, "dp"));
            linearLayout2.addView(view2, paramsview2);

               LinearLayout confire_buy  =  new LinearLayout(context, null);
              // The row is horizontal by default, and both children are WRAP_CONTENT, so spare
              // width exists and Gravity.RIGHT pushes the "amount paid" label and the amount to
              // the right edge. This inner layout has no id; the id confire_buy is given to a
              // different layout below.
              confire_buy.setGravity(Gravity.RIGHT);
                  TextView textView4  =  new TextView(context, null);
                 textView4.setTextColor(ResLoader.getColor(
                  R.color.addetails_transparent));
                 textView4.setText("实付金额:  ");
                 LinearLayout.LayoutParams paramstextView4 = new LinearLayout.LayoutParams(                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                  );

               confire_buy.addView(textView4, paramstextView4);

                  TextView accordion  =  new TextView(context, null);
                 // accordion holds the amount and can be found by that id. It uses the same
                 // text-size dimension as the title and the button, so it stands out from the
                 // other card text.
                 accordion.setId(R.id.accordion);
                 accordion.setTextColor(ResLoader.getColor(
                  R.color.head_number_color));
                 accordion.setText("￥1000.00");
                 accordion.setTextSize(ResLoader.getDim(
                  R.dimen.list_padding));
                 LinearLayout.LayoutParams paramsaccordion = new LinearLayout.LayoutParams(                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                  );

               confire_buy.addView(accordion, paramsaccordion);
               LinearLayout.LayoutParams paramsconfire_buy = new LinearLayout.LayoutParams(             LinearLayout.LayoutParams.MATCH_PARENT,
               LinearLayout.LayoutParams.WRAP_CONTENT
                  );

            linearLayout2.addView(confire_buy, paramsconfire_buy);
            LinearLayout.LayoutParams paramslinearLayout2 = new LinearLayout.LayoutParams(             LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
               );
            // These margins apply equally on all four sides. The rows added after this card have
            // only left and right margins, or their own margins, so the card's bottom margin is
            // the only gap between it and the cardholder row.
            paramslinearLayout2.setMargins(ResLoader.getDim(
                  R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(
                  R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(
                  R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(
                  R.dimen.default_line_indicator_stroke_width));
         linearLayout1.addView(linearLayout2, paramslinearLayout2);

            // A horizontal row whose height is fixed further down. CENTER_VERTICAL gravity keeps
            // the smaller children centered in that height, and the right padding stops the icon
            // from touching the edge.
            LinearLayout zoom_card_ll  =  new LinearLayout(context, null);
           zoom_card_ll.setGravity(Gravity.CENTER_VERTICAL);
           zoom_card_ll.setBackgroundColor(ResLoader.getColor(
                  R.color.default_circle_indicator_fill_color));
           zoom_card_ll.setOrientation(LinearLayout.HORIZONTAL);
           zoom_card_ll.setPadding(ResLoader.getDim(
                  0.0, "dp"), ResLoader.getDim(
                  0.0, "dp"), ResLoader.getDim(
                  R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(
                  0.0, "dp"));

              TextView textView5  =  new TextView(context, null);
             textView5.setGravity(Gravity.CENTER_VERTICAL);
             textView5.setTextColor(ResLoader.getColor(
                  R.color.addetails_transparent));
             textView5.setText("持卡人");
             textView5.setPadding(ResLoader.getDim(
                  R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(
                  0.0, "dp"), ResLoader.getDim(
                  0.0, "dp"), ResLoader.getDim(
                  0.0, "dp"));
             textView5.setTextSize(ResLoader.getDim(
                  R.dimen.shadow_width));
            // The label has width 0 and weight 3, time_day has WRAP_CONTENT and weight 9, and
            // change_zoom has no weight. LinearLayout first measures the widths, then splits the
            // leftover 3:9. For example, 240px left over gives the label 60px and adds 180px to
            // time_day's own text width.
            LinearLayout.LayoutParams paramstextView5 = new LinearLayout.LayoutParams(             ResLoader.getDim(
                  0.0, "dp"),
             LinearLayout.LayoutParams.MATCH_PARENT
               );
            paramstextView5.weight = (float) 3.0;
           zoom_card_ll.addView(textView5, paramstextView5);

              TextView time_day  =  new TextView(context, null);
             // No text is set on time_day, so it shows nothing until a caller finds it by the id
             // time_day and fills it. Its left margin comes from a separate dimension, which
             // spaces it from the "cardholder" label.
             time_day.setId(R.id.time_day);
             time_day.setTextColor(ResLoader.getColor(
                  R.color.green));
             time_day.setTextSize(ResLoader.getDim(
                  R.dimen.shadow_width));
            LinearLayout.LayoutParams paramstime_day = new LinearLayout.LayoutParams(             LinearLayout.LayoutParams.WRAP_CONTENT,
                             LinearLayout.LayoutParams.WRAP_CONTENT
               );
             paramstime_day.setMargins(ResLoader.getDim(
                  R.dimen.umeng_fb_item_content_size), ResLoader.getDim(
                  0.0, "dp"), ResLoader.getDim(
                  0.0, "dp"), ResLoader.getDim(
                  0.0, "dp"));
            paramstime_day.weight = (float) 9.0;
           zoom_card_ll.addView(time_day, paramstime_day);

              ImageView change_zoom  =  new ImageView(context, null);
             change_zoom.setId(R.id.change_zoom);
             change_zoom.setImageDrawable(ResLoader.getDrawable(
                  R.drawable.animation_shake1));
            // A fixed 20dp square with no weight, so it keeps its size while the weighted siblings
            // divide the rest of the row.
            LinearLayout.LayoutParams paramschange_zoom = new LinearLayout.LayoutParams(             ResLoader.getDim(
                  20.0, "dp"),
             ResLoader.getDim(
                  20.0, "dp")
               );
           zoom_card_ll.addView(change_zoom, paramschange_zoom);
            LinearLayout.LayoutParams paramszoom_card_ll = new LinearLayout.LayoutParams(             LinearLayout.LayoutParams.MATCH_PARENT,
                 ResLoader.getDim(
                  R.dimen.pool_detail_height)
               );
            // Only left and right margins are set. The vertical spacing around this row therefore
            // comes from the neighbouring card and from the add-card row's margins.
            paramszoom_card_ll.setMargins(ResLoader.getDim(
                  R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(
                  0.0, "dp"), ResLoader.getDim(
                  R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(
                  0.0, "dp"));
         linearLayout1.addView(zoom_card_ll, paramszoom_card_ll);

             // Although named like a LinearLayout, this is a RelativeLayout carrying the id
             // confire_buy. Code that looks up confire_buy receives this add-card row.
             RelativeLayout linearLayout3  =  new RelativeLayout(context, null);
            linearLayout3.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout3.setId(R.id.confire_buy);
            linearLayout3.setBackgroundColor(ResLoader.getColor(
                  R.color.default_circle_indicator_fill_color));


               TextView textView0  =  new TextView(context, null);
              textView0.setGravity(Gravity.CENTER_VERTICAL);
              textView0.setTextColor(ResLoader.getColor(
                  R.color.addetails_transparent));
              textView0.setText("添加银行卡");
              textView0.setPadding(ResLoader.getDim(
                  R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(
                  0.0, "dp"), ResLoader.getDim(
                  0.0, "dp"), ResLoader.getDim(
                  0.0, "dp"));
              textView0.setTextSize(ResLoader.getDim(
                  R.dimen.shadow_width));
              // The label's height is MATCH_PARENT. Together with its CENTER_VERTICAL gravity,
              // this vertically centers the "add bank card" text within the fixed row height, and
              // the left padding keeps it off the edge.
              RelativeLayout.LayoutParams paramstextView0 = new RelativeLayout.LayoutParams(             RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
               );
                   paramstextView0.addRule(RelativeLayout.CENTER_VERTICAL
                   ,RelativeLayout.TRUE);
            linearLayout3.addView(textView0, paramstextView0);

              ImageView next  =  new ImageView(context, null);
              next.setImageDrawable(ResLoader.getDrawable(
                  R.drawable.about_new));
              RelativeLayout.LayoutParams paramsnext = new RelativeLayout.LayoutParams(             ResLoader.getDim(
                  18.0, "dp"),
             ResLoader.getDim(
                  18.0, "dp")
               );
              // ALIGN_PARENT_RIGHT plus CENTER_VERTICAL pins the 18dp icon to the middle of the
              // right edge. The right margin set next keeps it inset. The icon has no id, so it
              // cannot be looked up.
              paramsnext.addRule(RelativeLayout.ALIGN_PARENT_RIGHT
                   ,RelativeLayout.TRUE);
              paramsnext.addRule(RelativeLayout.CENTER_VERTICAL
                   ,RelativeLayout.TRUE);
               paramsnext.setMargins(ResLoader.getDim(
                  0.0, "dp"), ResLoader.getDim(
                  0.0, "dp"), ResLoader.getDim(
                  R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(
                  0.0, "dp"));
            linearLayout3.addView(next, paramsnext);
            LinearLayout.LayoutParams paramslinearLayout3 = new LinearLayout.LayoutParams(             LinearLayout.LayoutParams.MATCH_PARENT,
                 ResLoader.getDim(
                  R.dimen.pool_detail_height)
               );
            paramslinearLayout3.setMargins(ResLoader.getDim(
                  R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(
                  R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(
                  R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(
                  R.dimen.default_line_indicator_stroke_width));
         linearLayout1.addView(linearLayout3, paramslinearLayout3);

             Button needyb  =  new Button(context, null);
            needyb.setId(R.id.needyb);
            // setBackgroundColor replaces the button's default background with a single solid
            // color. The height is a fixed dimension, and the top margin comes from a separate
            // dimension that spaces the button below the add-card row.
            needyb.setBackgroundColor(ResLoader.getColor(
                  R.color.default_title_indicator_footer_color));
            needyb.setTextColor(ResLoader.getColor(
                  R.color.default_circle_indicator_fill_color));
            needyb.setText("下一步");
            needyb.setTextSize(ResLoader.getDim(
                  R.dimen.list_padding));
            LinearLayout.LayoutParams paramsneedyb = new LinearLayout.LayoutParams(             LinearLayout.LayoutParams.MATCH_PARENT,
                 ResLoader.getDim(
                  R.dimen.default_title_indicator_text_size)
               );
            paramsneedyb.setMargins(ResLoader.getDim(
                  R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(
                  R.dimen.default_title_indicator_footer_padding), ResLoader.getDim(
                  R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(
                  0.0, "dp"));
         linearLayout1.addView(needyb, paramsneedyb);

             TextView zoom_show  =  new TextView(context, null);
            // GONE means this view takes no space in the layout at all. Its "pay another way" text
            // appears only after a caller finds it by the id zoom_show and changes its visibility.
            zoom_show.setVisibility(View.GONE);
            zoom_show.setId(R.id.zoom_show);
            zoom_show.setTextColor(ResLoader.getColor(
                  R.color.head_number_color));
            zoom_show.setText("使用其他方式支付");
            zoom_show.setPadding(ResLoader.getDim(
                  4.0, "dp"), ResLoader.getDim(
                  4.0, "dp"), ResLoader.getDim(
                  4.0, "dp"), ResLoader.getDim(
                  4.0, "dp"));
            zoom_show.setTextSize(ResLoader.getDim(
                  R.dimen.shadow_width));
            LinearLayout.LayoutParams paramszoom_show = new LinearLayout.LayoutParams(             LinearLayout.LayoutParams.WRAP_CONTENT,
                             LinearLayout.LayoutParams.WRAP_CONTENT
               );
            // Inside the vertical linearLayout1, this per-child gravity aligns the WRAP_CONTENT
            // text to the right edge. The right margin keeps it in line with the inset of the rows
            // above.
            paramszoom_show.gravity = Gravity.RIGHT;
             paramszoom_show.setMargins(ResLoader.getDim(
                  0.0, "dp"), ResLoader.getDim(
                  R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(
                  R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(
                  0.0, "dp"));
         linearLayout1.addView(zoom_show, paramszoom_show);
            // WRAP_CONTENT height makes the content block only as tall as its children. That
            // leaves the remaining root height for the footer.
            LinearLayout.LayoutParams paramslinearLayout1 = new LinearLayout.LayoutParams(             LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
               );
        sdk_yiji_step1_xml.addView(linearLayout1, paramslinearLayout1);

           TextView sdk_micropay_footerView  =  new TextView(context, null);
          // CENTER_HORIZONTAL|BOTTOM places the footer text at the bottom center of whatever area
          // the footer is given. The bottom padding set below lifts the text off the screen edge.
          sdk_micropay_footerView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
          sdk_micropay_footerView.setTextColor(ResLoader.getColor(
                  R.color.addetails_transparent));
          sdk_micropay_footerView.setText(ResLoader.getString(
                  R.string.pull_to_refresh_pull_label22));
          sdk_micropay_footerView.setPadding(ResLoader.getDim(
                  0.0, "dp"), ResLoader.getDim(
                  0.0, "dp"), ResLoader.getDim(
                  0.0, "dp"), ResLoader.getDim(
                  R.dimen.default_title_indicator_top_padding));
          sdk_micropay_footerView.setTextSize(ResLoader.getDim(
                  R.dimen.header_height));
          LinearLayout.LayoutParams paramssdk_micropay_footerView = new LinearLayout.LayoutParams(           LinearLayout.LayoutParams.MATCH_PARENT,
           LinearLayout.LayoutParams.MATCH_PARENT
             );
            // MATCH_PARENT height for the second child of a vertical LinearLayout gives the footer
            // all the height left after linearLayout1. For example, with a 1200px root and an
            // 800px content block, the footer spans 400px and its text sits at the bottom of that
            // span.
            LinearLayout.LayoutParams paramssdk_micropay_footerView11 = new LinearLayout.LayoutParams(           LinearLayout.LayoutParams.MATCH_PARENT,
           LinearLayout.LayoutParams.MATCH_PARENT
             );
         sdk_yiji_step1_xml.addView(sdk_micropay_footerView, paramssdk_micropay_footerView11);
        // Returns only the root. Every child stays reachable through the view hierarchy, and the
        // ones with ids can be found through findViewById.
        return sdk_yiji_step1_xml;
     }
}

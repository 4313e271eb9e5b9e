/*
 * Builds the supported-banks screen: a header bar with a back image button and a centred title,
 * two tabs for savings and credit cards, a divider, a list filling the rest of the height, and an
 * empty-list message that starts hidden. Each tab is a label above a thin underline indicator, and
 * the indicator starts invisible. The ids on the tab containers, labels, indicators, list and
 * message are how other code reaches these views once the tree is attached. createView keeps no
 * state and builds a new tree on each call.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_supportedbank_view_layout {
    public View createView(Context ctx){
        LinearLayout linLay = new LinearLayout(ctx,null);
        linLay.setBackgroundColor(ResLoader.getColor(R.color.default_circle_indicator_fill_color));
        linLay.setOrientation(LinearLayout.VERTICAL);
        
        RelativeLayout relLay = new RelativeLayout(ctx,null);
        relLay.setBackgroundColor(ResLoader.getColor(R.color.white));
        relLay.setPadding(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0,"dp"));
        ImageButton imgBtn = new ImageButton(ctx,null);
        imgBtn.setId(R.id.bottom);
        imgBtn.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.action_exchange));
        imgBtn.setScaleType(ScaleType.FIT_CENTER);
        
        
        // The back button is sized by the two activity margin dimensions, then pinned to the left
        // edge and centred vertically in the bar.
        LayoutParams  relParams = new LayoutParams(ResLoader.getDim(R.dimen.activity_horizontal_margin),ResLoader.getDim(R.dimen.activity_vertical_margin));
            relParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            relParams.addRule(RelativeLayout.CENTER_VERTICAL);
        relLay.addView(imgBtn,relParams);
        
        TextView tv = new TextView(ctx,null);
        tv.setTextColor(Color.BLACK);
        tv.setText("收银台-易极付");
        tv.setTextSize(ResLoader.getDim(R.dimen.list_padding));
        RelativeLayout.LayoutParams relParams_2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // The title is centred on the whole bar, so its position does not depend on the button's
        // width.
        relParams_2.addRule(RelativeLayout.CENTER_IN_PARENT);
        relLay.addView(tv,relParams_2);
        
        LinearLayout.LayoutParams  linParams_8 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.default_line_indicator_line_width));
        linLay.addView(relLay,linParams_8);
        LinearLayout linLay_3 = new LinearLayout(ctx,null);
        linLay_3.setOrientation(LinearLayout.HORIZONTAL);
        // The tab row is padded only at top and bottom. Each tab gets width 0 and weight 1, so
        // each takes exactly half the row.
        linLay_3.setPadding(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0,"dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width));
        LinearLayout linLay_4 = new LinearLayout(ctx,null);
        linLay_4.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
        linLay_4.setId(R.id.bounds_head_point_total_lay);
        LinearLayout linLay_6 = new LinearLayout(ctx,null);
        // Each tab's inner column is 80dp wide and is centred in its half by the outer gravity.
        // The label and its indicator therefore share a fixed width whatever the screen width.
        linLay_6.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
        linLay_6.setOrientation(LinearLayout.VERTICAL);
        TextView tv_9 = new TextView(ctx,null);
        tv_9.setId(R.id.bounds_head_point_total);
        tv_9.setTextColor(ResLoader.getColor(R.color.green));
        tv_9.setText("储蓄卡");
        // The pixel unit means the value from getDim(15, "sp") is used as given, with no second
        // scaling.
        tv_9.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResLoader.getDim(15,"sp"));
        LinearLayout.LayoutParams  linParams_15 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linLay_6.addView(tv_9,linParams_15);
        View view_9 = new View(ctx,null);
        // The indicator starts INVISIBLE rather than GONE, so its 3dp height and 10dp top margin
        // still take space and the tab keeps the same height when an indicator is shown.
        view_9.setVisibility(View.INVISIBLE);
        view_9.setId(R.id.bounds_head_point);
        view_9.setBackgroundColor(ResLoader.getColor(R.color.milky));
        // A MATCH_PARENT width inside the 80dp column gives an 80dp-wide bar under the label.
        LinearLayout.LayoutParams  linParams_21 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(3, "dp"));
            linParams_21.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(10,"dp"), ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"));
        linLay_6.addView(view_9,linParams_21);
        LinearLayout.LayoutParams  linParams_5 = new LinearLayout.LayoutParams(ResLoader.getDim(80,"dp"),LayoutParams.MATCH_PARENT);
        linLay_4.addView(linLay_6,linParams_5);
        LinearLayout.LayoutParams  linParams_16 = new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"), LayoutParams.WRAP_CONTENT);
        linParams_16.weight = 1;
        linLay_3.addView(linLay_4,linParams_16);
        LinearLayout linLay_5 = new LinearLayout(ctx,null);
        linLay_5.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
        linLay_5.setId(R.id.buy_title);
        LinearLayout linLay_7 = new LinearLayout(ctx,null);
        linLay_7.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
        linLay_7.setOrientation(LinearLayout.VERTICAL);
        TextView tv_13 = new TextView(ctx,null);
        tv_13.setId(R.id.goods_name);
        tv_13.setTextColor(ResLoader.getColor(R.color.green));
        tv_13.setText("信用卡");
        tv_13.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResLoader.getDim(15,"sp"));
        LinearLayout.LayoutParams  linParams_18 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linLay_7.addView(tv_13,linParams_18);
        View view_13 = new View(ctx,null);
        view_13.setVisibility(View.INVISIBLE);
        view_13.setId(R.id.market_stock_lay);
        view_13.setBackgroundColor(ResLoader.getColor(R.color.milky));
        LinearLayout.LayoutParams  linParams_4 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(3,"dp"));
            linParams_4.setMargins(ResLoader.getDim(0,"dp"), ResLoader.getDim(10,"dp"), ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"));
        linLay_7.addView(view_13,linParams_4);
        LinearLayout.LayoutParams  linParams_2 = new LinearLayout.LayoutParams(ResLoader.getDim(80, "dp"), LayoutParams.MATCH_PARENT);
        linLay_5.addView(linLay_7,linParams_2);
        LinearLayout.LayoutParams  linParams_10 = new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"), LayoutParams.WRAP_CONTENT);
        linParams_10.weight = 1;
        linLay_3.addView(linLay_5,linParams_10);
        LinearLayout.LayoutParams  linParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linLay.addView(linLay_3,linParams);
        View view_22 = new View(ctx,null);
        view_22.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
        LinearLayout.LayoutParams  linParams_17 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1,"dp"));
        // This 1dp divider is inset on both sides and separates the tabs from the list.
        linParams_17.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0,"dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0,"dp"));
        linLay.addView(view_22,linParams_17);
        ListView lv = new ListView(ctx,null);
        lv.setId(R.id.restart_preview);
        // A MATCH_PARENT height gives the list all the height left below the divider.
        LinearLayout.LayoutParams  linParams_14 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        linLay.addView(lv,linParams_14);
        TextView tv_21 = new TextView(ctx,null);
        tv_21.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
        // The message starts GONE and so takes no space. The list above it is measured first and
        // already claims the remaining height.
        tv_21.setVisibility(View.GONE);
        tv_21.setId(R.id.market_stock_tv);
        // This is an ARGB colour: black at alpha 0x87, which is 135 of 255 or about 53% opacity,
        // so the message shows as grey over the background.
        tv_21.setTextColor(0x87000000);
        tv_21.setText("暂无数据");
        tv_21.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResLoader.getDim(24,"sp"));
        LinearLayout.LayoutParams  linParams_11 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The layout gravity centres the view horizontally in the column, since its WRAP_CONTENT
        // width leaves it room to move. Its own gravity centres the words within its full height.
        linParams_11.gravity = Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL;
        linLay.addView(tv_21,linParams_11);
        LinearLayout.LayoutParams  linParams_29 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        return linLay;
    }
}

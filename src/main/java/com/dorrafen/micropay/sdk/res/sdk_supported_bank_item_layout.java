/*
 * Builds one row for a list of supported banks: a fixed-height horizontal strip holding a logo, a
 * bank name and a card type at the right, followed by a thin divider. The class keeps no state,
 * and each call returns a new row. The ids set on the logo and on both texts are how other code
 * reaches them to fill in each row.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public  class sdk_supported_bank_item_layout {
    public View createView(Context ctx){
        LinearLayout linLay = new LinearLayout(ctx,null);
        linLay.setOrientation(LinearLayout.VERTICAL);
        
        LinearLayout linLay_3 = new LinearLayout(ctx,null);
        linLay_3.setGravity(Gravity.CENTER_VERTICAL);
        linLay_3.setOrientation(LinearLayout.HORIZONTAL);
        
        ImageView imgView = new ImageView(ctx,null);
        imgView.setId(R.id.progressBar1);
        imgView.setScaleType(ScaleType.FIT_XY);
        
        // The logo's box size comes from two dimensions looked up by number, and FIT_XY stretches
        // any image to fill exactly that box.
        LinearLayout.LayoutParams  linParams = new LinearLayout.LayoutParams(ResLoader.getDim(2131165232),ResLoader.getDim(2131165231));
        linParams.gravity = Gravity.CENTER_VERTICAL;
            linParams.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"));
        linLay_3.addView(imgView,linParams);
        
        TextView tv = new TextView(ctx,null);
        tv.setId(R.id.search_book_contents_failed);
        tv.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
        tv.setText("中国农业银行");
        // With COMPLEX_UNIT_PX, setTextSize takes the value from getDim(16, "sp") as pixels and
        // does not scale it again.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResLoader.getDim(16,"sp"));
        LinearLayout.LayoutParams  linParams_9 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            linParams_9.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"));
        linLay_3.addView(tv,linParams_9);
        TextView tv_10 = new TextView(ctx,null);
        // A MATCH_PARENT width lets this text fill whatever width the logo and the name leave.
        // Gravity.RIGHT then puts the words at the right end, kept off the edge by the right
        // padding.
        tv_10.setGravity(Gravity.RIGHT);
        tv_10.setId(R.id.bounds_head_image);
        tv_10.setTextColor(ResLoader.getColor(R.color.addetails_transparent));
        tv_10.setText("储蓄卡");
        tv_10.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResLoader.getDim(16,"sp"));
        tv_10.setPadding(ResLoader.getDim(0,"dp"),ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0,"dp"));
        LinearLayout.LayoutParams  linParams_3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linLay_3.addView(tv_10,linParams_3);
        // The row is 64dp high. The 1dp divider below it is inset on both sides by its margins, so
        // the line does not reach the screen edges.
        LinearLayout.LayoutParams  linParams_7 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(64,"dp"));
        linLay.addView(linLay_3,linParams_7);
        View view = new View(ctx,null);
        view.setBackgroundColor(ResLoader.getColor(R.color.vpi__bright_foreground_inverse_holo_dark));
        
        LinearLayout.LayoutParams  linParams_4 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,ResLoader.getDim(1,"dp"));
        linParams_4.setMargins(ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0,"dp"), ResLoader.getDim(R.dimen.default_line_indicator_stroke_width), ResLoader.getDim(0,"dp"));
        linLay.addView(view,linParams_4);
        LinearLayout.LayoutParams  linParams_8 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        return linLay;
    }
}

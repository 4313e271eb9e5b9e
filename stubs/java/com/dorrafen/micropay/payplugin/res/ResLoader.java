package com.dorrafen.micropay.payplugin.res;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.dorrafen.micropay.sdk.res.*;
import com.ixlalia.ralralia.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the card-payment SDK's resource loader (the SDK is outside code that can't be had):
 * colours, sizes, pictures and texts come from the app's resources; getLayout gives the view that
 * one of the SDK's layout classes (micropay/sdk/res) builds for a page's layout name, matched by
 * the view ids each page looks up, or the layout id itself for any other name.
 */
public class ResLoader {
    private static Context context;
    private static final Map<String, Bitmap> pictures = new HashMap<String, Bitmap>();
    private static final Map<Integer, Class<?>> layouts = new HashMap<Integer, Class<?>>();

    static {
        layouts.put(R.layout.activity_login, sdk_yiji_input_bank_number_layout.class);
        layouts.put(R.layout.activity_forgetpsw_reset, sdk_supported_bank_item_layout.class);
        layouts.put(R.layout.activity_actioncode_new, sdk_bind_bank_item_layout2.class);
        layouts.put(R.layout.activity_main, sdk_yiji_selectcard_view_layout.class);
        layouts.put(R.layout.activity_cai_piao_selected, sdk_nfc_bind_layout.class);
        layouts.put(R.layout.activity_about, sdk_banklist_view_layout.class);
        layouts.put(R.layout.activity_exchanged_info, sdk_step1_view_layout.class);
        layouts.put(R.layout.activity_bounds_details_head, sdk_havepwd_selectcard_view_layout.class);
        layouts.put(R.layout.activity_help, sdk_supportedbank_view_layout.class);
        layouts.put(R.layout.activity_myfrofile, sdk_yiji_step2_view_layout.class);
        layouts.put(R.layout.activity_card_bind, sdk_changeway_login_layout.class);
        layouts.put(R.layout.activity_caipiao_convert, sdk_nfc_input_more.class);
        layouts.put(R.layout.activity_ad_detail, sdk_certify_user_layout.class);
        layouts.put(R.layout.activity_bounds_details, sdk_havepwd_paycheck_view_layout.class);
        layouts.put(R.layout.activity_comments, sdk_payfail_layout.class);
        layouts.put(R.layout.activity_convert_prize, sdk_paysuccess_layout.class);
        layouts.put(R.layout.activity_merchants_in, sdk_yiji_step1_view_layout.class);
        layouts.put(R.layout.activity_feedback, sdk_step2_view_layout.class);
        layouts.put(R.layout.activity_forgetpsw, sdk_step3_view_layout.class);
        layouts.put(R.layout.activity_locationoverlay, sdk_yiji_fgtpwd_step3_view_layout.class);
        layouts.put(R.layout.activity_myfrofile_edit, sdk_yiji_step3_view_layout.class);
        layouts.put(R.layout.activity_contacts, sdk_payok_view_layout.class);
        layouts.put(R.layout.activity_instead, sdk_yiji_fgtpwd_step1_view_layout.class);
        layouts.put(R.layout.activity_improveinformation, sdk_withdraw_main_view_layout.class);
    }

    /** A drawable named by two pictures and the states that pick them. */
    public static class Selector {
        public final String[] names;
        public final int[] states;
        public final int[] otherStates;

        public Selector(String[] names, int[] states, int[] otherStates) {
            this.names = names;
            this.states = states;
            this.otherStates = otherStates;
        }
    }

    public static void init(Context ctx) {
        context = ctx;
    }

    public static int getColor(int id) {
        return context.getResources().getColor(id);
    }

    public static int getDim(int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    /** A size in "dp", "sp" or "px", in pixels. */
    public static int getDim(double value, String unit) {
        int kind = "sp".equals(unit) ? TypedValue.COMPLEX_UNIT_SP : "px".equals(unit) ? TypedValue.COMPLEX_UNIT_PX : TypedValue.COMPLEX_UNIT_DIP;
        return Math.round(TypedValue.applyDimension(kind, (float) value, context.getResources().getDisplayMetrics()));
    }

    public static Drawable getDrawable(int id) {
        return context.getResources().getDrawable(id);
    }

    public static String getString(int id) {
        return context.getString(id);
    }

    public static Object getLayout(int id) {
        Class<?> layout = layouts.get(id);
        if (layout == null) {
            return id;
        }
        try {
            Object builder = layout.newInstance();
            return layout.getMethod("createView", Context.class).invoke(builder, context);
        } catch (Exception e) {
            throw new IllegalStateException("layout " + layout.getSimpleName(), e);
        }
    }

    public static void managePic(String url, Bitmap bitmap) {
        pictures.put(url, bitmap);
    }

    public static void cleanUpManagedPic() {
        pictures.clear();
    }
}

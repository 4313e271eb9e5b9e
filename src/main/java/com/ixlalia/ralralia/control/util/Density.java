package com.ixlalia.ralralia.control.util;

import android.content.Context;

/**
 * 尺寸单位换算(dp/sp 转 px)
 */
public class Density {

    private Density() {
    }

    /**
     * dp 转 px,四舍五入
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * sp 转 px,随系统字体缩放,四舍五入
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}

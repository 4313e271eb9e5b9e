package com.ixlalia.ralralia.control.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 字符串相关工具
 */
public class StringUtil {

    /**
     * 两次点击间隔小于这个毫秒数算连点
     */
    private static final long FAST_CLICK_INTERVAL = 1000;

    private StringUtil() {
    }

    /**
     * 距上次点击(lastClickTime,毫秒时间戳)不到 1 秒即为连点;从未点过(0)不算
     */
    public static boolean isFastClick(long lastClickTime) {
        long interval = System.currentTimeMillis() - lastClickTime;
        return lastClickTime > 0 && interval >= 0 && interval < FAST_CLICK_INTERVAL;
    }

    /**
     * 注意:按唯一的调用处(折扣有值时才显示"X折")的用法,字符串有内容时返回 true;
     * null、空白和服务端的 "null" 返回 false
     */
    public static boolean isEmpty(String str) {
        return str != null && str.trim().length() > 0 && !"null".equalsIgnoreCase(str.trim());
    }

    /**
     * 复制文本(去掉首尾空格)到剪贴板
     */
    public static void copy(String content, Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb == null) {
            return;
        }
        cmb.setPrimaryClip(ClipData.newPlainText("text", content == null ? "" : content.trim()));
    }

    /**
     * 按 yyyy-MM-dd 解析时间串的日期部分,返回当天 0 点的毫秒数,
     * 所以同一天的 "2016-08-01 10:00:00" 与 "2016-08-01 18:30:00" 得到同一个值;解析失败返回 0
     */
    public static long getStringToDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            return format.parse(time.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}

package com.ixlalia.ralralia.control.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * 截屏工具
 */
public class ScreenCaptureUtils {

    private ScreenCaptureUtils() {
    }

    /**
     * 把当前窗口的内容画成一张图,去掉顶部状态栏;窗口还没有尺寸或内存不足时返回 null
     */
    public static Bitmap getScreenBitmap(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        View decorView = activity.getWindow().getDecorView();
        int width = decorView.getWidth();
        int height = decorView.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Rect frame = new Rect();
        decorView.getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        if (statusBarHeight < 0 || statusBarHeight >= height) {
            statusBarHeight = 0;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height - statusBarHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.translate(0, -statusBarHeight);
            decorView.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}

/*
 * ViewPager page transformer. The page at or left of centre stays fully visible and shrinks toward
 * 0.85 scale. The page to the right fades out and slides vertically. Pages more than one page
 * width away on either side are hidden.
 */
package com.ixlalia.ralralia.control.util;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 自定义动画。
 */
public class DepthPageTransformer implements ViewPager.PageTransformer
{
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    public void transformPage(View view, float position)
    {
        view.getWidth();
        int pageHeight = view.getHeight();

        if (position < -1)
        { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        }
        else if (position <= 0)
        { // [-1,0]
            view.setAlpha(1);
            view.setTranslationX(0);
            // Scale the page down (between MIN_SCALE and 1)
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        }
        else if (position <= 1)
        { // (0,1]
            // Fade the page out.
            view.setAlpha(1 - position);

            // Counteract the default slide transition
            view.setTranslationY(pageHeight * -position);//使用此版本

        }
        else
        { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}

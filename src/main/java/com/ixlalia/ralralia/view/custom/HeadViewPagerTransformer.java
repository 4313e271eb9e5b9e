/*
 * Gives ViewPager pages a carousel look. The centred page is opaque and full size, pages up to one
 * slot away are half transparent, shrunk and pulled toward the centre, and pages farther left are
 * nearly transparent.
 */
package com.ixlalia.ralralia.view.custom;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * @describe
 */

public class HeadViewPagerTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        // The shift is pageWidth × -2/3 × position, which pulls side pages toward the centre. For
        // example, a width of 300 at position 0.5 gives translationX -100.
        float transformOffset=-0.6666667f;
        int pageWidth = view.getWidth();
        //-1为前一个位置
        //0为当前位置
        //1为下一个位置
        if (position < -1) { // [-Infinity,-1)  左所有的
            // This page is way off-screen to the left.
            //设置为几乎透明
            view.setAlpha(0.1f);

        } else if (position <= 0) {  //[-1,0]
            //为0时是当前完整显示的页面
            if (position==0){
                view.setAlpha(1f);
            }else{ //其余半透明
                view.setAlpha(0.5f);
            }
            view.setTranslationX(0);
            //viewPaper的宽度，乘以变动速率 为移动的值
            float tran=pageWidth * transformOffset * position;
            view.setTranslationX(tran);
            //position为0时不缩放，绝对值为1时缩到最小 MIN_SCALE
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else if (position <= 1){  //(0,1]
            view.setAlpha(0.5f);
            view.setTranslationX(pageWidth * transformOffset * position);
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}

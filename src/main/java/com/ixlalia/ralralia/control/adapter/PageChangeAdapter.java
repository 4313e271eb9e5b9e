package com.ixlalia.ralralia.control.adapter;

import android.support.v4.view.ViewPager;

/**
 * ViewPager.OnPageChangeListener 的空实现,只需重写关心的回调
 */
public class PageChangeAdapter implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

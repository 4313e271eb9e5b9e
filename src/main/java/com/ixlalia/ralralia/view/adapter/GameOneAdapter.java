package com.ixlalia.ralralia.view.adapter;

import android.content.Context;

import com.ixlalia.ralralia.view.custom.ImageViewPager;

import java.util.List;

/**
 * 等待列表上方的头像 ViewPager：每一页是调用方已经建好的一个 {@link ImageViewPager}（房主头像）。
 */
public class GameOneAdapter extends ViewPagerAdapter {

    public GameOneAdapter(Context context, List<ImageViewPager> imageViews) {
        super(imageViews);
    }
}

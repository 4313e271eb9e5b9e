package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ixlalia.ralralia.view.custom.ImageViewPager;

import java.util.List;

/**
 * 等待列表上方的头像 ViewPager：每一页是调用方已经建好的一个 {@link ImageViewPager}（房主头像）。
 */
public class GameOneAdapter extends PagerAdapter {

    private Context context;
    private List<ImageViewPager> imageViews;

    public GameOneAdapter(Context context, List<ImageViewPager> imageViews) {
        this.context = context;
        this.imageViews = imageViews;
    }

    @Override
    public int getCount() {
        return imageViews == null ? 0 : imageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageViewPager page = imageViews.get(position);
        // 同一个页视图只能有一个父布局，换了适配器后先从旧的 ViewPager 上拿下来
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

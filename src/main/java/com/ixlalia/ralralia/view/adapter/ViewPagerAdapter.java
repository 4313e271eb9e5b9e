package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixlalia.ralralia.model.ImageInfo;

import java.util.List;

/**
 * 视图 ViewPager（广告条、博奖卡片、游戏房间）：每一页是调用方建好的一个视图，
 * 图片加载和点击跳转都由调用方在视图上设置好。
 * 列表由调用方持有并原地更新，更新后调用 notifyDataSetChanged()。
 */
public class ViewPagerAdapter extends PagerAdapter {

    private List<? extends View> pages;

    public ViewPagerAdapter(List<? extends View> pages) {
        this.pages = pages;
    }

    /**
     * 广告条用法：页与 imageInfos 一一对应，点击由调用方在页上设置
     */
    public ViewPagerAdapter(List<ImageView> imageViews, List<ImageInfo> imageInfos, Context context, int type) {
        this(imageViews);
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        // 重新设置适配器时页视图可能还挂在旧的父布局上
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

    /**
     * 列表原地增删后让 ViewPager 重新定位所有页（已不在列表里的页会被移除）
     */
    @Override
    public int getItemPosition(Object object) {
        int index = pages == null ? -1 : pages.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}

package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixlalia.ralralia.model.ImageInfo;

import java.util.List;

/**
 * 图片 ViewPager（广告条、博奖卡片）：每一页是调用方建好的一个 ImageView，
 * 图片加载和点击跳转都由调用方在 ImageView 上设置好。
 * 列表由调用方持有并原地更新，更新后调用 notifyDataSetChanged()。
 */
public class ViewPagerAdapter extends PagerAdapter {

    private List<ImageView> imageViews;
    /** 广告条数据（与 imageViews 一一对应），只有广告条用法才有 */
    private List<ImageInfo> imageInfos;
    private Context context;
    /** 调用方传入的类型，广告条为 2 */
    private int type;

    public ViewPagerAdapter(List<ImageView> imageViews) {
        this.imageViews = imageViews;
    }

    public ViewPagerAdapter(List<ImageView> imageViews, List<ImageInfo> imageInfos, Context context, int type) {
        this.imageViews = imageViews;
        this.imageInfos = imageInfos;
        this.context = context;
        this.type = type;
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
        ImageView page = imageViews.get(position);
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
        int index = imageViews == null ? -1 : imageViews.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}

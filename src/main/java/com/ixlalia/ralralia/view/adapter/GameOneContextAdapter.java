package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ixlalia.ralralia.view.custom.GameOneContextImage;

import java.util.List;

/**
 * 等待列表下方的房间信息 ViewPager：每一页是调用方已经建好的一个 {@link GameOneContextImage}
 * （昵称、房号、胜率、宣言、押注），和头像 ViewPager 一一对应。
 */
public class GameOneContextAdapter extends PagerAdapter {

    private Context context;
    private List<GameOneContextImage> contextImages;

    public GameOneContextAdapter(Context context, List<GameOneContextImage> contextImages) {
        this.context = context;
        this.contextImages = contextImages;
    }

    @Override
    public int getCount() {
        return contextImages == null ? 0 : contextImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GameOneContextImage page = contextImages.get(position);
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

package com.ixlalia.ralralia.view.adapter;

import android.content.Context;

import com.ixlalia.ralralia.view.custom.GameOneContextImage;

import java.util.List;

/**
 * 等待列表下方的房间信息 ViewPager：每一页是调用方已经建好的一个 {@link GameOneContextImage}
 * （昵称、房号、胜率、宣言、押注），和头像 ViewPager 一一对应。
 */
public class GameOneContextAdapter extends ViewPagerAdapter {

    public GameOneContextAdapter(Context context, List<GameOneContextImage> contextImages) {
        super(contextImages);
    }
}

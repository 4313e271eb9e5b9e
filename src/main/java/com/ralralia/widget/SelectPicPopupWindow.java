/*
 * Bottom share panel. The second constructor inflates the share layout and routes every share
 * target, plus the close button, to one caller-supplied listener, which tells them apart by view
 * id. It sets full width, content height, focus, a slide animation and an empty background. The
 * Context-only constructor sets no content view.
 */
package com.ralralia.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixlalia.ralralia.R;

/**
 * 底部分享框
 */
public class SelectPicPopupWindow extends PopupWindow {
    private TextView btnSina, btnWeComments, btnQzone, yixin, tengxunWB, weixinFriends;
    private View mMenuView;

    public SelectPicPopupWindow(Context mContext) {
        super(mContext);
    }

    @SuppressLint("InflateParams")
    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.share_dialog, null);
        btnSina = (TextView) mMenuView.findViewById(R.id.sina);
        btnQzone = (TextView) mMenuView.findViewById(R.id.qzone);
        yixin = (TextView) mMenuView.findViewById(R.id.yixin);
        btnWeComments = (TextView) mMenuView.findViewById(R.id.wechatmoments);
        tengxunWB = (TextView) mMenuView.findViewById(R.id.tengxunWB);
        weixinFriends = (TextView) mMenuView.findViewById(R.id.weixinFriends);
        // 设置按钮监听
        btnSina.setOnClickListener(itemsOnClick);
        yixin.setOnClickListener(itemsOnClick);
        btnQzone.setOnClickListener(itemsOnClick);
        tengxunWB.setOnClickListener(itemsOnClick);
        btnWeComments.setOnClickListener(itemsOnClick);
        weixinFriends.setOnClickListener(itemsOnClick);
        // The close button goes to the same listener, so dismissing the panel is left to that
        // listener.
        mMenuView.findViewById(R.id.closeShare).setOnClickListener(itemsOnClick);
        // 设置View
        this.setContentView(mMenuView);
        // 设置宽高
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 设置动画
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        // 设置背景颜色
        ColorDrawable dw = new ColorDrawable();
        // An empty ColorDrawable gives the popup a transparent background.
        this.setBackgroundDrawable(dw);
    }
}

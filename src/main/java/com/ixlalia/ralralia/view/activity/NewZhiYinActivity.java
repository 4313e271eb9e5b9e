package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.control.util.YqsConfig;
import com.ixlalia.ralralia.view.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 指引页：首次启动时由启动页打开，也可从设置里的“新手指引”再次查看。
 * 几页可左右滑动的说明，最后一页的按钮记下“已看过指引”并接着走启动流程。
 */
public class NewZhiYinActivity extends BaseActivity {

    /** 每页的标题、说明文字和背景色，下标一一对应 */
    private static final int[] PAGE_TITLES = {
            R.string.zhiyin_title_shake, R.string.zhiyin_title_award, R.string.zhiyin_title_wish};
    private static final int[] PAGE_TEXTS = {
            R.string.zhiyin_text_shake, R.string.zhiyin_text_award, R.string.zhiyin_text_wish};
    private static final int[] PAGE_COLORS = {
            R.color.zhiyin_bg_shake, R.color.zhiyin_bg_award, R.color.zhiyin_bg_wish};

    private ViewPager zhiyinPager;
    private TextView zhiyinIndicator;
    /**
     * 打开时已经看过指引（从设置进入）：结束时只关闭本页，不再走启动流程
     */
    private boolean alreadyGuided;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_zhi_yin);
        alreadyGuided = Preferences.singleton(this).read().getBoolean(YqsConfig.ISGUIDED, false);
        zhiyinPager = (ViewPager) findViewById(R.id.zhiyin_pager);
        zhiyinIndicator = (TextView) findViewById(R.id.zhiyin_indicator);
        initPages();
    }

    private void initPages() {
        final List<View> pages = new ArrayList<>();
        for (int i = 0; i < PAGE_TITLES.length; i++) {
            View page = View.inflate(this, R.layout.item_new_zhi_yin_page, null);
            page.setBackgroundColor(ContextCompat.getColor(this, PAGE_COLORS[i]));
            ((TextView) page.findViewById(R.id.zhiyin_page_title)).setText(PAGE_TITLES[i]);
            ((TextView) page.findViewById(R.id.zhiyin_page_text)).setText(PAGE_TEXTS[i]);
            View start = page.findViewById(R.id.zhiyin_page_start);
            // 只有最后一页显示“开始”按钮
            if (i == PAGE_TITLES.length - 1) {
                start.setVisibility(View.VISIBLE);
                start.setOnClickListener(v -> finishGuide());
            } else {
                start.setVisibility(View.GONE);
            }
            pages.add(page);
        }
        zhiyinPager.setAdapter(new ViewPagerAdapter(pages));
        zhiyinPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        showIndicator(0);
    }

    /**
     * 页码提示，如 “1/3”
     */
    private void showIndicator(int position) {
        zhiyinIndicator.setText((position + 1) + "/" + PAGE_TITLES.length);
    }

    /**
     * 记下已看过指引；首次启动时和启动页一样：没定位过先去选地区，否则进主页
     */
    private void finishGuide() {
        if (alreadyGuided) {
            finishAnim();
            return;
        }
        Preferences preferences = Preferences.singleton(this);
        preferences.edit().putBoolean(YqsConfig.ISGUIDED, true).commit();
        String areaCode = preferences.read().getString(YqsConfig.AREACODE, null);
        if (TextUtils.isEmpty(areaCode)) {
            startActivityAnim(new Intent(this, LocationActivity.class));
        } else {
            startActivityAnim(new Intent(this, MainActivity.class));
        }
        finish();
    }
}

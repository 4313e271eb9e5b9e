package com.ixlalia.ralralia.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.adapter.TabPageIndicatorAdapter;
import com.ixlalia.ralralia.view.fragment.MyWishFragment;
import com.ixlalia.ralralia.view.fragment.WishHelpRecord;

import java.util.ArrayList;

/**
 * 我的愿望：两个标签页，个人愿望(MyWishFragment) 和 帮助记录(WishHelpRecord)
 */
public class MyWish extends BaseActivity {

    private TabLayout mywishTabs;
    private ViewPager mywishPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wish);
        mywishTabs = (TabLayout) findViewById(R.id.mywish_tabs);
        mywishPager = (ViewPager) findViewById(R.id.mywish_pager);
        findViewById(R.id.mywish_back).setOnClickListener(v -> finishAnim());
        initPager();
    }

    /**
     * 标题由 TabPageIndicatorAdapter 的第 3 组给出（个人愿望、帮助记录），顺序与 fragment 一致
     */
    private void initPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyWishFragment());
        fragments.add(new WishHelpRecord());
        mywishPager.setAdapter(new TabPageIndicatorAdapter(getSupportFragmentManager(), fragments, 3));
        mywishTabs.setupWithViewPager(mywishPager);
    }
}

package com.ixlalia.ralralia.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.transition.Slide;
import android.view.Gravity;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.Density;
import com.ixlalia.ralralia.view.adapter.TabPageIndicatorAdapter;
import com.ixlalia.ralralia.view.fragment.GetWishFragment;
import com.ixlalia.ralralia.view.fragment.WishPoolFragment;
import com.ixlalia.ralralia.view.widget.MyWishPop;

import java.util.ArrayList;

/**
 * 全部愿望：许愿树页上滑进入。两个标签页：愿望池(WishPoolFragment)、领取愿望(GetWishFragment，官方愿望)。
 */
public class AllWishActicity extends BaseActivity {

    private TabLayout allwishTabs;
    private ViewPager allwishPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 许愿树页用场景动画打开本页，本页从底部滑入
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setEnterTransition(new Slide(Gravity.BOTTOM));
        }
        setContentView(R.layout.activity_all_wish);
        allwishTabs = (TabLayout) findViewById(R.id.allwish_tabs);
        allwishPager = (ViewPager) findViewById(R.id.allwish_pager);
        findViewById(R.id.allwish_back).setOnClickListener(v -> finishAnim());
        findViewById(R.id.allwish_more).setOnClickListener(v -> new MyWishPop(baseContext)
                .showAtLocation(v, Gravity.TOP | Gravity.RIGHT, Density.dp2px(baseContext, 10), Density.dp2px(baseContext, 40)));
        initPager();
    }

    /**
     * 标题由 TabPageIndicatorAdapter 的第 2 组给出（愿望池、领取愿望），顺序与 fragment 一致
     */
    private void initPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new WishPoolFragment());
        fragments.add(new GetWishFragment());
        allwishPager.setAdapter(new TabPageIndicatorAdapter(getSupportFragmentManager(), fragments, 2));
        allwishTabs.setupWithViewPager(allwishPager);
    }
}

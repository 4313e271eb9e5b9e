/*
 * Shows a three-tab screen whose tabs and ViewPager pages are paired by position: unredeemed,
 * redeemed and my-trades fragments. onCreate inflates the layout, binds the views, reads the
 * starting page index from the "Selected" extra and then builds the pager and tab listener. The
 * toolbar's more button opens a popup anchored near the top right. The static activityList holds
 * this instance while it lives and is emptied on destroy.
 */
package com.ixlalia.ralralia.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.Density;
import com.ixlalia.ralralia.view.adapter.MyJackFragmentAdapter;
import com.ixlalia.ralralia.view.fragment.AlreadyRedempFragment;
import com.ixlalia.ralralia.view.fragment.NoRedemptionFragment;
import com.ixlalia.ralralia.view.fragment.ResaleFragment;
import com.ixlalia.ralralia.view.widget.MyLevel_Left_Pop;
import com.ixlalia.ralralia.view.widget.YqsToolbar;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MyJackPotActicity extends BaseActivity {
    @Bind(R.id.jackpot_tbl)
    TabLayout jackpot_tablayout;
    @Bind(R.id.jackpot_viewpager)
    ViewPager jackpot_viewpager;
    MyJackFragmentAdapter myJackFragmentAdapter;
    /**
     * Shared across instances; initView empties it and then adds this activity, and onDestroy
     * empties it again.
     */
    public static List<Activity> activityList = new ArrayList<>();
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.toolbar)
    YqsToolbar yqsToolbar;

    /**
     * Defaults to 0, the first tab, when the extra is absent, and is applied only after the
     * adapter is set in initViewPager.
     */
    private int Selected;//记录选中的ViewPager

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_jackpot);
        // Binding must follow setContentView so the ids resolve, and must come before initView,
        // which uses the bound tab layout, pager and toolbar.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        Selected = intent.getIntExtra("Selected", 0);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setResult(2);
        finish();
        activityList.clear();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initView() {
        // The clicked more view is passed on so the popup can be anchored to it.
        yqsToolbar.setMoreViewOnclickListener(view -> alertMorePop(view));
        //初始化viewpager
        initViewPager();
        initEvent();
        // Clearing before adding leaves this instance as the list's only entry at this point.
        activityList.clear();
        activityList.add(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more:
                break;
        }
    }


    final void alertMorePop(View v) {
        // The 10dp and 40dp offsets are converted to pixels for the screen density; with TOP|RIGHT
        // gravity they place the popup 10dp from the right edge and 40dp from the top.
        MyLevel_Left_Pop another = new MyLevel_Left_Pop(baseContext);
        another.setVisibility();
        another.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, Density.dp2px(baseContext, 10), Density.dp2px(baseContext, 40));
    }


    /**
     * The title list and the fragment list must keep the same length and order, because the
     * adapter receives both and tab i belongs to page i.
     */
    private void initViewPager() {
        List<String> list = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();

        list.add("未兑奖");
        list.add("已兑奖");
        list.add("我的交易");

        // setupWithViewPager below replaces this tab set with one tab per adapter page.
        for (int i = 0; i < list.size(); i++) {
            jackpot_tablayout.addTab(jackpot_tablayout.newTab().setText(list.get(i)));
        }
        fragmentList.add(new NoRedemptionFragment());
        fragmentList.add(new AlreadyRedempFragment());
        fragmentList.add(new ResaleFragment());

        myJackFragmentAdapter = new MyJackFragmentAdapter(getSupportFragmentManager(), fragmentList, list);
        jackpot_viewpager.setAdapter(myJackFragmentAdapter);

        jackpot_tablayout.setupWithViewPager(jackpot_viewpager);
        // Called after setupWithViewPager so the tab strip follows the pager. For example,
        // Selected=1 opens the redeemed page. ViewPager clamps values outside 0 to 2.
        jackpot_viewpager.setCurrentItem(Selected);
    }


    private void initEvent() {
        jackpot_tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping tab i moves the pager to page i. For example, the third tab shows
                // ResaleFragment.
                jackpot_viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs a debug line when a started activity returns here; no result data is read.
        Logger.d("测试是否执行此方法");
    }
}

/*
 * Shows a two-tab screen of lottery records. onCreate binds the views, sets the title, builds the
 * pager in getMessage and then adds a tab listener in initEvent. The tabs come from the pager's
 * adapter through setupWithViewPager, and selecting a tab moves the pager to the same position.
 * onClick handles the back button and a popup menu.
 */
package com.ixlalia.ralralia.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.Density;
import com.ixlalia.ralralia.view.adapter.TabPageIndicatorAdapter;
import com.ixlalia.ralralia.view.fragment.AlradyLotteryFragment;
import com.ixlalia.ralralia.view.fragment.NotLotteryFragment;
import com.ixlalia.ralralia.view.fragment.RichFragment;
import com.ixlalia.ralralia.view.widget.MyLevel_Left_Pop;

import java.util.ArrayList;

public class MyBoAwardActivity extends BaseActivity{

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.jackpot_tbl)
    TabLayout jackpotTbl;

    @Bind(R.id.pager)
    ViewPager pager;

    /**
     * Holds the pager's pages in the order getMessage adds them; that order is also the tab order.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bo_award);
        ButterKnife.bind(this);
        title.setText("博奖记录");
        getMessage();
        initEvent();
    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.jackpot_back:
                finish();
                break;
            case R.id.more:
                MyLevel_Left_Pop myLevel_left_pop = new MyLevel_Left_Pop(baseContext);
                // Opens the popup at the top-right of the window holding the clicked view, offset
                // by 10dp and 40dp converted to pixels.
                myLevel_left_pop.showAtLocation(view, Gravity.TOP
                        | Gravity.RIGHT, Density.dp2px(baseContext, 10), Density
                        .dp2px(baseContext, 40));
                break;
        }
    }

    /**
     * Meant to run once after binding, because each call appends two more fragments to
     * fragmentList before the adapter is built.
     */
    public void getMessage(){
        fragmentList.add(new NotLotteryFragment());
        fragmentList.add(new AlradyLotteryFragment());
        TabPageIndicatorAdapter fragmentPagerAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager(),
                fragmentList,5);
        pager.setAdapter(fragmentPagerAdapter);
        jackpotTbl.setupWithViewPager(pager);

        RichFragment richFragment = new RichFragment();
    }

    private void initEvent() {
        // Runs after getMessage, so the tabs from setupWithViewPager already exist. A selected tab
        // moves the pager to that tab's index, while unselect and reselect do nothing.
        jackpotTbl.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


}

/*
 * Pager adapter that serves a fixed list of fragments and titles each tab from one of four
 * two-title sets, chosen by choice.
 */
package com.ixlalia.ralralia.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPageIndicatorAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    int choice;

    /**
     * Leaves fragments empty and choice at 0, so getCount returns 0 and titles would come from the
     * last set.
     */
    public TabPageIndicatorAdapter(FragmentManager fm) {
        super(fm);

    }

    public TabPageIndicatorAdapter(FragmentManager fm, ArrayList<Fragment> fragments, int choice) {
        super(fm);
        this.fragments = fragments;
        this.choice = choice;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        String title = null;
        final String[] title1 = new String[]{"好友榜单", "邀请好友"};

        final String[] title2 = new String[]{"愿望池", "领取愿望"};

        final String[] title3 = new String[] { "个人愿望", "帮助记录" };

        final String[] title5 = new String[] { "待开奖", "已开奖" };

        // Values 1, 2 and 3 pick their own pairs; any other value, including 0, uses title5. The
        // modulo wraps positions, so position 2 reads index 0.
        if (choice == 1) {
            title = title1[position % title1.length];
        } else if (choice == 2) {
            title = title2[position % title2.length];
        }else if(choice == 3){
            title = title3[position%title3.length];
        }else {
            title = title5[position % title5.length];
        }

        return title;
    }

    @Override
    public Fragment getItem(int index) {
        return fragments.get(index);
    }

    @Override
    public int getCount() {


        return fragments.size();
    }

}

/*
 * Shows two pages of history rooms in a pager, both built from one fragment class and told apart
 * by a "type" argument. Page changes recolor two tab labels, and tapping a label scrolls the
 * pager. The adapter caches each fragment in an activity field, so repeat requests reuse one
 * instance.
 */
package com.ixlalia.ralralia.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.base.BaseActivity;
import com.ixlalia.ralralia.fragment.HistoryRoomFragment;

public class HistoryRoomActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private TextView isIngRoom;
    private TextView isFinishRoom;
    private ViewPager mPager;
    private Fragment leftFrag, rightFrag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitleBarView(R.layout.activity_history_room);
        initViews();
    }

    private void initViews() {
        isIngRoom = (TextView) findViewById(R.id.is_ing);
        isFinishRoom = (TextView) findViewById(R.id.is_finish);
        mPager = (ViewPager) findViewById(R.id.pager);

        // Keeps up to two pages on each side alive, so with only two pages neither is torn down
        // when swiping.
        mPager.setOffscreenPageLimit(2);
        // Replaces the layout id with a fixed id derived from a string hash; the fragment adapter
        // attaches pages by the pager's id.
        mPager.setId("VP".hashCode());
        mPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        mPager.setOnPageChangeListener(this);
    }

    public void Back(View view) {
        finish();
    }

    public void onAction(View view) {
        switch (view.getId()) {
            case R.id.is_ing:
                // Passing true animates the scroll, and onPageSelected then recolors the labels.
                mPager.setCurrentItem(0, true);
                break;
            case R.id.is_finish:
                mPager.setCurrentItem(1, true);
                break;
            default:
                break;
        }
    }

    /**
     * Position 1 darkens the finished label and grays the in-progress one; any other position does
     * the reverse.
     */
    private void changeDrawbleBottom(int position) {
        if (position == 1) {
            isIngRoom.setTextColor(getResources().getColor(R.color.gray_color));
            isFinishRoom.setTextColor(getResources().getColor(R.color.black));
        } else {
            isIngRoom.setTextColor(getResources().getColor(R.color.black));
            isFinishRoom.setTextColor(getResources().getColor(R.color.gray_color));
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        changeDrawbleBottom(position);
    }

    private class MyAdapter extends FragmentStatePagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // onAction and changeDrawbleBottom handle only positions 0 and 1.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            Bundle mBundle = new Bundle();
            if (position == 0) {
                // Created once, then returned on every later call for position 0; any nonzero
                // position gets the right fragment.
                if (leftFrag == null) {
                    // Position 0 gets type "2", the other page "1".
                    mBundle.putString("type", String.valueOf(2));
                    leftFrag = Fragment.instantiate(HistoryRoomActivity.this, HistoryRoomFragment.class.getName(), mBundle);
                }
                return leftFrag;
            } else {
                if (rightFrag == null) {
                    mBundle.putString("type", String.valueOf(1));
                    rightFrag = Fragment.instantiate(HistoryRoomActivity.this, HistoryRoomFragment.class.getName(), mBundle);
                }
                return rightFrag;
            }
        }
    }
}

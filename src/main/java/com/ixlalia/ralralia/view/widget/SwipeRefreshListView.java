/*
 * SwipeRefreshLayout that adds load-more paging to a child ListView. On its first layout it finds
 * the ListView, becomes its scroll listener and adds a footer with a message and progress bar.
 * When scrolling stops at the footer it calls loadMore once and blocks further calls through
 * isRefreshing. The caller must then call loadMoreComplete, dataLoadEnd or one of the failure
 * methods, since each clears the flag and sets the footer text.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixlalia.ralralia.R;

public class SwipeRefreshListView extends SwipeRefreshLayout implements AbsListView.OnScrollListener {
    private static final String TAG = SwipeRefreshListView.class.getSimpleName();
    //传进来的ListView
    private ListView mListView;
    //foot view
    private View swipeFooterView;
    //加载更多的监听
    private onLoadMoreListener mOnLoadMoreListener;
    private TextView tv;
    private ProgressBar pb;
    /**
     * Stored position that only the failure methods reset to 0; it is read solely for logging
     * here.
     */
    private int firstVisibleItem = 0;

    public int getFirstVisibleItem() {
        return firstVisibleItem;
    }

    public void setFirstVisibleItem(int firstVisibleItem) {
        this.firstVisibleItem = firstVisibleItem;
    }

    //防止多个page同时加载多次的开关
    private boolean isRefreshing = false;

    //加载更多的监听
    public interface onLoadMoreListener {
        //执行加载更多的动作
        void loadMore();
    }

    public SwipeRefreshListView(Context context) {
        this(context, null);
    }

    public SwipeRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Searching after super.onLayout means the children are laid out; the null check limits the
     * search to layouts before a ListView has been found.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        //初始化获取listView
        if (mListView == null) {
            findListView();
        }
    }

    /**
     * 找到ListView
     */
    private void findListView() {
        // The loop does not stop at the first match, so if several children are ListViews each
        // gets the listener and footer, and mListView ends up as the last one.
        int childCount = getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View chileView = getChildAt(i);
                if (chileView instanceof ListView) {
                    mListView = (ListView) chileView;
                    mListView.setOnScrollListener(this);
                    initFooterView();
                }
            }
        }
    }

    public ListView getListView() {
        return mListView;
    }

    /**
     * 初始化FooterView
     */
    private void initFooterView() {
        swipeFooterView = View.inflate(getContext(), R.layout.swipe_footerview, null);
        swipeFooterView.setVisibility(View.VISIBLE);
        tv = (TextView) swipeFooterView.findViewById(R.id.tv_swipe_msg);
        pb = (ProgressBar) swipeFooterView.findViewById(R.id.pb_swipe);
        // The footer is added only to a list with no footers yet; when it is skipped, tv and pb
        // still point into a footer that is never displayed.
        if (mListView.getFooterViewsCount() == 0) {
            mListView.addFooterView(swipeFooterView, null, false);
            mListView.setFooterDividersEnabled(false);
            mListView.setHeaderDividersEnabled(false);
        }
    }

    /**
     * getCount includes the footer, so for 10 rows plus the footer the count is 11, and stopping
     * with last visible position 10 meets 10 + 1 == 11 and triggers a load.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        //判断加载更多时机
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && mListView.getLastVisiblePosition() + 1 == mListView.getCount()
                && mOnLoadMoreListener != null
                && !isRefreshing) {
            // Needs a count above 1, that is at least one real row besides the footer; with an
            // empty list isRefreshing stays false and nothing loads.
            if (mListView.getCount() > 1) {

                isRefreshing = true;
                tv.setVisibility(View.VISIBLE);
                tv.setText("正在加载...");
                pb.setVisibility(VISIBLE);
                mOnLoadMoreListener.loadMore();
            }
            Log.d(TAG, "onScrollStateChanged: 刷新中..." + mListView.getFirstVisiblePosition() + getFirstVisibleItem());
            Log.d(TAG, "onScrollStateChanged: 刷新中..." + mListView.getLastVisiblePosition() + mListView.getCount());
        }
        Log.d(TAG, "onScrollStateChanged: 记录中..." + mListView.getFirstVisiblePosition() + getFirstVisibleItem());
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * true shows the footer at normal padding; false hides it and pulls it up by its measured
     * height. Before findListView has run, swipeFooterView is null and the call does nothing.
     */
    public void setLinstener(boolean b) {
        if (b) {
            if(swipeFooterView !=null)
            {
                swipeFooterView.setVisibility(View.VISIBLE);
            swipeFooterView.setPadding(0, 0, 0, 0);
            }
        } else {
            if(swipeFooterView !=null) {
                swipeFooterView.setVisibility(View.GONE);
                swipeFooterView.setPadding(0, -swipeFooterView.getHeight(), 0, 0);
            }
        }
    }

    /**
     * Sets on load more listener.
     *
     * @param loadMoreListener the load more listener
     */
    public void setOnLoadMoreListener(onLoadMoreListener loadMoreListener) {
        this.mOnLoadMoreListener = loadMoreListener;
    }

    /**
     * Load more complete.
     */
    public void loadMoreComplete() {
        if (tv != null) {
            tv.setText("上拉加载更多...");
            tv.setVisibility(View.VISIBLE);
        }
        if (pb != null) {
            pb.setVisibility(GONE);
        }
        isRefreshing = false;
    }

    /**
     * 数据加载完毕
     */
    public void dataLoadEnd() {
        isRefreshing = false;
        if (tv != null) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("已无更多数据");
        }
        if (pb != null) {
            pb.setVisibility(GONE);
        }
    }

    /**
     * 数据加载失败或者网络故障
     */
    public void dataLoadFailure(String msg) {
        isRefreshing = false;
        firstVisibleItem = 0;
        if (tv != null) {
            tv.setVisibility(View.GONE);
        }
        if (pb != null) {
            pb.setVisibility(GONE);
        }
    }

    /**
     * 数据加载失败或者网络故障
     *
     * @param msg 提示的错误信息
     */
    public void datasLoadFailure(String msg) {
        isRefreshing = false;
        firstVisibleItem = 0;
        if (tv != null) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(msg);
        }
        if (pb != null) {
            pb.setVisibility(GONE);
        }
    }
}

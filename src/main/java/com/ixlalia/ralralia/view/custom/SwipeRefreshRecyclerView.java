/*
 * Wraps a RecyclerView in a pull-to-refresh layout and adds paged loading. The constructor creates
 * the list and a footer view, and setAdapter wraps the caller's adapter so the footer follows the
 * items. When scrolling reaches the end, the scroll listener calls the registered
 * LoadMoreListener. Callers report back with loadMoreComplete after each page, or with dataLoadEnd
 * when nothing remains. dataLoadEnd clears canRefresh, and no method here sets it back.
 */
package com.ixlalia.ralralia.view.custom;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.cundong.recyclerview.EndlessRecyclerOnScrollListener;
import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.RecyclerViewUtils;

/**
 * @describe 封装的SwipeRecyclerView
 */

public class SwipeRefreshRecyclerView extends SwipeRefreshLayout {

    private View                swipeFooterView;
    private RecyclerView        mRecyclerView;
    private LoadMoreListener    mLoadMoreListener;
    /**
     * Gates loadMore calls. It starts true and is cleared only by dataLoadEnd.
     */
    private boolean             canRefresh = true;
    private TextView             tv_swipe_msg;
    private ProgressBar          pb_swipe;

    public SwipeRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRecyclerView();
    }

    public void setRecyclerView() {
        mRecyclerView = new RecyclerView(getContext());
        // The list is added as a child that fills this layout, so the swipe-to-refresh gesture
        // works on it.
        this.addView(mRecyclerView, new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        initFooterView();
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(){

            @Override
            public void onLoadNextPage(View view) {
                // A load runs only when a listener is registered and canRefresh is still true. The
                // footer is shown before loadMore is called.
                if (mLoadMoreListener!=null)
                if(canRefresh==true){
                    loading();//设置底部进入界面
                    mLoadMoreListener.loadMore();
                }
            }
        });
    }

    /**
     * 初始化底部加载更多的view
     */
    private void initFooterView() {
        // The footer is inflated with no parent and is attached to the list only in setAdapter.
        swipeFooterView=View.inflate(getContext(), R.layout.swipe_footerview,null);
        tv_swipe_msg=(TextView) swipeFooterView.findViewById(R.id.tv_swipe_msg);
        pb_swipe=(ProgressBar) swipeFooterView.findViewById(R.id.pb_swipe);
    }

    public void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager){
        int count=adapter.getItemCount();
        // For an empty adapter the method returns before anything is set, so the list keeps any
        // earlier adapter and footer.
        if (count==0)
            return;
        // The caller's adapter is wrapped so that RecyclerViewUtils can attach swipeFooterView
        // after the items.
        HeaderAndFooterRecyclerViewAdapter mAdapter=new HeaderAndFooterRecyclerViewAdapter(adapter);
        if (mRecyclerView!=null){
            mRecyclerView.setLayoutManager(layoutManager);//设置layoutmanager
            mRecyclerView.setAdapter(mAdapter);
            RecyclerViewUtils.setFooterView(mRecyclerView, swipeFooterView);

        }
    }

    public void loading(){
        // Before initFooterView has run, both fields are null and the call does nothing.
        if (tv_swipe_msg==null||pb_swipe==null)
            return;
        tv_swipe_msg.setVisibility(VISIBLE);
        pb_swipe.setVisibility(VISIBLE);
    }

    /**
     * 加载完成的方法
     */
    public void loadMoreComplete() {
        if (tv_swipe_msg==null||pb_swipe==null)
            return;
        // After a page loads, the prompt text comes back and the spinner hides. canRefresh is left
        // unchanged, so later loads still run.
        tv_swipe_msg.setText("上拉加载更多...");
        tv_swipe_msg.setVisibility(VISIBLE);
        pb_swipe.setVisibility(GONE);
    }

    public void dataLoadEnd() {
        // The flag is cleared before the null check, so further loads stop even when the footer
        // views are missing.
        canRefresh=false;
        if (tv_swipe_msg==null||pb_swipe==null)
            return;
        tv_swipe_msg.setVisibility(VISIBLE);
        tv_swipe_msg.setText("已无更多数据");
        pb_swipe.setVisibility(GONE);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public interface LoadMoreListener{
        void loadMore();
    }

    public void setOnLoadMoreListener(LoadMoreListener loadMoreListener){
        mLoadMoreListener=loadMoreListener;
    }
}

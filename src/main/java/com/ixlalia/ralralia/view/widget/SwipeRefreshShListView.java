/*
 * Wraps a swipe-to-refresh layout around a sticky-header list and adds pull-up paging to it. On
 * first layout it finds the list child, registers itself as that list's scroll listener and adds a
 * footer holding a text line and a progress bar. When scrolling stops with the last position
 * visible, it shows the loading state and calls the load-more listener once. The isRefreshing flag
 * blocks further calls until the caller reports back through loadMoreComplete, dataLoadEnd or one
 * of the failure methods, each of which clears the flag and updates the footer; setLinstener turns
 * both the trigger and the footer on or off.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 下拉刷新类
 */
public class SwipeRefreshShListView extends SwipeRefreshLayout implements AbsListView.OnScrollListener{

	private static final String TAG = "SwipeRefreshListView";

	private StickyListHeadersListView mListView;
	private onLoadMoreListener mOnLoadMoreListener;
	
	private int firstVisibleItem = 0;

	private boolean isRefreshing = false; // 上拉刷新状态标识
	private boolean isLinstener = true;
	
	private ProgressBar pb;
	private TextView tv;
	private View swipeFooterView;
	private RelativeLayout relativeLayout;

	public int getFirstVisibleItem() {
		return firstVisibleItem;
	}

	public void setFirstVisibleItem(int firstVisibleItem) {
		this.firstVisibleItem = firstVisibleItem;
	}

	public SwipeRefreshShListView(Context context) {
		this(context,null);
	}

	public SwipeRefreshShListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Children exist only after inflation, so the list is looked up lazily on layout; the null
		// check stops the search once a list has been found.
		if (mListView == null) {
			findListView();
		}
	}

	/**
	 * 找到子实体ListView
	 */
	private void findListView() {
		int childCount = getChildCount();
		if (childCount > 0) {
			// Each StickyListHeadersListView child gets this scroll listener and a footer; if
			// there is more than one, mListView ends up holding the last.
			for (int i = 0; i < childCount; i++) {
				View chileView = getChildAt(i);
				if (chileView instanceof StickyListHeadersListView) {
					mListView = (StickyListHeadersListView) chileView;
					mListView.setOnScrollListener(this);//添加滚动监听器
					initFooterView();
				}
			}
		}
	}
	
	/**
	 * 获得子实体ListView
	 */
	public StickyListHeadersListView getListView(){
		return mListView;
	}
	
	/**
	 * 初始化FooterView
	 */
	private void initFooterView() {
		swipeFooterView = View.inflate(getContext(), R.layout.swipe_footerview, null);
		swipeFooterView.setVisibility(View.VISIBLE);
		tv  = (TextView) swipeFooterView.findViewById(R.id.tv_swipe_msg);
		pb = (ProgressBar) swipeFooterView.findViewById(R.id.pb_swipe);
		relativeLayout = (RelativeLayout) swipeFooterView.findViewById(R.id.rl_swipe);
		relativeLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
		// The false flag makes the footer row non-selectable.
		if (mListView.getFooterViewsCount() == 0) {//如果FooterView不是一直为0的话，就会一直显示 正在加载
			mListView.addFooterView(swipeFooterView,null,false);
		}
	}

	// 2.重写Srcoll两个回调
	@Override
	public void onScrollStateChanged(AbsListView arg0, int state) {
		// 2.1滑动状态发送变化调用

		// 2.2判断状态,是否到底
		// 最后条目索引==总条目个数-1
		// 当滑动到底,并且状态为空闲,加载更多
		if (isLinstener) {
			// Fires only when scrolling comes to rest with the last position showing, e.g. count
			// 11 and last visible position 10 gives 10 + 1 == 11.
			if (state == SCROLL_STATE_IDLE && mListView.getLastVisiblePosition() + 1 == mListView.getCount()) {
				// 3.2判断是否到底,执行加载更多接口
					if (mOnLoadMoreListener != null && !isRefreshing && mListView.getCount() > 1) {
						// The flag stays true until a completion or failure method is called, so
						// the caller must call one after every loadMore or paging stops.
						isRefreshing = true;// 避免重复加载数据
						tv.setVisibility(View.VISIBLE);//重新显示
						tv.setText("正在加载...");
						pb.setVisibility(View.VISIBLE);
						mOnLoadMoreListener.loadMore();// 调用接口加载更多
					}
			}
		}
	}
	
	@Override
	public void onScroll(AbsListView arg0,int firstVisibleItem, int arg2, int arg3) {
	}
	
	/**
	 * 设置是否启用加载更多，并显示或隐藏FooterView
	 * @param isLinstener
	 */
	public void setLinstener(boolean isLinstener){
		this.isLinstener = isLinstener;
		if (isLinstener) {
			if (swipeFooterView != null) {
				swipeFooterView.setVisibility(View.VISIBLE);
				swipeFooterView.setPadding(0, 0, 0, 0);
			}
		} else {
			// 设置padding负数，让整个footerView隐藏
			if (swipeFooterView != null) {
				swipeFooterView.setVisibility(View.GONE);
				// A top padding of minus the measured height collapses the footer; before the
				// first layout getHeight returns 0, so only GONE hides it.
				swipeFooterView.setPadding(0, -swipeFooterView.getHeight(), 0, 0);
			}
	     }
	}
	
	/**
	 * 设置加载更多监听
	 * @param loadMoreListener
	 */
	public void setOnLoadMoreListener(onLoadMoreListener loadMoreListener){
		this.mOnLoadMoreListener = loadMoreListener;
	}

	/**
	 * 加载完毕数据
	 */
	public void loadMoreComplete(){
		// The null checks cover calls made before the first layout has created the footer.
		if (tv != null) {
			tv.setText("上拉加载更多...");
			tv.setVisibility(View.VISIBLE);
		}
		if (pb != null)
			pb.setVisibility(View.GONE);
		isRefreshing = false;
	}

	/**
	 * 上拉加载数据全部完成
	 */
	public void dataLoadEnd(){
		// Clearing the flag here means reaching the bottom again still calls loadMore; only the
		// footer text changes.
		isRefreshing = false;
		if (tv != null) {
			tv.setVisibility(View.VISIBLE);
			tv.setText("已无更多数据");

		}
		if (pb != null)
			pb.setVisibility(View.GONE);
	}

	public void dataLoadFailure(String msg){
		isRefreshing = false;
		// Unlike datasLoadFailure, this variant hides the footer text and does not read msg.
		firstVisibleItem = 0;
		if (tv != null)
			tv.setVisibility(View.GONE);
		if (pb != null)
			pb.setVisibility(View.GONE);
	}
	/**
	 * 加载失败，显示失败信息
	 */
	public void datasLoadFailure(String msg){
		isRefreshing = false;
		firstVisibleItem = 0;
		if (tv != null) {
			tv.setVisibility(View.VISIBLE);
			tv.setText(msg);
		}
		if (pb != null)
			pb.setVisibility(View.GONE);
	}
	
	/**
	 * 上拉加载更多监听器
	 */
	public interface onLoadMoreListener{
		/**
		 * 加载更多数据回调
		 */
		void loadMore();
	}

}

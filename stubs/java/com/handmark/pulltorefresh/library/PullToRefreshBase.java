package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Replacement for the pull-to-refresh library's base view (not served here): holds the
 * refreshable view; a drag down from its top (modes PULL_FROM_START, BOTH) or a drag up at its end
 * (PULL_FROM_END, BOTH) calls the refresh listener, as does setRefreshing(); the caller ends it
 * with onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnLastItemVisibleListener {
		void onLastItemVisible();
	}

	private final T refreshableView;
	private Mode mode = Mode.PULL_FROM_START;
	private boolean refreshing;
	private float downY;
	private OnRefreshListener<T> listener;
	private OnRefreshListener2<T> listener2;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when the view shows its first item at the top. */
	protected abstract boolean isReadyForPullStart();

	/** True when the view shows its last item at the bottom. */
	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	public final Mode getMode() {
		return mode;
	}

	public final Mode getCurrentMode() {
		return mode;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.listener = listener;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener2 = listener;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	public final void setRefreshing() {
		startRefresh(true);
	}

	public final void setRefreshing(boolean doScroll) {
		startRefresh(true);
	}

	public final void onRefreshComplete() {
		refreshing = false;
	}

	private void startRefresh(boolean fromStart) {
		if (refreshing)
			return;
		refreshing = true;
		if (listener != null)
			listener.onRefresh(this);
		else if (listener2 != null) {
			if (fromStart)
				listener2.onPullDownToRefresh(this);
			else
				listener2.onPullUpToRefresh(this);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 4;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			float dy = ev.getY() - downY;
			boolean start = mode == Mode.PULL_FROM_START || mode == Mode.BOTH;
			boolean end = mode == Mode.PULL_FROM_END || mode == Mode.BOTH;
			if (dy > slop && start && isReadyForPullStart())
				startRefresh(true);
			else if (-dy > slop && end && isReadyForPullEnd())
				startRefresh(false);
			break;
		}
		return false;
	}
}

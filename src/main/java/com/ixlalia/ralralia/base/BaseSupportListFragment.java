package com.ixlalia.ralralia.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ListFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * ListFragment that builds its progress, list and empty views in code. Subclasses can swap each
 * one through the define* hooks and initEmptyView.
 */
public abstract class BaseSupportListFragment<T extends Activity> extends ListFragment {

    public T activity;
    
    final private Handler mHandler = new Handler();

    /**
     * Posted from onViewCreated and removed in onDestroyView before mList is cleared, so it never
     * runs against a null list.
     */
    final private Runnable mRequestFocus = new Runnable() {
	@Override
	public void run() {
	    mList.focusableViewAvailable(mList);
	}
    };

    final private AdapterView.OnItemClickListener mOnClickListener = new AdapterView.OnItemClickListener() {
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
		long id) {
	    // The cast holds because this listener is only set on mList.
	    onListItemClick((ListView) parent, v, position, id);
	}
    };

    public LinearLayout mProgressContainer;
    FrameLayout mListContainer;
    LinearLayout mEmptyView;
    ListView mList;
    boolean mListShown;
    ListAdapter mAdapter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	activity = (T) getActivity();
	// Unlike BaseSupportFragment, tag is available from onCreate on.
	tag = getNetTag();
    }

    protected Object tag;

    /**
     * 请求网络时使用的tag
     */
    public abstract Object getNetTag();

    /**
     * 代码构建进度、空数据和列表布局
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	    Bundle savedInstanceState) {
	Context context = getActivity();

	FrameLayout root = new FrameLayout(context);

	// ------------------------------------------------------------------

	// 进度动画
	mProgressContainer = new LinearLayout(context);
	mProgressContainer.setOrientation(LinearLayout.VERTICAL);
	mProgressContainer.setVisibility(View.GONE);
	mProgressContainer.setGravity(Gravity.CENTER);

	View progressView = defineContainsProgressView(inflater, savedInstanceState);
	mProgressContainer.addView(progressView, new FrameLayout.LayoutParams(
		ViewGroup.LayoutParams.WRAP_CONTENT,
		ViewGroup.LayoutParams.WRAP_CONTENT));

	root.addView(mProgressContainer, new FrameLayout.LayoutParams(
		ViewGroup.LayoutParams.MATCH_PARENT,
		ViewGroup.LayoutParams.MATCH_PARENT));

	// ------------------------------------------------------------------
	mListContainer = new FrameLayout(context);

	// 空布局
	mEmptyView = new LinearLayout(context);
	mEmptyView.setVisibility(View.GONE);
	mEmptyView.setGravity(Gravity.CENTER);
	initEmptyView(mEmptyView, inflater);

	mListContainer.addView(mEmptyView, new FrameLayout.LayoutParams(
		ViewGroup.LayoutParams.MATCH_PARENT,
		ViewGroup.LayoutParams.MATCH_PARENT));

	// listview 子依附布局
	View listContainsView = defineContainsListView(inflater,
		savedInstanceState);

	// The view from defineContainsListView must be, or contain, a ListView with id
	// android.R.id.list.
	mList = (ListView) listContainsView.findViewById(android.R.id.list);

	if (mEmptyView != null) {
	    // The ListView shows mEmptyView in its place while its adapter is empty. Both sit in
	    // mListContainer, so the progress state hides both.
	    mList.setEmptyView(mEmptyView);
	}

	// addView throws if the view already has a parent, which an inflated layout may have.
	if (listContainsView.getParent() != null) {
	    ViewGroup parent = (ViewGroup) listContainsView.getParent();
	    parent.removeView(listContainsView);
	}
	mListContainer.addView(listContainsView, new FrameLayout.LayoutParams(
		ViewGroup.LayoutParams.MATCH_PARENT,
		ViewGroup.LayoutParams.MATCH_PARENT));
	root.addView(mListContainer, new FrameLayout.LayoutParams(
		ViewGroup.LayoutParams.MATCH_PARENT,
		ViewGroup.LayoutParams.MATCH_PARENT));
	root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
		ViewGroup.LayoutParams.MATCH_PARENT));
	return root;
    }

    /**
     * 设置为空时的显示页面可重写
     * 
     * @param emptyParent
     * @param inflater
     */
    protected void initEmptyView(LinearLayout emptyParent, LayoutInflater inflater) {
	TextView textView = new TextView(activity);
	textView.setText("暂无数据");
	textView.setTextSize(18);
	textView.setId(android.R.id.empty);
	emptyParent.addView(textView);
    }

    /**
     * Attach to list view once the view hierarchy has been created.
     */
    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
	super.onViewCreated(root, savedInstanceState);
	mList.setOnItemClickListener(mOnClickListener);

	// Set true first so the equality check in setListShown does not skip the switch. With no
	// adapter yet, the progress view then shows without animation.
	mListShown = true;
	if (mAdapter == null) {
	    if (mProgressContainer != null) {
		setListShown(false, false);
	    }
	}

	// Posted rather than called, so focus is requested once the current pass returns to the main
	// looper.
	mHandler.post(mRequestFocus);
    }
    
    public void clearProgressContainer(){
    	// The container stays and keeps toggling visibility but shows nothing.
    	if(mProgressContainer!=null)
    		mProgressContainer.removeAllViews();
    }

    /**
     * 可重写
     * 
     * @param inflater
     * @param savedInstanceState
     * @return
     */
    protected View defineContainsListView(LayoutInflater inflater,
	    Bundle savedInstanceState) {
	ListView lv = new ListView(activity);
	lv.setCacheColorHint(android.R.color.transparent);
	lv.setId(android.R.id.list);
	lv.setDrawSelectorOnTop(false);
	return lv;
    }

    /**
     * 获取控件，默认使用系统执行进度便于重写
     * 
     * @param inflater
     * @param savedInstanceState
     * @return
     */
    protected View defineContainsProgressView(LayoutInflater inflater,
	    Bundle savedInstanceState) {
	LinearLayout layout = new LinearLayout(activity);
	layout.setGravity(Gravity.CENTER);
	layout.setOrientation(LinearLayout.VERTICAL);
	@SuppressWarnings("deprecation")
	ProgressBar progress = new ProgressBar(activity, null,
		android.R.attr.progressBarStyleLarge);
	layout.addView(progress);
	TextView textView = new TextView(activity);
	textView.setText("正在加载...");
	textView.setTextSize(15);
	textView.setTextColor(Color.BLACK);
	layout.addView(textView);
	return layout;
    }

    @Override
    public void onDestroyView() {
	// mAdapter is kept. A recreated view shows the list at once because onViewCreated then sees a
	// non-null adapter.
	mHandler.removeCallbacks(mRequestFocus);
	mList = null;
	mListShown = false;
	mEmptyView = null;
	mProgressContainer = null;
	mListContainer = null;
	super.onDestroyView();
    }

    /**
     * This method will be called when an item in the list is selected. Subclasses
     * should override. Subclasses can call
     * getListView().getItemAtPosition(position) if they need to access the data
     * associated with the selected item.
     * 
     * @param l
     *            The ListView where the click happened
     * @param v
     *            The view that was clicked within the ListView
     * @param position
     *            The position of the view in the list
     * @param id
     *            The row id of the item that was clicked
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
    }

    /**
     * Provide the cursor for the list view.
     */
    @Override
    public void setListAdapter(ListAdapter adapter) {
	// Only the first adapter set while the list is hidden reveals it. The fade runs only when the
	// view is attached to a window. Before the view exists the adapter is just stored.
	boolean hadAdapter = mAdapter != null;
	mAdapter = adapter;
	if (mList != null) {
	    mList.setAdapter(adapter);
	    if (!mListShown && !hadAdapter) {
		// The list was hidden, and previously didn't have an
		// adapter. It is now time to show it.
		setListShown(true, getView().getWindowToken() != null);
	    }
	}
    }

    /**
     * Set the currently selected list item to the specified position with the
     * adapter's data
     * 
     * @param position
     */
    @Override
    public void setSelection(int position) {
	// mList is null before onCreateView and after onDestroyView, so these accessors need a live
	// view.
	mList.setSelection(position);
    }

    /**
     * Get the position of the currently selected list item.
     */
    @Override
    public int getSelectedItemPosition() {
	return mList.getSelectedItemPosition();
    }

    /**
     * Get the cursor row ID of the currently selected list item.
     */
    @Override
    public long getSelectedItemId() {
	return mList.getSelectedItemId();
    }

    /**
     * Get the activity's list view widget.
     */
    @Override
    public ListView getListView() {
	return mList;
    }

    /**
     * The default content for a ListFragment has a TextView that can be shown
     * when the list is empty. If you would like to have it shown, call this
     * method to supply the text it should use.
     */
    @Override
    public void setEmptyText(CharSequence text) {
	// Has an effect only if the empty view holds a TextView with id android.R.id.empty, as the
	// default initEmptyView provides.
	if (mEmptyView != null) {
	    TextView emptyText = (TextView) mEmptyView
		    .findViewById(android.R.id.empty);
	    if (emptyText != null) {
		emptyText.setText(text);
	    }
	}
    }

    @Override
    public void setListShown(boolean shown) {
	setListShown(shown, true);
    }

    /**
     * 子类可进行重写
     */
    public void onShowToUserFirst() {

    }

    @Override
    public void setListShownNoAnimation(boolean shown) {
	setListShown(shown, false);
    }

    /**
     * Control whether the list is being displayed. You can make it not
     * displayed if you are waiting for the initial data to show in it. During
     * this time an indeterminant progress indicator will be shown.
     * 
     * @param shown
     *            If true, the list view is shown; if false, the progress
     *            indicator. The initial value is true.
     * @param animate
     *            If true, an animation will be used to transition to the new
     *            state.
     */
    private void setListShown(boolean shown, boolean animate) {
	// mProgressContainer is null before onCreateView and after onDestroyView.
	if (mProgressContainer == null) {
	    throw new IllegalStateException("Can't be used with a custom content view");
	}
	// mListShown mirrors which container is visible. An unchanged state returns early so the fade
	// is not replayed.
	if (mListShown == shown) {
	    return;
	}
	mListShown = shown;
	if (shown) {
	    if (animate) {
		mProgressContainer.startAnimation(AnimationUtils.loadAnimation(
			activity, android.R.anim.fade_out));
		mListContainer.startAnimation(AnimationUtils.loadAnimation(
			activity, android.R.anim.fade_in));
	    } else {
		mProgressContainer.clearAnimation();
		mListContainer.clearAnimation();
	    }
	    mProgressContainer.setVisibility(View.GONE);
	    mListContainer.setVisibility(View.VISIBLE);
	} else {
	    if (animate) {
		mProgressContainer.startAnimation(AnimationUtils.loadAnimation(
			activity, android.R.anim.fade_in));
		mListContainer.startAnimation(AnimationUtils.loadAnimation(
			activity, android.R.anim.fade_out));
	    } else {
		mProgressContainer.clearAnimation();
		mListContainer.clearAnimation();
	    }
	    mProgressContainer.setVisibility(View.VISIBLE);
	    mListContainer.setVisibility(View.GONE);
	}
    }

    /**
     * Get the ListAdapter associated with this activity's ListView.
     */
    @Override
    public ListAdapter getListAdapter() {
	return mAdapter;
    }
}

package com.ixlalia.ralralia.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds the view in code. A root FrameLayout holds a loading view and a content frame. The
 * content frame holds the subclass view from onAddCreateView, with an error/no-data overlay above
 * it.
 */
public abstract class BaseSupportFragment<T extends Activity> extends Fragment {

    protected T activity;

    private FrameLayout contentFrame;

    // 加载动画进度条
    private View LoadView;

    // 加入视图xml加载
    private View addView;

    // 报错后的视图
    private LinearLayout errorView;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	// The cast is unchecked here. The host activity must be a T, or later typed uses of activity
	// fail.
	activity = (T) getActivity();
    }

    /**
     * Final: subclasses supply their layout through onAddCreateView and the define/init hooks
     * instead.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater,
	    ViewGroup container, Bundle savedInstanceState) {
	// tag is fetched here, not in onCreate, so it stays null until the view is first created.
	tag = getNetTag();

	FrameLayout root = new FrameLayout(activity);

	// 加载界面
	LoadView = defineContainsProgressView(inflater, savedInstanceState);
	if (LoadView != null) {
	    // Starts hidden, so the content shows first. Call setContentShown(false) to show the
	    // loader.
	    LoadView.setVisibility(View.GONE);
	    root.addView(LoadView, new FrameLayout.LayoutParams(
		    ViewGroup.LayoutParams.MATCH_PARENT,
		    ViewGroup.LayoutParams.MATCH_PARENT));
	}

	contentFrame = new FrameLayout(activity);

	// 加载一些内容界面
	addView = onAddCreateView(inflater, savedInstanceState);
	if (addView != null) {
	    contentFrame.addView(addView, new FrameLayout.LayoutParams(
		    ViewGroup.LayoutParams.MATCH_PARENT,
		    ViewGroup.LayoutParams.MATCH_PARENT));
	}

	root.addView(contentFrame, new FrameLayout.LayoutParams(
		ViewGroup.LayoutParams.MATCH_PARENT,
		ViewGroup.LayoutParams.MATCH_PARENT));

	// Added after the subclass view so it draws above it. It starts hidden.
	errorView = new LinearLayout(activity);
	errorView.setVisibility(View.GONE);
	errorView.setGravity(Gravity.CENTER);
	// This order fixes the child indices the show methods rely on: initErrorView must add child 0
	// and initNoData must add child 1.
	initErrorView(errorView, inflater);
	initNoData(errorView, inflater);
	contentFrame.addView(errorView, new FrameLayout.LayoutParams(
		ViewGroup.LayoutParams.MATCH_PARENT,
		ViewGroup.LayoutParams.MATCH_PARENT));

	return root;
    }
    
    protected void initNoData(LinearLayout emptyParent, LayoutInflater inflater){
    	
    }

    /**
     * 请求网络时使用的tag
     */

    public abstract Object getNetTag();

    /**
     * 返回显示界面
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
	textView.setGravity(Gravity.CENTER);
	textView.setText("正在加载...");
	textView.setTextSize(15);
	textView.setTextColor(Color.BLACK);
	layout.addView(textView);
	return layout;
    }

    /**
     * 返回子布局，子界面重写此方法
     * 
     * @param inflater
     * @param savedInstanceState
     * @return
     */
    protected View onAddCreateView(LayoutInflater inflater,
	    Bundle savedInstanceState) {
	return null;
    }

    /**
     * 默认错误界面为空，可继承布局进行自定义
     * 
     * @param emptyParent
     * @param inflater
     */
    protected void initErrorView(LinearLayout emptyParent,
	    LayoutInflater inflater) {

    }

    public void destroyExtraViews() {
	// Removes the loader from the root and drops the reference. Afterwards setContentShown only
	// ever makes the content visible.
	if (getView() != null && LoadView != null) {
	    if ((getView() instanceof ViewGroup)
		    && (((ViewGroup) getView()).indexOfChild(LoadView) != -1)) {
		((ViewGroup) getView()).removeView(LoadView);
	    }
	    LoadView = null;
	}
    }

    protected Object tag;

    /**
     * Control whether the content is being displayed. You can make it not
     * displayed if you are waiting for the initial data to show in it. During
     * this time an indeterminant progress indicator will be shown.
     * 
     * @param shown
     *            If true, the content is displayed. If false, the indeterminant
     *            progress indicator is shown.
     */
    public void setContentShown(boolean shown) {
	setContentShown(shown, true);
    }

    /**
     * Control whether the content is being displayed. You can make it not
     * displayed if you are waiting for the initial data to show in it. During
     * this time an indeterminant progress indicator will be shown.
     * 
     * @param shown
     *            If true, the content is displayed. If false, the indeterminant
     *            progress indicator is shown.
     * @param animate
     *            If true, an animation will be used to transition to the new
     *            state.
     */
    public void setContentShown(boolean shown, boolean animate) {
	// Without a loader there is nothing to swap, so the content is just shown. Before onCreateView
	// both are null and this throws.
	if (LoadView == null) {
	    if (contentFrame != null) {
		if (contentFrame.getVisibility() != View.VISIBLE) {
		    contentFrame.setVisibility(View.VISIBLE);
		}
		return;
	    }
	    throw new IllegalStateException(
		    "the contentFrame is the parent of your defineView,it can not be null");
	}

	// No-op when the content is already in the requested state, so repeated calls do not replay
	// the fade.
	if (((contentFrame.getVisibility() == View.VISIBLE)) != shown) {
	    if (shown) {
		if (animate) {
		    LoadView.startAnimation(AnimationUtils.loadAnimation(
			    activity, android.R.anim.fade_out));
		    contentFrame.startAnimation(AnimationUtils.loadAnimation(
			    activity, android.R.anim.fade_in));
		} else {
		    LoadView.clearAnimation();
		    contentFrame.clearAnimation();
		}
		LoadView.setVisibility(View.GONE);
		contentFrame.setVisibility(View.VISIBLE);
	    } else {
		if (animate) {
		    LoadView.startAnimation(AnimationUtils.loadAnimation(
			    activity, android.R.anim.fade_in));
		    contentFrame.startAnimation(AnimationUtils.loadAnimation(
			    activity, android.R.anim.fade_out));
		} else {
		    LoadView.clearAnimation();
		    contentFrame.clearAnimation();
		}
		LoadView.setVisibility(View.VISIBLE);
		contentFrame.setVisibility(View.GONE);
	    }
	}
    }
    
    /**
     * 子类可进行重写
     */	
    public void onShowToUserFirst(){
	
    }

    public void showErrorView(boolean shown) {
	showErrorView(shown, true);
    }
    
    public void showNoData(boolean shown){
    	showNoData(shown, true);
    }
    
    /**
     * 设置显示无数据页面
     * 
     * @param shown
     * @param animate
     */
    public void showNoData(boolean shown,
    	    boolean animate) {
    	// Does nothing before the view exists, or when onAddCreateView returned null.
    	if (addView == null || errorView == null) {    		
    	    return;
    	}
    	// The no-data child is chosen on every showNoData(true), so an overlay that is already
    	// up switches to the no-data image.
    	if (shown) {
    	    // getChildAt returns null with fewer than two children, so both overlay children must
    	    // exist.
    	    errorView.getChildAt(0).setVisibility(View.GONE);
    	    errorView.getChildAt(1).setVisibility(View.VISIBLE);
    	}
    	if (((errorView.getVisibility() == View.VISIBLE)) != shown) {
    	    if (!shown) {
    		if (animate) {
    		    errorView.startAnimation(AnimationUtils.loadAnimation(
    				activity, android.R.anim.fade_out));
    		    addView.startAnimation(AnimationUtils.loadAnimation(
    				activity, android.R.anim.fade_in));
    		} else {
    		    errorView.clearAnimation();
    		    addView.clearAnimation();
    		}
    		errorView.setVisibility(View.GONE);
    		addView.setVisibility(View.VISIBLE);
    	    } else {
    		if (animate) {
    		    errorView.startAnimation(AnimationUtils.loadAnimation(
    				activity, android.R.anim.fade_in));
    		    addView.startAnimation(AnimationUtils.loadAnimation(
    				activity, android.R.anim.fade_out));
    		} else {
    		    errorView.clearAnimation();
    		    addView.clearAnimation();
    		}
    		errorView.setVisibility(View.VISIBLE);
    		addView.setVisibility(View.GONE);
    	    }
    	}
        }

    /**
     * 默认设置显示报错页面
     * 
     * @param shown
     * @param animate
     */
    public void showErrorView(boolean shown,
	    boolean animate) {
	if (addView == null || errorView == null) {
	    return;
	}
	// Children are switched before the state check. A visible no-data overlay therefore turns into
	// the error image with no transition.
	errorView.getChildAt(0).setVisibility(View.VISIBLE);
	errorView.getChildAt(1).setVisibility(View.GONE);
	if (((errorView.getVisibility() == View.VISIBLE)) != shown) {
	    if (!shown) {
		if (animate) {
		    errorView.startAnimation(AnimationUtils.loadAnimation(
			    activity, android.R.anim.fade_out));
		    addView.startAnimation(AnimationUtils.loadAnimation(
			    activity, android.R.anim.fade_in));
		} else {
		    errorView.clearAnimation();
		    addView.clearAnimation();
		}
		errorView.setVisibility(View.GONE);
		addView.setVisibility(View.VISIBLE);
	    } else {
		if (animate) {
		    errorView.startAnimation(AnimationUtils.loadAnimation(
			    activity, android.R.anim.fade_in));
		    addView.startAnimation(AnimationUtils.loadAnimation(
			    activity, android.R.anim.fade_out));
		} else {
		    errorView.clearAnimation();
		    addView.clearAnimation();
		}
		errorView.setVisibility(View.VISIBLE);
		addView.setVisibility(View.GONE);
	    }
	}
    }
}

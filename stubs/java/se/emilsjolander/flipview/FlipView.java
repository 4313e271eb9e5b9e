package se.emilsjolander.flipview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

/**
 * Stand-in for the FlipView library's FlipView (the library is not served here): shows one page
 * of a ListAdapter at a time. flipTo jumps to a page; smoothFlipTo turns the current page over
 * (it folds away around its horizontal middle and the new page unfolds), like a flip clock.
 * Pages outside the adapter are ignored.
 */
public class FlipView extends FrameLayout {

    private static final int FLIP_DURATION = 400;

    private ListAdapter adapter;
    /** -1 while the adapter is missing or empty. */
    private int currentPage = -1;
    private View currentView;
    private int currentViewType = Adapter.IGNORE_ITEM_VIEW_TYPE;
    /** One spare page view per view type, handed back to the adapter as convertView. */
    private final SparseArray<View> spareViews = new SparseArray<>();
    private AnimatorSet flipAnimator;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshPage();
        }

        @Override
        public void onInvalidated() {
            refreshPage();
        }
    };

    public FlipView(Context context) {
        this(context, null);
    }

    public FlipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the adapter's first page (nothing when it is empty or null).
     */
    public void setAdapter(ListAdapter adapter) {
        endFlip();
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        removeAllViews();
        spareViews.clear();
        currentView = null;
        currentPage = -1;
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
            if (adapter.getCount() > 0) {
                showPage(0);
            }
        }
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Shows page at once, without animation.
     */
    public void flipTo(int page) {
        if (!isPage(page)) {
            return;
        }
        endFlip();
        View old = currentView;
        int oldType = currentViewType;
        showPage(page);
        dropView(old, oldType);
    }

    /**
     * Turns over to page: the current page folds away, then the new one unfolds. A flip still
     * running is finished first.
     */
    public void smoothFlipTo(int page) {
        if (!isPage(page)) {
            return;
        }
        endFlip();
        if (page == currentPage) {
            return;
        }
        final boolean forward = page > currentPage;
        final View old = currentView;
        final int oldType = currentViewType;
        final View next = showPage(page);
        if (old == null) {
            return;
        }
        float fold = forward ? -90f : 90f;
        prepareFlip(old);
        prepareFlip(next);
        next.setRotationX(-fold);
        next.setVisibility(INVISIBLE);

        ObjectAnimator foldAway = ObjectAnimator.ofFloat(old, View.ROTATION_X, 0f, fold);
        foldAway.setDuration(FLIP_DURATION / 2);
        foldAway.setInterpolator(new AccelerateInterpolator());
        foldAway.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                old.setVisibility(INVISIBLE);
                next.setVisibility(VISIBLE);
            }
        });
        ObjectAnimator unfold = ObjectAnimator.ofFloat(next, View.ROTATION_X, -fold, 0f);
        unfold.setDuration(FLIP_DURATION / 2);
        unfold.setInterpolator(new DecelerateInterpolator());

        final AnimatorSet set = new AnimatorSet();
        set.playSequentially(foldAway, unfold);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (flipAnimator == set) {
                    flipAnimator = null;
                }
                next.setVisibility(VISIBLE);
                next.setRotationX(0f);
                old.setVisibility(VISIBLE);
                old.setRotationX(0f);
                dropView(old, oldType);
            }
        });
        flipAnimator = set;
        set.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        endFlip();
        super.onDetachedFromWindow();
    }

    private boolean isPage(int page) {
        return adapter != null && page >= 0 && page < adapter.getCount();
    }

    /**
     * Adds the view of page on top and makes it the current page; the previous view stays until
     * the caller drops it.
     */
    private View showPage(int page) {
        int type = adapter.getItemViewType(page);
        View convertView = null;
        if (type != Adapter.IGNORE_ITEM_VIEW_TYPE) {
            convertView = spareViews.get(type);
            spareViews.remove(type);
        }
        View view = adapter.getView(page, convertView, this);
        if (view.getParent() == this) {
            bringChildToFront(view);
        } else {
            addView(view);
        }
        currentPage = page;
        currentView = view;
        currentViewType = type;
        return view;
    }

    /**
     * Takes a view that no longer shows the current page off the screen and keeps it as spare.
     */
    private void dropView(View view, int type) {
        if (view == null || view == currentView) {
            return;
        }
        removeView(view);
        if (type != Adapter.IGNORE_ITEM_VIEW_TYPE) {
            spareViews.put(type, view);
        }
    }

    private void prepareFlip(View view) {
        view.setPivotX(getWidth() / 2f);
        view.setPivotY(getHeight() / 2f);
        view.setCameraDistance(8000 * getResources().getDisplayMetrics().density);
    }

    private void endFlip() {
        if (flipAnimator != null) {
            AnimatorSet running = flipAnimator;
            flipAnimator = null;
            running.end();
        }
    }

    /**
     * The adapter's data changed: the current page (kept within the new page count) is bound
     * again.
     */
    private void refreshPage() {
        endFlip();
        int count = adapter != null ? adapter.getCount() : 0;
        if (count == 0) {
            removeAllViews();
            currentView = null;
            currentPage = -1;
            return;
        }
        int page = Math.min(Math.max(currentPage, 0), count - 1);
        View old = currentView;
        int oldType = currentViewType;
        if (old != null && adapter.getItemViewType(page) == oldType
                && oldType != Adapter.IGNORE_ITEM_VIEW_TYPE) {
            // Rebinding into the shown view keeps it in place.
            spareViews.put(oldType, old);
        }
        showPage(page);
        dropView(old, oldType);
    }
}

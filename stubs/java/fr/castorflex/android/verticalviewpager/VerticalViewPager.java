package fr.castorflex.android.verticalviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the VerticalViewPager library (the library is not served here): a ViewPager over a
 * PagerAdapter whose pages follow each other from top to bottom; swiping up shows the next page.
 * It is a support ViewPager that lays its pages out side by side as usual, but swaps the x and y
 * of every touch and moves each page by a transformer so that it shows below the previous one. A
 * PageTransformer given by the app sees the pages as if laid out vertically (a translationY of
 * -height * position keeps a page in place) and is applied on top of that.
 */
public class VerticalViewPager extends ViewPager {

    private VerticalTransformer verticalTransformer;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        verticalTransformer = new VerticalTransformer(null);
        super.setPageTransformer(false, verticalTransformer);
        // The edge glows are drawn for a horizontal pager, at the left and right.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        super.setPageTransformer(reverseDrawingOrder, wrap(transformer));
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer,
                                   int pageLayerType) {
        super.setPageTransformer(reverseDrawingOrder, wrap(transformer), pageLayerType);
    }

    /**
     * The app's transformer inside a VerticalTransformer; one already wrapped (ViewPager's
     * two-argument setter calls the three-argument one) is kept as it is.
     */
    private VerticalTransformer wrap(PageTransformer transformer) {
        verticalTransformer = transformer instanceof VerticalTransformer
                ? (VerticalTransformer) transformer : new VerticalTransformer(transformer);
        return verticalTransformer;
    }

    /**
     * The pager moves its pages only while it scrolls; pages it has just laid out (for example
     * after a jump with setCurrentItem) are put in their place in the column here.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int clientWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (clientWidth <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.isDecor) {
                continue;
            }
            float position = (child.getLeft() - getScrollX()) / (float) clientWidth;
            verticalTransformer.transformPage(child, position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(swapXY(ev));
        swapXY(ev);
        return handled;
    }

    /**
     * Paging runs up and down, so a parent (such as a SwipeRefreshLayout) sees vertical scrolling.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return super.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    /**
     * Maps the event's y onto the pager's width and x onto its height; doing it twice gives the
     * event back.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        if (width > 0 && height > 0) {
            float newX = ev.getY() / height * width;
            float newY = ev.getX() / width * height;
            ev.setLocation(newX, newY);
        }
        return ev;
    }

    /**
     * Moves each page from its place in the horizontal row to its place in the column, then adds
     * what the app's transformer set.
     */
    private static class VerticalTransformer implements PageTransformer {
        private final PageTransformer transformer;

        VerticalTransformer(PageTransformer transformer) {
            this.transformer = transformer;
        }

        @Override
        public void transformPage(View page, float position) {
            float extraX = 0;
            float extraY = 0;
            if (transformer != null) {
                page.setTranslationX(0);
                page.setTranslationY(0);
                transformer.transformPage(page, position);
                extraX = page.getTranslationX();
                extraY = page.getTranslationY();
            }
            page.setTranslationX(extraX + page.getWidth() * -position);
            page.setTranslationY(extraY + page.getHeight() * position);
        }
    }
}

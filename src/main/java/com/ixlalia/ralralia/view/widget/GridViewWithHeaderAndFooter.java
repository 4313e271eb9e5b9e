package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView可加底部View：a footer view (e.g. a "loading more" bar) spans the whole width below the
 * items. The items keep positions 0..n-1; after them the last item row is filled up with empty
 * cells, then each footer takes one full row (its first cell, widened, plus empty cells). So
 * getCount() and click positions include these cells, all at positions &gt;= n.
 */
public class GridViewWithHeaderAndFooter extends GridView {

    private final List<View> footerViews = new ArrayList<>();
    private FooterAdapter footerAdapter;
    private int lastNumColumns = -1;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 添加底部View，可在setAdapter之前或之后调用
     */
    public void addFooterView(View v) {
        ViewGroup oldParent = (ViewGroup) v.getParent();
        if (oldParent != null) {
            oldParent.removeView(v);
        }
        FullWidthLayout holder = new FullWidthLayout(getContext());
        holder.addView(v);
        footerViews.add(holder);
        if (footerAdapter != null) {
            footerAdapter.notifyChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (footerAdapter != null) {
            footerAdapter.release();
        }
        footerAdapter = adapter == null ? null : new FooterAdapter(adapter);
        super.setAdapter(footerAdapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With auto_fit the column count is only known now; the padding cells depend on it.
        int columns = columns();
        if (columns != lastNumColumns) {
            lastNumColumns = columns;
            if (footerAdapter != null) {
                footerAdapter.notifyChanged();
            }
        }
    }

    private int columns() {
        int columns = getNumColumns();
        return columns > 0 ? columns : 1;
    }

    /**
     * Holds a footer in the first cell of its row and measures it to the grid's inner width.
     */
    private class FullWidthLayout extends FrameLayout {

        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft()
                    - GridViewWithHeaderAndFooter.this.getPaddingRight();
            if (width > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Wraps the caller's adapter: its items, then empty cells to the end of the row, then one row
     * per footer.
     */
    private class FooterAdapter implements WrapperListAdapter {

        private final ListAdapter adapter;
        private final DataSetObservable observable = new DataSetObservable();
        private final DataSetObserver forward = new DataSetObserver() {
            @Override
            public void onChanged() {
                observable.notifyChanged();
            }

            @Override
            public void onInvalidated() {
                observable.notifyInvalidated();
            }
        };

        FooterAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(forward);
        }

        void release() {
            adapter.unregisterDataSetObserver(forward);
        }

        void notifyChanged() {
            observable.notifyChanged();
        }

        private int paddedItemCount() {
            int count = adapter.getCount();
            int columns = columns();
            return (count + columns - 1) / columns * columns;
        }

        /** Index of the footer at this position, -1 for an item or an empty cell. */
        private int footerIndex(int position) {
            int offset = position - paddedItemCount();
            if (offset < 0 || offset % columns() != 0) {
                return -1;
            }
            return offset / columns();
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public int getCount() {
            return paddedItemCount() + footerViews.size() * columns();
        }

        @Override
        public Object getItem(int position) {
            return position < adapter.getCount() ? adapter.getItem(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position < adapter.getCount() ? adapter.getItemId(position) : -1;
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < adapter.getCount()) {
                return adapter.getView(position, convertView, parent);
            }
            int footer = footerIndex(position);
            if (footer >= 0) {
                return footerViews.get(footer);
            }
            // Empty cell: as tall as the footer it shares a row with, or nothing.
            View empty = convertView != null ? convertView : new View(parent.getContext());
            int height = 0;
            int row = (position - paddedItemCount()) / columns();
            if (position >= paddedItemCount() && row < footerViews.size()) {
                height = footerViews.get(row).getMeasuredHeight();
            }
            empty.setMinimumHeight(height);
            empty.setVisibility(INVISIBLE);
            return empty;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < adapter.getCount()) {
                return adapter.getItemViewType(position);
            }
            // Footers are never recycled; empty cells have their own type after the adapter's.
            return footerIndex(position) >= 0 ? IGNORE_ITEM_VIEW_TYPE : adapter.getViewTypeCount();
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount() + 1;
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty() && footerViews.isEmpty();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            // Footers still get clicks (callers ignore positions past their data); empty cells not.
            return position < adapter.getCount() ? adapter.isEnabled(position) : footerIndex(position) >= 0;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            observable.registerObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            observable.unregisterObserver(observer);
        }
    }
}

/*
 * Wraps another ListAdapter and passes every call straight to it, except getView, which restyles
 * each row that the wrapped adapter returns. Data, ids, view types and observer registration all
 * stay with the wrapped adapter, so its data changes still reach the list. The DialogShowListener
 * argument to the constructor is not kept.
 */
package com.dorrafen.micropay.util;

import android.view.Gravity;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;

final class StyledListAdapter implements ListAdapter {
    /**
     * The dialog's original adapter, which supplies both the data and the row views.
     */
    private ListAdapter wrappedAdapter;

    StyledListAdapter(DialogShowListener dialogShowListener, ListAdapter listAdapter) {
        this.wrappedAdapter = listAdapter;
    }

    @Override
    public final boolean areAllItemsEnabled() {
        return this.wrappedAdapter.areAllItemsEnabled();
    }

    @Override
    public final int getCount() {
        return this.wrappedAdapter.getCount();
    }

    @Override
    public final Object getItem(int position) {
        return this.wrappedAdapter.getItem(position);
    }

    @Override
    public final long getItemId(int position) {
        return this.wrappedAdapter.getItemId(position);
    }

    @Override
    public final int getItemViewType(int position) {
        return this.wrappedAdapter.getItemViewType(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The wrapped adapter builds or reuses the row, including a recycled convertView, and the
        // row is styled in place each time, so a recycled row is restyled rather than rebuilt.
        View view = this.wrappedAdapter.getView(position, convertView, parent);
        // The cast requires every row to be a TextView; any other view type throws
        // ClassCastException here.
        TextView textView = (TextView) view;
        textView.setTextSize(16.0f);
        textView.setTextColor(-13987602);
        textView.setGravity(Gravity.CENTER);
        // A width of -1 is MATCH_PARENT; the height is a fixed 128 pixels.
        textView.setLayoutParams(new AbsListView.LayoutParams(-1, 128));
        return view;
    }

    @Override
    public final int getViewTypeCount() {
        return this.wrappedAdapter.getViewTypeCount();
    }

    @Override
    public final boolean hasStableIds() {
        return this.wrappedAdapter.hasStableIds();
    }

    @Override
    public final boolean isEmpty() {
        return this.wrappedAdapter.isEmpty();
    }

    @Override
    public final boolean isEnabled(int position) {
        return this.wrappedAdapter.isEnabled(position);
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
        this.wrappedAdapter.registerDataSetObserver(observer);
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
        this.wrappedAdapter.unregisterDataSetObserver(observer);
    }
}

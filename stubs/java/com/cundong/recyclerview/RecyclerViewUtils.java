package com.cundong.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for the HeaderAndFooterRecyclerView library's RecyclerViewUtils (the library is not
 * served here): puts a header or footer view into the HeaderAndFooterRecyclerViewAdapter that
 * must already be set on the RecyclerView.
 */
public class RecyclerViewUtils {

    private RecyclerViewUtils() {
    }

    /**
     * Makes view the list's header (it replaces an earlier header).
     *
     * @throws IllegalStateException when the list's adapter is not a HeaderAndFooterRecyclerViewAdapter
     */
    public static void setHeaderView(RecyclerView recyclerView, View view) {
        HeaderAndFooterRecyclerViewAdapter adapter = wrapper(recyclerView);
        View old = adapter.getHeaderView();
        if (old == view) {
            return;
        }
        if (old != null) {
            adapter.removeHeaderView(old);
        }
        adapter.addHeaderView(view);
    }

    /**
     * Makes view the list's footer (it replaces an earlier footer).
     *
     * @throws IllegalStateException when the list's adapter is not a HeaderAndFooterRecyclerViewAdapter
     */
    public static void setFooterView(RecyclerView recyclerView, View view) {
        HeaderAndFooterRecyclerViewAdapter adapter = wrapper(recyclerView);
        View old = adapter.getFooterView();
        if (old == view) {
            return;
        }
        if (old != null) {
            adapter.removeFooterView(old);
        }
        adapter.addFooterView(view);
    }

    private static HeaderAndFooterRecyclerViewAdapter wrapper(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof HeaderAndFooterRecyclerViewAdapter)) {
            throw new IllegalStateException(
                    "Set a HeaderAndFooterRecyclerViewAdapter on the RecyclerView first");
        }
        return (HeaderAndFooterRecyclerViewAdapter) adapter;
    }
}

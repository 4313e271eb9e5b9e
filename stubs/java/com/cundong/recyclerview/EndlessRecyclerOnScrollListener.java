package com.cundong.recyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Stand-in for the HeaderAndFooterRecyclerView library's EndlessRecyclerOnScrollListener (the
 * library is not served here): when the list stops scrolling with its last item (the loading
 * footer, if there is one) on screen, onLoadNextPage is called.
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || layoutManager.getChildCount() == 0) {
            return;
        }
        int last = lastVisibleItemPosition(layoutManager);
        if (last != RecyclerView.NO_POSITION && last >= layoutManager.getItemCount() - 1) {
            onLoadNextPage(recyclerView);
        }
    }

    private static int lastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lasts = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int last = RecyclerView.NO_POSITION;
            for (int position : lasts) {
                last = Math.max(last, position);
            }
            return last;
        }
        View lastChild = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
        return lastChild != null ? layoutManager.getPosition(lastChild) : RecyclerView.NO_POSITION;
    }

    /**
     * The end of the list was reached; view is the RecyclerView. Load the next page here.
     */
    public void onLoadNextPage(View view) {
    }
}

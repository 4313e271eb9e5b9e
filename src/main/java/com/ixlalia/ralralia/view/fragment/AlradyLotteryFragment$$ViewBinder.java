/*
 * Binds the list view, the swipe-refresh wrapper and the empty-state image of the already-drawn
 * list fragment by id, and nulls all three in unbind, which the fragment calls from onDestroyView.
 */
package com.ixlalia.ralralia.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.SwipeRefreshListView;

public class AlradyLotteryFragment$$ViewBinder<T extends AlradyLotteryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails at bind time if the inflated layout lacks the id.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipeListview, "field 'swipeListview'");
    target.swipeListview = finder.castView(view, R.id.swipeListview, "field 'swipeListview'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }

  @Override
  public void unbind(T target) {
    // After this, the fragment's pending network callbacks see null fields, which is why they
    // check swipeListview and listView before use.
    target.listView = null;
    target.swipeListview = null;
    target.img = null;
  }
}

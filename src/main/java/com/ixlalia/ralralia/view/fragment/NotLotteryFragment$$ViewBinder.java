/*
 * Binds the three views that NotLotteryFragment declares to the views with matching ids in the
 * given source, then clears them again on unbind. Each lookup is required, so a layout missing one
 * of these ids fails at bind time instead of leaving a null field.
 */
package com.ixlalia.ralralia.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.SwipeRefreshListView;

public class NotLotteryFragment$$ViewBinder<T extends NotLotteryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipeListview, "field 'swipeListview'");
    target.swipeListview = finder.castView(view, R.id.swipeListview, "field 'swipeListview'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }

  /**
   * Nulling the fields lets the fragment drop its view references once its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.swipeListview = null;
    target.img = null;
  }
}

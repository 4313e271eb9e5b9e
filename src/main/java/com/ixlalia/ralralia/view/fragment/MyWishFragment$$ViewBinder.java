/*
 * Finds MyWishFragment's list view, swipe-refresh wrapper and image view by resource id in the
 * given source and stores them in its fields. The unbind method clears the same fields, so bind
 * must run before the fields are read.
 */
package com.ixlalia.ralralia.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class MyWishFragment$$ViewBinder<T extends com.ixlalia.ralralia.view.fragment.MyWishFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipeListview, "field 'swipeListview'");
    target.swipeListview = finder.castView(view, R.id.swipeListview, "field 'swipeListview'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets MyWishFragment's network callbacks see through their null checks
    // that the view has been torn down.
    target.listView = null;
    target.swipeListview = null;
    target.img = null;
  }
}

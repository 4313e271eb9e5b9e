/*
 * Finds the swipe-refresh list and the list view in the inflated layout by id and stores them in
 * the fragment's fields; unbind sets both fields back to null.
 */
package com.ixlalia.ralralia.view.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.SwipeRefreshListView;

public class AlreadyRedmpFragment$$ViewBinder<T extends AlreadyRedmpFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent; castView then casts
    // the view to the field's type.
    view = finder.findRequiredView(source, R.id.jc_srl, "field 'userjclist_srl'");
    target.userjclist_srl = finder.castView(view, R.id.jc_srl, "field 'userjclist_srl'");
    view = finder.findRequiredView(source, R.id.jc_lv, "field 'userjclist_lv'");
    target.userjclist_lv = finder.castView(view, R.id.jc_lv, "field 'userjclist_lv'");
  }

  @Override public void unbind(T target) {
    target.userjclist_srl = null;
    target.userjclist_lv = null;
  }
}

/*
 * Binds OverdueFragment's refresh list, list view and empty-state image to the views with ids
 * jc_srl, jc_lv and no_prize_red, and clears them on unbind. The field names are used as they are
 * in the error text, which differs from the ids. All three lookups are required, so a missing id
 * fails at bind time.
 */
package com.ixlalia.ralralia.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.SwipeRefreshListView;

public class OverdueFragment$$ViewBinder<T extends OverdueFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jc_srl, "field 'userjclist_srl'");
    target.userjclist_srl = finder.castView(view, R.id.jc_srl, "field 'userjclist_srl'");
    view = finder.findRequiredView(source, R.id.jc_lv, "field 'userjclist_lv'");
    target.userjclist_lv = finder.castView(view, R.id.jc_lv, "field 'userjclist_lv'");
    view = finder.findRequiredView(source, R.id.no_prize_red, "field 'no_prize_red'");
    target.no_prize_red = finder.castView(view, R.id.no_prize_red, "field 'no_prize_red'");
  }

  /**
   * Nulling the fields drops the fragment's references to views of a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.userjclist_srl = null;
    target.userjclist_lv = null;
    target.no_prize_red = null;
  }
}

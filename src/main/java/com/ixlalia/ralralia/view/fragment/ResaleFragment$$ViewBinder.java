/*
 * Connects ResaleFragment's three view fields to the views with ids jc_srl, jc_lv and
 * no_prize_red. bind looks each id up as a required view, casts it to the field's type and assigns
 * it, and unbind nulls the same fields.
 */
package com.ixlalia.ralralia.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.SwipeRefreshListView;

public class ResaleFragment$$ViewBinder<T extends ResaleFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the field in the error raised when the id is missing.
    view = (View) finder.findRequiredView(source, R.id.jc_srl, "field 'userjclist_srl'");
    target.userjclist_srl = finder.castView(view, R.id.jc_srl, "field 'userjclist_srl'");
    view = (View) finder.findRequiredView(source, R.id.jc_lv, "field 'userjclist_lv'");
    target.userjclist_lv = finder.castView(view, R.id.jc_lv, "field 'userjclist_lv'");
    view = (View) finder.findRequiredView(source, R.id.no_prize_red, "field 'no_prize_red'");
    target.no_prize_red = finder.castView(view, R.id.no_prize_red, "field 'no_prize_red'");
  }

  @Override public void unbind(T target) {
    target.userjclist_srl = null;
    target.userjclist_lv = null;
    target.no_prize_red = null;
  }
}

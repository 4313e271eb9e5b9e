/*
 * Binds the three required views of the prize list fragment: bind finds each view in the source by
 * id, casts it to the field's type and stores it on the target, and unbind sets those same fields
 * back to null.
 */
package com.ixlalia.ralralia.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class NoRedemptionFragment$$ViewBinder<T extends NoRedemptionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so each of
    // these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.jc_srl, "field 'userjclist_srl'");
    target.userjclist_srl = finder.castView(view, R.id.jc_srl, "field 'userjclist_srl'");
    view = finder.findRequiredView(source, R.id.jc_lv, "field 'userjclist_lv'");
    target.userjclist_lv = finder.castView(view, R.id.jc_lv, "field 'userjclist_lv'");
    view = finder.findRequiredView(source, R.id.no_prize_red, "field 'no_prize_red'");
    target.no_prize_red = finder.castView(view, R.id.no_prize_red, "field 'no_prize_red'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to views of a destroyed hierarchy.
    target.userjclist_srl = null;
    target.userjclist_lv = null;
    target.no_prize_red = null;
  }
}

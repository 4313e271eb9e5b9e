/*
 * Finds the six views of the earn screen's toolbar and entries by resource id and assigns each,
 * cast to its field's type, onto a MakeMoneyActivity. unbind nulls the same six fields so the
 * activity no longer holds the views.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class MakeMoneyActivity$$ViewBinder<T extends MakeMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is missing from the layout, so
    // every listed id must exist there.
    view = finder.findRequiredView(source, R.id.all_title, "field 'allTitle'");
    target.allTitle = finder.castView(view, R.id.all_title, "field 'allTitle'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view = finder.findRequiredView(source, R.id.toolBar_back, "field 'toolBarBack'");
    target.toolBarBack = finder.castView(view, R.id.toolBar_back, "field 'toolBarBack'");
    view = finder.findRequiredView(source, R.id.lookadd, "field 'lookadd'");
    target.lookadd = finder.castView(view, R.id.lookadd, "field 'lookadd'");
    view = finder.findRequiredView(source, R.id.shack, "field 'shack'");
    target.shack = finder.castView(view, R.id.shack, "field 'shack'");
    view = finder.findRequiredView(source, R.id.jackpot, "field 'jackpot'");
    target.jackpot = finder.castView(view, R.id.jackpot, "field 'jackpot'");
  }

  /**
   * Must clear the same set of fields bind assigns; a new binding needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.allTitle = null;
    target.more = null;
    target.toolBarBack = null;
    target.lookadd = null;
    target.shack = null;
    target.jackpot = null;
  }
}

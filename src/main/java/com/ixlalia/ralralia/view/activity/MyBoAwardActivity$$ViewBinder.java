/*
 * Fills the title, tab layout and pager fields of a MyBoAwardActivity from its layout by resource
 * id, and nulls all three in unbind.
 */
package com.ixlalia.ralralia.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class MyBoAwardActivity$$ViewBinder<T extends com.ixlalia.ralralia.view.activity.MyBoAwardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required and cast to the field's declared type, so a missing view or a view
    // of another type stops binding.
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.jackpot_tbl, "field 'jackpotTbl'");
    target.jackpotTbl = finder.castView(view, R.id.jackpot_tbl, "field 'jackpotTbl'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.jackpotTbl = null;
    target.pager = null;
  }
}

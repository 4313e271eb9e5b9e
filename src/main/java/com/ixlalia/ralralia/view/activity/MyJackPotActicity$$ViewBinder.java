/*
 * Binds the four view fields of MyJackPotActicity from the layout by id and clears them again.
 * Each bind step finds a required view, casts it to the field's type and assigns it. Unbind sets
 * the same fields to null, so the activity holds no view references afterwards.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class MyJackPotActicity$$ViewBinder<T extends MyJackPotActicity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and the quoted field name appears in its error
    // message.
    view = finder.findRequiredView(source, R.id.jackpot_tbl, "field 'jackpot_tablayout'");
    target.jackpot_tablayout = finder.castView(view, R.id.jackpot_tbl, "field 'jackpot_tablayout'");
    view = finder.findRequiredView(source, R.id.jackpot_viewpager, "field 'jackpot_viewpager'");
    target.jackpot_viewpager = finder.castView(view, R.id.jackpot_viewpager, "field 'jackpot_viewpager'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'yqsToolbar'");
    target.yqsToolbar = finder.castView(view, R.id.toolbar, "field 'yqsToolbar'");
  }

  @Override
  public void unbind(T target) {
    target.jackpot_tablayout = null;
    target.jackpot_viewpager = null;
    target.appbar = null;
    target.yqsToolbar = null;
  }
}

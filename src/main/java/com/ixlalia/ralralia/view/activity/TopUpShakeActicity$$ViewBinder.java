/*
 * Looks up the three views that TopUpShakeActicity needs from its layout and stores them in its
 * fields, then clears them again. bind finds each id as a required view, then casts it to the
 * field's type and assigns it. unbind sets the same three fields back to null so the activity no
 * longer holds the views.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class TopUpShakeActicity$$ViewBinder<T extends TopUpShakeActicity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found first and then cast, so a missing id or a view of the wrong type fails
   * here, with the field name in the error text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bonuds_recharge_list, "field 'bonuds_recharge_list'");
    target.bonuds_recharge_list = finder.castView(view, R.id.bonuds_recharge_list, "field 'bonuds_recharge_list'");
    view = finder.findRequiredView(source, R.id.bonuds_recharge_other, "field 'bonuds_recharge_other'");
    target.bonuds_recharge_other = finder.castView(view, R.id.bonuds_recharge_other, "field 'bonuds_recharge_other'");
    view = finder.findRequiredView(source, R.id.recharge_type_tv, "field 'recharge_type_tv'");
    target.recharge_type_tv = finder.castView(view, R.id.recharge_type_tv, "field 'recharge_type_tv'");
  }

  @Override public void unbind(T target) {
    target.bonuds_recharge_list = null;
    target.bonuds_recharge_other = null;
    target.recharge_type_tv = null;
  }
}

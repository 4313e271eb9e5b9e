/*
 * Butter Knife binder for TopUpActicity: bind looks up the three views behind the activity's @Bind
 * fields in source, casts them and assigns them to target. findRequiredView fails when an id is
 * absent from the layout. unbind nulls the same three fields so the activity no longer holds those
 * views.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.MyListView;

public class TopUpActicity$$ViewBinder<T extends com.ixlalia.ralralia.view.activity.TopUpActicity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bonuds_recharge_list, "field 'bonuds_recharge_list'");
    target.bonuds_recharge_list = finder.castView(view, R.id.bonuds_recharge_list, "field 'bonuds_recharge_list'");
    view = finder.findRequiredView(source, R.id.bonuds_recharge_other, "field 'bonuds_recharge_other'");
    target.bonuds_recharge_other = finder.castView(view, R.id.bonuds_recharge_other, "field 'bonuds_recharge_other'");
    view = finder.findRequiredView(source, R.id.recharge_type_tv, "field 'recharge_type_tv'");
    target.recharge_type_tv = finder.castView(view, R.id.recharge_type_tv, "field 'recharge_type_tv'");
  }

  /**
   * Clears exactly the fields that bind assigned.
   */
  @Override
  public void unbind(T target) {
    target.bonuds_recharge_list = null;
    target.bonuds_recharge_other = null;
    target.recharge_type_tv = null;
  }
}

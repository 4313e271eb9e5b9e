/*
 * Connects a DeliveryAddressManageActivity to its layout: bind looks up the toolbar and the
 * address RecyclerView by id, casts them into the target's fields, and sends taps on the
 * new-address row to the target's onClick. unbind clears the two view fields so the activity no
 * longer holds those views.
 */
package com.ixlalia.ralralia.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.YqsToolbar;

public class DeliveryAddressManageActivity$$ViewBinder<T extends DeliveryAddressManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when the id is missing, so a
    // layout without these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.yqsToolBar, "field 'toolbar'");
    target.toolbar = (YqsToolbar) finder.castView(view, R.id.yqsToolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_address, "field 'rv_address'");
    target.rv_address = (RecyclerView) finder.castView(view, R.id.rv_address, "field 'rv_address'");
    view = finder.findRequiredView(source, R.id.rl_newAddress, "method 'onClick'");
    // The debouncing listener lets only one of several rapid taps reach onClick, so a double tap
    // opens one editor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.rv_address = null;
  }
}

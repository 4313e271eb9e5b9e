/*
 * Fills MyYaoBIncomDetail's expandable list and return-to-top image fields from the source by id,
 * casting each to its field type. Unbind sets both fields to null. A missing id makes the required
 * lookup fail, and the quoted field name is given in the error.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class MyYaoBIncomDetail$$ViewBinder<T extends MyYaoBIncomDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expandable, "field 'expandable'");
    target.expandable = finder.castView(view, R.id.expandable, "field 'expandable'");
    view = finder.findRequiredView(source, R.id.exchange_return_top, "field 'exchange_return_top'");
    target.exchange_return_top = finder.castView(view, R.id.exchange_return_top, "field 'exchange_return_top'");
  }

  @Override
  public void unbind(T target) {
    target.expandable = null;
    target.exchange_return_top = null;
  }
}

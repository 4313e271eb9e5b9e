/*
 * Binds the seven view fields of a WithdrawalsBankActivity to views looked up by resource id, and
 * clears them again on unbind. bind looks up each view as required and casts it to the field's
 * type, and the string passed with each lookup names the field for the error text. unbind nulls
 * the same fields so the activity no longer holds its views.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class WithdrawalsBankActivity$$ViewBinder<T extends WithdrawalsBankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, so a layout without any one of these ids fails at bind time
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_bankcardNumber, "field 'et_bankcardNumber'");
    target.et_bankcardNumber = finder.castView(view, R.id.et_bankcardNumber, "field 'et_bankcardNumber'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_withdrawNumber, "field 'et_withdrawNumber'");
    target.et_withdrawNumber = finder.castView(view, R.id.et_withdrawNumber, "field 'et_withdrawNumber'");
    view = finder.findRequiredView(source, R.id.tv_canWithdrawNumber, "field 'tv_canWithdrawNumber'");
    target.tv_canWithdrawNumber = finder.castView(view, R.id.tv_canWithdrawNumber, "field 'tv_canWithdrawNumber'");
    view = finder.findRequiredView(source, R.id.tip_show, "field 'tipShow'");
    target.tipShow = finder.castView(view, R.id.tip_show, "field 'tipShow'");
    view = finder.findRequiredView(source, R.id.tv_bankName, "field 'tv_bankName'");
    target.tv_bankName = finder.castView(view, R.id.tv_bankName, "field 'tv_bankName'");
  }

  @Override
  public void unbind(T target) {
    // This list must match bind: a field bound there but not cleared here would keep its view
    // referenced after unbind.
    target.toolbar = null;
    target.et_bankcardNumber = null;
    target.et_name = null;
    target.et_withdrawNumber = null;
    target.tv_canWithdrawNumber = null;
    target.tipShow = null;
    target.tv_bankName = null;
  }
}

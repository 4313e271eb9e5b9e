/*
 * Fills the seven view fields of WithdrawAlipayActivity from its inflated layout and clears them
 * again. bind looks up each view by resource id in the source and casts it to the field's declared
 * type; unbind sets the same seven fields back to null.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.custom.WhiteToolbar;

public class WithdrawAlipayActivity$$ViewBinder<T extends WithdrawAlipayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from
    // source, so binding stops here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_otherways, "field 'tv_otherways'");
    target.tv_otherways = finder.castView(view, R.id.tv_otherways, "field 'tv_otherways'");
    view = finder.findRequiredView(source, R.id.et_alipayAccount, "field 'et_alipayAccount'");
    target.et_alipayAccount = finder.castView(view, R.id.et_alipayAccount, "field 'et_alipayAccount'");
    view = finder.findRequiredView(source, R.id.et_alipayUserName, "field 'et_alipayUserName'");
    target.et_alipayUserName = finder.castView(view, R.id.et_alipayUserName, "field 'et_alipayUserName'");
    view = finder.findRequiredView(source, R.id.et_withdrawNumber, "field 'et_withdrawNumber'");
    target.et_withdrawNumber = finder.castView(view, R.id.et_withdrawNumber, "field 'et_withdrawNumber'");
    // The field name differs from the id: the view with id tip_show goes into tipShow.
    view = finder.findRequiredView(source, R.id.tip_show, "field 'tipShow'");
    target.tipShow = finder.castView(view, R.id.tip_show, "field 'tipShow'");
    view = finder.findRequiredView(source, R.id.tv_canWithdrawNumber, "field 'tv_canWithdrawNumber'");
    target.tv_canWithdrawNumber = finder.castView(view, R.id.tv_canWithdrawNumber, "field 'tv_canWithdrawNumber'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(T target) {
    // Clearing every reference set in bind stops the activity holding the views; any later use of
    // these fields throws a NullPointerException.
    target.tv_otherways = null;
    target.et_alipayAccount = null;
    target.et_alipayUserName = null;
    target.et_withdrawNumber = null;
    target.tipShow = null;
    target.tv_canWithdrawNumber = null;
    target.toolBar = null;
  }
}

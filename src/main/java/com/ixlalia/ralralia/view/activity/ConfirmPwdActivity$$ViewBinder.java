/*
 * Binds the activity's two password fields to the views with the matching ids, treating both as
 * required views cast to EditText, and clears them again in unbind.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class ConfirmPwdActivity$$ViewBinder<T extends ConfirmPwdActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = (EditText) finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.et_passwordconfirm, "field 'et_passwordconfirm'");
    target.et_passwordconfirm = (EditText) finder.castView(view, R.id.et_passwordconfirm, "field 'et_passwordconfirm'");
  }

  /**
   * Nulls both fields so the target no longer holds the views.
   */
  @Override
  public void unbind(T target) {
    target.et_password = null;
    target.et_passwordconfirm = null;
  }
}

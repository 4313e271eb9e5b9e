/*
 * Looks up the five login-screen views by resource id in the given source and stores each one,
 * cast to its field's type, on a LoginActivity. unbind clears the same fields so the activity
 * keeps no view references afterwards. The quoted description names the field in the error
 * ButterKnife raises when a required view is absent or cannot be cast.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phoneNumber, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.phoneNumber, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.phone_close, "field 'phoneClose'");
    target.phoneClose = finder.castView(view, R.id.phone_close, "field 'phoneClose'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.password_close, "field 'passwordClose'");
    target.passwordClose = finder.castView(view, R.id.password_close, "field 'passwordClose'");
    view = finder.findRequiredView(source, R.id.log_button, "field 'logButton'");
    target.logButton = finder.castView(view, R.id.log_button, "field 'logButton'");
  }

  /**
   * Clears exactly the fields that bind sets, so a field added to bind must also be nulled here.
   */
  @Override public void unbind(T target) {
    target.phoneNumber = null;
    target.phoneClose = null;
    target.password = null;
    target.passwordClose = null;
    target.logButton = null;
  }
}

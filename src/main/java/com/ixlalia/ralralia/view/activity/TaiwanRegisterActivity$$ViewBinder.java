/*
 * Looks up the registration screen's phone, password, confirm-password and agreement views by id
 * in the source and stores them in the activity's fields. unbind nulls the same four fields.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class TaiwanRegisterActivity$$ViewBinder<T extends com.ixlalia.ralralia.view.activity.TaiwanRegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field description when its id is absent, so
   * all four ids must exist in the source before bind runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.et_confirmPassword, "field 'et_confirmPassword'");
    target.et_confirmPassword = finder.castView(view, R.id.et_confirmPassword, "field 'et_confirmPassword'");
    view = finder.findRequiredView(source, R.id.privacy, "field 'privacy'");
    target.privacy = finder.castView(view, R.id.privacy, "field 'privacy'");
  }

  /**
   * Dropping the references keeps the activity from holding its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.et_phone = null;
    target.et_password = null;
    target.et_confirmPassword = null;
    target.privacy = null;
  }
}

/*
 * Wires the five widgets of the password-reset screen into the activity's fields and releases them
 * again. bind looks each view up by resource id in the given source and casts it to the field's
 * type; a missing id makes findRequiredView throw, naming the field in its message. unbind nulls
 * the same fields so the activity stops holding the views.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class SetNewPasswordAgain$$ViewBinder<T extends SetNewPasswordAgain> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_password, "field 'newPassword'");
    target.newPassword = finder.castView(view, R.id.new_password, "field 'newPassword'");
    view = finder.findRequiredView(source, R.id.make_password, "field 'makePassword'");
    target.makePassword = finder.castView(view, R.id.make_password, "field 'makePassword'");
    view = finder.findRequiredView(source, R.id.phone_close, "field 'phoneClose'");
    target.phoneClose = finder.castView(view, R.id.phone_close, "field 'phoneClose'");
    view = finder.findRequiredView(source, R.id.close, "field 'close'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    view = finder.findRequiredView(source, R.id.makesure, "field 'makesure'");
    target.makesure = finder.castView(view, R.id.makesure, "field 'makesure'");
  }

  /**
   * This must clear exactly the fields that bind sets, so a field added to bind needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
    target.newPassword = null;
    target.makePassword = null;
    target.phoneClose = null;
    target.close = null;
    target.makesure = null;
  }
}

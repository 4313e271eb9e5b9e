/*
 * Connects ChangePasswordActivity's title, three password inputs and the "more" image to their
 * layout views, and clears them on unbind. bind finds each required id through the finder and
 * casts the view to the field's type. A missing id fails the bind, and the quoted text names the
 * affected field in that error.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

// Generated code from Butter Knife. Do not modify!
public class ChangePasswordActivity$$ViewBinder<T extends com.ixlalia.ralralia.view.activity.ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The field names keep the activity's own spelling, so the binder matches them exactly.
    view = finder.findRequiredView(source, R.id.passwoed_last, "field 'passwoedLast'");
    target.passwoedLast = finder.castView(view, R.id.passwoed_last, "field 'passwoedLast'");
    view = finder.findRequiredView(source, R.id.password_new, "field 'passwordNew'");
    target.passwordNew = finder.castView(view, R.id.password_new, "field 'passwordNew'");
    view = finder.findRequiredView(source, R.id.password_new_agin, "field 'passwordNewAgin'");
    target.passwordNewAgin = finder.castView(view, R.id.password_new_agin, "field 'passwordNewAgin'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
  }

  /**
   * It clears the same five fields that bind set, so the activity releases its views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.passwoedLast = null;
    target.passwordNew = null;
    target.passwordNewAgin = null;
    target.more = null;
  }
}

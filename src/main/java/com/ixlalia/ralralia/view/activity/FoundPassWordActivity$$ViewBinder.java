/*
 * Looks up five views that FoundPassWordActivity requires in the given source and stores each one,
 * cast to its field's type, in the target's fields. unbind clears the same fields. The text passed
 * with each lookup names the field in the error raised when a view is absent or has the wrong
 * type.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class FoundPassWordActivity$$ViewBinder<T extends FoundPassWordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView and castView pair uses the same id. The fields are assigned directly, so
   * the target must keep them visible to this package.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fwd_phone, "field 'fwdPhone'");
    target.fwdPhone = finder.castView(view, R.id.fwd_phone, "field 'fwdPhone'");
    view = finder.findRequiredView(source, R.id.fwd_message, "field 'fwdMessage'");
    target.fwdMessage = finder.castView(view, R.id.fwd_message, "field 'fwdMessage'");
    view = finder.findRequiredView(source, R.id.send_message, "field 'sendMessage'");
    target.sendMessage = finder.castView(view, R.id.send_message, "field 'sendMessage'");
    view = finder.findRequiredView(source, R.id.makesure, "field 'makesure'");
    target.makesure = finder.castView(view, R.id.makesure, "field 'makesure'");
    view = finder.findRequiredView(source, R.id.phone_close, "field 'phoneClose'");
    target.phoneClose = finder.castView(view, R.id.phone_close, "field 'phoneClose'");
  }

  @Override public void unbind(T target) {
    target.fwdPhone = null;
    target.fwdMessage = null;
    target.sendMessage = null;
    target.makesure = null;
    target.phoneClose = null;
  }
}

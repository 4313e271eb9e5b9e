/*
 * Binds the settings screen's one annotated field, shake_style, from its resource id, and unbind
 * clears it again; the activity looks up its other widgets itself.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shake_style, "field 'shake_style'");
    target.shake_style = finder.castView(view, R.id.shake_style, "field 'shake_style'");
  }

  @Override public void unbind(T target) {
    target.shake_style = null;
  }
}

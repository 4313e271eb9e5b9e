/*
 * Connects OfficePrizeActivity's two toolbar text fields to the views with matching ids in source
 * and casts each one to TextView. unbind sets both fields back to null.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class OfficePrizeActivity$$ViewBinder<T extends com.ixlalia.ralralia.view.activity.OfficePrizeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the field description, so the layout must
    // contain both toolbar views.
    view = finder.findRequiredView(source, R.id.toolBar_back_text, "field 'toolBarBackText'");
    target.toolBarBackText = finder.castView(view, R.id.toolBar_back_text, "field 'toolBarBackText'");
    view = finder.findRequiredView(source, R.id.toolBar_title, "field 'toolBarTitle'");
    target.toolBarTitle = finder.castView(view, R.id.toolBar_title, "field 'toolBarTitle'");
  }

  @Override public void unbind(T target) {
    target.toolBarBackText = null;
    target.toolBarTitle = null;
  }
}

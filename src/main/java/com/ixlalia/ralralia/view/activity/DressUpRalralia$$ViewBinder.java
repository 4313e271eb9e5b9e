/*
 * Binds DressUpRalralia's toolbar back label and title TextViews by id into the target's fields,
 * with findRequiredView rejecting a layout that lacks either id. unbind nulls both fields so the
 * activity stops referencing the views.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class DressUpRalralia$$ViewBinder<T extends DressUpRalralia> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar_back_text, "field 'toolBarBackText'");
    target.toolBarBackText = (TextView) finder.castView(view, R.id.toolBar_back_text, "field 'toolBarBackText'");
    view = finder.findRequiredView(source, R.id.toolBar_title, "field 'toolBarTitle'");
    target.toolBarTitle = (TextView) finder.castView(view, R.id.toolBar_title, "field 'toolBarTitle'");
  }

  @Override
  public void unbind(T target) {
    target.toolBarBackText = null;
    target.toolBarTitle = null;
  }
}

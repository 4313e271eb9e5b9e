/*
 * Fills ShakeCodeActivity's four view fields from its layout when ButterKnife binds it, and clears
 * them again on unbind. Every lookup is required, so bind must run after the layout is set.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class ShakeCodeActivity$$ViewBinder<T extends ShakeCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing. castView then
    // converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.et_shakeCode, "field 'et_shakeCode'");
    target.et_shakeCode = finder.castView(view, R.id.et_shakeCode, "field 'et_shakeCode'");
    view = finder.findRequiredView(source, R.id.iv_erCode, "field 'iv_erCode'");
    target.iv_erCode = finder.castView(view, R.id.iv_erCode, "field 'iv_erCode'");
    view = finder.findRequiredView(source, R.id.inputLayout, "field 'inputLayout'");
    target.inputLayout = finder.castView(view, R.id.inputLayout, "field 'inputLayout'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
  }

  @Override public void unbind(T target) {
    target.et_shakeCode = null;
    target.iv_erCode = null;
    target.inputLayout = null;
    target.rootView = null;
  }
}

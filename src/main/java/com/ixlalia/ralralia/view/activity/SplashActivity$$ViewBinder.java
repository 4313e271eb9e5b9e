/*
 * Fills SplashActivity's welcome image, welcome button and skip button from its layout when
 * ButterKnife binds it, and nulls the three again on unbind.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of the three ids fails here with the quoted
   * field name.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_welcome, "field 'iv_welcome'");
    target.iv_welcome = finder.castView(view, R.id.iv_welcome, "field 'iv_welcome'");
    view = finder.findRequiredView(source, R.id.bt_welcome, "field 'bt_welcome'");
    target.bt_welcome = finder.castView(view, R.id.bt_welcome, "field 'bt_welcome'");
    view = finder.findRequiredView(source, R.id.bt_jump, "field 'bt_jump'");
    target.bt_jump = finder.castView(view, R.id.bt_jump, "field 'bt_jump'");
  }

  @Override public void unbind(T target) {
    target.iv_welcome = null;
    target.bt_welcome = null;
    target.bt_jump = null;
  }
}

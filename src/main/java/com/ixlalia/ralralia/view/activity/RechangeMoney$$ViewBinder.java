/*
 * Binds five required views of RechangeMoney's layout to its fields by id: the toolbar, the amount
 * field, the two payment icons and the amount label. unbind sets the same five fields to null.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

/**
 * Typed to RechangeMoney or a subclass, matching the target that ButterKnife passes in.
 */
public class RechangeMoney$$ViewBinder<T extends com.ixlalia.ralralia.view.activity.RechangeMoney> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with its field description if the id is missing. castView gives each view
   * its field's declared type, such as EditText for rechangeMoney.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.rechange_money, "field 'rechangeMoney'");
    target.rechangeMoney = finder.castView(view, R.id.rechange_money, "field 'rechangeMoney'");
    view = finder.findRequiredView(source, R.id.alipay, "field 'alipay'");
    target.alipay = finder.castView(view, R.id.alipay, "field 'alipay'");
    view = finder.findRequiredView(source, R.id.wechat, "field 'wechat'");
    target.wechat = finder.castView(view, R.id.wechat, "field 'wechat'");
    view = finder.findRequiredView(source, R.id.get_rechange_money, "field 'getRechangeMoney'");
    target.getRechangeMoney = finder.castView(view, R.id.get_rechange_money, "field 'getRechangeMoney'");
  }

  /**
   * Clears exactly the fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.toolBar = null;
    target.rechangeMoney = null;
    target.alipay = null;
    target.wechat = null;
    target.getRechangeMoney = null;
  }
}

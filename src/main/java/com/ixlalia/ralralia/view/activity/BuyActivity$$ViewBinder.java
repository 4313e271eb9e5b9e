/*
 * Connects BuyActivity's nine TextView fields to the views of an inflated layout, and clears them
 * again. bind looks up each id through the finder, which fails if a required view is missing, and
 * then casts the view to the field's type. unbind sets the same nine fields to null so the
 * activity stops holding the views. bind must run before any of these fields are read, and
 * BuyActivity does this through ButterKnife.bind in onCreate.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

// Generated code from Butter Knife. Do not modify!
public class BuyActivity$$ViewBinder<T extends com.ixlalia.ralralia.view.activity.BuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted third argument only names the field in the error raised when the id is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.tv_prizeName, "field 'tv_prizeName'");
    target.tv_prizeName = finder.castView(view, R.id.tv_prizeName, "field 'tv_prizeName'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'tv_stock'");
    target.tv_stock = finder.castView(view, R.id.tv_stock, "field 'tv_stock'");
    view = finder.findRequiredView(source, R.id.tv_seller, "field 'tv_seller'");
    target.tv_seller = finder.castView(view, R.id.tv_seller, "field 'tv_seller'");
    view = finder.findRequiredView(source, R.id.tv_endTime, "field 'tv_endTime'");
    target.tv_endTime = finder.castView(view, R.id.tv_endTime, "field 'tv_endTime'");
    view = finder.findRequiredView(source, R.id.tv_countDownDay, "field 'tv_countDownDay'");
    target.tv_countDownDay = finder.castView(view, R.id.tv_countDownDay, "field 'tv_countDownDay'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_priceSum, "field 'tv_priceSum'");
    target.tv_priceSum = finder.castView(view, R.id.tv_priceSum, "field 'tv_priceSum'");
  }

  /**
   * Each field assigned in bind is reset here, so a field added to one method also needs a line in
   * the other.
   */
  @Override public void unbind(T target) {
    target.tv_prizeName = null;
    target.tv_stock = null;
    target.tv_seller = null;
    target.tv_endTime = null;
    target.tv_countDownDay = null;
    target.tv_price = null;
    target.tv_count = null;
    target.tv_type = null;
    target.tv_priceSum = null;
  }
}

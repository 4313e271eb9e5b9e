/*
 * Binds CroesusActivity's gift rain view and its image view by id from the source, casting each to
 * its field type; unbind sets both fields back to null. findRequiredView fails with the quoted
 * field name if either id is missing from the layout.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

import me.solnetra.giftrainview.GiftRainView;

public class CroesusActivity$$ViewBinder<T extends com.ixlalia.ralralia.view.activity.CroesusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gift_rain_view, "field 'gift_rain_view'");
    target.gift_rain_view = (GiftRainView) finder.castView(view, R.id.gift_rain_view, "field 'gift_rain_view'");
    view = finder.findRequiredView(source, R.id.iv_croesus, "field 'iv_croesus'");
    target.iv_croesus = (ImageView) finder.castView(view, R.id.iv_croesus, "field 'iv_croesus'");
  }

  @Override public void unbind(T target) {
    target.gift_rain_view = null;
    target.iv_croesus = null;
  }
}

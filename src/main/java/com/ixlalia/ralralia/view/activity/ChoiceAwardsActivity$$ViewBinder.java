/*
 * Looks up seven views in the activity's layout by id and assigns each, cast to its widget type,
 * to the matching package-private field of ChoiceAwardsActivity; unbind clears those same seven
 * fields so the activity holds no view references afterwards.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.YqsToolbar;

public class ChoiceAwardsActivity$$ViewBinder<T extends ChoiceAwardsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that names the quoted field when the id is absent from
    // the source, so a layout missing any of these ids fails here instead of leaving a null field;
    // castView likewise reports a view of the wrong type.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
    target.toolbar = (YqsToolbar) finder.castView(view, R.id.toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_yaobiUnavailable, "field 'iv_yaobiUnavailable'");
    target.iv_yaobiUnavailable = (ImageView) finder.castView(view, R.id.iv_yaobiUnavailable, "field 'iv_yaobiUnavailable'");
    view = finder.findRequiredView(source, R.id.iv_yuanbaoUnavailable, "field 'iv_yuanbaoUnavailable'");
    target.iv_yuanbaoUnavailable = (ImageView) finder.castView(view, R.id.iv_yuanbaoUnavailable, "field 'iv_yuanbaoUnavailable'");
    view = finder.findRequiredView(source, R.id.shackmoney, "field 'shackmoney'");
    target.shackmoney = (ImageView) finder.castView(view, R.id.shackmoney, "field 'shackmoney'");
    view = finder.findRequiredView(source, R.id.yuanbao, "field 'yuanbao'");
    target.yuanbao = (ImageView) finder.castView(view, R.id.yuanbao, "field 'yuanbao'");
    view = finder.findRequiredView(source, R.id.shackmoneys, "field 'shackmoneys'");
    target.shackmoneys = (ImageView) finder.castView(view, R.id.shackmoneys, "field 'shackmoneys'");
    view = finder.findRequiredView(source, R.id.yuanbaos, "field 'yuanbaos'");
    target.yuanbaos = (ImageView) finder.castView(view, R.id.yuanbaos, "field 'yuanbaos'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, in the same order; until bind runs again these fields stay
    // null, and any code touching them then would fail.
    target.toolbar = null;
    target.iv_yaobiUnavailable = null;
    target.iv_yuanbaoUnavailable = null;
    target.shackmoney = null;
    target.yuanbao = null;
    target.shackmoneys = null;
    target.yuanbaos = null;
  }
}

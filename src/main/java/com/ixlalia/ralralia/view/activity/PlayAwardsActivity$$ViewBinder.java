/*
 * Connects each view field of PlayAwardsActivity to the view with the matching id in its layout,
 * and later drops those references. bind looks up each id in source through the finder, which
 * rejects a missing view with a message naming the quoted field. It then casts the view to the
 * field's declared type. unbind nulls the same thirteen fields, so bind must run before the
 * activity reads any of them.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class PlayAwardsActivity$$ViewBinder<T extends com.ixlalia.ralralia.view.activity.PlayAwardsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each find-and-cast pair stands alone, so a new binding
    // only needs its own two lines here and a matching null in unbind.
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.bookMarkIndicator, "field 'bookmarkIndicator'");
    target.bookmarkIndicator = finder.castView(view, R.id.bookMarkIndicator, "field 'bookmarkIndicator'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.tv_endTime, "field 'tv_endTime'");
    target.tv_endTime = finder.castView(view, R.id.tv_endTime, "field 'tv_endTime'");
    view = finder.findRequiredView(source, R.id.tv_isPlayed, "field 'tv_isPlayed'");
    target.tv_isPlayed = finder.castView(view, R.id.tv_isPlayed, "field 'tv_isPlayed'");
    view = finder.findRequiredView(source, R.id.iv_load_hard, "field 'iv_load_hard'");
    target.iv_load_hard = finder.castView(view, R.id.iv_load_hard, "field 'iv_load_hard'");
    view = finder.findRequiredView(source, R.id.iv_load_error, "field 'iv_load_error'");
    target.iv_load_error = finder.castView(view, R.id.iv_load_error, "field 'iv_load_error'");
    view = finder.findRequiredView(source, R.id.iv_no_prize, "field 'iv_no_prize'");
    target.iv_no_prize = finder.castView(view, R.id.iv_no_prize, "field 'iv_no_prize'");
    view = finder.findRequiredView(source, R.id.tv_need, "field 'tv_need'");
    target.tv_need = finder.castView(view, R.id.tv_need, "field 'tv_need'");
    view = finder.findRequiredView(source, R.id.tv_need_number, "field 'tv_need_number'");
    target.tv_need_number = finder.castView(view, R.id.tv_need_number, "field 'tv_need_number'");
    view = finder.findRequiredView(source, R.id.pop_ll, "field 'pop_ll'");
    target.pop_ll = finder.castView(view, R.id.pop_ll, "field 'pop_ll'");
    view = finder.findRequiredView(source, R.id.rl_playAwards, "field 'rl_playAwards'");
    target.rl_playAwards = finder.castView(view, R.id.rl_playAwards, "field 'rl_playAwards'");
  }

  @Override
  public void unbind(T target) {
    // Only the activity's references are cleared; the views themselves are left untouched and
    // their listeners stay attached.
    target.toolbar = null;
    target.viewPager = null;
    target.bookmarkIndicator = null;
    target.swipeRefresh = null;
    target.tv_endTime = null;
    target.tv_isPlayed = null;
    target.iv_load_hard = null;
    target.iv_load_error = null;
    target.iv_no_prize = null;
    target.tv_need = null;
    target.tv_need_number = null;
    target.pop_ll = null;
    target.rl_playAwards = null;
  }
}

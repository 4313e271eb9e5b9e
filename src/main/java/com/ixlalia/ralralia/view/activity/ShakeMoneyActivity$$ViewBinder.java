/*
 * Connects the activity's view fields to views found in a source layout, and later releases them.
 * bind looks up each required id through the finder, casts it to the field's type and stores it on
 * the target. The tv_bbt view also gets a click listener that forwards to the target's bbtClick.
 * unbind sets the same fourteen fields back to null, so the target stops holding those views.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlalia.ralralia.R;

// Generated code from Butter Knife. Do not modify!
public class ShakeMoneyActivity$$ViewBinder<T extends com.ixlalia.ralralia.view.activity.ShakeMoneyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted description when an id is missing, so every listed id
   * must exist in the inflated layout. The one local view variable is reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    // rootView is declared as a plain View, so it is stored without a cast.
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.shake, "field 'shake'");
    target.shake = finder.castView(view, R.id.shake, "field 'shake'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.bookMarkIndicator, "field 'bookMarkIndicator'");
    target.bookMarkIndicator = finder.castView(view, R.id.bookMarkIndicator, "field 'bookMarkIndicator'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.tv_curShakeCoin, "field 'tv_curShakeCoin'");
    target.tv_curShakeCoin = finder.castView(view, R.id.tv_curShakeCoin, "field 'tv_curShakeCoin'");
    view = finder.findRequiredView(source, R.id.iv_loading_hard_white, "field 'iv_loading_hard_white'");
    target.iv_loading_hard_white = finder.castView(view, R.id.iv_loading_hard_white, "field 'iv_loading_hard_white'");
    view = finder.findRequiredView(source, R.id.view_refresh, "field 'view_refresh'");
    target.view_refresh = finder.castView(view, R.id.view_refresh, "field 'view_refresh'");
    view = finder.findRequiredView(source, R.id.pop_ll, "field 'pop_ll'");
    target.pop_ll = finder.castView(view, R.id.pop_ll, "field 'pop_ll'");
    view = finder.findRequiredView(source, R.id.tv_bbt, "field 'tv_bbt' and method 'bbtClick'");
    target.tv_bbt = finder.castView(view, R.id.tv_bbt, "field 'tv_bbt'");
    // The listener goes on the view just found for tv_bbt. DebouncingOnClickListener suppresses
    // rapid repeat clicks before calling doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.bbtClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_up_arrows, "field 'iv_up_arrows'");
    target.iv_up_arrows = finder.castView(view, R.id.iv_up_arrows, "field 'iv_up_arrows'");
    view = finder.findRequiredView(source, R.id.buy, "field 'buy'");
    target.buy = finder.castView(view, R.id.buy, "field 'buy'");
    view = finder.findRequiredView(source, R.id.ll_hb, "field 'll_hb'");
    target.ll_hb = finder.castView(view, R.id.ll_hb, "field 'll_hb'");
  }

  /**
   * Only the fields are cleared here; the click listener set on tv_bbt stays attached to that
   * view.
   */
  @Override public void unbind(T target) {
    target.rootView = null;
    target.toolbar = null;
    target.shake = null;
    target.viewPager = null;
    target.bookMarkIndicator = null;
    target.swipeRefresh = null;
    target.tv_curShakeCoin = null;
    target.iv_loading_hard_white = null;
    target.view_refresh = null;
    target.pop_ll = null;
    target.tv_bbt = null;
    target.iv_up_arrows = null;
    target.buy = null;
    target.ll_hb = null;
  }
}

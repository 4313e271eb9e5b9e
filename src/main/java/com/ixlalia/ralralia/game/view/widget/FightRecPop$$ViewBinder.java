/*
 * Wires a FightRecPop's annotated view fields to the views found under the given source, and
 * clears them again. bind looks up each required id, casts the view to the field's type and stores
 * it. It also puts a debounced click listener on the root layout that calls the target's onClick.
 * unbind nulls the five fields but leaves that root listener in place.
 */
package com.ixlalia.ralralia.game.view.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlalia.ralralia.R;

public class FightRecPop$$ViewBinder<T extends FightRecPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field if the id is absent from the
    // inflated layout, so every id bound here must exist in pop_fight_rec.
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
    view = finder.findRequiredView(source, R.id.rv_score, "field 'rv_score'");
    target.rv_score = finder.castView(view, R.id.rv_score, "field 'rv_score'");
    view = finder.findRequiredView(source, R.id.iv_gameEndStatus, "field 'iv_gameEndStatus'");
    target.iv_gameEndStatus = finder.castView(view, R.id.iv_gameEndStatus, "field 'iv_gameEndStatus'");
    view = finder.findRequiredView(source, R.id.btn_fightRec, "field 'btn_fightRec'");
    target.btn_fightRec = finder.castView(view, R.id.btn_fightRec, "field 'btn_fightRec'");
    view = finder.findRequiredView(source, R.id.gift_rain_view, "field 'giftRainView'");
    target.giftRainView = finder.castView(view, R.id.gift_rain_view, "field 'giftRainView'");
    view = finder.findRequiredView(source, R.id.rl_root, "method 'onClick'");
    // The debouncing listener filters rapid repeat clicks, so onClick, which dismisses the popup,
    // is not run twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the listener set on rl_root stays attached to that view.
   */
  @Override public void unbind(T target) {
    target.tv_score = null;
    target.rv_score = null;
    target.iv_gameEndStatus = null;
    target.btn_fightRec = null;
    target.giftRainView = null;
  }
}

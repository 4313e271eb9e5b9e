/*
 * Fills and clears the three ImageView fields of a FightRecAdapter.ViewHolder through a
 * ButterKnife Finder, looking each view up by its resource id.
 */
package com.ixlalia.ralralia.game.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class FightRecAdapter$ViewHolder$$ViewBinder<T extends FightRecAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required and then cast to the field's type; the quoted string names
   * the field in the library's error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_my, "field 'iv_my'");
    target.iv_my = finder.castView(view, R.id.iv_my, "field 'iv_my'");
    view = (View) finder.findRequiredView(source, R.id.iv_other, "field 'iv_other'");
    target.iv_other = finder.castView(view, R.id.iv_other, "field 'iv_other'");
    view = (View) finder.findRequiredView(source, R.id.iv_game_status, "field 'iv_game_status'");
    target.iv_game_status = finder.castView(view, R.id.iv_game_status, "field 'iv_game_status'");
  }

  /**
   * Drops the view references so the holder no longer points at its views.
   */
  @Override
  public void unbind(T target) {
    target.iv_my = null;
    target.iv_other = null;
    target.iv_game_status = null;
  }
}

/*
 * Connects a BZLHJ_GameingActivity to its inflated layout through ButterKnife. bind looks up each
 * view by resource id in the source, casts it into the matching field on the target, wires click
 * handling and reads one string resource, and unbind clears the view fields again. Clicks on the
 * four animal images go to onAnimalClick, and clicks on btn_fight and iv_fightRecord go to
 * onBtnClick. bind must run before the activity touches any of these fields or expects those
 * callbacks.
 */
package com.ixlalia.ralralia.game.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlalia.ralralia.R;

/**
 * Typed on T so that subclasses of the activity can be bound through it as well.
 */
public class BZLHJ_GameingActivity$$ViewBinder<T extends BZLHJ_GameingActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required: findRequiredView fails when the id is absent from source, and the
   * text passed with it names the field and method so the error points at the binding that broke.
   * The single local view is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The first four bindings are the selectable animal images, and they all share onAnimalClick,
    // which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.iv_lh, "field 'iv_lh' and method 'onAnimalClick'");
    target.iv_lh = finder.castView(view, R.id.iv_lh, "field 'iv_lh'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener collapses rapid repeated taps, so one tap reaches the activity
        // handler once.
        @Override public void doClick(View p0) {
          target.onAnimalClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_bz, "field 'iv_bz' and method 'onAnimalClick'");
    target.iv_bz = finder.castView(view, R.id.iv_bz, "field 'iv_bz'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onAnimalClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_cz, "field 'iv_cz' and method 'onAnimalClick'");
    target.iv_cz = finder.castView(view, R.id.iv_cz, "field 'iv_cz'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onAnimalClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_xj, "field 'iv_xj' and method 'onAnimalClick'");
    target.iv_xj = finder.castView(view, R.id.iv_xj, "field 'iv_xj'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onAnimalClick(p0);
        }
      });
    // btn_fight and iv_fightRecord both go to onBtnClick. The activity also triggers
    // iv_fightRecord from code with performClick, which passes through this same listener.
    view = finder.findRequiredView(source, R.id.btn_fight, "field 'btn_fight' and method 'onBtnClick'");
    target.btn_fight = finder.castView(view, R.id.btn_fight, "field 'btn_fight'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBtnClick(p0);
        }
      });
    // The views from here up to iv_fightRecord are bound as fields only, with no listener
    // attached.
    view = finder.findRequiredView(source, R.id.iv_river, "field 'iv_river'");
    target.iv_river = finder.castView(view, R.id.iv_river, "field 'iv_river'");
    view = finder.findRequiredView(source, R.id.tv_riverName, "field 'tv_riverName'");
    target.tv_riverName = finder.castView(view, R.id.tv_riverName, "field 'tv_riverName'");
    view = finder.findRequiredView(source, R.id.tv_riverWinRate, "field 'tv_riverWinRate'");
    target.tv_riverWinRate = finder.castView(view, R.id.tv_riverWinRate, "field 'tv_riverWinRate'");
    view = finder.findRequiredView(source, R.id.tv_myRate, "field 'tv_myRate'");
    target.tv_myRate = finder.castView(view, R.id.tv_myRate, "field 'tv_myRate'");
    view = finder.findRequiredView(source, R.id.iv_bubble1, "field 'iv_bubble1'");
    target.iv_bubble1 = finder.castView(view, R.id.iv_bubble1, "field 'iv_bubble1'");
    view = finder.findRequiredView(source, R.id.iv_bubble2, "field 'iv_bubble2'");
    target.iv_bubble2 = finder.castView(view, R.id.iv_bubble2, "field 'iv_bubble2'");
    view = finder.findRequiredView(source, R.id.iv_bubble3, "field 'iv_bubble3'");
    target.iv_bubble3 = finder.castView(view, R.id.iv_bubble3, "field 'iv_bubble3'");
    view = finder.findRequiredView(source, R.id.iv_bubble4, "field 'iv_bubble4'");
    target.iv_bubble4 = finder.castView(view, R.id.iv_bubble4, "field 'iv_bubble4'");
    view = finder.findRequiredView(source, R.id.iv_bubble5, "field 'iv_bubble5'");
    target.iv_bubble5 = finder.castView(view, R.id.iv_bubble5, "field 'iv_bubble5'");
    view = finder.findRequiredView(source, R.id.iv_gameStatus, "field 'iv_gameStatus'");
    target.iv_gameStatus = finder.castView(view, R.id.iv_gameStatus, "field 'iv_gameStatus'");
    view = finder.findRequiredView(source, R.id.tv_roomScore, "field 'tv_roomScore'");
    target.tv_roomScore = finder.castView(view, R.id.tv_roomScore, "field 'tv_roomScore'");
    view = finder.findRequiredView(source, R.id.tv_myScore, "field 'tv_myScore'");
    target.tv_myScore = finder.castView(view, R.id.tv_myScore, "field 'tv_myScore'");
    view = finder.findRequiredView(source, R.id.tv_gameStatus, "field 'tv_gameStatus'");
    target.tv_gameStatus = finder.castView(view, R.id.tv_gameStatus, "field 'tv_gameStatus'");
    view = finder.findRequiredView(source, R.id.iv_gameEndStatus, "field 'iv_gameEndStatus'");
    target.iv_gameEndStatus = finder.castView(view, R.id.iv_gameEndStatus, "field 'iv_gameEndStatus'");
    // iv_fightRecord is the only view after the field-only run that gets a listener.
    view = finder.findRequiredView(source, R.id.iv_fightRecord, "field 'iv_fightRecord' and method 'onBtnClick'");
    target.iv_fightRecord = finder.castView(view, R.id.iv_fightRecord, "field 'iv_fightRecord'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_my_animal, "field 'iv_my_animal'");
    target.iv_my_animal = finder.castView(view, R.id.iv_my_animal, "field 'iv_my_animal'");
    view = finder.findRequiredView(source, R.id.iv_other_animal, "field 'iv_other_animal'");
    target.iv_other_animal = finder.castView(view, R.id.iv_other_animal, "field 'iv_other_animal'");
    // The rule text is read once from the context's resources at bind time and is not looked up
    // again later.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.bzlhj_rule = res.getString(R.string.bzlhj_rule);
  }

  /**
   * Nulls every view field so the activity no longer holds the views after teardown. bzlhj_rule is
   * a plain string and is left as it is, and the listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.iv_lh = null;
    target.iv_bz = null;
    target.iv_cz = null;
    target.iv_xj = null;
    target.btn_fight = null;
    target.iv_river = null;
    target.tv_riverName = null;
    target.tv_riverWinRate = null;
    target.tv_myRate = null;
    target.iv_bubble1 = null;
    target.iv_bubble2 = null;
    target.iv_bubble3 = null;
    target.iv_bubble4 = null;
    target.iv_bubble5 = null;
    target.iv_gameStatus = null;
    target.tv_roomScore = null;
    target.tv_myScore = null;
    target.tv_gameStatus = null;
    target.iv_gameEndStatus = null;
    target.iv_fightRecord = null;
    target.toolbar = null;
    target.iv_my_animal = null;
    target.iv_other_animal = null;
  }
}

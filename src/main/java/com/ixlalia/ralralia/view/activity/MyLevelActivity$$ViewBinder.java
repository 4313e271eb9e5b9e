/*
 * Looks up each view of the level screen by id in the layout source and assigns it to the matching
 * field of the activity, then clears those same fields on unbind. Butter Knife calls bind when the
 * activity calls ButterKnife.bind, and calls unbind when the views are released. The two methods
 * must cover the same fields so that no view reference outlives its layout.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.IndicatorProgressbar;

// Generated code from Butter Knife. Do not modify!
public class MyLevelActivity$$ViewBinder<T extends com.ixlalia.ralralia.view.activity.MyLevelActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair finds a view by id and casts it to the field's declared type. findRequiredView
   * fails, quoting the field description, if the layout lacks the id, so a layout change that
   * drops or renames any of these ids breaks the screen at bind time rather than later. The single
   * local view variable is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view = finder.findRequiredView(source, R.id.actua_number, "field 'actuaNumber'");
    target.actuaNumber = finder.castView(view, R.id.actua_number, "field 'actuaNumber'");
    view = finder.findRequiredView(source, R.id.level_number, "field 'levelNumber'");
    target.levelNumber = finder.castView(view, R.id.level_number, "field 'levelNumber'");
    view = finder.findRequiredView(source, R.id.level_explain1, "field 'levelExplain1'");
    target.levelExplain1 = finder.castView(view, R.id.level_explain1, "field 'levelExplain1'");
    view = finder.findRequiredView(source, R.id.level_explain, "field 'LevelExplain'");
    target.LevelExplain = finder.castView(view, R.id.level_explain, "field 'LevelExplain'");
    view = finder.findRequiredView(source, R.id.my_level, "field 'MyLevel'");
    target.MyLevel = finder.castView(view, R.id.my_level, "field 'MyLevel'");
    view = finder.findRequiredView(source, R.id.show_myLevel, "field 'showMyLevel'");
    target.showMyLevel = finder.castView(view, R.id.show_myLevel, "field 'showMyLevel'");
    view = finder.findRequiredView(source, R.id.show_second_level, "field 'show_second_level'");
    target.show_second_level = finder.castView(view, R.id.show_second_level, "field 'show_second_level'");
    view = finder.findRequiredView(source, R.id.all_title, "field 'all_title'");
    target.all_title = finder.castView(view, R.id.all_title, "field 'all_title'");
    view = finder.findRequiredView(source, R.id.toolBar_back, "field 'toolBar_back'");
    target.toolBar_back = finder.castView(view, R.id.toolBar_back, "field 'toolBar_back'");
    // The progress field is the custom IndicatorProgressbar, so castView checks the view's type
    // against that widget class rather than against TextView; a view of the wrong type under this
    // id fails here.
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.makesure, "field 'makesure'");
    target.makesure = finder.castView(view, R.id.makesure, "field 'makesure'");
    view = finder.findRequiredView(source, R.id.go_share, "field 'goShare'");
    target.goShare = finder.castView(view, R.id.go_share, "field 'goShare'");
    view = finder.findRequiredView(source, R.id.go_shake, "field 'goShake'");
    target.goShake = finder.castView(view, R.id.go_shake, "field 'goShake'");
    view = finder.findRequiredView(source, R.id.go_want, "field 'goWant'");
    target.goWant = finder.castView(view, R.id.go_want, "field 'goWant'");
    view = finder.findRequiredView(source, R.id.go_collection, "field 'goCollection'");
    target.goCollection = finder.castView(view, R.id.go_collection, "field 'goCollection'");
    view = finder.findRequiredView(source, R.id.go_signin, "field 'goSignin'");
    target.goSignin = finder.castView(view, R.id.go_signin, "field 'goSignin'");
    view = finder.findRequiredView(source, R.id.go_advertising_commentary, "field 'goAdvertisingCommentary'");
    target.goAdvertisingCommentary = finder.castView(view, R.id.go_advertising_commentary, "field 'goAdvertisingCommentary'");
    view = finder.findRequiredView(source, R.id.go_invite, "field 'goInvite'");
    target.goInvite = finder.castView(view, R.id.go_invite, "field 'goInvite'");
    // makesure_bo is a view separate from makesure, and the activity treats the two as separate
    // task buttons, so each needs its own id in the layout.
    view = finder.findRequiredView(source, R.id.makesure_bo, "field 'makesureBo'");
    target.makesureBo = finder.castView(view, R.id.makesure_bo, "field 'makesureBo'");
  }

  /**
   * Sets all twenty fields assigned in bind back to null, in the same order, so the activity drops
   * its references to the inflated views. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.more = null;
    target.actuaNumber = null;
    target.levelNumber = null;
    target.levelExplain1 = null;
    target.LevelExplain = null;
    target.MyLevel = null;
    target.showMyLevel = null;
    target.show_second_level = null;
    target.all_title = null;
    target.toolBar_back = null;
    target.progress = null;
    target.makesure = null;
    target.goShare = null;
    target.goShake = null;
    target.goWant = null;
    target.goCollection = null;
    target.goSignin = null;
    target.goAdvertisingCommentary = null;
    target.goInvite = null;
    target.makesureBo = null;
  }
}

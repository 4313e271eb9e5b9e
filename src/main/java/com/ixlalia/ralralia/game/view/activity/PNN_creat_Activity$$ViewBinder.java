/*
 * Wires the views of PNN_creat_Activity's layout into its annotated fields and clears them again.
 * bind looks up each id in the given source, casts the view to the field's declared type and
 * stores it on the target. unbind sets the same seventeen fields back to null, so the two methods
 * must list the same fields. The activity calls ButterKnife.bind in onCreate, which reaches this
 * binder, and relies on every field being set before it builds its score arrays.
 */
package com.ixlalia.ralralia.game.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

/**
 * The bound on T lets the binder write the activity's package-private fields directly, which only
 * works because it sits in the same package.
 */
public class PNN_creat_Activity$$ViewBinder<T extends com.ixlalia.ralralia.game.view.activity.PNN_creat_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for each lookup. findRequiredView throws an exception carrying the
    // quoted field description when the id is absent from the source, so a layout missing any of
    // these ids stops binding at that field.
    View view;
    view = finder.findRequiredView(source, R.id.pnn_score_one_bg, "field 'ScoreOneBg'");
    target.ScoreOneBg = finder.castView(view, R.id.pnn_score_one_bg, "field 'ScoreOneBg'");
    view = finder.findRequiredView(source, R.id.pnn_score_one_tv, "field 'ScoreOneTv'");
    target.ScoreOneTv = finder.castView(view, R.id.pnn_score_one_tv, "field 'ScoreOneTv'");
    view = finder.findRequiredView(source, R.id.pnn_score_two_bg, "field 'ScoreTwoBg'");
    target.ScoreTwoBg = finder.castView(view, R.id.pnn_score_two_bg, "field 'ScoreTwoBg'");
    view = finder.findRequiredView(source, R.id.pnn_score_two_tv, "field 'ScoreTwoTv'");
    target.ScoreTwoTv = finder.castView(view, R.id.pnn_score_two_tv, "field 'ScoreTwoTv'");
    view = finder.findRequiredView(source, R.id.pnn_score_three_bg, "field 'ScoreTreeBg'");
    target.ScoreTreeBg = finder.castView(view, R.id.pnn_score_three_bg, "field 'ScoreTreeBg'");
    view = finder.findRequiredView(source, R.id.pnn_score_three_tv, "field 'ScoreTreeTv'");
    target.ScoreTreeTv = finder.castView(view, R.id.pnn_score_three_tv, "field 'ScoreTreeTv'");
    view = finder.findRequiredView(source, R.id.pnn_score_four_bg, "field 'ScoreFourBg'");
    target.ScoreFourBg = finder.castView(view, R.id.pnn_score_four_bg, "field 'ScoreFourBg'");
    view = finder.findRequiredView(source, R.id.pnn_score_four_tv, "field 'ScoreFourTv'");
    target.ScoreFourTv = finder.castView(view, R.id.pnn_score_four_tv, "field 'ScoreFourTv'");
    view = finder.findRequiredView(source, R.id.pnn_score_five_bg, "field 'ScoreFiveBg'");
    target.ScoreFiveBg = finder.castView(view, R.id.pnn_score_five_bg, "field 'ScoreFiveBg'");
    view = finder.findRequiredView(source, R.id.pnn_score_five_tv, "field 'ScoreFiveTv'");
    target.ScoreFiveTv = finder.castView(view, R.id.pnn_score_five_tv, "field 'ScoreFiveTv'");
    view = finder.findRequiredView(source, R.id.pnn_ng_start_tv, "field 'StartBtn'");
    target.StartBtn = finder.castView(view, R.id.pnn_ng_start_tv, "field 'StartBtn'");
    view = finder.findRequiredView(source, R.id.pnn_money_type_tv, "field 'moneyType'");
    target.moneyType = finder.castView(view, R.id.pnn_money_type_tv, "field 'moneyType'");
    view = finder.findRequiredView(source, R.id.pnn_intput_box, "field 'editText'");
    target.editText = finder.castView(view, R.id.pnn_intput_box, "field 'editText'");
    view = finder.findRequiredView(source, R.id.shoot_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.shoot_toolbar, "field 'toolbar'");
    // The radio group and its two buttons are bound separately. The activity puts the change
    // listener on the group, but enables, disables and checks each button on its own.
    view = finder.findRequiredView(source, R.id.pnn_select_layout, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.pnn_select_layout, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.pnn_select_shake, "field 'ShakeBtn'");
    target.ShakeBtn = finder.castView(view, R.id.pnn_select_shake, "field 'ShakeBtn'");
    view = finder.findRequiredView(source, R.id.pnn_select_yb, "field 'YbBtn'");
    target.YbBtn = finder.castView(view, R.id.pnn_select_yb, "field 'YbBtn'");
  }

  @Override
  public void unbind(T target) {
    target.ScoreOneBg = null;
    target.ScoreOneTv = null;
    target.ScoreTwoBg = null;
    target.ScoreTwoTv = null;
    target.ScoreTreeBg = null;
    target.ScoreTreeTv = null;
    target.ScoreFourBg = null;
    target.ScoreFourTv = null;
    target.ScoreFiveBg = null;
    target.ScoreFiveTv = null;
    target.StartBtn = null;
    target.moneyType = null;
    target.editText = null;
    target.toolbar = null;
    target.radioGroup = null;
    target.ShakeBtn = null;
    target.YbBtn = null;
  }
}

/*
 * Wires the waiting-game screen's views into the activity's fields, and sends clicks on two views
 * to its OnClick method. bind finds each id in the source view tree, casts the view to the field's
 * type and assigns it. unbind clears the same fields so the activity no longer holds the views.
 * The share button and the more-menu text both call OnClick, which tells them apart by view id.
 */
package com.ixlalia.ralralia.game.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.YqsToolbar;

public class PNN_WaitGame_Acitivty$$ViewBinder<T extends com.ixlalia.ralralia.game.view.activity.PNN_WaitGame_Acitivty> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the quoted field or method, when an id is missing from the
   * source. Every id here must therefore exist in the layout the target has already inflated.
   * castView then checks the found view against the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pnn_score_one_tv, "field 'ScoreOneTv'");
    target.ScoreOneTv = finder.castView(view, R.id.pnn_score_one_tv, "field 'ScoreOneTv'");
    view = finder.findRequiredView(source, R.id.pnn_score_two_tv, "field 'ScoreTowTv'");
    target.ScoreTowTv = finder.castView(view, R.id.pnn_score_two_tv, "field 'ScoreTowTv'");
    view = finder.findRequiredView(source, R.id.pnn_score_three_tv, "field 'ScoreThreeTv'");
    target.ScoreThreeTv = finder.castView(view, R.id.pnn_score_three_tv, "field 'ScoreThreeTv'");
    view = finder.findRequiredView(source, R.id.pnn_score_four_tv, "field 'ScoreFourTv'");
    target.ScoreFourTv = finder.castView(view, R.id.pnn_score_four_tv, "field 'ScoreFourTv'");
    view = finder.findRequiredView(source, R.id.pnn_score_five_tv, "field 'ScoreFiveTv'");
    target.ScoreFiveTv = finder.castView(view, R.id.pnn_score_five_tv, "field 'ScoreFiveTv'");
    view = finder.findRequiredView(source, R.id.pnn_score_one_bg, "field 'ScoreOneBg'");
    target.ScoreOneBg = finder.castView(view, R.id.pnn_score_one_bg, "field 'ScoreOneBg'");
    view = finder.findRequiredView(source, R.id.pnn_score_two_bg, "field 'ScoreTowBg'");
    target.ScoreTowBg = finder.castView(view, R.id.pnn_score_two_bg, "field 'ScoreTowBg'");
    view = finder.findRequiredView(source, R.id.pnn_score_three_bg, "field 'ScoreThreeBg'");
    target.ScoreThreeBg = finder.castView(view, R.id.pnn_score_three_bg, "field 'ScoreThreeBg'");
    view = finder.findRequiredView(source, R.id.pnn_score_four_bg, "field 'ScoreFourBg'");
    target.ScoreFourBg = finder.castView(view, R.id.pnn_score_four_bg, "field 'ScoreFourBg'");
    view = finder.findRequiredView(source, R.id.pnn_score_five_bg, "field 'ScoreFiveBg'");
    target.ScoreFiveBg = finder.castView(view, R.id.pnn_score_five_bg, "field 'ScoreFiveBg'");
    view = finder.findRequiredView(source, R.id.pnn_tishi_tv, "field 'TiShiTv'");
    target.TiShiTv = finder.castView(view, R.id.pnn_tishi_tv, "field 'TiShiTv'");
    view = finder.findRequiredView(source, R.id.pnn_fz_slv_tv, "field 'FzSlvTv'");
    target.FzSlvTv = finder.castView(view, R.id.pnn_fz_slv_tv, "field 'FzSlvTv'");
    view = finder.findRequiredView(source, R.id.pnn_yazhu_num_tv, "field 'YZNumTv'");
    target.YZNumTv = finder.castView(view, R.id.pnn_yazhu_num_tv, "field 'YZNumTv'");
    view = finder.findRequiredView(source, R.id.pnn_fz_head_iv, "field 'FzHeadIv'");
    target.FzHeadIv = finder.castView(view, R.id.pnn_fz_head_iv, "field 'FzHeadIv'");
    view = finder.findRequiredView(source, R.id.pnn_gamestaus_iv, "field 'GameStausIv'");
    target.GameStausIv = finder.castView(view, R.id.pnn_gamestaus_iv, "field 'GameStausIv'");
    // The share button is both a bound field and a click source, so one lookup serves both the
    // cast and the listener.
    view = finder.findRequiredView(source, R.id.pnn_share_btn, "field 'StareBtn' and method 'OnClick'");
    target.StareBtn = finder.castView(view, R.id.pnn_share_btn, "field 'StareBtn'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // burst of rapid taps reaches OnClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // text_more_menu has no field of its own. It is looked up only to attach a listener, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.text_more_menu, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  /**
   * Nulls exactly the fields that bind assigned. The click listeners stay on their views, and
   * those listeners still refer to target through their closures.
   */
  @Override public void unbind(T target) {
    target.ScoreOneTv = null;
    target.ScoreTowTv = null;
    target.ScoreThreeTv = null;
    target.ScoreFourTv = null;
    target.ScoreFiveTv = null;
    target.ScoreOneBg = null;
    target.ScoreTowBg = null;
    target.ScoreThreeBg = null;
    target.ScoreFourBg = null;
    target.ScoreFiveBg = null;
    target.TiShiTv = null;
    target.FzSlvTv = null;
    target.YZNumTv = null;
    target.FzHeadIv = null;
    target.GameStausIv = null;
    target.StareBtn = null;
    target.toolbar = null;
  }
}

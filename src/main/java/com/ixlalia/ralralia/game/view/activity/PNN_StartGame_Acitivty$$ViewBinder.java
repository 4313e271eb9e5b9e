/*
 * Binds the views of the room-detail screen's layout to the fields of PNN_StartGame_Acitivty and
 * routes two views' clicks to its Onclick method. bind looks up each id in the source, casts the
 * view to the field's type, stores it on the target, and then hooks click listeners onto the
 * action button and the more-menu view. unbind afterwards sets the same fields back to null. The
 * activity triggers bind through ButterKnife.bind(this) right after setContentView, so every field
 * is filled before onCreate reads any of them.
 */
package com.ixlalia.ralralia.game.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.YqsToolbar;

/**
 * The bound T can be the activity or a subclass of it; fields are written directly, so they must
 * stay visible to this class in the same package.
 */
public class PNN_StartGame_Acitivty$$ViewBinder<T extends PNN_StartGame_Acitivty>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each binding repeats one pattern: findRequiredView fails with the quoted description when
     * the id is absent, and castView fails when the view is not of the field's type, so a layout
     * change that drops or retypes a view stops binding at that step.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup because each view is needed only until it is cast
        // and stored, or given a listener.
        View view;
        // First row of score texts, one per round slot; the activity gathers these five into its
        // ScoreTv array in this order.
        view = finder.findRequiredView(source, R.id.pnn_score_one_tv, "field 'ScoreOneTv'");
        target.ScoreOneTv = (TextView) finder.castView(view, R.id.pnn_score_one_tv, "field 'ScoreOneTv'");
        view = finder.findRequiredView(source, R.id.pnn_score_two_tv, "field 'ScoreTowTv'");
        target.ScoreTowTv = (TextView) finder.castView(view, R.id.pnn_score_two_tv, "field 'ScoreTowTv'");
        view = finder.findRequiredView(source, R.id.pnn_score_three_tv, "field 'ScoreThreeTv'");
        target.ScoreThreeTv = (TextView) finder.castView(view, R.id.pnn_score_three_tv, "field 'ScoreThreeTv'");
        view = finder.findRequiredView(source, R.id.pnn_score_four_tv, "field 'ScoreFourTv'");
        target.ScoreFourTv = (TextView) finder.castView(view, R.id.pnn_score_four_tv, "field 'ScoreFourTv'");
        view = finder.findRequiredView(source, R.id.pnn_score_five_tv, "field 'ScoreFiveTv'");
        target.ScoreFiveTv = (TextView) finder.castView(view, R.id.pnn_score_five_tv, "field 'ScoreFiveTv'");
        // The background slots are also typed as TextView, so their layout views must be TextView
        // or a subclass, or castView fails.
        view = finder.findRequiredView(source, R.id.pnn_score_one_bg, "field 'ScoreOneBg'");
        target.ScoreOneBg = (TextView) finder.castView(view, R.id.pnn_score_one_bg, "field 'ScoreOneBg'");
        view = finder.findRequiredView(source, R.id.pnn_score_two_bg, "field 'ScoreTowBg'");
        target.ScoreTowBg = (TextView) finder.castView(view, R.id.pnn_score_two_bg, "field 'ScoreTowBg'");
        view = finder.findRequiredView(source, R.id.pnn_score_three_bg, "field 'ScoreThreeBg'");
        target.ScoreThreeBg = (TextView) finder.castView(view, R.id.pnn_score_three_bg, "field 'ScoreThreeBg'");
        view = finder.findRequiredView(source, R.id.pnn_score_four_bg, "field 'ScoreFourBg'");
        target.ScoreFourBg = (TextView) finder.castView(view, R.id.pnn_score_four_bg, "field 'ScoreFourBg'");
        view = finder.findRequiredView(source, R.id.pnn_score_five_bg, "field 'ScoreFiveBg'");
        target.ScoreFiveBg = (TextView) finder.castView(view, R.id.pnn_score_five_bg, "field 'ScoreFiveBg'");
        // Second score row, mirroring the first; the activity gathers these five into ScoreTTv,
        // and the next five into ScoreTBg.
        view = finder.findRequiredView(source, R.id.pnn_score_t_one_tv, "field 'ScoreTOneTv'");
        target.ScoreTOneTv = (TextView) finder.castView(view, R.id.pnn_score_t_one_tv, "field 'ScoreTOneTv'");
        view = finder.findRequiredView(source, R.id.pnn_score_t_two_tv, "field 'ScoreTTowTv'");
        target.ScoreTTowTv = (TextView) finder.castView(view, R.id.pnn_score_t_two_tv, "field 'ScoreTTowTv'");
        view = finder.findRequiredView(source, R.id.pnn_score_t_three_tv, "field 'ScoreTThreeTv'");
        target.ScoreTThreeTv = (TextView) finder.castView(view, R.id.pnn_score_t_three_tv, "field 'ScoreTThreeTv'");
        view = finder.findRequiredView(source, R.id.pnn_score_t_four_tv, "field 'ScoreTFourTv'");
        target.ScoreTFourTv = (TextView) finder.castView(view, R.id.pnn_score_t_four_tv, "field 'ScoreTFourTv'");
        view = finder.findRequiredView(source, R.id.pnn_score_t_five_tv, "field 'ScoreTFiveTv'");
        target.ScoreTFiveTv = (TextView) finder.castView(view, R.id.pnn_score_t_five_tv, "field 'ScoreTFiveTv'");
        view = finder.findRequiredView(source, R.id.pnn_score_t_one_bg, "field 'ScoreTOneBg'");
        target.ScoreTOneBg = (TextView) finder.castView(view, R.id.pnn_score_t_one_bg, "field 'ScoreTOneBg'");
        view = finder.findRequiredView(source, R.id.pnn_score_t_two_bg, "field 'ScoreTTowBg'");
        target.ScoreTTowBg = (TextView) finder.castView(view, R.id.pnn_score_t_two_bg, "field 'ScoreTTowBg'");
        view = finder.findRequiredView(source, R.id.pnn_score_t_three_bg, "field 'ScoreTThreeBg'");
        target.ScoreTThreeBg = (TextView) finder.castView(view, R.id.pnn_score_t_three_bg, "field 'ScoreTThreeBg'");
        view = finder.findRequiredView(source, R.id.pnn_score_t_four_bg, "field 'ScoreTFourBg'");
        target.ScoreTFourBg = (TextView) finder.castView(view, R.id.pnn_score_t_four_bg, "field 'ScoreTFourBg'");
        view = finder.findRequiredView(source, R.id.pnn_score_t_five_bg, "field 'ScoreTFiveBg'");
        target.ScoreTFiveBg = (TextView) finder.castView(view, R.id.pnn_score_t_five_bg, "field 'ScoreTFiveBg'");
        // Single views for the round line, names, rates and bet amount, written by the activity's
        // bindData and winorlose.
        view = finder.findRequiredView(source, R.id.pnn_round_tv, "field 'RoundTv'");
        target.RoundTv = (TextView) finder.castView(view, R.id.pnn_round_tv, "field 'RoundTv'");
        view = finder.findRequiredView(source, R.id.pnn_fz_name_tv, "field 'FzNameTv'");
        target.FzNameTv = (TextView) finder.castView(view, R.id.pnn_fz_name_tv, "field 'FzNameTv'");
        view = finder.findRequiredView(source, R.id.pnn_fz_slv_tv, "field 'FzSlvTv'");
        target.FzSlvTv = (TextView) finder.castView(view, R.id.pnn_fz_slv_tv, "field 'FzSlvTv'");
        view = finder.findRequiredView(source, R.id.pnn_tzz_slv_tv, "field 'TzzSlvTv'");
        target.TzzSlvTv = (TextView) finder.castView(view, R.id.pnn_tzz_slv_tv, "field 'TzzSlvTv'");
        view = finder.findRequiredView(source, R.id.pnn_yazhu_num_tv, "field 'YZNumTv'");
        target.YZNumTv = (TextView) finder.castView(view, R.id.pnn_yazhu_num_tv, "field 'YZNumTv'");
        // Avatar and result images; FightResultIv and FightResultLt are toggled between visible
        // and gone when the game has ended.
        view = finder.findRequiredView(source, R.id.pnn_fz_head_iv, "field 'FzHeadIv'");
        target.FzHeadIv = (ImageView) finder.castView(view, R.id.pnn_fz_head_iv, "field 'FzHeadIv'");
        view = finder.findRequiredView(source, R.id.pnn_tzz_head_iv, "field 'TzzHeadIv'");
        target.TzzHeadIv = (ImageView) finder.castView(view, R.id.pnn_tzz_head_iv, "field 'TzzHeadIv'");
        view = finder.findRequiredView(source, R.id.pnn_fight_result_iv, "field 'FightResultIv'");
        target.FightResultIv = (ImageView) finder.castView(view, R.id.pnn_fight_result_iv, "field 'FightResultIv'");
        view = finder.findRequiredView(source, R.id.pnn_fight_result_layout, "field 'FightResultLt'");
        target.FightResultLt = (LinearLayout) finder.castView(view, R.id.pnn_fight_result_layout, "field 'FightResultLt'");
        // The toolbar uses the app's own YqsToolbar type, so the layout must declare that class
        // for the cast to pass.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (YqsToolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // One lookup serves both the field and the listener, so the description names both in case
        // the view is missing.
        view = finder.findRequiredView(source, R.id.pnn_btn, "field 'PnnBtn' and method 'Onclick'");
        target.PnnBtn = (Button) finder.castView(view, R.id.pnn_btn, "field 'PnnBtn'");
        // The listener goes on the same view just stored in PnnBtn; doClick forwards the clicked
        // view so Onclick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        // text_more_menu has no field on the target; it is looked up only to attach the listener,
        // so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.text_more_menu, "method 'Onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
    }

    /**
     * Clears the field references set in bind, in the same order; the views' click listeners are
     * not touched here.
     */
    @Override
    public void unbind(T target) {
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
        target.ScoreTOneTv = null;
        target.ScoreTTowTv = null;
        target.ScoreTThreeTv = null;
        target.ScoreTFourTv = null;
        target.ScoreTFiveTv = null;
        target.ScoreTOneBg = null;
        target.ScoreTTowBg = null;
        target.ScoreTThreeBg = null;
        target.ScoreTFourBg = null;
        target.ScoreTFiveBg = null;
        target.RoundTv = null;
        target.FzNameTv = null;
        target.FzSlvTv = null;
        target.TzzSlvTv = null;
        target.YZNumTv = null;
        target.FzHeadIv = null;
        target.TzzHeadIv = null;
        target.FightResultIv = null;
        target.FightResultLt = null;
        target.toolbar = null;
        target.PnnBtn = null;
    }
}

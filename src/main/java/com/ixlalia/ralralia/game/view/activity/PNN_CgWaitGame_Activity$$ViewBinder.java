/*
 * Connects the wait-game activity's layout to its fields and its click handler. bind looks up each
 * view in source by id, casts it to the field's type, stores it on target, and attaches debounced
 * listeners that forward clicks to target.OnClick. unbind clears the same fields, so the activity
 * may only touch them between bind and unbind.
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

public class PNN_CgWaitGame_Activity$$ViewBinder<T extends PNN_CgWaitGame_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so a layout
        // missing any of these ids stops binding instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.pnn_fz_num_tv, "field 'FzSlvTv'");
        target.FzSlvTv = finder.castView(view, R.id.pnn_fz_num_tv, "field 'FzSlvTv'");
        view = finder.findRequiredView(source, R.id.pnn_tzz_num_iv, "field 'TzzSlvTv'");
        target.TzzSlvTv = finder.castView(view, R.id.pnn_tzz_num_iv, "field 'TzzSlvTv'");
        view = finder.findRequiredView(source, R.id.pnn_fz_head_tv, "field 'FzNameTv'");
        target.FzNameTv = finder.castView(view, R.id.pnn_fz_head_tv, "field 'FzNameTv'");
        view = finder.findRequiredView(source, R.id.pnn_yazhu_num_tv, "field 'YZNumTv'");
        target.YZNumTv = finder.castView(view, R.id.pnn_yazhu_num_tv, "field 'YZNumTv'");
        view = finder.findRequiredView(source, R.id.pnn_fz_head_iv, "field 'FzHeadIv'");
        target.FzHeadIv = finder.castView(view, R.id.pnn_fz_head_iv, "field 'FzHeadIv'");
        view = finder.findRequiredView(source, R.id.pnn_tzz_head_iv, "field 'TzzHeadIv'");
        target.TzzHeadIv = finder.castView(view, R.id.pnn_tzz_head_iv, "field 'TzzHeadIv'");
        // The description names both the field and the handler because this one view feeds both;
        // the listener goes on the same view object just cast into StartBtn.
        view = finder.findRequiredView(source, R.id.pnn_start_game_btn, "field 'StartBtn' and method 'OnClick'");
        target.StartBtn = finder.castView(view, R.id.pnn_start_game_btn, "field 'StartBtn'");
        // The debouncing listener ignores further clicks until it re-enables itself, so a quick
        // double tap does not open two confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // text_more_menu gets only a listener and no field, which is why unbind has nothing of it
        // to clear.
        view = finder.findRequiredView(source, R.id.text_more_menu, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.FzSlvTv = null;
        target.TzzSlvTv = null;
        target.FzNameTv = null;
        target.YZNumTv = null;
        target.FzHeadIv = null;
        target.TzzHeadIv = null;
        target.StartBtn = null;
        target.toolbar = null;
    }
}

/*
 * Wires BZLHJ_StartGameActivity to its layout. bind looks up seven views by id, casts each into
 * the matching field of the target, and gives the start button a click handler that forwards to
 * target.onClick. It also loads the rule text from string resources into bzlhj_rule. unbind clears
 * the seven view fields so the target no longer holds those views, and bind needs the layout
 * already set because every lookup is required.
 */
package com.ixlalia.ralralia.game.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.YqsToolbar;

public class BZLHJ_StartGameActivity$$ViewBinder<T extends com.ixlalia.ralralia.game.view.activity.BZLHJ_StartGameActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found in source, and the quoted description names
    // the field in that error, so a layout missing any of these ids fails at bind time instead of
    // later.
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.tool_bar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_riverName, "field 'tv_riverName'");
    target.tv_riverName = finder.castView(view, R.id.tv_riverName, "field 'tv_riverName'");
    view = finder.findRequiredView(source, R.id.tv_riverWinRate, "field 'tv_riverWinRate'");
    target.tv_riverWinRate = finder.castView(view, R.id.tv_riverWinRate, "field 'tv_riverWinRate'");
    view = finder.findRequiredView(source, R.id.iv_river, "field 'iv_river'");
    target.iv_river = finder.castView(view, R.id.iv_river, "field 'iv_river'");
    view = finder.findRequiredView(source, R.id.iv_my, "field 'iv_my'");
    target.iv_my = finder.castView(view, R.id.iv_my, "field 'iv_my'");
    view = finder.findRequiredView(source, R.id.tv_myRate, "field 'tv_myRate'");
    target.tv_myRate = finder.castView(view, R.id.tv_myRate, "field 'tv_myRate'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.btn_start, "method 'onClick'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap on start normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.bzlhj_rule = res.getString(R.string.bzlhj_rule);
  }

  /**
   * Only the view fields are reset; the rule string stays on the target.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tv_riverName = null;
    target.tv_riverWinRate = null;
    target.iv_river = null;
    target.iv_my = null;
    target.tv_myRate = null;
    target.tv_number = null;
  }
}

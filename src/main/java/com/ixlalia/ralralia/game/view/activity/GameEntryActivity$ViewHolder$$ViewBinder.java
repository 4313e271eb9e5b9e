/*
 * Fills a row holder from its item view. bind finds iv_headImg inside the row, fails with the
 * field name if it is absent, and assigns mIvHeadImg; unbind sets it back to null. ViewHolder's
 * constructor triggers this through ButterKnife.bind.
 */
package com.ixlalia.ralralia.game.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class GameEntryActivity$ViewHolder$$ViewBinder<T extends com.ixlalia.ralralia.game.view.activity.GameEntryActivity.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_headImg, "field 'mIvHeadImg'");
    target.mIvHeadImg = finder.castView(view, R.id.iv_headImg, "field 'mIvHeadImg'");
  }

  @Override public void unbind(T target) {
    target.mIvHeadImg = null;
  }
}

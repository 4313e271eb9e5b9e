/*
 * Attaches GameEntryActivity's list view. bind finds rv_headImg, fails with the field name if it
 * is missing, and stores it in mRvHeadImg; unbind clears that field so the activity stops holding
 * the view.
 */
package com.ixlalia.ralralia.game.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class GameEntryActivity$$ViewBinder<T extends com.ixlalia.ralralia.game.view.activity.GameEntryActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_headImg, "field 'mRvHeadImg'");
    target.mRvHeadImg = finder.castView(view, R.id.rv_headImg, "field 'mRvHeadImg'");
  }

  @Override public void unbind(T target) {
    target.mRvHeadImg = null;
  }
}

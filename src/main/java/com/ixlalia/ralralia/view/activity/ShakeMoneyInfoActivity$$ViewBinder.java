/*
 * Binds the ShakeMoneyInfoActivity views for ButterKnife. bind looks up each of the activity's
 * twelve @Bind views by resource id under the given source and casts it into the matching field.
 * unbind sets those same fields back to null. ButterKnife.bind in the activity's onCreate reaches
 * this bind, so the layout has to be set before that call.
 */
package com.ixlalia.ralralia.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

/**
 * The generic bound lets the same binder serve subclasses of the activity, since it only touches
 * fields declared on ShakeMoneyInfoActivity.
 */
public class ShakeMoneyInfoActivity$$ViewBinder<T extends ShakeMoneyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder reused for every view between its lookup and its cast.
    View view;
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.rootLayout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.shakeInfo_recyclerView, "field 'shakeInfo_recyclerView'");
    target.shakeInfo_recyclerView = finder.castView(view, R.id.shakeInfo_recyclerView, "field 'shakeInfo_recyclerView'");
    view = finder.findRequiredView(source, R.id.prizeImg, "field 'prizeImg'");
    target.prizeImg = finder.castView(view, R.id.prizeImg, "field 'prizeImg'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'");
    target.collapsing_toolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsing_toolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.rl_want, "field 'rl_want'");
    target.rl_want = finder.castView(view, R.id.rl_want, "field 'rl_want'");
    view = finder.findRequiredView(source, R.id.tv_want_count, "field 'tv_want_count'");
    target.tv_want_count = finder.castView(view, R.id.tv_want_count, "field 'tv_want_count'");
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rl_share'");
    target.rl_share = finder.castView(view, R.id.rl_share, "field 'rl_share'");
    view = finder.findRequiredView(source, R.id.tv_share_count, "field 'tv_share_count'");
    target.tv_share_count = finder.castView(view, R.id.tv_share_count, "field 'tv_share_count'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view = finder.findRequiredView(source, R.id.iv_want, "field 'iv_want'");
    target.iv_want = finder.castView(view, R.id.iv_want, "field 'iv_want'");
  }

  @Override
  public void unbind(T target) {
    target.rootLayout = null;
    target.shakeInfo_recyclerView = null;
    target.prizeImg = null;
    target.toolbar = null;
    target.collapsing_toolbar = null;
    target.appbar = null;
    target.rl_want = null;
    target.tv_want_count = null;
    target.rl_share = null;
    target.tv_share_count = null;
    target.rl_back = null;
    target.iv_want = null;
  }
}

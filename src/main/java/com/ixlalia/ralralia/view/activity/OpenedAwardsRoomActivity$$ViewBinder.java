/*
 * Connects all eleven view fields of OpenedAwardsRoomActivity to the views with matching ids in
 * source. bind finds each view through the finder and casts it explicitly to its declared widget
 * type, including YqsToolbar and CircleImageView. unbind nulls the same eleven fields so the
 * activity lets go of its view references after teardown.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.YqsToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class OpenedAwardsRoomActivity$$ViewBinder<T extends com.ixlalia.ralralia.view.activity.OpenedAwardsRoomActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent and names the field from the description
    // string, so all eleven ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
    // Because of the explicit cast, a view of a different class under this id makes bind fail at
    // once rather than later.
    target.toolbar = (YqsToolbar) finder.castView(view, R.id.toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = (GridView) finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tv_openAwardsCode, "field 'tv_openAwardsCode'");
    target.tv_openAwardsCode = (TextView) finder.castView(view, R.id.tv_openAwardsCode, "field 'tv_openAwardsCode'");
    view = finder.findRequiredView(source, R.id.tv_openTime, "field 'tv_openTime'");
    target.tv_openTime = (TextView) finder.castView(view, R.id.tv_openTime, "field 'tv_openTime'");
    view = finder.findRequiredView(source, R.id.iv_headImg, "field 'iv_headImg'");
    target.iv_headImg = (ImageView) finder.castView(view, R.id.iv_headImg, "field 'iv_headImg'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = (TextView) finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.tv_awardsInfo, "field 'tv_awardsInfo'");
    target.tv_awardsInfo = (TextView) finder.castView(view, R.id.tv_awardsInfo, "field 'tv_awardsInfo'");
    view = finder.findRequiredView(source, R.id.iv_shop, "field 'iv_shop'");
    target.iv_shop = (ImageView) finder.castView(view, R.id.iv_shop, "field 'iv_shop'");
    // headImg and iv_headImg are separate views: the activity loads the current participant's
    // avatar here and the room owner's avatar into iv_headImg.
    view = finder.findRequiredView(source, R.id.headImg, "field 'headImg'");
    target.headImg = (CircleImageView) finder.castView(view, R.id.headImg, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.playAwardsCode, "field 'playAwardsCode'");
    target.playAwardsCode = (TextView) finder.castView(view, R.id.playAwardsCode, "field 'playAwardsCode'");
    view = finder.findRequiredView(source, R.id.rl_myCode, "field 'rl_myCode'");
    target.rl_myCode = (RelativeLayout) finder.castView(view, R.id.rl_myCode, "field 'rl_myCode'");
  }

  /**
   * Nulling here touches only the activity's references, not the views themselves.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.gridView = null;
    target.tv_openAwardsCode = null;
    target.tv_openTime = null;
    target.iv_headImg = null;
    target.tv_nickname = null;
    target.tv_awardsInfo = null;
    target.iv_shop = null;
    target.headImg = null;
    target.playAwardsCode = null;
    target.rl_myCode = null;
  }
}

/*
 * Fills the view fields of MyRalraLiaActivity from its layout and clears them again. bind finds
 * each id through the finder, which requires the view to exist, then casts it to the field's type.
 * unbind sets the same thirteen fields back to null, so the two methods must list the same fields.
 */
package com.ixlalia.ralralia.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.custom.VerticalSwipeRefreshLayout;
import com.ixlalia.ralralia.view.widget.YqsToolbar;

/**
 * Binds each annotated view field of MyRalraLiaActivity to its layout id. It runs when
 * ButterKnife.bind is called in onCreate.
 */
public class MyRalraLiaActivity$$ViewBinder<T extends MyRalraLiaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Only the field assignment keeps each view, so the
    // order of the pairs does not matter.
    View view;
    // personame, personPhone, promptYaobi, promptYuanbao, levelText and promptMoney must be
    // TextViews in the layout, or castView fails. head_Img, userLevel and task_Tip must be
    // ImageViews, or castView fails.
    view = finder.findRequiredView(source, R.id.personame, "field 'personame'");
    target.personame = finder.castView(view, R.id.personame, "field 'personame'");
    view = finder.findRequiredView(source, R.id.head_img, "field 'head_Img'");
    target.head_Img = finder.castView(view, R.id.head_img, "field 'head_Img'");
    view = finder.findRequiredView(source, R.id.personPhone, "field 'personPhone'");
    target.personPhone = finder.castView(view, R.id.personPhone, "field 'personPhone'");
    view = finder.findRequiredView(source, R.id.user_level, "field 'userLevel'");
    target.userLevel = finder.castView(view, R.id.user_level, "field 'userLevel'");
    view = finder.findRequiredView(source, R.id.prompt_yaobi, "field 'promptYaobi'");
    target.promptYaobi = finder.castView(view, R.id.prompt_yaobi, "field 'promptYaobi'");
    view = finder.findRequiredView(source, R.id.prompt_yuanbao, "field 'promptYuanbao'");
    target.promptYuanbao = finder.castView(view, R.id.prompt_yuanbao, "field 'promptYuanbao'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.pop_ll, "field 'pop_ll'");
    target.pop_ll = finder.castView(view, R.id.pop_ll, "field 'pop_ll'");
    view = finder.findRequiredView(source, R.id.level_text, "field 'levelText'");
    target.levelText = finder.castView(view, R.id.level_text, "field 'levelText'");
    view = finder.findRequiredView(source, R.id.task_tip, "field 'task_Tip'");
    target.task_Tip = finder.castView(view, R.id.task_tip, "field 'task_Tip'");
    view = finder.findRequiredView(source, R.id.prompt_money, "field 'promptMoney'");
    target.promptMoney = finder.castView(view, R.id.prompt_money, "field 'promptMoney'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'yqsToolbar'");
    target.yqsToolbar = finder.castView(view, R.id.toolbar, "field 'yqsToolbar'");
  }

  @Override
  public void unbind(T target) {
    target.personame = null;
    target.head_Img = null;
    target.personPhone = null;
    target.userLevel = null;
    target.promptYaobi = null;
    target.promptYuanbao = null;
    target.pager = null;
    target.swipeRefresh = null;
    target.pop_ll = null;
    target.levelText = null;
    target.task_Tip = null;
    target.promptMoney = null;
    target.yqsToolbar = null;
  }
}

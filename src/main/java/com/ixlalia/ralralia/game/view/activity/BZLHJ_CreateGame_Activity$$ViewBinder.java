/*
 * Wires the create-game screen's views to the fields of its activity by resource id and loads one
 * string resource into it. Clicks on the bubbles, the four picture views and the three buttons are
 * routed through debounced listeners to one of three handler methods on the activity. bind must
 * run before the activity touches any of these fields, and unbind later nulls the view fields
 * again.
 */
package com.ixlalia.ralralia.game.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

// Generated code from Butter Knife. Do not modify!
public class BZLHJ_CreateGame_Activity$$ViewBinder<T extends com.ixlalia.ralralia.game.view.activity.BZLHJ_CreateGame_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, which fails with the given description if the id
   * is not in the layout, then cast to the field's declared type and stored on the target. The
   * single local view is reused, so each listener goes to the view that was just looked up.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bubble1, "field 'iv_bubble1' and method 'onBubbleClick'");
    target.iv_bubble1 = finder.castView(view, R.id.iv_bubble1, "field 'iv_bubble1'");
    // The debouncing base class filters rapid repeat clicks and forwards the rest to doClick.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // All five bubbles share onBubbleClick, so the handler has to tell them apart by the
          // view it receives.
          target.onBubbleClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_bubble2, "field 'iv_bubble2' and method 'onBubbleClick'");
    target.iv_bubble2 = finder.castView(view, R.id.iv_bubble2, "field 'iv_bubble2'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBubbleClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_bubble3, "field 'iv_bubble3' and method 'onBubbleClick'");
    target.iv_bubble3 = finder.castView(view, R.id.iv_bubble3, "field 'iv_bubble3'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBubbleClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_bubble4, "field 'iv_bubble4' and method 'onBubbleClick'");
    target.iv_bubble4 = finder.castView(view, R.id.iv_bubble4, "field 'iv_bubble4'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBubbleClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_bubble5, "field 'iv_bubble5' and method 'onBubbleClick'");
    target.iv_bubble5 = finder.castView(view, R.id.iv_bubble5, "field 'iv_bubble5'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBubbleClick(p0);
        }
      });
    // The four picture views all call onAnimalClick, which switches on the view id to decide what
    // was chosen.
    view = finder.findRequiredView(source, R.id.iv_lh, "field 'iv_lh' and method 'onAnimalClick'");
    target.iv_lh = finder.castView(view, R.id.iv_lh, "field 'iv_lh'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onAnimalClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_bz, "field 'iv_bz' and method 'onAnimalClick'");
    target.iv_bz = finder.castView(view, R.id.iv_bz, "field 'iv_bz'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onAnimalClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_cz, "field 'iv_cz' and method 'onAnimalClick'");
    target.iv_cz = finder.castView(view, R.id.iv_cz, "field 'iv_cz'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onAnimalClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_xj, "field 'iv_xj' and method 'onAnimalClick'");
    target.iv_xj = finder.castView(view, R.id.iv_xj, "field 'iv_xj'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onAnimalClick(p0);
        }
      });
    // The three buttons share onOtherBtnClick, which switches on the id to pick the bet type or
    // submit.
    view = finder.findRequiredView(source, R.id.btn_sb, "field 'btn_sb' and method 'onOtherBtnClick'");
    target.btn_sb = finder.castView(view, R.id.btn_sb, "field 'btn_sb'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onOtherBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_yb, "field 'btn_yb' and method 'onOtherBtnClick'");
    target.btn_yb = finder.castView(view, R.id.btn_yb, "field 'btn_yb'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onOtherBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_create, "field 'btn_create' and method 'onOtherBtnClick'");
    target.btn_create = finder.castView(view, R.id.btn_create, "field 'btn_create'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onOtherBtnClick(p0);
        }
      });
    // These three views get no listener; note that the toolbar field is named differently from its
    // toolbar id.
    view = finder.findRequiredView(source, R.id.et_number, "field 'et_number'");
    target.et_number = finder.castView(view, R.id.et_number, "field 'et_number'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'yqsToolbar'");
    target.yqsToolbar = finder.castView(view, R.id.toolbar, "field 'yqsToolbar'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    // The rule text is read once through the source's context; it is a String rather than a view,
    // so unbind leaves it in place.
    target.bzlhj_rule = finder.getContext(source).getResources().getString(R.string.bzlhj_rule);
  }

  /**
   * Nulls every view field so the target stops referencing the views; the click listeners remain
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.iv_bubble1 = null;
    target.iv_bubble2 = null;
    target.iv_bubble3 = null;
    target.iv_bubble4 = null;
    target.iv_bubble5 = null;
    target.iv_lh = null;
    target.iv_bz = null;
    target.iv_cz = null;
    target.iv_xj = null;
    target.btn_sb = null;
    target.btn_yb = null;
    target.btn_create = null;
    target.et_number = null;
    target.yqsToolbar = null;
    target.tv_number = null;
  }
}

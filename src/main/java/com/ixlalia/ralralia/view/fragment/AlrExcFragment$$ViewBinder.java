/*
 * Binds the nine annotated view fields of the prize-detail fragment to views found by id, and
 * clears them again. bind looks up each id with findRequiredView, casts the view to the field's
 * declared type and assigns it. unbind sets every field back to null. bind must run before the
 * fragment touches any field, which AlrExcFragment ensures by binding in onCreateView right after
 * inflating its layout.
 */
package com.ixlalia.ralralia.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class AlrExcFragment$$ViewBinder<T extends AlrExcFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time when the id is absent from the inflated layout, naming
    // the field in the quoted description, so a renamed layout id surfaces here rather than as a
    // later null.
    view = finder.findRequiredView(source, R.id.give_up, "field 'give_up'");
    target.give_up = finder.castView(view, R.id.give_up, "field 'give_up'");
    view = finder.findRequiredView(source, R.id.alrexc_share_btn, "field 'share_btn'");
    target.share_btn = finder.castView(view, R.id.alrexc_share_btn, "field 'share_btn'");
    view = finder.findRequiredView(source, R.id.alrexc_kami_tv, "field 'kami_tv'");
    target.kami_tv = finder.castView(view, R.id.alrexc_kami_tv, "field 'kami_tv'");
    view = finder.findRequiredView(source, R.id.alrexc_wait_tv, "field 'wait_tv'");
    target.wait_tv = finder.castView(view, R.id.alrexc_wait_tv, "field 'wait_tv'");
    view = finder.findRequiredView(source, R.id.alrexc_exp_tv, "field 'exp_tv'");
    target.exp_tv = finder.castView(view, R.id.alrexc_exp_tv, "field 'exp_tv'");
    view = finder.findRequiredView(source, R.id.alrexc_expnum_tv, "field 'expnum_tv'");
    target.expnum_tv = finder.castView(view, R.id.alrexc_expnum_tv, "field 'expnum_tv'");
    // The view with id alrexc_copy_tv goes into expcopy_tv; the description string names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.alrexc_copy_tv, "field 'expcopy_tv'");
    target.expcopy_tv = finder.castView(view, R.id.alrexc_copy_tv, "field 'expcopy_tv'");
    view = finder.findRequiredView(source, R.id.alrexc_btn_layout, "field 'btn_layout'");
    target.btn_layout = finder.castView(view, R.id.alrexc_btn_layout, "field 'btn_layout'");
    view = finder.findRequiredView(source, R.id.alrexc_exp_layout, "field 'exp_layout'");
    target.exp_layout = finder.castView(view, R.id.alrexc_exp_layout, "field 'exp_layout'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any use of these fields in the fragment throws NullPointerException, so
    // nothing may touch them once the view is released.
    target.give_up = null;
    target.share_btn = null;
    target.kami_tv = null;
    target.wait_tv = null;
    target.exp_tv = null;
    target.expnum_tv = null;
    target.expcopy_tv = null;
    target.btn_layout = null;
    target.exp_layout = null;
  }
}

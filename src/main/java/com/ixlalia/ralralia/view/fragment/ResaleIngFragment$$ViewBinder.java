/*
 * Binds ResaleIngFragment's buttons code_examples and code_award by looking each id up as a
 * required view and casting it to Button; unbind sets both fields back to null.
 */
package com.ixlalia.ralralia.view.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class ResaleIngFragment$$ViewBinder<T extends ResaleIngFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the field in the error raised when the id is missing.
    view = (View) finder.findRequiredView(source, R.id.code_examples, "field 'code_examples'");
    target.code_examples = finder.castView(view, R.id.code_examples, "field 'code_examples'");
    view = (View) finder.findRequiredView(source, R.id.code_award, "field 'code_award'");
    target.code_award = finder.castView(view, R.id.code_award, "field 'code_award'");
  }

  @Override public void unbind(T target) {
    target.code_examples = null;
    target.code_award = null;
  }
}

/*
 * Wires the views of a BasicWebViewActivity into its fields and routes their clicks, acting as the
 * ButterKnife binder for that activity. bind looks up each required view by id in the source,
 * casts it to the field's type and stores it on the target. The share, back and close views all
 * forward clicks to the same onbtClick, which tells them apart by view id. unbind clears only the
 * four view fields and leaves the click listeners on the views.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlalia.ralralia.R;

public class BasicWebViewActivity$$ViewBinder<T extends BasicWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.basicWebView, "field 'basicWebView'");
    target.basicWebView = finder.castView(view, R.id.basicWebView, "field 'basicWebView'");
    view = finder.findRequiredView(source, R.id.title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.webview_progressbar, "field 'webview_progressbar'");
    target.webview_progressbar = finder.castView(view, R.id.webview_progressbar, "field 'webview_progressbar'");
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onbtClick'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap reaches onbtClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onbtClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close_on, "method 'onbtClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.basicWebView = null;
    target.tv_title = null;
    target.webview_progressbar = null;
    target.share = null;
  }
}

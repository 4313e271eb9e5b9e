/*
 * Connects the views of a BBTActivity layout to its fields and click handler. bind looks up each
 * required view by id, casts it into the matching field, and sends clicks on iv_back and close_on
 * to onbbtClick through a debouncing listener. unbind nulls the three fields again, so the target
 * must not use them after that.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.LinearProgress;
import com.ixlalia.ralralia.view.widget.YqsWebView;

public class BBTActivity$$ViewBinder<T extends BBTActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, so the layout passed to bind must
    // contain every id used here.
    view = finder.findRequiredView(source, R.id.yqsWebView, "field 'yqsWebView'");
    target.yqsWebView = finder.castView(view, R.id.yqsWebView, "field 'yqsWebView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onbbtClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onbbtClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.webview_progressbar, "field 'webview_progressbar'");
    target.webview_progressbar = finder.castView(view, R.id.webview_progressbar, "field 'webview_progressbar'");
    // close_on gets only a click handler and no field, which is why unbind clears just three
    // fields.
    view = finder.findRequiredView(source, R.id.close_on, "method 'onbbtClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onbbtClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.yqsWebView = null;
    target.iv_back = null;
    target.webview_progressbar = null;
  }
}

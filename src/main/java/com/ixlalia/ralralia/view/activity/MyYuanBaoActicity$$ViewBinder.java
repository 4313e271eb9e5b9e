/*
 * Connects MyYuanBaoActicity's four view fields to the views with matching ids in its layout, and
 * releases them again. bind looks up each view by id in source through the finder, casts it to the
 * field's type and assigns it. unbind sets the same four fields to null so the activity stops
 * holding its views.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class MyYuanBaoActicity$$ViewBinder<T extends com.ixlalia.ralralia.view.activity.MyYuanBaoActicity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent, so every one
    // of these ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.expandable, "field 'expandable'");
    target.expandable = finder.castView(view, R.id.expandable, "field 'expandable'");
    view = finder.findRequiredView(source, R.id.all_title, "field 'allTitle'");
    target.allTitle = finder.castView(view, R.id.all_title, "field 'allTitle'");
    view = finder.findRequiredView(source, R.id.exchange_return_top, "field 'exchange_return_top'");
    target.exchange_return_top = finder.castView(view, R.id.exchange_return_top, "field 'exchange_return_top'");
    view = finder.findRequiredView(source, R.id.yuanbao_number, "field 'yuanbaoNumber'");
    target.yuanbaoNumber = finder.castView(view, R.id.yuanbao_number, "field 'yuanbaoNumber'");
  }

  @Override public void unbind(T target) {
    target.expandable = null;
    target.allTitle = null;
    target.exchange_return_top = null;
    target.yuanbaoNumber = null;
  }
}

/*
 * Copies five views from a MyBalanceActivity layout into the activity's fields and clears them
 * again. bind looks up each view by resource id and casts it to the field's type. unbind nulls the
 * same five fields so the activity stops holding those views.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.YqsToolbar;

public class MyBalanceActivity$$ViewBinder<T extends com.ixlalia.ralralia.view.activity.MyBalanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a scratch holder for each lookup. Every lookup is required, so a missing id stops
    // binding with an error naming the field, and a view of the wrong type fails at the cast.
    View view;
    view = finder.findRequiredView(source, R.id.my_ralralia_title, "field 'myRalraliaTitle'");
    target.myRalraliaTitle = finder.castView(view, R.id.my_ralralia_title, "field 'myRalraliaTitle'");
    view = finder.findRequiredView(source, R.id.expandable, "field 'expandable'");
    target.expandable = finder.castView(view, R.id.expandable, "field 'expandable'");
    view = finder.findRequiredView(source, R.id.exchange_return_top, "field 'exchange_return_top'");
    target.exchange_return_top = finder.castView(view, R.id.exchange_return_top, "field 'exchange_return_top'");
    view = finder.findRequiredView(source, R.id.yaobi_number, "field 'yaobiNumber'");
    target.yaobiNumber = finder.castView(view, R.id.yaobi_number, "field 'yaobiNumber'");
    view = finder.findRequiredView(source, R.id.exchange, "field 'exchange'");
    target.exchange = finder.castView(view, R.id.exchange, "field 'exchange'");
  }

  @Override
  public void unbind(T target) {
    target.myRalraliaTitle = null;
    target.expandable = null;
    target.exchange_return_top = null;
    target.yaobiNumber = null;
    target.exchange = null;
  }
}

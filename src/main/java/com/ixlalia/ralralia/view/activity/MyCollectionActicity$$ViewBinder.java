/*
 * Assigns the eight view fields of a MyCollectionActicity from its layout, looking each one up by
 * resource id and casting it to the field's declared type. unbind sets the same eight fields back
 * to null. Each lookup is required: a view missing from the source stops binding with an error
 * naming the field.
 */
package com.ixlalia.ralralia.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.BookmarkIndicator;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class MyCollectionActicity$$ViewBinder<T extends com.ixlalia.ralralia.view.activity.MyCollectionActicity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.bookMarkIndicator, "field 'bookMarkIndicator'");
    target.bookMarkIndicator = finder.castView(view, R.id.bookMarkIndicator, "field 'bookMarkIndicator'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
    // rootView is cast to LinearLayout, so the view with this id in the layout must be a
    // LinearLayout for the cast to succeed.
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.tv_curShakeCoin, "field 'tvCurShakeCoin'");
    target.tvCurShakeCoin = finder.castView(view, R.id.tv_curShakeCoin, "field 'tvCurShakeCoin'");
    view = finder.findRequiredView(source, R.id.collecteNumber, "field 'collecteNumber'");
    target.collecteNumber = finder.castView(view, R.id.collecteNumber, "field 'collecteNumber'");
    view = finder.findRequiredView(source, R.id.collecte_img, "field 'collecteImg'");
    target.collecteImg = finder.castView(view, R.id.collecte_img, "field 'collecteImg'");
  }

  @Override
  public void unbind(T target) {
    // Nulling drops the activity's references to the views after unbind; the fields set in bind
    // and cleared here must stay the same set.
    target.title = null;
    target.viewpager = null;
    target.bookMarkIndicator = null;
    target.swipeRefresh = null;
    target.rootView = null;
    target.tvCurShakeCoin = null;
    target.collecteNumber = null;
    target.collecteImg = null;
  }
}

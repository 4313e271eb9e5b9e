/*
 * Connects ExchangeActivity's annotated view fields to the views of its layout, and releases them
 * again. bind looks up each of eleven ids in the source through the finder and casts each view to
 * its field's declared type. unbind sets those same eleven fields to null. The pair must therefore
 * stay in step with the activity's @Bind fields.
 */
package com.ixlalia.ralralia.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.MyGridView;
import com.ixlalia.ralralia.view.widget.YqsToolbar;

public class ExchangeActivity$$ViewBinder<T extends ExchangeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field gets a lookup and then a cast. findRequiredView fails with the quoted field
   * description when an id is absent from the layout, so a renamed or removed view breaks binding
   * as soon as bind runs instead of leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.exchange_more, "field 'exchange_more'");
    target.exchange_more = finder.castView(view, R.id.exchange_more, "field 'exchange_more'");
    view = finder.findRequiredView(source, R.id.office_award, "field 'office_award'");
    target.office_award = finder.castView(view, R.id.office_award, "field 'office_award'");
    view = finder.findRequiredView(source, R.id.shop_award, "field 'shop_award'");
    target.shop_award = finder.castView(view, R.id.shop_award, "field 'shop_award'");
    view = finder.findRequiredView(source, R.id.resell, "field 'resell'");
    target.resell = finder.castView(view, R.id.resell, "field 'resell'");
    view = finder.findRequiredView(source, R.id.dress_up, "field 'dress_up'");
    target.dress_up = finder.castView(view, R.id.dress_up, "field 'dress_up'");
    view = finder.findRequiredView(source, R.id.get_award_number, "field 'get_award_number'");
    target.get_award_number = finder.castView(view, R.id.get_award_number, "field 'get_award_number'");
    // These two row layouts are found by ids whose names differ from their fields, phone and
    // myaward. The description string carries the field name, so error messages point at the
    // field.
    view = finder.findRequiredView(source, R.id.exchange_phone_retlayout, "field 'phone'");
    target.phone = finder.castView(view, R.id.exchange_phone_retlayout, "field 'phone'");
    view = finder.findRequiredView(source, R.id.exchange_myaward_retlayout, "field 'myaward'");
    target.myaward = finder.castView(view, R.id.exchange_myaward_retlayout, "field 'myaward'");
    view = finder.findRequiredView(source, R.id.exchange_grd, "field 'exchangeGridview'");
    target.exchangeGridview = finder.castView(view, R.id.exchange_grd, "field 'exchangeGridview'");
    view = finder.findRequiredView(source, R.id.yqsToolBar, "field 'yqsToolbar'");
    target.yqsToolbar = finder.castView(view, R.id.yqsToolBar, "field 'yqsToolbar'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds the views. The pager
   * indicator is not among them because the activity looks it up itself.
   */
  @Override public void unbind(T target) {
    target.pager = null;
    target.exchange_more = null;
    target.office_award = null;
    target.shop_award = null;
    target.resell = null;
    target.dress_up = null;
    target.get_award_number = null;
    target.phone = null;
    target.myaward = null;
    target.exchangeGridview = null;
    target.yqsToolbar = null;
  }
}

/*
 * Connects the view fields of ExcgedetalsActivity to views in its inflated layout, and releases
 * them later. bind looks up each resource id in the given source through the ButterKnife finder.
 * It casts each result to the field's declared type and stores it on the target. unbind sets the
 * same fifteen fields back to null. bind must run before the activity reads any of these fields.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

/**
 * The generic bound lets one binder serve the activity and any subclass of it, because only fields
 * declared on ExcgedetalsActivity are written.
 */
public class ExcgedetalsActivity$$ViewBinder<T extends ExcgedetalsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so findRequiredView fails rather than returning null when an id is
   * missing from source. The quoted string names the field in that failure message. The single
   * view local is reused for each lookup-and-cast pair.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.exchange_mytree, "field 'exchange_mytree'");
    target.exchange_mytree = finder.castView(view, R.id.exchange_mytree, "field 'exchange_mytree'");
    view = finder.findRequiredView(source, R.id.exchange_rl, "field 'exchange_rl'");
    target.exchange_rl = finder.castView(view, R.id.exchange_rl, "field 'exchange_rl'");
    view = finder.findRequiredView(source, R.id.srl_swip, "field 'srl_swip'");
    target.srl_swip = finder.castView(view, R.id.srl_swip, "field 'srl_swip'");
    view = finder.findRequiredView(source, R.id.exchange_gridview, "field 'exchange_gridview'");
    target.exchange_gridview = finder.castView(view, R.id.exchange_gridview, "field 'exchange_gridview'");
    view = finder.findRequiredView(source, R.id.exchange_menu, "field 'exchange_menu'");
    target.exchange_menu = finder.castView(view, R.id.exchange_menu, "field 'exchange_menu'");
    view = finder.findRequiredView(source, R.id.exchang_select, "field 'exchang_select'");
    target.exchang_select = finder.castView(view, R.id.exchang_select, "field 'exchang_select'");
    view = finder.findRequiredView(source, R.id.exchange_return_top, "field 'exchange_return_top'");
    target.exchange_return_top = finder.castView(view, R.id.exchange_return_top, "field 'exchange_return_top'");
    view = finder.findRequiredView(source, R.id.exchange_officials_award, "field 'exchange_officials_award'");
    target.exchange_officials_award = finder.castView(view, R.id.exchange_officials_award, "field 'exchange_officials_award'");
    view = finder.findRequiredView(source, R.id.exchange_shop_award, "field 'exchange_shop_award'");
    target.exchange_shop_award = finder.castView(view, R.id.exchange_shop_award, "field 'exchange_shop_award'");
    view = finder.findRequiredView(source, R.id.exchange_resell, "field 'exchange_resell'");
    target.exchange_resell = finder.castView(view, R.id.exchange_resell, "field 'exchange_resell'");
    view = finder.findRequiredView(source, R.id.exchange_dress_up_ralralia, "field 'exchange_dress_up_ralralia'");
    target.exchange_dress_up_ralralia = finder.castView(view, R.id.exchange_dress_up_ralralia, "field 'exchange_dress_up_ralralia'");
    view = finder.findRequiredView(source, R.id.exchange_hot_award, "field 'exchange_hot_award'");
    target.exchange_hot_award = finder.castView(view, R.id.exchange_hot_award, "field 'exchange_hot_award'");
    // The toolbar back label, the title and the more icon come from the same layout as the list
    // views, so that layout must contain them as well.
    view = finder.findRequiredView(source, R.id.toolBar_back, "field 'toolBar_back'");
    target.toolBar_back = finder.castView(view, R.id.toolBar_back, "field 'toolBar_back'");
    view = finder.findRequiredView(source, R.id.all_title, "field 'all_title'");
    target.all_title = finder.castView(view, R.id.all_title, "field 'all_title'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
  }

  /**
   * Clears every field that bind filled, in the same order, so the target holds no view references
   * after unbinding. Any later access to these fields sees null.
   */
  @Override public void unbind(T target) {
    target.exchange_mytree = null;
    target.exchange_rl = null;
    target.srl_swip = null;
    target.exchange_gridview = null;
    target.exchange_menu = null;
    target.exchang_select = null;
    target.exchange_return_top = null;
    target.exchange_officials_award = null;
    target.exchange_shop_award = null;
    target.exchange_resell = null;
    target.exchange_dress_up_ralralia = null;
    target.exchange_hot_award = null;
    target.toolBar_back = null;
    target.all_title = null;
    target.more = null;
  }
}

/*
 * Fills ShopEnterActivity's eight view fields from its layout when ButterKnife binds it. These run
 * from the four form inputs to the toolbar and tip text, and unbind nulls the same eight.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class ShopEnterActivity$$ViewBinder<T extends ShopEnterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView locates the view by id and fails with the quoted
   * description if it is absent. castView then converts it to the field's type, so an id that
   * points at a view of another type also fails here.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.company_name, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.company_address, "field 'companyAddress'");
    target.companyAddress = finder.castView(view, R.id.company_address, "field 'companyAddress'");
    view = finder.findRequiredView(source, R.id.contactPerson, "field 'contactPerson'");
    target.contactPerson = finder.castView(view, R.id.contactPerson, "field 'contactPerson'");
    view = finder.findRequiredView(source, R.id.contactPhone, "field 'contactPhone'");
    target.contactPhone = finder.castView(view, R.id.contactPhone, "field 'contactPhone'");
    view = finder.findRequiredView(source, R.id.makeagent, "field 'makeagent'");
    target.makeagent = finder.castView(view, R.id.makeagent, "field 'makeagent'");
    view = finder.findRequiredView(source, R.id.cityCode, "field 'cityCode'");
    target.cityCode = finder.castView(view, R.id.cityCode, "field 'cityCode'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.tip, "field 'tip'");
  }

  /**
   * Nulling every field drops the activity's references to its views, so the activity must not
   * touch them after this.
   */
  @Override public void unbind(T target) {
    target.companyName = null;
    target.companyAddress = null;
    target.contactPerson = null;
    target.contactPhone = null;
    target.makeagent = null;
    target.cityCode = null;
    target.toolBar = null;
    target.tip = null;
  }
}

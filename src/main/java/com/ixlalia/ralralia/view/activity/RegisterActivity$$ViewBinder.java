/*
 * Ties the register screen's views to the activity's fields and releases them again. bind looks up
 * each view by id in the source and casts it into the matching field of the target. unbind nulls
 * the same seven fields, so the activity's fields are only usable between the two calls.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class RegisterActivity$$ViewBinder<T extends com.ixlalia.ralralia.view.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required: findRequiredView fails if the id is absent from the source, and
   * the quoted string names the field in that error. castView converts to the field's declared
   * type, so an id that points at another widget class fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phoneNumber, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.phoneNumber, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.enter_smsCode, "field 'et_smsCode'");
    target.et_smsCode = finder.castView(view, R.id.enter_smsCode, "field 'et_smsCode'");
    view = finder.findRequiredView(source, R.id.sendverification, "field 'tv_sendSmsCode'");
    target.tv_sendSmsCode = finder.castView(view, R.id.sendverification, "field 'tv_sendSmsCode'");
    view = finder.findRequiredView(source, R.id.privacy, "field 'privacy'");
    target.privacy = finder.castView(view, R.id.privacy, "field 'privacy'");
    view = finder.findRequiredView(source, R.id.phone_close, "field 'phoneClose'");
    target.phoneClose = finder.castView(view, R.id.phone_close, "field 'phoneClose'");
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view = finder.findRequiredView(source, R.id.et_inviteCode, "field 'et_inviteCode'");
    target.et_inviteCode = finder.castView(view, R.id.et_inviteCode, "field 'et_inviteCode'");
  }

  /**
   * Nulls exactly the fields that bind set, dropping the view references; a field added to bind
   * needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.et_phone = null;
    target.et_smsCode = null;
    target.tv_sendSmsCode = null;
    target.privacy = null;
    target.phoneClose = null;
    target.next = null;
    target.et_inviteCode = null;
  }
}

/*
 * Copies the sixteen annotated view references of a PersonalDateActivity into its fields, and
 * later clears them. bind resolves each id against the source it is given, casts the found view to
 * the field's declared type and assigns it. unbind sets the same sixteen fields back to null so
 * those views are no longer held by the activity.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

/**
 * The type parameter lets one binder serve the activity and any subclass of it, because every
 * field is reached through target.
 */
public class PersonalDateActivity$$ViewBinder<T extends PersonalDateActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each pair of calls follows one pattern. findRequiredView looks the id up in source and fails,
   * quoting the field description, when the id is absent. castView then converts the view to the
   * type inferred from the field being assigned. A layout missing any of these ids stops binding
   * at that field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.baocun, "field 'baocun'");
    target.baocun = finder.castView(view, R.id.baocun, "field 'baocun'");
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
    view = finder.findRequiredView(source, R.id.person_name, "field 'personName'");
    target.personName = finder.castView(view, R.id.person_name, "field 'personName'");
    view = finder.findRequiredView(source, R.id.gender, "field 'gender'");
    target.gender = finder.castView(view, R.id.gender, "field 'gender'");
    view = finder.findRequiredView(source, R.id.age_number, "field 'ageNumber'");
    target.ageNumber = finder.castView(view, R.id.age_number, "field 'ageNumber'");
    view = finder.findRequiredView(source, R.id.professional_number, "field 'professionalNumber'");
    target.professionalNumber = finder.castView(view, R.id.professional_number, "field 'professionalNumber'");
    view = finder.findRequiredView(source, R.id.income_number, "field 'incomeNumber'");
    target.incomeNumber = finder.castView(view, R.id.income_number, "field 'incomeNumber'");
    view = finder.findRequiredView(source, R.id.complete_progress, "field 'completeProgress'");
    target.completeProgress = finder.castView(view, R.id.complete_progress, "field 'completeProgress'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view = finder.findRequiredView(source, R.id.iv_third_qq, "field 'iv_third_qq'");
    target.iv_third_qq = finder.castView(view, R.id.iv_third_qq, "field 'iv_third_qq'");
    view = finder.findRequiredView(source, R.id.iv_third_sina, "field 'iv_third_sina'");
    target.iv_third_sina = finder.castView(view, R.id.iv_third_sina, "field 'iv_third_sina'");
    view = finder.findRequiredView(source, R.id.QQ_number, "field 'QQNumber'");
    target.QQNumber = finder.castView(view, R.id.QQ_number, "field 'QQNumber'");
    view = finder.findRequiredView(source, R.id.E_mail_number, "field 'EMailNumber'");
    target.EMailNumber = finder.castView(view, R.id.E_mail_number, "field 'EMailNumber'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
  }

  /**
   * Clears exactly the fields bind set, in the same order, so nothing here may use those views
   * again until bind runs once more.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.baocun = null;
    target.headImg = null;
    target.account = null;
    target.personName = null;
    target.gender = null;
    target.ageNumber = null;
    target.professionalNumber = null;
    target.incomeNumber = null;
    target.completeProgress = null;
    target.more = null;
    target.iv_third_qq = null;
    target.iv_third_sina = null;
    target.QQNumber = null;
    target.EMailNumber = null;
    target.tv_city = null;
  }
}

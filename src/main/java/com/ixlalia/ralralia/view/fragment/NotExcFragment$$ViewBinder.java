/*
 * Copies the fragment's twelve bound views out of an inflated layout into its package-visible
 * fields, and clears them again. bind looks up each id through the ButterKnife Finder, which
 * rejects a missing id with the quoted field description, then casts the view to the field's
 * declared type. unbind nulls the same twelve fields so the fragment stops referencing the view
 * tree.
 */
package com.ixlalia.ralralia.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class NotExcFragment$$ViewBinder<T extends NotExcFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is only needed until it is cast into its
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.needPice, "field 'needPice'");
    target.needPice = finder.castView(view, R.id.needPice, "field 'needPice'");
    // The layout id t1 is stored in payTv, so id and field name differ here; the description
    // string names the field, which is what an error message would show.
    view = finder.findRequiredView(source, R.id.t1, "field 'payTv'");
    target.payTv = finder.castView(view, R.id.t1, "field 'payTv'");
    view = finder.findRequiredView(source, R.id.zhekou, "field 'zhekou'");
    target.zhekou = finder.castView(view, R.id.zhekou, "field 'zhekou'");
    view = finder.findRequiredView(source, R.id.outTimes, "field 'outTimes'");
    target.outTimes = finder.castView(view, R.id.outTimes, "field 'outTimes'");
    view = finder.findRequiredView(source, R.id.pay, "field 'pay'");
    target.pay = finder.castView(view, R.id.pay, "field 'pay'");
    view = finder.findRequiredView(source, R.id.award, "field 'award'");
    target.award = finder.castView(view, R.id.award, "field 'award'");
    view = finder.findRequiredView(source, R.id.cancle, "field 'cancle'");
    target.cancle = finder.castView(view, R.id.cancle, "field 'cancle'");
    view = finder.findRequiredView(source, R.id.examples, "field 'examples'");
    target.examples = finder.castView(view, R.id.examples, "field 'examples'");
    view = finder.findRequiredView(source, R.id.resell, "field 'resell'");
    target.resell = finder.castView(view, R.id.resell, "field 'resell'");
    view = finder.findRequiredView(source, R.id.pay_real, "field 'pay_real'");
    target.pay_real = finder.castView(view, R.id.pay_real, "field 'pay_real'");
    view = finder.findRequiredView(source, R.id.bottom_bar, "field 'bottom_bar'");
    target.bottom_bar = finder.castView(view, R.id.bottom_bar, "field 'bottom_bar'");
    view = finder.findRequiredView(source, R.id.award_rl, "field 'award_rl'");
    target.award_rl = finder.castView(view, R.id.award_rl, "field 'award_rl'");
  }

  /**
   * Must clear exactly the fields bind sets; a binding added above without a matching null here
   * keeps that view referenced after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.needPice = null;
    target.payTv = null;
    target.zhekou = null;
    target.outTimes = null;
    target.pay = null;
    target.award = null;
    target.cancle = null;
    target.examples = null;
    target.resell = null;
    target.pay_real = null;
    target.bottom_bar = null;
    target.award_rl = null;
  }
}

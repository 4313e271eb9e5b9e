/*
 * Binds the three views PayFragment uses and releases them. bind looks up each id in the source
 * through the finder, which requires the view to be present, casts it to the field's widget type
 * and stores it on the target. unbind nulls the same three fields, so the fragment stops holding
 * them once its view is gone.
 */
package com.ixlalia.ralralia.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class PayFragment$$ViewBinder<T extends com.ixlalia.ralralia.view.fragment.PayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.pay_money, "field 'pay_money'");
    target.pay_money = (TextView) finder.castView(view, R.id.pay_money, "field 'pay_money'");
    view = (View) finder.findRequiredView(source, R.id.pay_examples, "field 'pay_examples'");
    target.pay_examples = (Button) finder.castView(view, R.id.pay_examples, "field 'pay_examples'");
    view = (View) finder.findRequiredView(source, R.id.prize_virtual, "field 'prize_virtual'");
    target.prize_virtual = (LinearLayout) finder.castView(view, R.id.prize_virtual, "field 'prize_virtual'");
  }

  @Override public void unbind(T target) {
    target.pay_money = null;
    target.pay_examples = null;
    target.prize_virtual = null;
  }
}

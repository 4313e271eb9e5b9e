/*
 * Attaches fourteen views of a CollectionRightPop to its fields and later releases them. bind
 * looks up each view by id in the given source and casts it to the field's declared type, and
 * unbind sets the same fields back to null. bind must run once the source hierarchy holds all
 * fourteen ids, and unbind once the popup no longer uses them.
 */
package com.ixlalia.ralralia.view.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

/**
 * T is bounded by CollectionRightPop so the binder can write that class's package-private view
 * fields directly.
 */
public class CollectionRightPop$$ViewBinder<T extends com.ixlalia.ralralia.view.widget.CollectionRightPop> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one required view and casts it. findRequiredView fails with the
   * quoted field description if the id is absent from source, so one missing id stops binding at
   * that field and leaves the later fields unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.homepage, "field 'homepage'");
    target.homepage = finder.castView(view, R.id.homepage, "field 'homepage'");
    view = finder.findRequiredView(source, R.id.help_img, "field 'helpImg'");
    target.helpImg = finder.castView(view, R.id.help_img, "field 'helpImg'");
    view = finder.findRequiredView(source, R.id.help, "field 'help'");
    target.help = finder.castView(view, R.id.help, "field 'help'");
    view = finder.findRequiredView(source, R.id.collectnumber, "field 'collectnumber'");
    target.collectnumber = finder.castView(view, R.id.collectnumber, "field 'collectnumber'");
    view = finder.findRequiredView(source, R.id.help_text, "field 'helpText'");
    target.helpText = finder.castView(view, R.id.help_text, "field 'helpText'");
    view = finder.findRequiredView(source, R.id.income_img, "field 'incomeImg'");
    target.incomeImg = finder.castView(view, R.id.income_img, "field 'incomeImg'");
    view = finder.findRequiredView(source, R.id.income_text, "field 'incomeText'");
    target.incomeText = finder.castView(view, R.id.income_text, "field 'incomeText'");
    view = finder.findRequiredView(source, R.id.income, "field 'income'");
    target.income = finder.castView(view, R.id.income, "field 'income'");
    view = finder.findRequiredView(source, R.id.makemoney_img, "field 'makemoneyImg'");
    target.makemoneyImg = finder.castView(view, R.id.makemoney_img, "field 'makemoneyImg'");
    view = finder.findRequiredView(source, R.id.makemoney_text, "field 'makemoneyText'");
    target.makemoneyText = finder.castView(view, R.id.makemoney_text, "field 'makemoneyText'");
    view = finder.findRequiredView(source, R.id.makemoney, "field 'makemoney'");
    target.makemoney = finder.castView(view, R.id.makemoney, "field 'makemoney'");
    view = finder.findRequiredView(source, R.id.jackpot_img, "field 'jackpotImg'");
    target.jackpotImg = finder.castView(view, R.id.jackpot_img, "field 'jackpotImg'");
    view = finder.findRequiredView(source, R.id.jackpot_text, "field 'jackpotText'");
    target.jackpotText = finder.castView(view, R.id.jackpot_text, "field 'jackpotText'");
    view = finder.findRequiredView(source, R.id.jackpot, "field 'jackpot'");
    target.jackpot = finder.castView(view, R.id.jackpot, "field 'jackpot'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so the popup keeps no references to
   * its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.homepage = null;
    target.helpImg = null;
    target.help = null;
    target.collectnumber = null;
    target.helpText = null;
    target.incomeImg = null;
    target.incomeText = null;
    target.income = null;
    target.makemoneyImg = null;
    target.makemoneyText = null;
    target.makemoney = null;
    target.jackpotImg = null;
    target.jackpotText = null;
    target.jackpot = null;
  }
}

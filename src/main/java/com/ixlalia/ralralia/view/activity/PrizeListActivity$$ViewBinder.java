/*
 * Looks up twelve required views by resource id in the given source, casts each one to its field's
 * type, and assigns it to the matching field of a PrizeListActivity. unbind clears the same twelve
 * fields.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

/**
 * Generic over PrizeListActivity and its subclasses, so one binder serves the class and anything
 * that extends it.
 */
public class PrizeListActivity$$ViewBinder<T extends com.ixlalia.ralralia.view.activity.PrizeListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given field description when an id is absent from source.
   * castView converts the found View to the declared type of the target field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jackpot_back, "field 'jackpotBack'");
    target.jackpotBack = finder.castView(view, R.id.jackpot_back, "field 'jackpotBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // Field names and ids need not match: R.id.mingcis fills mingciId, and the description quotes
    // the field name, so a failure message points at the field.
    view = finder.findRequiredView(source, R.id.mingcis, "field 'mingciId'");
    target.mingciId = finder.castView(view, R.id.mingcis, "field 'mingciId'");
    view = finder.findRequiredView(source, R.id.counts, "field 'countId'");
    target.countId = finder.castView(view, R.id.counts, "field 'countId'");
    view = finder.findRequiredView(source, R.id.bodys, "field 'bodyId'");
    target.bodyId = finder.castView(view, R.id.bodys, "field 'bodyId'");
    view = finder.findRequiredView(source, R.id.rich, "field 'rich'");
    target.rich = finder.castView(view, R.id.rich, "field 'rich'");
    view = finder.findRequiredView(source, R.id.add_money, "field 'addMoney'");
    target.addMoney = finder.castView(view, R.id.add_money, "field 'addMoney'");
    view = finder.findRequiredView(source, R.id.good_luck, "field 'goodLuck'");
    target.goodLuck = finder.castView(view, R.id.good_luck, "field 'goodLuck'");
    view = finder.findRequiredView(source, R.id.shacke, "field 'shacke'");
    target.shacke = finder.castView(view, R.id.shacke, "field 'shacke'");
    view = finder.findRequiredView(source, R.id.friends, "field 'friends'");
    target.friends = finder.castView(view, R.id.friends, "field 'friends'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.showtitle, "field 'showtitle'");
    target.showtitle = finder.castView(view, R.id.showtitle, "field 'showtitle'");
  }

  /**
   * Sets every bound field back to null so the activity stops holding its views after unbinding.
   * Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.jackpotBack = null;
    target.title = null;
    target.mingciId = null;
    target.countId = null;
    target.bodyId = null;
    target.rich = null;
    target.addMoney = null;
    target.goodLuck = null;
    target.shacke = null;
    target.friends = null;
    target.number = null;
    target.showtitle = null;
  }
}

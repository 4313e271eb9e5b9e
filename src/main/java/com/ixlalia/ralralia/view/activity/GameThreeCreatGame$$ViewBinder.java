/*
 * Binds the twelve views in GameThreeCreatGame's layout to the activity's package-private fields,
 * and releases them again. bind looks up each id in the source and casts it to the field's widget
 * type. unbind nulls the same twelve fields, so the activity no longer holds its views.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.YqsToolbar;

/**
 * Type parameter T lets the binder write straight into the fields of GameThreeCreatGame or any
 * subclass of it.
 */
public class GameThreeCreatGame$$ViewBinder<T extends GameThreeCreatGame> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first resolves the id with findRequiredView, which fails if the view is
   * absent, using the description string to name the field in the error. Then castView converts
   * the view to the field's type, reporting any mismatch against the same id and field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.yqstoolbar, "field 'yqstoolbar'");
    target.yqstoolbar = (YqsToolbar) finder.castView(view, R.id.yqstoolbar, "field 'yqstoolbar'");
    view = (View) finder.findRequiredView(source, R.id.selecteText, "field 'selecteText'");
    target.selecteText = (TextView) finder.castView(view, R.id.selecteText, "field 'selecteText'");
    view = (View) finder.findRequiredView(source, R.id.selecteYaoBi, "field 'selecteYaoBi'");
    target.selecteYaoBi = (TextView) finder.castView(view, R.id.selecteYaoBi, "field 'selecteYaoBi'");
    view = (View) finder.findRequiredView(source, R.id.selecteYuanBao, "field 'selecteYuanBao'");
    target.selecteYuanBao = (TextView) finder.castView(view, R.id.selecteYuanBao, "field 'selecteYuanBao'");
    view = (View) finder.findRequiredView(source, R.id.gameSty, "field 'gameSty'");
    target.gameSty = (RelativeLayout) finder.castView(view, R.id.gameSty, "field 'gameSty'");
    // The layout id money_logo maps to the camel-case field moneyLogo; the description string
    // carries the field name, not the id.
    view = (View) finder.findRequiredView(source, R.id.money_logo, "field 'moneyLogo'");
    target.moneyLogo = (TextView) finder.castView(view, R.id.money_logo, "field 'moneyLogo'");
    view = (View) finder.findRequiredView(source, R.id.enterMoney, "field 'enterMoney'");
    target.enterMoney = (RelativeLayout) finder.castView(view, R.id.enterMoney, "field 'enterMoney'");
    view = (View) finder.findRequiredView(source, R.id.table, "field 'table'");
    target.table = (ImageView) finder.castView(view, R.id.table, "field 'table'");
    view = (View) finder.findRequiredView(source, R.id.dice, "field 'dice'");
    target.dice = (LinearLayout) finder.castView(view, R.id.dice, "field 'dice'");
    view = (View) finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = (TextView) finder.castView(view, R.id.tips, "field 'tips'");
    view = (View) finder.findRequiredView(source, R.id.creatSure, "field 'creatSure'");
    target.creatSure = (TextView) finder.castView(view, R.id.creatSure, "field 'creatSure'");
    // The id enter_moneys fills enterMoneys, the amount input that the activity reads when it
    // creates a game.
    view = (View) finder.findRequiredView(source, R.id.enter_moneys, "field 'enterMoneys'");
    target.enterMoneys = (EditText) finder.castView(view, R.id.enter_moneys, "field 'enterMoneys'");
  }

  /**
   * Clears exactly the fields bind assigned, in the same order; the views are unreachable through
   * the target until bind runs again.
   */
  @Override public void unbind(T target) {
    target.yqstoolbar = null;
    target.selecteText = null;
    target.selecteYaoBi = null;
    target.selecteYuanBao = null;
    target.gameSty = null;
    target.moneyLogo = null;
    target.enterMoney = null;
    target.table = null;
    target.dice = null;
    target.tips = null;
    target.creatSure = null;
    target.enterMoneys = null;
  }
}

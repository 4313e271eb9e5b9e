/*
 * Assigns ten view fields of MyYaobiActivity from the source by id and clears them in unbind. Each
 * step finds the required view and then casts it to the field's declared type. An id that is
 * missing, or that resolves to a view of another type, makes bind fail with the quoted field name.
 * Each field is set on its own, so the order of the steps does not change the result.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class MyYaobiActivity$$ViewBinder<T extends MyYaobiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_title, "field 'allTitle'");
    target.allTitle = finder.castView(view, R.id.all_title, "field 'allTitle'");
    // The field is named pagers, but it maps to the single id pager.
    view = finder.findRequiredView(source, R.id.pager, "field 'pagers'");
    target.pagers = finder.castView(view, R.id.pager, "field 'pagers'");
    view = finder.findRequiredView(source, R.id.jackpot_tbl, "field 'jackpotTbl'");
    target.jackpotTbl = finder.castView(view, R.id.jackpot_tbl, "field 'jackpotTbl'");
    view = finder.findRequiredView(source, R.id.yaobi_number, "field 'yaobiNumber'");
    target.yaobiNumber = finder.castView(view, R.id.yaobi_number, "field 'yaobiNumber'");
    view = finder.findRequiredView(source, R.id.ranking, "field 'ranking'");
    target.ranking = finder.castView(view, R.id.ranking, "field 'ranking'");
    view = finder.findRequiredView(source, R.id.toolBar_back, "field 'toolBarBack'");
    target.toolBarBack = finder.castView(view, R.id.toolBar_back, "field 'toolBarBack'");
    view = finder.findRequiredView(source, R.id.describe, "field 'describe'");
    target.describe = finder.castView(view, R.id.describe, "field 'describe'");
    view = finder.findRequiredView(source, R.id.rankings, "field 'rankings'");
    target.rankings = finder.castView(view, R.id.rankings, "field 'rankings'");
    view = finder.findRequiredView(source, R.id.starts, "field 'starts'");
    target.starts = finder.castView(view, R.id.starts, "field 'starts'");
    view = finder.findRequiredView(source, R.id.rectangulars, "field 'rectangulars'");
    target.rectangulars = finder.castView(view, R.id.rectangulars, "field 'rectangulars'");
  }

  @Override
  public void unbind(T target) {
    // After these nulls, any call on the fields throws NullPointerException until bind runs again.
    target.allTitle = null;
    target.pagers = null;
    target.jackpotTbl = null;
    target.yaobiNumber = null;
    target.ranking = null;
    target.toolBarBack = null;
    target.describe = null;
    target.rankings = null;
    target.starts = null;
    target.rectangulars = null;
  }
}

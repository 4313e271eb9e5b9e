/*
 * Copies the five views of the location screen into the matching fields of a LocationActivity and
 * clears them again. bind looks each id up through the finder, which requires the view to exist,
 * then casts it to the field's declared type; unbind nulls the same five fields, so both methods
 * must list the same fields.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.CircularProgress;

public class LocationActivity$$ViewBinder<T extends LocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by a cast on the same id, and the quoted text names the field in any
    // error the finder reports.
    view = finder.findRequiredView(source, R.id.province_lv, "field 'province_lv'");
    target.province_lv = finder.castView(view, R.id.province_lv, "field 'province_lv'");
    view = finder.findRequiredView(source, R.id.city_lv, "field 'city_lv'");
    target.city_lv = finder.castView(view, R.id.city_lv, "field 'city_lv'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
    target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'bt_ok'");
    target.bt_ok = finder.castView(view, R.id.bt_ok, "field 'bt_ok'");
  }

  /**
   * Nulling the fields drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.province_lv = null;
    target.city_lv = null;
    target.progressBar = null;
    target.tv_location = null;
    target.bt_ok = null;
  }
}

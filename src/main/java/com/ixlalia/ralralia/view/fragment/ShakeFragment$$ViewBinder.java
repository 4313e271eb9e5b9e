/*
 * Assigns ShakeFragment's listView and loadingProgressBar from views found by id in the source,
 * and sets both back to null on unbind. ButterKnife.bind and ButterKnife.unbind in the fragment
 * reach this class.
 */
package com.ixlalia.ralralia.view.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.CircularProgress;

public class ShakeFragment$$ViewBinder<T extends ShakeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids must exist in the bound layout, because findRequiredView fails and names the field
    // if one is absent.
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.loadingProgressBar, "field 'loadingProgressBar'");
    target.loadingProgressBar = finder.castView(view, R.id.loadingProgressBar, "field 'loadingProgressBar'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.loadingProgressBar = null;
  }
}

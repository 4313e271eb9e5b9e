/*
 * Connects the fragment's list and loading progress views to its fields through ButterKnife,
 * looking each view up by id and casting it to the field's type; unbind clears the same two
 * fields.
 */
package com.ixlalia.ralralia.view.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.CircularProgress;

public class YaobiInviteFriendsFragment$$ViewBinder<T extends YaobiInviteFriendsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.loadingProgressBar, "field 'loadingProgressBar'");
    target.loadingProgressBar = finder.castView(view, R.id.loadingProgressBar, "field 'loadingProgressBar'");
  }

  /**
   * Nulling both fields is why the fragment's network callback checks loadingProgressBar for null
   * before hiding it.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.loadingProgressBar = null;
  }
}

/*
 * Binds views for InviteFriendDetailActivity through ButterKnife: bind looks up the swipe list,
 * list view and back text by id in the given source and casts them into the activity's fields, and
 * unbind sets those fields back to null.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.SwipeRefreshListView;

public class InviteFriendDetailActivity$$ViewBinder<T extends InviteFriendDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field names only label the error raised when a required view is missing or has
    // another type.
    view = (View) finder.findRequiredView(source, R.id.infd_srl, "field 'infd_srl'");
    target.infd_srl = (SwipeRefreshListView) finder.castView(view, R.id.infd_srl, "field 'infd_srl'");
    view = (View) finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.list, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.toolBar_back_text, "field 'back'");
    target.back = (TextView) finder.castView(view, R.id.toolBar_back_text, "field 'back'");
  }

  @Override public void unbind(T target) {
    target.infd_srl = null;
    target.listView = null;
    target.back = null;
  }
}

/*
 * Binds the three ButterKnife-annotated views of ContactPersonActivity. bind looks up the list,
 * the side bar and the dialog text view by id in the source, casts each to its field type and
 * stores it on the target. unbind sets those same three fields back to null. The quoted field
 * names are used only in the error message when a required view is absent.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.SideBar;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ContactPersonActivity$$ViewBinder<T extends com.ixlalia.ralralia.view.activity.ContactPersonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (StickyListHeadersListView) finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.sideBar, "field 'sideBar'");
    target.sideBar = (SideBar) finder.castView(view, R.id.sideBar, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'tv_dialog'");
    target.tv_dialog = (TextView) finder.castView(view, R.id.dialog, "field 'tv_dialog'");
  }

  @Override public void unbind(T target) {
    target.list = null;
    target.sideBar = null;
    target.tv_dialog = null;
  }
}

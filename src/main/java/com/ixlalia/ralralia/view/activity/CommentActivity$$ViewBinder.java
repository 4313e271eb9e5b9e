/*
 * Connects a CommentActivity to its five layout views. bind finds each required view by resource
 * id in the source, casts it to the field's type and assigns it, while unbind sets the same five
 * fields back to null.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class CommentActivity$$ViewBinder<T extends CommentActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent, so a
        // layout missing any of these ids stops binding at that view.
        view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_listview, "field 'swipeRefreshListView'");
        target.swipeRefreshListView =
                finder.castView(view, R.id.swipe_refresh_listview, "field 'swipeRefreshListView'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
        target.listView = finder.castView(view, R.id.listview, "field 'listView'");
        view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
        target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
        view = finder.findRequiredView(source, R.id.iv_send, "field 'ivSend'");
        target.ivSend = finder.castView(view, R.id.iv_send, "field 'ivSend'");
    }

    /**
     * Dropping these references lets the views be released while the activity object lives on.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.swipeRefreshListView = null;
        target.listView = null;
        target.etComment = null;
        target.ivSend = null;
    }
}

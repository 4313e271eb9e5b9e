/*
 * Copies six views from MessageCenterActivity's layout into its fields when bind runs, looking
 * each one up by resource id and casting it to the field's type. unbind clears the same fields.
 * The description strings passed to the finder name the target field, so a missing or mistyped
 * view can be reported against that field.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.SwipeRefreshShListView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws instead of returning null when an id is absent, so all six fields
     * are set once bind returns; the id no_message is assigned to the field emptyView.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.msg_list, "field 'msg_list'");
        target.msg_list = (StickyListHeadersListView) finder.castView(view, R.id.msg_list, "field 'msg_list'");
        view = (View) finder.findRequiredView(source, R.id.msg_srlist, "field 'msg_srlist'");
        target.msg_srlist = (SwipeRefreshShListView) finder.castView(view, R.id.msg_srlist, "field 'msg_srlist'");
        view = (View) finder.findRequiredView(source, R.id.no_message, "field 'emptyView'");
        target.emptyView = (TextView) finder.castView(view, R.id.no_message, "field 'emptyView'");
        view = (View) finder.findRequiredView(source, R.id.message_delete_tv, "field 'message_delete_tv'");
        target.message_delete_tv = (TextView) finder.castView(view, R.id.message_delete_tv, "field 'message_delete_tv'");
        view = (View) finder.findRequiredView(source, R.id.message_qx_tv, "field 'message_qx_tv'");
        target.message_qx_tv = (TextView) finder.castView(view, R.id.message_qx_tv, "field 'message_qx_tv'");
        view = (View) finder.findRequiredView(source, R.id.msg_back, "field 'msg_back'");
        target.msg_back = (ImageView) finder.castView(view, R.id.msg_back, "field 'msg_back'");
    }

    /**
     * Nulls every bound field so the activity stops holding its views; the fields must not be used
     * again until bind runs.
     */
    @Override public void unbind(T target) {
        target.msg_list = null;
        target.msg_srlist = null;
        target.emptyView = null;
        target.message_delete_tv = null;
        target.message_qx_tv = null;
        target.msg_back = null;
    }
}

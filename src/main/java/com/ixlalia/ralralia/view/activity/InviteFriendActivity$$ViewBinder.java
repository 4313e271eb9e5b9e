/*
 * Connects InviteFriendActivity to four views in its layout. bind looks up each id as a required
 * view and casts it into the matching field. unbind sets the same four fields back to null, so the
 * activity drops those view references.
 */
package com.ixlalia.ralralia.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.CircularProgress;

public class InviteFriendActivity$$ViewBinder<T extends InviteFriendActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from
        // source, so each of these ids must exist in the layout being bound.
        view = (View) finder.findRequiredView(source, R.id.invifd_rcv, "field 'invifd_rcv'");
        target.invifd_rcv = finder.castView(view, R.id.invifd_rcv, "field 'invifd_rcv'");
        view = (View) finder.findRequiredView(source, R.id.toolBar_back_text, "field 'back'");
        target.back = finder.castView(view, R.id.toolBar_back_text, "field 'back'");
        view = (View) finder.findRequiredView(source, R.id.toolBar_right, "field 'toolBar_right'");
        target.toolBar_right = finder.castView(view, R.id.toolBar_right, "field 'toolBar_right'");
        view = (View) finder.findRequiredView(source, R.id.loadingProgressBar, "field 'loadingProgressBar'");
        target.loadingProgressBar = finder.castView(view, R.id.loadingProgressBar, "field 'loadingProgressBar'");
    }

    @Override
    public void unbind(T target) {
        target.invifd_rcv = null;
        target.back = null;
        target.toolBar_right = null;
        target.loadingProgressBar = null;
    }
}

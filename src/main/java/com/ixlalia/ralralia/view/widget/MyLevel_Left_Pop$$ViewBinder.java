/*
 * Binds four LinearLayout fields of a MyLevel_Left_Pop to views found by id in the given source,
 * and unbind clears them again. findRequiredView needs each id to be present in the source.
 * help_ll is bound to the feedback id, not to an id of its own.
 */
package com.ixlalia.ralralia.view.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class MyLevel_Left_Pop$$ViewBinder<T extends MyLevel_Left_Pop> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.homepage, "field 'homepage'");
        target.homepage = (LinearLayout) finder.castView(view, R.id.homepage, "field 'homepage'");
        view = (View) finder.findRequiredView(source, R.id.jackpot, "field 'jackpot'");
        target.jackpot = (LinearLayout) finder.castView(view, R.id.jackpot, "field 'jackpot'");
        view = (View) finder.findRequiredView(source, R.id.getmessage, "field 'getmessage'");
        target.getmessage = (LinearLayout) finder.castView(view, R.id.getmessage, "field 'getmessage'");
        view = (View) finder.findRequiredView(source, R.id.feedback, "field 'help_ll'");
        target.help_ll = (LinearLayout) finder.castView(view, R.id.feedback, "field 'help_ll'");
    }

    /**
     * Nulls the same four fields so the target no longer holds references to the views.
     */
    @Override
    public void unbind(T target) {
        target.homepage = null;
        target.jackpot = null;
        target.getmessage = null;
        target.help_ll = null;
    }

}

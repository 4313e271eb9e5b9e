/*
 * Looks up the three views that AlreadyRedempFragment binds by id in the given source, casts them
 * and stores them in the target's fields, and nulls those fields again on unbind.
 */
package com.ixlalia.ralralia.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.SwipeRefreshListView;

public class AlreadyRedempFragment$$ViewBinder<T extends AlreadyRedempFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails if the id is absent, and the quoted field name is the text used
        // in that failure message.
        view = finder.findRequiredView(source, R.id.jc_srl, "field 'userjclist_srl'");
        target.userjclist_srl = (SwipeRefreshListView) finder.castView(view, R.id.jc_srl, "field 'userjclist_srl'");
        view = finder.findRequiredView(source, R.id.jc_lv, "field 'userjclist_lv'");
        target.userjclist_lv = (ListView) finder.castView(view, R.id.jc_lv, "field 'userjclist_lv'");
        view = finder.findRequiredView(source, R.id.no_prize_red, "field 'no_prize_red'");
        target.no_prize_red = (ImageView) finder.castView(view, R.id.no_prize_red, "field 'no_prize_red'");
    }

    @Override
    public void unbind(T target) {

        // Nulling the fields stops the fragment from keeping references to views from a layout
        // that has been torn down.
        target.userjclist_srl = null;
        target.userjclist_lv = null;
        target.no_prize_red=null;

    }
}

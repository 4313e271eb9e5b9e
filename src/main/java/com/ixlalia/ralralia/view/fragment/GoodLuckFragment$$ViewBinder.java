/*
 * Copies the fragment's list view and loading indicator out of a bound layout into its
 * package-visible fields. On unbind it clears both fields, so the fragment holds no views after
 * they are gone.
 */
package com.ixlalia.ralralia.view.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.CircularProgress;

/**
 * Butter Knife 绑定
 */
public class GoodLuckFragment$$ViewBinder<T extends GoodLuckFragment> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object source) {
        View view = finder.findRequiredView(source, R.id.list, "field 'listView'");
        t.listView = finder.castView(view, R.id.list, "field 'listView'");
        view = finder.findRequiredView(source, R.id.loadingProgressBar, "field 'loadingProgressBar'");
        t.loadingProgressBar = finder.castView(view, R.id.loadingProgressBar, "field 'loadingProgressBar'");
    }

    @Override
    public void unbind(T t) {
        // Nulling both fields means the fragment's null checks on loadingProgressBar skip that
        // work for callbacks that arrive after unbinding.
        t.listView = null;
        t.loadingProgressBar = null;
    }
}

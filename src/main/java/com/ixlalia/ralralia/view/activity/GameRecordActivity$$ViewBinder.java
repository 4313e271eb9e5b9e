package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.SwipeRefreshListView;
import com.ixlalia.ralralia.view.widget.YqsToolbar;

public class GameRecordActivity$$ViewBinder<T extends GameRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is not in the layout. The quoted text names the field
        // in that error.
        view = finder.findRequiredView(source, R.id.yqstoolbar, "field 'yqstoolbar'");
        target.yqstoolbar = finder.castView(view, R.id.yqstoolbar, "field 'yqstoolbar'");
        view = finder.findRequiredView(source, R.id.results, "field 'results'");
        target.results = finder.castView(view, R.id.results, "field 'results'");
        view = finder.findRequiredView(source, R.id.ChallengeRecord, "field 'ChallengeRecord'");
        target.ChallengeRecord = finder.castView(view, R.id.ChallengeRecord, "field 'ChallengeRecord'");
        view = finder.findRequiredView(source, R.id.score_results, "field 'scoreResults'");
        target.scoreResults = finder.castView(view, R.id.score_results, "field 'scoreResults'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.swipeListview, "field 'swipeListview'");
        target.swipeListview = finder.castView(view, R.id.swipeListview, "field 'swipeListview'");
        view = finder.findRequiredView(source, R.id.no_record_invite, "field 'noRecordInvite'");
        target.noRecordInvite = finder.castView(view, R.id.no_record_invite, "field 'noRecordInvite'");
        view = finder.findRequiredView(source, R.id.no_record, "field 'noRecord'");
        target.noRecord = finder.castView(view, R.id.no_record, "field 'noRecord'");
    }

    /**
     * Clears the same eight fields. Code that touches these views after this point must check for
     * null, as getDateList does for swipeListview.
     */
    @Override public void unbind(T target) {
        target.yqstoolbar = null;
        target.results = null;
        target.ChallengeRecord = null;
        target.scoreResults = null;
        target.listView = null;
        target.swipeListview = null;
        target.noRecordInvite = null;
        target.noRecord = null;
    }
}

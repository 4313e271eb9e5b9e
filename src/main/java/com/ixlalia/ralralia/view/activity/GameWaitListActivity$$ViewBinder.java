/*
 * Looks up each of the eleven views that GameWaitListActivity binds, by resource id, and assigns
 * them to its matching fields; unbind clears those same fields again.
 */
package com.ixlalia.ralralia.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.YqsToolbar;

/**
 * Typed on T so that the activity and any subclass of it bind through this same code.
 */
public class GameWaitListActivity$$ViewBinder<T extends GameWaitListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; only the typed fields on the target keep the
    // results.
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field name goes
    // into its error message, so a layout mismatch stops binding instead of leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.yqstoolbar, "field 'yqstoolbar'");
    // castView converts the found view to the field's declared type; the id and name are passed
    // again only for the error raised on a type mismatch.
    target.yqstoolbar = finder.castView(view, R.id.yqstoolbar, "field 'yqstoolbar'");
    view = finder.findRequiredView(source, R.id.iconViewPager, "field 'iconViewPager'");
    target.iconViewPager = finder.castView(view, R.id.iconViewPager, "field 'iconViewPager'");
    view = finder.findRequiredView(source, R.id.messageViewPager, "field 'messageViewPager'");
    target.messageViewPager = finder.castView(view, R.id.messageViewPager, "field 'messageViewPager'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.challengeH, "field 'challengeH'");
    target.challengeH = finder.castView(view, R.id.challengeH, "field 'challengeH'");
    view = finder.findRequiredView(source, R.id.enterSearchContext, "field 'enterSearchContext'");
    target.enterSearchContext = finder.castView(view, R.id.enterSearchContext, "field 'enterSearchContext'");
    view = finder.findRequiredView(source, R.id.searchImage, "field 'searchImage'");
    target.searchImage = finder.castView(view, R.id.searchImage, "field 'searchImage'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.myRecord, "field 'myRecord'");
    target.myRecord = finder.castView(view, R.id.myRecord, "field 'myRecord'");
    view = finder.findRequiredView(source, R.id.creatGame, "field 'creatGame'");
    target.creatGame = finder.castView(view, R.id.creatGame, "field 'creatGame'");
    view = finder.findRequiredView(source, R.id.unfinish, "field 'unfinish'");
    target.unfinish = finder.castView(view, R.id.unfinish, "field 'unfinish'");
  }

  @Override
  public void unbind(T target) {
    // Drops every view reference bound above, so the activity no longer holds them after unbind.
    target.yqstoolbar = null;
    target.iconViewPager = null;
    target.messageViewPager = null;
    target.tips = null;
    target.challengeH = null;
    target.enterSearchContext = null;
    target.searchImage = null;
    target.search = null;
    target.myRecord = null;
    target.creatGame = null;
    target.unfinish = null;
  }
}

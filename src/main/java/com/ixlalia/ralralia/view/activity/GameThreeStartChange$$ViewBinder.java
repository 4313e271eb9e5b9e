/*
 * Copies the views of the challenge-screen layout into the matching fields of a
 * GameThreeStartChange instance, and clears them again. bind looks up each view by resource id in
 * the given source, casts it to the field's widget type and assigns it. unbind sets the same
 * twenty-two fields back to null. bind must run after the layout is in place on the target,
 * because every lookup is required.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.YqsToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter is bounded by the activity so the binder can assign its fields directly.
 * Those fields are package-private, and the binder can reach them because it sits in the same
 * package.
 */
public class GameThreeStartChange$$ViewBinder<T extends com.ixlalia.ralralia.view.activity.GameThreeStartChange> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A scratch holder reused for every lookup before its cast.
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted description
        // names the field in that error. The lookups run in order, so a missing view stops binding
        // and leaves every later field unassigned.
        view = finder.findRequiredView(source, R.id.yqstoolbar, "field 'yqstoolbar'");
        // castView checks the found view against the field's declared type. A widget of another
        // class in the layout therefore fails here instead of at its first use in the activity.
        target.yqstoolbar = (YqsToolbar) finder.castView(view, R.id.yqstoolbar, "field 'yqstoolbar'");
        view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
        target.headImg = (CircleImageView) finder.castView(view, R.id.head_img, "field 'headImg'");
        view = finder.findRequiredView(source, R.id.otherName, "field 'otherName'");
        target.otherName = (TextView) finder.castView(view, R.id.otherName, "field 'otherName'");
        view = finder.findRequiredView(source, R.id.otherOddsNumber, "field 'otherOddsNumber'");
        target.otherOddsNumber = (TextView) finder.castView(view, R.id.otherOddsNumber, "field 'otherOddsNumber'");
        view = finder.findRequiredView(source, R.id.oteherOddLayout, "field 'oteherOddLayout'");
        target.oteherOddLayout = (RelativeLayout) finder.castView(view, R.id.oteherOddLayout, "field 'oteherOddLayout'");
        view = finder.findRequiredView(source, R.id.oteherOdds, "field 'oteherOdds'");
        target.oteherOdds = (RelativeLayout) finder.castView(view, R.id.oteherOdds, "field 'oteherOdds'");
        view = finder.findRequiredView(source, R.id.betMoneyNumber, "field 'betMoneyNumber'");
        target.betMoneyNumber = (TextView) finder.castView(view, R.id.betMoneyNumber, "field 'betMoneyNumber'");
        view = finder.findRequiredView(source, R.id.tipText, "field 'tipText'");
        target.tipText = (TextView) finder.castView(view, R.id.tipText, "field 'tipText'");
        view = finder.findRequiredView(source, R.id.messageShow, "field 'messageShow'");
        target.messageShow = (RelativeLayout) finder.castView(view, R.id.messageShow, "field 'messageShow'");
        view = finder.findRequiredView(source, R.id.startChange, "field 'startChange'");
        target.startChange = (TextView) finder.castView(view, R.id.startChange, "field 'startChange'");
        view = finder.findRequiredView(source, R.id.myself_icon, "field 'myselfIcon'");
        target.myselfIcon = (CircleImageView) finder.castView(view, R.id.myself_icon, "field 'myselfIcon'");
        view = finder.findRequiredView(source, R.id.myselfOddsRoom, "field 'myselfOddsRoom'");
        target.myselfOddsRoom = (TextView) finder.castView(view, R.id.myselfOddsRoom, "field 'myselfOddsRoom'");
        view = finder.findRequiredView(source, R.id.myselfOdds, "field 'myselfOdds'");
        target.myselfOdds = (TextView) finder.castView(view, R.id.myselfOdds, "field 'myselfOdds'");
        // The five game fields are filled one by one. In the owner layout, isRoom writes one point
        // value into each of them.
        view = finder.findRequiredView(source, R.id.game1, "field 'game1'");
        target.game1 = (TextView) finder.castView(view, R.id.game1, "field 'game1'");
        view = finder.findRequiredView(source, R.id.game2, "field 'game2'");
        target.game2 = (TextView) finder.castView(view, R.id.game2, "field 'game2'");
        view = finder.findRequiredView(source, R.id.game3, "field 'game3'");
        target.game3 = (TextView) finder.castView(view, R.id.game3, "field 'game3'");
        view = finder.findRequiredView(source, R.id.game4, "field 'game4'");
        target.game4 = (TextView) finder.castView(view, R.id.game4, "field 'game4'");
        view = finder.findRequiredView(source, R.id.game5, "field 'game5'");
        target.game5 = (TextView) finder.castView(view, R.id.game5, "field 'game5'");
        view = finder.findRequiredView(source, R.id.wait, "field 'wait'");
        target.wait = (ImageView) finder.castView(view, R.id.wait, "field 'wait'");
        view = finder.findRequiredView(source, R.id.head, "field 'head'");
        target.head = (RelativeLayout) finder.castView(view, R.id.head, "field 'head'");
        view = finder.findRequiredView(source, R.id.myhead, "field 'myhead'");
        target.myhead = (RelativeLayout) finder.castView(view, R.id.myhead, "field 'myhead'");
        view = finder.findRequiredView(source, R.id.dice, "field 'dice'");
        target.dice = (LinearLayout) finder.castView(view, R.id.dice, "field 'dice'");
    }

    @Override
    public void unbind(T target) {
        target.yqstoolbar = null;
        target.headImg = null;
        target.otherName = null;
        target.otherOddsNumber = null;
        target.oteherOddLayout = null;
        target.oteherOdds = null;
        target.betMoneyNumber = null;
        target.tipText = null;
        target.messageShow = null;
        target.startChange = null;
        target.myselfIcon = null;
        target.myselfOddsRoom = null;
        target.myselfOdds = null;
        target.game1 = null;
        target.game2 = null;
        target.game3 = null;
        target.game4 = null;
        target.game5 = null;
        target.wait = null;
        target.head = null;
        target.myhead = null;
        target.dice = null;
    }
}

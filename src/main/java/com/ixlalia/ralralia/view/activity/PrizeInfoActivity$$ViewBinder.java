/*
 * Binds the views of a PrizeInfoActivity layout to the activity's package-visible fields, and
 * clears those fields again. bind looks up each id through the ButterKnife Finder and casts the
 * result to the field's declared type. unbind nulls the same 24 fields. The two methods must stay
 * in step: a field added to bind but not to unbind keeps its view reachable after the activity
 * lets go of it.
 */
package com.ixlalia.ralralia.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

/**
 * The type parameter lets the same binder serve PrizeInfoActivity or any subclass, because every
 * assignment goes through the fields the subclass inherits.
 */
public class PrizeInfoActivity$$ViewBinder<T extends PrizeInfoActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Called once the layout is in place, since every lookup is required. A missing id makes
     * findRequiredView throw, and its message names the field from the description string. The
     * order of the pairs does not matter, because each lookup is independent.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup. It only carries the found view from findRequiredView to
        // castView in the next statement.
        View view;
        // castView infers its return type from the field being assigned, so a layout view of the
        // wrong class fails at this step rather than later in the activity.
        view = finder.findRequiredView(source, R.id.said_img, "field 'said_img'");
        target.said_img = finder.castView(view, R.id.said_img, "field 'said_img'");
        view = finder.findRequiredView(source, R.id.ischange_img, "field 'ischange_img'");
        target.ischange_img = finder.castView(view, R.id.ischange_img, "field 'ischange_img'");
        view = finder.findRequiredView(source, R.id.iv_prizeBigImg, "field 'iv_prizeBigImg'");
        target.iv_prizeBigImg = finder.castView(view, R.id.iv_prizeBigImg, "field 'iv_prizeBigImg'");
        view = finder.findRequiredView(source, R.id.toolBar_back, "field 'toolBar_back'");
        target.toolBar_back = finder.castView(view, R.id.toolBar_back, "field 'toolBar_back'");
        view = finder.findRequiredView(source, R.id.toolBars_back, "field 'toolBars_back'");
        target.toolBars_back = finder.castView(view, R.id.toolBars_back, "field 'toolBars_back'");
        view = finder.findRequiredView(source, R.id.tv_shopName, "field 'tv_shopName'");
        target.tv_shopName = finder.castView(view, R.id.tv_shopName, "field 'tv_shopName'");
        view = finder.findRequiredView(source, R.id.tv_prizeInfo, "field 'tv_prizeInfo'");
        target.tv_prizeInfo = finder.castView(view, R.id.tv_prizeInfo, "field 'tv_prizeInfo'");
        view = finder.findRequiredView(source, R.id.tv_vaildTime, "field 'tv_vaildTime'");
        target.tv_vaildTime = finder.castView(view, R.id.tv_vaildTime, "field 'tv_vaildTime'");
        view = finder.findRequiredView(source, R.id.tv_rule, "field 'tv_rule'");
        target.tv_rule = finder.castView(view, R.id.tv_rule, "field 'tv_rule'");
        view = finder.findRequiredView(source, R.id.tv_countDownTime, "field 'tv_countDownTime'");
        target.tv_countDownTime = finder.castView(view, R.id.tv_countDownTime, "field 'tv_countDownTime'");
        view = finder.findRequiredView(source, R.id.telephone1, "field 'telephone1'");
        target.telephone1 = finder.castView(view, R.id.telephone1, "field 'telephone1'");
        view = finder.findRequiredView(source, R.id.telephone3, "field 'telephone3'");
        target.telephone3 = finder.castView(view, R.id.telephone3, "field 'telephone3'");
        // This block, through appbar, also covers container and layout views such as
        // prezeinfo_type, ll1, space and appbar, not only text and images. The activity later
        // replaces fragments into prezeinfo_type and changes padding and visibility on ll1 and
        // space, so those ids must exist in every layout this binder is used with.
        view = finder.findRequiredView(source, R.id.convert_way_content, "field 'convert_way_content'");
        target.convert_way_content = finder.castView(view, R.id.convert_way_content, "field 'convert_way_content'");
        view = finder.findRequiredView(source, R.id.awardName, "field 'awardName'");
        target.awardName = finder.castView(view, R.id.awardName, "field 'awardName'");
        view = finder.findRequiredView(source, R.id.convert_address_content, "field 'convert_address_content'");
        target.convert_address_content = finder.castView(view, R.id.convert_address_content, "field 'convert_address_content'");
        view = finder.findRequiredView(source, R.id.prezeinfo_type, "field 'prezeinfo_type'");
        target.prezeinfo_type = finder.castView(view, R.id.prezeinfo_type, "field 'prezeinfo_type'");
        view = finder.findRequiredView(source, R.id.prizeinfo_left, "field 'prizeinfo_left'");
        target.prizeinfo_left = finder.castView(view, R.id.prizeinfo_left, "field 'prizeinfo_left'");
        view = finder.findRequiredView(source, R.id.more_pay, "field 'more_pay'");
        target.more_pay = finder.castView(view, R.id.more_pay, "field 'more_pay'");
        view = finder.findRequiredView(source, R.id.nested_sv, "field 'nested_sv'");
        target.nested_sv = finder.castView(view, R.id.nested_sv, "field 'nested_sv'");
        view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
        target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'");
        target.collapsing_toolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsing_toolbar'");
        view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
        target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
        // space is bound last, but the activity reads it as soon as data arrives, so it must be
        // present like every other id.
        view = finder.findRequiredView(source, R.id.space, "field 'space'");
        target.space = finder.castView(view, R.id.space, "field 'space'");
    }

    /**
     * Releases every bound view reference so the views are no longer held through the activity's
     * fields. After this, any activity code that touches these fields without a fresh bind sees
     * null.
     */
    @Override public void unbind(T target) {
        target.said_img = null;
        target.ischange_img = null;
        target.iv_prizeBigImg = null;
        target.toolBar_back = null;
        target.toolBars_back = null;
        target.tv_shopName = null;
        target.tv_prizeInfo = null;
        target.tv_vaildTime = null;
        target.tv_rule = null;
        target.tv_countDownTime = null;
        target.telephone1 = null;
        target.telephone3 = null;
        target.convert_way_content = null;
        target.awardName = null;
        target.convert_address_content = null;
        target.prezeinfo_type = null;
        target.prizeinfo_left = null;
        target.more_pay = null;
        target.nested_sv = null;
        target.ll1 = null;
        target.toolbar = null;
        target.collapsing_toolbar = null;
        target.appbar = null;
        target.space = null;
    }
}

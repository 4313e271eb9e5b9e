/*
 * Binds twelve views from the inflated layout to the matching fields of ReleaseDesireActivity, and
 * later clears them. bind looks up each id in the source, casts the view to the field's type and
 * stores it. unbind nulls the same twelve fields so the activity no longer holds the views. bind
 * must run before any of these fields is read, and the activity triggers it through
 * ButterKnife.bind in onCreate.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class ReleaseDesireActivity$$ViewBinder<T extends com.ixlalia.ralralia.view.activity.ReleaseDesireActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the source, and the quoted
        // description names the field in that error, so a layout missing any of these ids fails at
        // bind time rather than later.
        view = finder.findRequiredView(source, R.id.more, "field 'More'");
        // castView converts the found View to the declared type of the field (here ImageView),
        // reporting the same field description if the view cannot be cast.
        target.More = finder.castView(view, R.id.more, "field 'More'");
        view = finder.findRequiredView(source, R.id.itemName, "field 'itemName'");
        target.itemName = finder.castView(view, R.id.itemName, "field 'itemName'");
        view = finder.findRequiredView(source, R.id.itemPrize, "field 'itemPrize'");
        target.itemPrize = finder.castView(view, R.id.itemPrize, "field 'itemPrize'");
        view = finder.findRequiredView(source, R.id.needNumber, "field 'needNumber'");
        target.needNumber = finder.castView(view, R.id.needNumber, "field 'needNumber'");
        view = finder.findRequiredView(source, R.id.perPrize, "field 'perPrize'");
        target.perPrize = finder.castView(view, R.id.perPrize, "field 'perPrize'");
        view = finder.findRequiredView(source, R.id.aMonth, "field 'aMonth'");
        target.aMonth = finder.castView(view, R.id.aMonth, "field 'aMonth'");
        view = finder.findRequiredView(source, R.id.towMouth, "field 'towMouth'");
        target.towMouth = finder.castView(view, R.id.towMouth, "field 'towMouth'");
        view = finder.findRequiredView(source, R.id.thirdMouth, "field 'thirdMouth'");
        target.thirdMouth = finder.castView(view, R.id.thirdMouth, "field 'thirdMouth'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.writeStory, "field 'writeStory'");
        target.writeStory = finder.castView(view, R.id.writeStory, "field 'writeStory'");
        view = finder.findRequiredView(source, R.id.balance_tips, "field 'balanceTips'");
        target.balanceTips = finder.castView(view, R.id.balance_tips, "field 'balanceTips'");
        // The layout id is release, but the view is stored in makerelease; onClick reads that
        // field's label to decide between topping up and publishing.
        view = finder.findRequiredView(source, R.id.release, "field 'makerelease'");
        target.makerelease = finder.castView(view, R.id.release, "field 'makerelease'");
    }

    @Override
    public void unbind(T target) {
        target.More = null;
        target.itemName = null;
        target.itemPrize = null;
        target.needNumber = null;
        target.perPrize = null;
        target.aMonth = null;
        target.towMouth = null;
        target.thirdMouth = null;
        target.title = null;
        target.writeStory = null;
        target.balanceTips = null;
        target.makerelease = null;
    }
}

/*
 * Binds the activity's head icon, gender radio group and nickname field to the views with the
 * matching ids, and clears them again. bind looks up each id as a required view, casts it to the
 * field's type and stores it on the target.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompleteUserInfoActivity$$ViewBinder<T extends CompleteUserInfoActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = (CircleImageView) finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.rg_boyOrGirl, "field 'rg_boyOrGirl'");
    target.rg_boyOrGirl = (RadioGroup) finder.castView(view, R.id.rg_boyOrGirl, "field 'rg_boyOrGirl'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'et_nickname'");
    target.et_nickname = (EditText) finder.castView(view, R.id.et_nickname, "field 'et_nickname'");
  }

  /**
   * Sets the same three fields back to null so the target no longer holds the views.
   */
  @Override
  public void unbind(T target) {
    target.icon = null;
    target.rg_boyOrGirl = null;
    target.et_nickname = null;
  }
}

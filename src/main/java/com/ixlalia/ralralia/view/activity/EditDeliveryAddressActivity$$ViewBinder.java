/*
 * Connects an EditDeliveryAddressActivity to its layout. bind looks up the toolbar, the name,
 * phone and detail EditTexts and the region TextView by id and stores them in the target's fields.
 * It then attaches debouncing click listeners so taps on the save row and the region row both
 * reach the target's single onClick, which tells them apart by view id. unbind nulls the five view
 * fields, while the click listeners stay on the views.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.YqsToolbar;

public class EditDeliveryAddressActivity$$ViewBinder<T extends EditDeliveryAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yqsToolBar, "field 'toolbar'");
    target.toolbar = (YqsToolbar) finder.castView(view, R.id.yqsToolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = (EditText) finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = (EditText) finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_moreAddress, "field 'et_moreAddress'");
    target.et_moreAddress = (EditText) finder.castView(view, R.id.et_moreAddress, "field 'et_moreAddress'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView) finder.castView(view, R.id.tv_address, "field 'tv_address'");
    // Both rows call the same onClick; passing the clicked view p0 lets its switch on getId choose
    // between saving and picking a region.
    view = finder.findRequiredView(source, R.id.rl_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_moreAddress = null;
    target.tv_address = null;
  }
}

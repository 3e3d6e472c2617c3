/*
 * Binds the nickname screen's title, save button, right TextView and name field into an
 * UpdataNameActivity, and routes taps on updatesave_tv and back_img to its onClick. back_img is
 * looked up only for its listener, so unbind clears just the four fields.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.mfexam.R;

public class UpdataNameActivity$$ViewBinder<T extends com.pellavia.mfexam.view.UpdataNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.updatesave_tv, "field 'updatesave_tv' and method 'onClick'");
    target.updatesave_tv = finder.castView(view, R.id.updatesave_tv, "field 'updatesave_tv'");
    // The listener is debounced, so a quick double tap on save reaches onClick once rather than
    // starting two updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.update_name, "field 'update_name'");
    target.update_name = finder.castView(view, R.id.update_name, "field 'update_name'");
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.updatesave_tv = null;
    target.right = null;
    target.update_name = null;
  }
}

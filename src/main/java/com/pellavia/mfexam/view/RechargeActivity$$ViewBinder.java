/*
 * Connects RechargeActivity's view fields to the views in its layout and routes clicks to the
 * activity's single onClick handler. bind looks up each view by id, casts it to the field's type
 * and stores it on the target. The six amount buttons, the back image and the next button each get
 * a listener that forwards the clicked view to target.onClick, which tells them apart by id.
 * unbind clears the nine stored fields, and those fields stay null until bind has run.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.mfexam.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout, and
    // the description string is what appears in that error.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.money5, "field 'money5' and method 'onClick'");
    target.money5 = finder.castView(view, R.id.money5, "field 'money5'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap on an amount reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.money_edit, "field 'money_number'");
    target.money_number = finder.castView(view, R.id.money_edit, "field 'money_number'");
    view = finder.findRequiredView(source, R.id.money1, "field 'money1' and method 'onClick'");
    target.money1 = finder.castView(view, R.id.money1, "field 'money1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money2, "field 'money2' and method 'onClick'");
    target.money2 = finder.castView(view, R.id.money2, "field 'money2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money4, "field 'money4' and method 'onClick'");
    target.money4 = finder.castView(view, R.id.money4, "field 'money4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money6, "field 'money6' and method 'onClick'");
    target.money6 = finder.castView(view, R.id.money6, "field 'money6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money3, "field 'money3' and method 'onClick'");
    target.money3 = finder.castView(view, R.id.money3, "field 'money3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_img and money_next_tv are looked up only to attach a click listener; no field on the
    // target holds them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money_next_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the views keep their listeners, and those listeners
   * still hold the target.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.money5 = null;
    target.right = null;
    target.money_number = null;
    target.money1 = null;
    target.money2 = null;
    target.money4 = null;
    target.money6 = null;
    target.money3 = null;
  }
}

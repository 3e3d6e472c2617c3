/*
 * Binds UpdataPhoneActivity2 to its layout by looking up six views and casting them into fields.
 * Clicks on textView2, the back image and the next button all go to the activity's onClick, which
 * tells them apart by id. unbind nulls the six fields, which is why the activity's countdown-style
 * methods check those views for null before using them.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.mfexam.R;

public class UpdataPhoneActivity2$$ViewBinder<T extends com.pellavia.mfexam.view.UpdataPhoneActivity2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The code entry field is found under the phone_bind_edit id even though the field is named
    // code_edit, so a layout change must keep that id.
    view = finder.findRequiredView(source, R.id.phone_bind_edit, "field 'code_edit'");
    target.code_edit = finder.castView(view, R.id.phone_bind_edit, "field 'code_edit'");
    // One lookup both stores textView2 and attaches its click listener, so the stored view and the
    // clickable view are the same object.
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2' and method 'onClick'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.textView22, "field 'textView22'");
    target.textView22 = finder.castView(view, R.id.textView22, "field 'textView22'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.next_tv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.code_edit = null;
    target.textView2 = null;
    target.right = null;
    target.textView1 = null;
    target.textView22 = null;
    target.title = null;
  }
}

/*
 * Wires the phone-binding layout into a NewMobilePhoneActivity. bind looks up each required view
 * by id and casts five of them into the target's fields. It also gives three views a debouncing
 * click listener, and each listener forwards to the same target.onClick. unbind clears only those
 * five field references, so the listeners stay attached to their views. bind needs the layout
 * already inflated, because findRequiredView throws when an id is absent.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.mfexam.R;

public class NewMobilePhoneActivity$$ViewBinder<T extends NewMobilePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.verification_code_edit, "field 'verification_code_edit'");
    target.verification_code_edit = finder.castView(view, R.id.verification_code_edit, "field 'verification_code_edit'");
    // get_verificationcode_btn is both a field and a click target. The same view is therefore cast
    // into the field and then given a listener. Its description string names both roles for the
    // error message.
    view = finder.findRequiredView(source, R.id.get_verificationcode_btn, "field 'get_verificationcode_btn' and method 'onClick'");
    target.get_verificationcode_btn = finder.castView(view, R.id.get_verificationcode_btn, "field 'get_verificationcode_btn'");
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread re-enables them. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.phone_number_edit, "field 'phone_number_edit'");
    target.phone_number_edit = finder.castView(view, R.id.phone_number_edit, "field 'phone_number_edit'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    // back_img and determine_btn are looked up only to attach listeners and have no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.determine_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.verification_code_edit = null;
    target.get_verificationcode_btn = null;
    target.title = null;
    target.phone_number_edit = null;
    target.right = null;
  }
}

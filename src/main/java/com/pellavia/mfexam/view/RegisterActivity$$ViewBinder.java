/*
 * Binds RegisterActivity's three input fields and its title and right views, and sends clicks on
 * the back image, the get-code button and the register button to the activity's onClick, which
 * dispatches by view id. Each lookup goes through findRequiredView, so a layout that lacks one of
 * these ids fails at bind time rather than leaving a null field. unbind nulls the five stored
 * fields. The three clickable views are never stored, so there is nothing to clear for them.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.mfexam.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_bind_edit, "field 'phone_bind_edit'");
    target.phone_bind_edit = finder.castView(view, R.id.phone_bind_edit, "field 'phone_bind_edit'");
    view = finder.findRequiredView(source, R.id.edit_passworld_edit, "field 'edit_passworld_edit'");
    target.edit_passworld_edit = finder.castView(view, R.id.edit_passworld_edit, "field 'edit_passworld_edit'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.message_verificationcode_edit, "field 'message_verificationcode_edit'");
    target.message_verificationcode_edit = finder.castView(view, R.id.message_verificationcode_edit, "field 'message_verificationcode_edit'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    // The debouncing wrapper keeps a quick double tap from reaching onClick twice, for example
    // from two getVerificationCode calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.get_verificationcode_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.determine_register_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay on the views and keep a reference to target.
   */
  @Override
  public void unbind(T target) {
    target.phone_bind_edit = null;
    target.edit_passworld_edit = null;
    target.title = null;
    target.message_verificationcode_edit = null;
    target.right = null;
  }
}

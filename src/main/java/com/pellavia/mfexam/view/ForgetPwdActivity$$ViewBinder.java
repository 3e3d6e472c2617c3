/*
 * Binds ForgetPwdActivity's three input fields, title and right label. It routes clicks from
 * back_img, queren_btn and get_verificationcode_btn to the target's single onClick. bind fails on
 * the first missing or mistyped view. unbind clears only the five fields afterwards, and the click
 * listeners remain on their views.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.mfexam.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_bind_edit, "field 'phoneEdit'");
    target.phoneEdit = finder.<EditText>castView(view, R.id.phone_bind_edit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.message_verificationcode_edit, "field 'messageVerificationcodeEdit'");
    target.messageVerificationcodeEdit = finder.<EditText>castView(view, R.id.message_verificationcode_edit, "field 'messageVerificationcodeEdit'");
    // The layout id edit_new_passworld_edit and the field editNewPasswordEdit are spelled
    // differently. The id must match the layout resource and the field name must match the
    // activity, so renaming either one breaks the binding.
    view = finder.findRequiredView(source, R.id.edit_new_passworld_edit, "field 'editNewPasswordEdit'");
    target.editNewPasswordEdit = finder.<EditText>castView(view, R.id.edit_new_passworld_edit, "field 'editNewPasswordEdit'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.<TextView>castView(view, R.id.right, "field 'right'");
    // Each of the three buttons gets its own debouncing listener, so rapid repeat taps on one
    // button reach onClick once. All three call the same method, which switches on the view id.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.queren_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Listeners are attached in this order, but the order does not matter because each is keyed to
    // its own view.
    view = finder.findRequiredView(source, R.id.get_verificationcode_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the five field references; the listeners set in bind are not removed.
    target.phoneEdit = null;
    target.messageVerificationcodeEdit = null;
    target.editNewPasswordEdit = null;
    target.title = null;
    target.right = null;
  }
}

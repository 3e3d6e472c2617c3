/*
 * Binder for LoginActivity. It finds the title bar, the phone and code inputs and five clickable
 * views, and stores five of them in the activity's fields. All clicks go to the single onClick
 * method, which tells them apart by view id. Each listener is attached right after its view is
 * found, reusing the view variable.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.mfexam.R;

public class LoginActivity$$ViewBinder<T extends com.pellavia.mfexam.view.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    // back_img is both a stored field and a click target. The description string names both roles
    // for the error raised if the view is missing.
    view = finder.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onClick'");
    target.back_img = finder.castView(view, R.id.back_img, "field 'back_img'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // Each listener forwards the clicked view itself, so onClick can switch on getId.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.phone_bind_edit, "field 'phone_bind_edit'");
    target.phone_bind_edit = finder.castView(view, R.id.phone_bind_edit, "field 'phone_bind_edit'");
    view = finder.findRequiredView(source, R.id.message_verificationcode_edit, "field 'message_verificationcode_edit'");
    target.message_verificationcode_edit = finder.castView(view, R.id.message_verificationcode_edit, "field 'message_verificationcode_edit'");
    // The code button, login button and two text links are not kept in fields. Only their
    // listeners refer to them.
    view = finder.findRequiredView(source, R.id.get_verificationcode_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.register_tv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.forget_pwd_tv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the five fields are cleared. The listeners remain on their views.
    target.title = null;
    target.right = null;
    target.back_img = null;
    target.phone_bind_edit = null;
    target.message_verificationcode_edit = null;
  }
}

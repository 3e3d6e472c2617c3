/*
 * Binds UpdataPwdActivity to its layout by looking up three text fields, the title and the
 * right-hand text, and casting each into its field. The back image and modify_queding both send
 * clicks to the activity's onClick. unbind nulls the five fields and leaves the listeners on their
 * views.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.mfexam.R;

public class UpdataPwdActivity$$ViewBinder<T extends com.pellavia.mfexam.view.UpdataPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names and ids do not match: newPwdEdit reads message_verificationcode_edit and
    // otherPwdEdit reads edit_new_passworld_edit. Which box feeds which getter is fixed here and
    // in the activity's @Bind lines.
    view = finder.findRequiredView(source, R.id.message_verificationcode_edit, "field 'newPwdEdit'");
    target.newPwdEdit = finder.castView(view, R.id.message_verificationcode_edit, "field 'newPwdEdit'");
    view = finder.findRequiredView(source, R.id.edit_new_passworld_edit, "field 'otherPwdEdit'");
    target.otherPwdEdit = finder.castView(view, R.id.edit_new_passworld_edit, "field 'otherPwdEdit'");
    // phone_bind_edit is the same id used by the phone screens' layouts; here it is stored in
    // oldPwdEdit.
    view = finder.findRequiredView(source, R.id.phone_bind_edit, "field 'oldPwdEdit'");
    target.oldPwdEdit = finder.castView(view, R.id.phone_bind_edit, "field 'oldPwdEdit'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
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
    // On this screen, submitting is bound to modify_queding rather than next_tv as on the phone
    // screens.
    view = finder.findRequiredView(source, R.id.modify_queding, "method 'onClick'");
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
    target.newPwdEdit = null;
    target.otherPwdEdit = null;
    target.oldPwdEdit = null;
    target.title = null;
    target.right = null;
  }
}

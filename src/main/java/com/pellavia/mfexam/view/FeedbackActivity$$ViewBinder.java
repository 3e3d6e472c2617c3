/*
 * Binds FeedbackActivity's title, right label and shuru_edit input. It wires both back_img and
 * feedback_queding to the target's single onClick. unbind clears the three fields afterwards.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.mfexam.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.<TextView>castView(view, R.id.right, "field 'right'");
    // findRequiredView throws if the layout lacks this id, so every id bound here must exist in
    // the activity's layout.
    view = finder.findRequiredView(source, R.id.shuru_edit, "field 'shuru_edit'");
    target.shuru_edit = finder.<EditText>castView(view, R.id.shuru_edit, "field 'shuru_edit'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both buttons get their own debouncing listener but call the same target.onClick, which tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.feedback_queding, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; click listeners stay on their views.
    target.right = null;
    target.shuru_edit = null;
    target.title = null;
  }
}

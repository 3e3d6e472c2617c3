/*
 * Binds ErrorMuLuActivity's widgets and its back-button click. bind looks up each view by id in
 * source and casts it into the target's field, then sends back_img clicks to target.onClick.
 * unbind clears the three fields afterwards.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.R;

public class ErrorMuLuActivity$$ViewBinder<T extends ErrorMuLuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted text names the
    // field in the error message. castView fails in the same way if the view is not of the
    // expected type.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.<EasyRecyclerView>castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.<TextView>castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap
    // on back_img reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listener stays attached to the back_img view.
    target.recyclerview = null;
    target.right = null;
    target.title = null;
  }
}

/*
 * Connects MockExaminationActivity to its layout. bind finds five required views in source, casts
 * each and stores it on the target, and wires back_img clicks to target.onClick. unbind nulls
 * those fields.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.weight.LoadingLayout;

public class MockExaminationActivity$$ViewBinder<T extends MockExaminationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // The listener is attached right after back_img is cast, before the remaining views are found.
    // If a later id is missing, the exception is thrown with this listener already set.
    view = finder.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onClick'");
    target.back_img = finder.castView(view, R.id.back_img, "field 'back_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.minebiji_loading, "field 'minebiji_loading'");
    target.minebiji_loading = finder.castView(view, R.id.minebiji_loading, "field 'minebiji_loading'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
  }

  /**
   * Clears the same five fields bound above, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.back_img = null;
    target.title = null;
    target.minebiji_loading = null;
    target.right = null;
  }
}

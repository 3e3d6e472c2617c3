/*
 * Binds VideoListActivity to its layout by looking up the list, title, back image, loading layout
 * and right-hand text, and casting each into its field. Only the back image gets a click listener,
 * which forwards to onClick. unbind nulls all five fields.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.mfexam.R;

public class VideoListActivity$$ViewBinder<T extends com.pellavia.mfexam.view.VideoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onClick'");
    // back_img is cast to the field's FrameLayout type, so the layout must use a FrameLayout or a
    // subclass for this id, or castView fails.
    target.back_img = finder.castView(view, R.id.back_img, "field 'back_img'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.minebiji_loading, "field 'minebiji_loading'");
    target.minebiji_loading = finder.castView(view, R.id.minebiji_loading, "field 'minebiji_loading'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.title = null;
    target.back_img = null;
    target.minebiji_loading = null;
    target.right = null;
  }
}

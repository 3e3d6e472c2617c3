/*
 * Binds the activity's five view fields by looking up each required id in the source and casting
 * it, and routes back_img clicks to onClick through a debouncing listener that drops rapid repeat
 * taps. A missing id or a wrong view type makes bind throw. unbind nulls the same five fields.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.mfexam.R;

public class CollectionActivity$$ViewBinder<T extends CollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.minebiji_loading, "field 'minebiji_loading'");
    target.minebiji_loading = finder.castView(view, R.id.minebiji_loading, "field 'minebiji_loading'");
    view = finder.findRequiredView(source, R.id.down, "field 'down'");
    target.down = finder.castView(view, R.id.down, "field 'down'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // back_img is looked up only to attach its listener, so it has no field and no unbind entry.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Any field added to bind has to be cleared here as well.
   */
  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.minebiji_loading = null;
    target.down = null;
    target.right = null;
    target.title = null;
  }
}

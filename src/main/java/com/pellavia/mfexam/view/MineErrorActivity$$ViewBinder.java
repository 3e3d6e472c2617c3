/*
 * Connects MineErrorActivity to its layout. bind looks up five required views in source, casts
 * each to its field's type and stores it on the target, then sends back-button clicks to
 * target.onClick. unbind clears those five fields again.
 */
package com.pellavia.mfexam.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.mfexam.R;
import com.pellavia.mfexam.weight.LoadingLayout;

public class MineErrorActivity$$ViewBinder<T extends MineErrorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception carrying the given description when the id is
    // absent, so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.id_swipe_ly, "field 'idSwipeLy'");
    target.idSwipeLy = finder.castView(view, R.id.id_swipe_ly, "field 'idSwipeLy'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.error_loading, "field 'error_loading'");
    target.error_loading = finder.castView(view, R.id.error_loading, "field 'error_loading'");
    // The back button is not kept as a field. Only a debounced click listener is attached to it,
    // which drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the five view fields; the click listener set in bind stays on its view.
   */
  @Override public void unbind(T target) {
    target.right = null;
    target.title = null;
    target.idSwipeLy = null;
    target.recyclerview = null;
    target.error_loading = null;
  }
}

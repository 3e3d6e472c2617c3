/*
 * Binds the activity's view fields by looking up each required id in the source view and casting
 * it to the field's type, then routes clicks on the back image to the activity's onClick. bind
 * needs the layout to be set first, because ButterKnife's required lookup throws when an id is
 * missing or the cast fails. unbind nulls the same fields so the activity stops holding the views.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.mfexam.R;

public class ChapterExercisesActivity$$ViewBinder<T extends ChapterExercisesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field named shulian receives the view with id waveLoadingView; the quoted text only
    // names the field in the error raised when lookup or cast fails.
    view = finder.findRequiredView(source, R.id.waveLoadingView, "field 'shulian'");
    target.shulian = finder.castView(view, R.id.waveLoadingView, "field 'shulian'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.charp_loading, "field 'charp_loading'");
    target.charp_loading = finder.castView(view, R.id.charp_loading, "field 'charp_loading'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'doneCount'");
    target.doneCount = finder.castView(view, R.id.textView2, "field 'doneCount'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'totalCount'");
    target.totalCount = finder.castView(view, R.id.textView1, "field 'totalCount'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.id_swipe_ly, "field 'idSwipeLy'");
    target.idSwipeLy = finder.castView(view, R.id.id_swipe_ly, "field 'idSwipeLy'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // back_img is looked up only to attach its listener, so no field keeps it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same eight fields that bind sets; any new bound field must be added to both
   * methods.
   */
  @Override public void unbind(T target) {
    target.shulian = null;
    target.recyclerview = null;
    target.charp_loading = null;
    target.doneCount = null;
    target.totalCount = null;
    target.right = null;
    target.idSwipeLy = null;
    target.title = null;
  }
}

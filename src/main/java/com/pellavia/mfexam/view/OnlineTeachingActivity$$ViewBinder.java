/*
 * Binds the online-teaching layout into an OnlineTeachingActivity. bind finds each required view
 * by id and casts it into the loading-layout, title, list, swipe-refresh and right-hand fields. It
 * then gives back_img a debouncing listener that forwards to onClick. unbind nulls those five
 * fields, so later code in the activity must null-check them.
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

public class OnlineTeachingActivity$$ViewBinder<T extends OnlineTeachingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.charp_loading, "field 'charp_loading'");
    target.charp_loading = finder.castView(view, R.id.charp_loading, "field 'charp_loading'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // The id id_swipe_ly feeds the camel-cased field idSwipeLy. The description string carries the
    // field name so a missing-view error points to it.
    view = finder.findRequiredView(source, R.id.id_swipe_ly, "field 'idSwipeLy'");
    target.idSwipeLy = finder.castView(view, R.id.id_swipe_ly, "field 'idSwipeLy'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    // back_img is bound for its click only and has no field to clear.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.charp_loading = null;
    target.title = null;
    target.recyclerview = null;
    target.idSwipeLy = null;
    target.right = null;
  }
}

/*
 * Wires MainActivity's layout views into its fields and click handling, in the form ButterKnife's
 * generated binders use. bind looks up each view by id in source through the Finder, casts it to
 * the field's type and assigns it to target. Five of the bound views also get a debounced click
 * listener that forwards to target.onClick, and home_lookall gets only the listener. unbind clears
 * the same fourteen fields, so bind must come first, and the activity must not use those fields
 * after unbind.
 */
package com.pellavia.mfexam.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.rollviewpager.RollPagerView;
import com.pellavia.mfexam.R;

/**
 * The type parameter lets a subclass of MainActivity reuse this binder, since every field is
 * reached through T.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error when the id is absent from source, and the quoted text
    // names the field in that error; a layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'menuRecyclerview'");
    target.menuRecyclerview = finder.castView(view, R.id.recyclerview, "field 'menuRecyclerview'");
    view = finder.findRequiredView(source, R.id.search_edit, "field 'search_edit' and method 'onClick'");
    target.search_edit = finder.castView(view, R.id.search_edit, "field 'search_edit'");
    // DebouncingOnClickListener drops further clicks until the main thread has re-enabled it, so a
    // quick double tap calls onClick once; the same wrapper is used for each clickable view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // p0 is the clicked view, so onClick tells the sources apart by its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg_f' and method 'onClick'");
    target.backImg_f = finder.castView(view, R.id.back_img, "field 'backImg_f'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_container, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.book_recyclerview, "field 'bookRecyclerview'");
    target.bookRecyclerview = finder.castView(view, R.id.book_recyclerview, "field 'bookRecyclerview'");
    view = finder.findRequiredView(source, R.id.right_img, "field 'right_Img' and method 'onClick'");
    target.right_Img = finder.castView(view, R.id.right_img, "field 'right_Img'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.auto_linear, "field 'auto_linear'");
    target.auto_linear = finder.castView(view, R.id.auto_linear, "field 'auto_linear'");
    view = finder.findRequiredView(source, R.id.rightimg, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.rightimg, "field 'rightImg'");
    view = finder.findRequiredView(source, R.id.backimg, "field 'backImg'");
    target.backImg = finder.castView(view, R.id.backimg, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.down, "field 'downImg' and method 'onClick'");
    target.downImg = finder.castView(view, R.id.down, "field 'downImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.auto_text, "field 'auto_text'");
    target.auto_text = finder.castView(view, R.id.auto_text, "field 'auto_text'");
    // home_lookall has no field, only the click listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.home_lookall, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.menuRecyclerview = null;
    target.search_edit = null;
    target.right = null;
    target.backImg_f = null;
    target.swipeLayout = null;
    target.mPager = null;
    target.bookRecyclerview = null;
    target.right_Img = null;
    target.auto_linear = null;
    target.rightImg = null;
    target.backImg = null;
    target.title = null;
    target.downImg = null;
    target.auto_text = null;
  }
}

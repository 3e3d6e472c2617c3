/*
 * Wires the views of a CommitExamActivity layout into the activity's fields and routes clicks on
 * four of them to its single onClick method. bind looks up each id, casts it to the field's
 * declared type and, for ids that also carry a click method, attaches a debouncing listener.
 * unbind later nulls the same fifteen fields, so the activity stops holding references to views
 * from the old layout.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.mfexam.R;

public class CommitExamActivity$$ViewBinder<T extends CommitExamActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached before the local is
    // reassigned to the next view.
    View view;
    // findRequiredView throws when the id is absent from source, and this description string
    // becomes part of that error message.
    view = finder.findRequiredView(source, R.id.submit_fenxi, "field 'submit_fenxi' and method 'onClick'");
    target.submit_fenxi = finder.castView(view, R.id.submit_fenxi, "field 'submit_fenxi'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_title, "field 'submit_title'");
    target.submit_title = finder.castView(view, R.id.submit_title, "field 'submit_title'");
    // The id right_img binds to the LinearLayout field right_Img, which is different from
    // rightimg/rightImg bound further down; the two are easy to swap by mistake.
    view = finder.findRequiredView(source, R.id.right_img, "field 'right_Img'");
    target.right_Img = finder.castView(view, R.id.right_img, "field 'right_Img'");
    // The id and field names differ here: duitimu_tv goes into dadui, and below weitimu_tv goes
    // into weida and cuotimu_tv into dacuo.
    view = finder.findRequiredView(source, R.id.duitimu_tv, "field 'dadui'");
    target.dadui = finder.castView(view, R.id.duitimu_tv, "field 'dadui'");
    view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = finder.castView(view, R.id.chart, "field 'chart'");
    view = finder.findRequiredView(source, R.id.weitimu_tv, "field 'weida'");
    target.weida = finder.castView(view, R.id.weitimu_tv, "field 'weida'");
    view = finder.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onClick'");
    target.back_img = finder.castView(view, R.id.back_img, "field 'back_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_timer, "field 'submit_timer'");
    target.submit_timer = finder.castView(view, R.id.submit_timer, "field 'submit_timer'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.cuotimu_tv, "field 'dacuo'");
    target.dacuo = finder.castView(view, R.id.cuotimu_tv, "field 'dacuo'");
    view = finder.findRequiredView(source, R.id.submit_loading, "field 'submit_loading'");
    target.submit_loading = finder.castView(view, R.id.submit_loading, "field 'submit_loading'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.submit_reset, "field 'submit_reset' and method 'onClick'");
    target.submit_reset = finder.castView(view, R.id.submit_reset, "field 'submit_reset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets both the rightImg field and a click listener, and onClick uses its id to
    // start sharing.
    view = finder.findRequiredView(source, R.id.rightimg, "field 'rightImg' and method 'onClick'");
    target.rightImg = finder.castView(view, R.id.rightimg, "field 'rightImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  /**
   * Only the field references are cleared here; the listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.submit_fenxi = null;
    target.submit_title = null;
    target.right_Img = null;
    target.dadui = null;
    target.chart = null;
    target.weida = null;
    target.back_img = null;
    target.submit_timer = null;
    target.right = null;
    target.dacuo = null;
    target.submit_loading = null;
    target.title = null;
    target.submit_reset = null;
    target.rightImg = null;
    target.recyclerview = null;
  }
}

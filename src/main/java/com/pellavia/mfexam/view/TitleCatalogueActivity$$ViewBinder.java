/*
 * Wires the answer-card screen's layout views into the fields of a TitleCatalogueActivity and
 * routes taps to its onClick. bind looks up each id in the source view hierarchy, type-checks it
 * with castView and stores it. It then attaches click listeners to commit_shijuan and back_img.
 * unbind clears the same fields afterwards, so adding or removing a bound view means editing both
 * methods.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.mfexam.R;

/**
 * The type parameter lets this binder serve TitleCatalogueActivity and any subclass of it, since
 * only its package-visible fields and onClick are touched.
 */
public class TitleCatalogueActivity$$ViewBinder<T extends com.pellavia.mfexam.view.TitleCatalogueActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error containing this description if the id is absent from
    // the layout, so a missing view shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.commit_shijuan, "field 'commit_shijuan' and method 'onClick'");
    target.commit_shijuan = finder.castView(view, R.id.commit_shijuan, "field 'commit_shijuan'");
    // The debouncing listener drops repeat taps that arrive before the previous one has been
    // handled, so a fast double tap on commit_shijuan reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line_view, "field 'line_view'");
    // line_view and bottom_line are declared as plain View, so they are stored without a cast.
    target.line_view = view;
    view = finder.findRequiredView(source, R.id.topbar_daojishi, "field 'topbar_daojishi'");
    target.topbar_daojishi = finder.castView(view, R.id.topbar_daojishi, "field 'topbar_daojishi'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_fy, "field 'fy'");
    target.fy = finder.castView(view, R.id.title_fy, "field 'fy'");
    view = finder.findRequiredView(source, R.id.title_cate_loading, "field 'charp_loading'");
    target.charp_loading = finder.castView(view, R.id.title_cate_loading, "field 'charp_loading'");
    view = finder.findRequiredView(source, R.id.weitimu_tv, "field 'weitimu_tv'");
    target.weitimu_tv = finder.castView(view, R.id.weitimu_tv, "field 'weitimu_tv'");
    view = finder.findRequiredView(source, R.id.bottom_img, "field 'bottom_img'");
    target.bottom_img = finder.castView(view, R.id.bottom_img, "field 'bottom_img'");
    view = finder.findRequiredView(source, R.id.yida_img, "field 'yida_img'");
    target.yida_img = finder.castView(view, R.id.yida_img, "field 'yida_img'");
    view = finder.findRequiredView(source, R.id.right_img, "field 'right_img'");
    target.right_img = finder.castView(view, R.id.right_img, "field 'right_img'");
    view = finder.findRequiredView(source, R.id.error_linear, "field 'error_linear'");
    target.error_linear = finder.castView(view, R.id.error_linear, "field 'error_linear'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    target.bottom_line = view;
    view = finder.findRequiredView(source, R.id.rightimg, "field 'rightimg'");
    target.rightimg = finder.castView(view, R.id.rightimg, "field 'rightimg'");
    view = finder.findRequiredView(source, R.id.number_tv, "field 'number_tv'");
    target.number_tv = finder.castView(view, R.id.number_tv, "field 'number_tv'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.yida_text, "field 'yida_text'");
    target.yida_text = finder.castView(view, R.id.yida_text, "field 'yida_text'");
    view = finder.findRequiredView(source, R.id.cuotimu_tv, "field 'cuotimu_tv'");
    target.cuotimu_tv = finder.castView(view, R.id.cuotimu_tv, "field 'cuotimu_tv'");
    view = finder.findRequiredView(source, R.id.duitimu_tv, "field 'duitimu_tv'");
    target.duitimu_tv = finder.castView(view, R.id.duitimu_tv, "field 'duitimu_tv'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    // back_img has no field in the activity; it is looked up only to hang the click listener on
    // it, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.commit_shijuan = null;
    target.line_view = null;
    target.topbar_daojishi = null;
    target.pager = null;
    target.title = null;
    target.fy = null;
    target.charp_loading = null;
    target.weitimu_tv = null;
    target.bottom_img = null;
    target.yida_img = null;
    target.right_img = null;
    target.error_linear = null;
    target.bottom_line = null;
    target.rightimg = null;
    target.number_tv = null;
    target.right = null;
    target.yida_text = null;
    target.cuotimu_tv = null;
    target.duitimu_tv = null;
    target.tabs = null;
  }
}

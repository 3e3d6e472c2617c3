/*
 * Binds the payment layout into a PayActivity. bind finds each required view by id and casts seven
 * of them into fields: two selection images, two amount views, the title, the right-hand view and
 * a layout. It gives four further views a debouncing click listener that forwards to onClick.
 * unbind nulls only the seven fields.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.mfexam.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xuanzhe_img2, "field 'xuanzhe_img2'");
    target.xuanzhe_img2 = finder.castView(view, R.id.xuanzhe_img2, "field 'xuanzhe_img2'");
    // Ids and field names differ here: money_num_tv2 fills money_tv2 and money_num_tv1 fills
    // money_tv1. Match by id when renaming either side.
    view = finder.findRequiredView(source, R.id.money_num_tv2, "field 'money_tv2'");
    target.money_tv2 = finder.castView(view, R.id.money_num_tv2, "field 'money_tv2'");
    view = finder.findRequiredView(source, R.id.money_num_tv1, "field 'money_tv1'");
    target.money_tv1 = finder.castView(view, R.id.money_num_tv1, "field 'money_tv1'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.hxzf_ll, "field 'hxzf_ll'");
    target.hxzf_ll = finder.castView(view, R.id.hxzf_ll, "field 'hxzf_ll'");
    // The id xuanzhe_img, with no digit, fills the field xuanzhe_img1.
    view = finder.findRequiredView(source, R.id.xuanzhe_img, "field 'xuanzhe_img1'");
    target.xuanzhe_img1 = finder.castView(view, R.id.xuanzhe_img, "field 'xuanzhe_img1'");
    // back_img, quedingzhifu_tv, zfb_ll and wx_ll are click targets only. They get no field, and
    // unbind leaves their listeners in place.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    // The debouncing listener drops clicks on any debounced view until the main thread re-enables
    // them. A fast double tap on the confirm view therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quedingzhifu_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zfb_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wx_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.xuanzhe_img2 = null;
    target.money_tv2 = null;
    target.money_tv1 = null;
    target.right = null;
    target.title = null;
    target.hxzf_ll = null;
    target.xuanzhe_img1 = null;
  }
}

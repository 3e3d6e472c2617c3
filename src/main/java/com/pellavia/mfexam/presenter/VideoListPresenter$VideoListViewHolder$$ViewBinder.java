/*
 * Connects the seven fields of a VideoListViewHolder to their views in the item layout, and
 * releases them again. bind looks up each view by id in source, casts it to the field's type and
 * assigns it; ButterKnife's findRequiredView throws if the id is missing. Some field names differ
 * from their ids: title comes from shijuan_title and zuoti from zuoshijuan_img. unbind nulls every
 * field so the holder no longer references the views.
 */
package com.pellavia.mfexam.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pellavia.mfexam.R;

public class VideoListPresenter$VideoListViewHolder$$ViewBinder<T extends VideoListPresenter.VideoListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for each lookup before it is cast and stored.
    View view;
    view = finder.findRequiredView(source, R.id.shijuan_title, "field 'title'");
    target.title = finder.castView(view, R.id.shijuan_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.chongzuo_date, "field 'chongzuo_date'");
    target.chongzuo_date = finder.castView(view, R.id.chongzuo_date, "field 'chongzuo_date'");
    view = finder.findRequiredView(source, R.id.chongzuo_look, "field 'chongzuo_look'");
    target.chongzuo_look = finder.castView(view, R.id.chongzuo_look, "field 'chongzuo_look'");
    view = finder.findRequiredView(source, R.id.chongzuo_linear, "field 'chongzuo_linear'");
    target.chongzuo_linear = finder.castView(view, R.id.chongzuo_linear, "field 'chongzuo_linear'");
    view = finder.findRequiredView(source, R.id.chongzuo_delete, "field 'chongzuo_delete'");
    target.chongzuo_delete = finder.castView(view, R.id.chongzuo_delete, "field 'chongzuo_delete'");
    view = finder.findRequiredView(source, R.id.chongzuo_text, "field 'chongzuo_text'");
    target.chongzuo_text = finder.castView(view, R.id.chongzuo_text, "field 'chongzuo_text'");
    view = finder.findRequiredView(source, R.id.zuoshijuan_img, "field 'zuoti'");
    target.zuoti = finder.castView(view, R.id.zuoshijuan_img, "field 'zuoti'");
  }

  /**
   * Must clear the same fields that bind sets, so that no view reference is left behind.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.chongzuo_date = null;
    target.chongzuo_look = null;
    target.chongzuo_linear = null;
    target.chongzuo_delete = null;
    target.chongzuo_text = null;
    target.zuoti = null;
  }
}

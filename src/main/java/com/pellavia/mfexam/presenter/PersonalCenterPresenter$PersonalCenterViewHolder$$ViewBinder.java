/*
 * Connects a personal-center list row to its holder. bind looks up the item container, title text
 * and icon by id in the row view, each lookup being required, and casts each to its field's type;
 * unbind clears the same three fields.
 */
package com.pellavia.mfexam.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pellavia.mfexam.R;

public class PersonalCenterPresenter$PersonalCenterViewHolder$$ViewBinder<T extends PersonalCenterPresenter.PersonalCenterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    target.item = finder.castView(view, R.id.item, "field 'item'");
    view = finder.findRequiredView(source, R.id.item_tv, "field 'text'");
    target.text = finder.castView(view, R.id.item_tv, "field 'text'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'icon'");
    target.icon = finder.castView(view, R.id.imageView, "field 'icon'");
  }

  /**
   * Nulls the fields so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.item = null;
    target.text = null;
    target.icon = null;
  }
}

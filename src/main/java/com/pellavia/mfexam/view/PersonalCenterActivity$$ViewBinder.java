/*
 * Binder for PersonalCenterActivity. It stores the title bar, avatar, nickname, phone text and
 * list in the activity's fields. It routes clicks on the nickname and back button to the single
 * onClick. bind must precede any field use in initView.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.mfexam.R;

public class PersonalCenterActivity$$ViewBinder<T extends com.pellavia.mfexam.view.PersonalCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.touxiang_img, "field 'touxiang'");
    // The layout id touxiang_img is stored in the field named touxiang. Renaming either one means
    // updating this line and its message string.
    target.touxiang = finder.castView(view, R.id.touxiang_img, "field 'touxiang'");
    view = finder.findRequiredView(source, R.id.nickname_tv, "field 'nickname_tv' and method 'onClick'");
    // nickname_tv is both stored and clickable. Tapping it reaches onClick, which opens the
    // nickname editor.
    target.nickname_tv = finder.castView(view, R.id.nickname_tv, "field 'nickname_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phone_tv'");
    target.phone_tv = finder.castView(view, R.id.phone_tv, "field 'phone_tv'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    // The list is stored so that initView can give it a layout manager and the presenter's adapter
    // can be set later.
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // back_img gets only a listener and is never kept in a field.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clears all six fields. The two listeners stay attached.
    target.title = null;
    target.right = null;
    target.touxiang = null;
    target.nickname_tv = null;
    target.phone_tv = null;
    target.recyclerview = null;
  }
}

/*
 * Connects the five TextView fields of a StudyLodingViewHolder to views in its layout by ID, and
 * lets them go again. bind looks up and casts each view in turn, and unbind clears the same five
 * fields.
 */
package com.pellavia.mfexam.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pellavia.mfexam.R;

public class StudyLodingPresenter$StudyLodingViewHolder$$ViewBinder<T extends StudyLodingPresenter.StudyLodingViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the ID is absent from source.
    // castView then narrows the found view to the field's TextView type.
    view = finder.findRequiredView(source, R.id.weiwanchen_tv, "field 'weiwanchen_tv'");
    target.weiwanchen_tv = finder.castView(view, R.id.weiwanchen_tv, "field 'weiwanchen_tv'");
    view = finder.findRequiredView(source, R.id.cuowu_tv, "field 'cuowu_tv'");
    target.cuowu_tv = finder.castView(view, R.id.cuowu_tv, "field 'cuowu_tv'");
    view = finder.findRequiredView(source, R.id.biaoti_tv, "field 'biaoti_tv'");
    target.biaoti_tv = finder.castView(view, R.id.biaoti_tv, "field 'biaoti_tv'");
    view = finder.findRequiredView(source, R.id.jindu_tv, "field 'jindu_tv'");
    target.jindu_tv = finder.castView(view, R.id.jindu_tv, "field 'jindu_tv'");
    view = finder.findRequiredView(source, R.id.zhengque_tv, "field 'zhengque_tv'");
    target.zhengque_tv = finder.castView(view, R.id.zhengque_tv, "field 'zhengque_tv'");
  }

  @Override
  public void unbind(T target) {
    // After this the holder keeps no references to its views, and reading a field gives null.
    target.weiwanchen_tv = null;
    target.cuowu_tv = null;
    target.biaoti_tv = null;
    target.jindu_tv = null;
    target.zhengque_tv = null;
  }
}

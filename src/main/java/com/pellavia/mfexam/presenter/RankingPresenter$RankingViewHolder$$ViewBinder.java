/*
 * Connects a ranking list row to its holder. bind requires the rank text, name text and avatar
 * views by id in the row view and casts each to its field type, the avatar to SimpleDraweeView;
 * unbind nulls the three fields so the holder drops the views.
 */
package com.pellavia.mfexam.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellavia.mfexam.R;

public class RankingPresenter$RankingViewHolder$$ViewBinder<T extends RankingPresenter.RankingViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.paiming_tv, "field 'paiming_tv'");
    target.paiming_tv = finder.castView(view, R.id.paiming_tv, "field 'paiming_tv'");
    view = finder.findRequiredView(source, R.id.mingzi_tv, "field 'mingzi_tv'");
    target.mingzi_tv = finder.castView(view, R.id.mingzi_tv, "field 'mingzi_tv'");
    view = finder.findRequiredView(source, R.id.touxiang_img, "field 'touxiang'");
    target.touxiang = finder.<SimpleDraweeView>castView(view, R.id.touxiang_img, "field 'touxiang'");
  }

  /**
   * Clears the fields set in bind.
   */
  @Override public void unbind(T target) {
    target.paiming_tv = null;
    target.mingzi_tv = null;
    target.touxiang = null;
  }
}

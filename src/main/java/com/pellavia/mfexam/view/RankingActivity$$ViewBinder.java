/*
 * Binder for RankingActivity. It stores the title bar, a loading view, the ranking list and three
 * views for the current user's own entry in the activity's fields. It routes back_img clicks to
 * onClick. The activity must not touch these fields before bind or after unbind.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.mfexam.R;

public class RankingActivity$$ViewBinder<T extends com.pellavia.mfexam.view.RankingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.charp_loading, "field 'charp_loading'");
    // castView converts the view to whatever type the activity declares for charp_loading.
    target.charp_loading = finder.castView(view, R.id.charp_loading, "field 'charp_loading'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // The three mine_ views hold the user's own avatar, name and rank, separate from the list
    // rows.
    view = finder.findRequiredView(source, R.id.mine_img, "field 'mine_img'");
    target.mine_img = finder.castView(view, R.id.mine_img, "field 'mine_img'");
    view = finder.findRequiredView(source, R.id.mine_name, "field 'mine_name'");
    target.mine_name = finder.castView(view, R.id.mine_name, "field 'mine_name'");
    view = finder.findRequiredView(source, R.id.mine_rank, "field 'mine_rank'");
    target.mine_rank = finder.castView(view, R.id.mine_rank, "field 'mine_rank'");
    // back_img is only given a listener and is never stored.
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
    // Clears all seven fields. The back listener stays on its view.
    target.title = null;
    target.right = null;
    target.charp_loading = null;
    target.recyclerview = null;
    target.mine_img = null;
    target.mine_name = null;
    target.mine_rank = null;
  }
}

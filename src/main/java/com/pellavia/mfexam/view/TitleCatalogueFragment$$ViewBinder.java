/*
 * Binds the fragment's single EasyRecyclerView from R.id.recyclerview and clears it again in
 * unbind; findRequiredView fails at bind time if the layout lacks that id.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.R;

public class TitleCatalogueFragment$$ViewBinder<T extends com.pellavia.mfexam.view.TitleCatalogueFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerview = null;
  }
}

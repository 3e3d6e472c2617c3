/*
 * Butter Knife binder for BuyedBooksActivity. bind copies four required views, looked up by id and
 * cast, into the target's fields, including the LoadingLayout book_load, and hooks back_img to the
 * debounced onClick. unbind sets those four fields back to null.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.mfexam.R;

public class BuyedBooksActivity$$ViewBinder<T extends BuyedBooksActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.right, "field 'right'");
        target.right = finder.castView(view, R.id.right, "field 'right'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // castView fails if the view with id book_load is not a LoadingLayout, so the layout must
        // declare it with that type.
        view = finder.findRequiredView(source, R.id.book_load, "field 'book_load'");
        target.book_load = finder.castView(view, R.id.book_load, "field 'book_load'");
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
        target.right = null;
        target.recyclerview = null;
        target.title = null;
        target.book_load = null;
    }
}

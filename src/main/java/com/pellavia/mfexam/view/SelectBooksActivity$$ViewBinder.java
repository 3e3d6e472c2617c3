/*
 * Wires the views of a SelectBooksActivity once its layout exists. bind looks up four required
 * views by id and casts each into the matching target field. It then attaches a debouncing click
 * listener to the back image that forwards the clicked view to the target's onClick. unbind clears
 * only those four fields and leaves the listener in place, so bind must have run before any of the
 * fields are used.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.mfexam.R;

public class SelectBooksActivity$$ViewBinder<T extends SelectBooksActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.right, "field 'right'");
        target.right = finder.castView(view, R.id.right, "field 'right'");
        view = finder.findRequiredView(source, R.id.book_load, "field 'book_load'");
        target.book_load = finder.castView(view, R.id.book_load, "field 'book_load'");
        // The back image gets no field: it is looked up only to hold the listener, and the
        // description names the method rather than a field.
        view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls exactly the fields that bind assigned, so the activity stops holding those view
     * objects after unbinding.
     */
    @Override public void unbind(T target) {
        target.title = null;
        target.recyclerview = null;
        target.right = null;
        target.book_load = null;
    }
}

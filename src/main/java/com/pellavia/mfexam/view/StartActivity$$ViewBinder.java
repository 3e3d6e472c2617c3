/*
 * Binds a StartActivity's image and pager views from their required ids into the target's fields,
 * and unbind clears both fields. No click listeners are attached here, so any handling of those
 * views is set up by the activity itself.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;

import com.pellavia.mfexam.R;

public class StartActivity$$ViewBinder<T extends StartActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    }

    @Override public void unbind(T target) {
        target.image = null;
        target.pager = null;
    }
}

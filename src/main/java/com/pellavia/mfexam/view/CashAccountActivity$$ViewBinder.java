/*
 * Butter Knife binder for CashAccountActivity. bind looks up four required views by id and casts
 * them into target fields. It then gives five clickable views (back_img, item1, chongzhi_ll,
 * tixian_ll, item2) debounced listeners that all call the same onClick, which dispatches on view
 * id. unbind clears the four fields only.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.mfexam.R;

public class CashAccountActivity$$ViewBinder<T extends CashAccountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view with id yue_tv is stored in the field cyue_tv. The description names the field,
        // so a missing view is reported as 'cyue_tv', not 'yue_tv'.
        view = finder.findRequiredView(source, R.id.yue_tv, "field 'cyue_tv'");
        target.cyue_tv = finder.castView(view, R.id.yue_tv, "field 'cyue_tv'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.right, "field 'right'");
        target.right = finder.castView(view, R.id.right, "field 'right'");
        view = finder.findRequiredView(source, R.id.jine, "field 'jine'");
        target.jine = finder.castView(view, R.id.jine, "field 'jine'");
        view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Click-only views use the description "method 'onClick'", so a missing one is reported
        // against the method rather than a field.
        view = finder.findRequiredView(source, R.id.item1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.chongzhi_ll, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tixian_ll, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.item2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.cyue_tv = null;
        target.title = null;
        target.right = null;
        target.jine = null;
    }
}

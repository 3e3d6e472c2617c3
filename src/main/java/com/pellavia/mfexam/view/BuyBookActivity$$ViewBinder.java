/*
 * Butter Knife binder for BuyBookActivity. bind fetches each required view by id from the source
 * and casts it into one of eight target fields. It then attaches a debounced listener to back_img,
 * uhj_ll and quedingzhifu_tv, and each one forwards to the single onClick, which tells them apart
 * by view id. unbind nulls the eight fields but leaves the listeners on the views.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.mfexam.R;

public class BuyBookActivity$$ViewBinder<T extends BuyBookActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the activity's layout, and it uses the
        // quoted description in its error, so every id listed here must exist there.
        view = finder.findRequiredView(source, R.id.youhuijuan_tv, "field 'youhuijuan_tv'");
        target.youhuijuan_tv = finder.castView(view, R.id.youhuijuan_tv, "field 'youhuijuan_tv'");
        view = finder.findRequiredView(source, R.id.right, "field 'right'");
        target.right = finder.castView(view, R.id.right, "field 'right'");
        view = finder.findRequiredView(source, R.id.xuanzhe_img, "field 'xuanzhe_img'");
        target.xuanzhe_img = finder.castView(view, R.id.xuanzhe_img, "field 'xuanzhe_img'");
        view = finder.findRequiredView(source, R.id.timu_shu, "field 'timu_shu'");
        target.timu_shu = finder.castView(view, R.id.timu_shu, "field 'timu_shu'");
        view = finder.findRequiredView(source, R.id.shuoming_tv, "field 'shuoming_tv'");
        target.shuoming_tv = finder.castView(view, R.id.shuoming_tv, "field 'shuoming_tv'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.money_num_tv2, "field 'money_num_tv2'");
        target.money_num_tv2 = finder.castView(view, R.id.money_num_tv2, "field 'money_num_tv2'");
        view = finder.findRequiredView(source, R.id.money_num_tv1, "field 'money_num_tv1'");
        target.money_num_tv1 = finder.castView(view, R.id.money_num_tv1, "field 'money_num_tv1'");
        // The three click targets are not kept in fields; the local view variable is reused for
        // each lookup.
        view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.uhj_ll, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap on this button calls onClick once.
        view = finder.findRequiredView(source, R.id.quedingzhifu_tv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.youhuijuan_tv = null;
        target.right = null;
        target.xuanzhe_img = null;
        target.timu_shu = null;
        target.shuoming_tv = null;
        target.title = null;
        target.money_num_tv2 = null;
        target.money_num_tv1 = null;
    }
}

/*
 * Binds the views of a SettingActivity. bind finds four required views by id and casts them into
 * the target's right, textView4, textView3 and title fields. It then attaches debouncing click
 * listeners to five more ids, the logout text, the back image and three item rows, and each
 * listener forwards the clicked view to the target's single onClick. unbind clears only the four
 * fields and leaves the listeners on their views.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.mfexam.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run in order and the first missing id stops binding, so fields assigned before it
     * stay set while the later ones stay unassigned.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.right, "field 'right'");
        target.right = finder.castView(view, R.id.right, "field 'right'");
        view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
        target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
        view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
        target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // Each listener passes on the clicked view itself, so the target's onClick tells the five
        // sources apart by view id; an id wired here with no matching case there makes the click
        // do nothing.
        view = finder.findRequiredView(source, R.id.exit_denlu_tv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.item2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.item3, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.item4, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Mirrors the four field assignments in bind; the five click targets have no fields to clear.
     */
    @Override public void unbind(T target) {
        target.right = null;
        target.textView4 = null;
        target.textView3 = null;
        target.title = null;
    }
}

/*
 * Binds the seven views of the MineErrorTwoViewHolder row into its package-private fields, and
 * unbind clears the same seven fields. bind finds each id in source through the Finder and casts
 * it to the field's declared type. After unbind, the holder must be bound again before its views
 * are used.
 */
package com.pellavia.mfexam.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pellavia.mfexam.R;

/**
 * Wires each layout id to its field.
 */
public class MineErrorTwoViewHolder$$ViewBinder<T extends MineErrorTwoViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The quoted text names the field in the error that ButterKnife raises when an id is
		// missing, so a layout without one of these ids fails at bind time.
		view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
		target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
		view = finder.findRequiredView(source, R.id.book_name_tv2, "field 'nameTv'");
		target.nameTv = finder.castView(view, R.id.book_name_tv2, "field 'nameTv'");
		// tiao2 goes to lowerLineTv and tiao to upperLineTv, and the holder hides lowerLineTv for
		// the last child of a group.
		view = finder.findRequiredView(source, R.id.tiao2, "field 'lowerLineTv'");
		target.lowerLineTv = finder.castView(view, R.id.tiao2, "field 'lowerLineTv'");
		view = finder.findRequiredView(source, R.id.tiao, "field 'upperLineTv'");
		target.upperLineTv = finder.castView(view, R.id.tiao, "field 'upperLineTv'");
		view = finder.findRequiredView(source, R.id.progressBar1, "field 'bar'");
		target.bar = finder.castView(view, R.id.progressBar1, "field 'bar'");
		view = finder.findRequiredView(source, R.id.textView1, "field 'totalTv'");
		target.totalTv = finder.castView(view, R.id.textView1, "field 'totalTv'");
		view = finder.findRequiredView(source, R.id.textView11, "field 'doneCountTv'");
		target.doneCountTv = finder.castView(view, R.id.textView11, "field 'doneCountTv'");
	}

	@Override
	public void unbind(T target) {
		// Nulling the fields drops the holder's references to the row's views.
		target.imageView2 = null;
		target.nameTv = null;
		target.lowerLineTv = null;
		target.upperLineTv = null;
		target.bar = null;
		target.totalTv = null;
		target.doneCountTv = null;
	}
}

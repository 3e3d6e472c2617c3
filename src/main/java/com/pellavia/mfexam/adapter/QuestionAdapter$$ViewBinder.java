/*
 * Fills the sixteen view fields of QuestionAdapter from one inflated question page, and unbind
 * clears them again. The target is the adapter itself, not a per-page holder, so each bind call
 * overwrites every field with the views of the page passed as source. QuestionAdapter calls it
 * from getView and from setPrimaryItem. Whichever call ran last decides which page the note and
 * analysis methods change.
 */
package com.pellavia.mfexam.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.R;

public class QuestionAdapter$$ViewBinder<T extends QuestionAdapter> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// view only carries each found view from findRequiredView into castView, and it is reused
		// for every lookup.
		View view;
		view = finder.findRequiredView(source, R.id.right_key, "field 'rightKeyTv'");
		target.rightKeyTv = finder.castView(view, R.id.right_key, "field 'rightKeyTv'");
		// castView converts to the field's declared type, so subject_tv must be a WebView in the
		// page layout or bind fails here.
		view = finder.findRequiredView(source, R.id.subject_tv, "field 'titleWv'");
		target.titleWv = finder.castView(view, R.id.subject_tv, "field 'titleWv'");
		// recyclerview must be an EasyRecyclerView, because QuestionAdapter sets its layout
		// manager and adapter straight after binding.
		view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
		target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
		view = finder.findRequiredView(source, R.id.textjiexi, "field 'analysisTextTv'");
		target.analysisTextTv = finder.castView(view, R.id.textjiexi, "field 'analysisTextTv'");
		view = finder.findRequiredView(source, R.id.you_key, "field 'youKeyTv'");
		target.youKeyTv = finder.castView(view, R.id.you_key, "field 'youKeyTv'");
		view = finder.findRequiredView(source, R.id.biji_linear, "field 'noteGroupLL'");
		target.noteGroupLL = finder.castView(view, R.id.biji_linear, "field 'noteGroupLL'");
		view = finder.findRequiredView(source, R.id.jiexi_liear, "field 'analysisGroupLL'");
		target.analysisGroupLL = finder.castView(view, R.id.jiexi_liear, "field 'analysisGroupLL'");
		view = finder.findRequiredView(source, R.id.label_tv, "field 'labelTv'");
		target.labelTv = finder.castView(view, R.id.label_tv, "field 'labelTv'");
		view = finder.findRequiredView(source, R.id.total_tv, "field 'countTv'");
		target.countTv = finder.castView(view, R.id.total_tv, "field 'countTv'");
		// The three note buttons biji_update, biji_delete and add_biji are bound here and later
		// share one click listener in QuestionAdapter.
		view = finder.findRequiredView(source, R.id.biji_update, "field 'noteUpdateTv'");
		target.noteUpdateTv = finder.castView(view, R.id.biji_update, "field 'noteUpdateTv'");
		view = finder.findRequiredView(source, R.id.daan_linear, "field 'answerGroupLL'");
		target.answerGroupLL = finder.castView(view, R.id.daan_linear, "field 'answerGroupLL'");
		view = finder.findRequiredView(source, R.id.biji_delete, "field 'deleteNoteTv'");
		target.deleteNoteTv = finder.castView(view, R.id.biji_delete, "field 'deleteNoteTv'");
		view = finder.findRequiredView(source, R.id.biji_content, "field 'noteContentTv'");
		target.noteContentTv = finder.castView(view, R.id.biji_content, "field 'noteContentTv'");
		view = finder.findRequiredView(source, R.id.current_tv, "field 'indexTv'");
		target.indexTv = finder.castView(view, R.id.current_tv, "field 'indexTv'");
		view = finder.findRequiredView(source, R.id.jiexi_content_tv, "field 'analysisContentTv'");
		target.analysisContentTv = finder.castView(view, R.id.jiexi_content_tv, "field 'analysisContentTv'");
		// All sixteen lookups are required, so a page layout that lacks any one of these ids makes
		// the whole bind fail.
		view = finder.findRequiredView(source, R.id.add_biji, "field 'addNoteTv'");
		target.addNoteTv = finder.castView(view, R.id.add_biji, "field 'addNoteTv'");
	}

	@Override
	public void unbind(T target) {
		// After unbind, the adapter's setData and note methods would dereference null fields until
		// bind runs again.
		target.rightKeyTv = null;
		target.titleWv = null;
		target.recyclerview = null;
		target.analysisTextTv = null;
		target.youKeyTv = null;
		target.noteGroupLL = null;
		target.analysisGroupLL = null;
		target.labelTv = null;
		target.countTv = null;
		target.noteUpdateTv = null;
		target.answerGroupLL = null;
		target.deleteNoteTv = null;
		target.noteContentTv = null;
		target.indexTv = null;
		target.analysisContentTv = null;
		target.addNoteTv = null;
	}
}

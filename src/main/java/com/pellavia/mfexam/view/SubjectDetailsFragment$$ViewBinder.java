/*
 * Attaches the sixteen view fields of SubjectDetailsFragment to views found in a source hierarchy,
 * and detaches them again. bind looks up each id with findRequiredView and then assigns it to the
 * matching field through castView. unbind nulls the same sixteen fields. The fields can be read
 * only between the two calls: before bind and after unbind they are null.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.R;

/**
 * The type parameter lets one binder serve SubjectDetailsFragment or any subclass. It writes the
 * target's fields directly, so those fields must be visible from this package, which is why the
 * fragment declares them package-private.
 */
public class SubjectDetailsFragment$$ViewBinder<T extends com.pellavia.mfexam.view.SubjectDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and holds each view only until it is cast into its
    // field.
    View view;
    // A required lookup fails when the id is absent from source, and the quoted field description
    // names the binding in that failure report.
    view = finder.findRequiredView(source, R.id.biji_delete, "field 'deleteNoteTv'");
    // castView converts the found view to the type of the field being assigned, so a layout view
    // of another type fails here, naming the same field.
    target.deleteNoteTv = finder.castView(view, R.id.biji_delete, "field 'deleteNoteTv'");
    view = finder.findRequiredView(source, R.id.right_key, "field 'rightKeyTv'");
    target.rightKeyTv = finder.castView(view, R.id.right_key, "field 'rightKeyTv'");
    view = finder.findRequiredView(source, R.id.daan_linear, "field 'answerGroupLL'");
    target.answerGroupLL = finder.castView(view, R.id.daan_linear, "field 'answerGroupLL'");
    view = finder.findRequiredView(source, R.id.textjiexi, "field 'analysisTextTv'");
    target.analysisTextTv = finder.castView(view, R.id.textjiexi, "field 'analysisTextTv'");
    view = finder.findRequiredView(source, R.id.label_tv, "field 'labelTv'");
    target.labelTv = finder.castView(view, R.id.label_tv, "field 'labelTv'");
    view = finder.findRequiredView(source, R.id.biji_content, "field 'noteContentTv'");
    target.noteContentTv = finder.castView(view, R.id.biji_content, "field 'noteContentTv'");
    view = finder.findRequiredView(source, R.id.jiexi_liear, "field 'analysisGroupLL'");
    target.analysisGroupLL = finder.castView(view, R.id.jiexi_liear, "field 'analysisGroupLL'");
    view = finder.findRequiredView(source, R.id.you_key, "field 'youKeyTv'");
    target.youKeyTv = finder.castView(view, R.id.you_key, "field 'youKeyTv'");
    view = finder.findRequiredView(source, R.id.current_tv, "field 'indexTv'");
    target.indexTv = finder.castView(view, R.id.current_tv, "field 'indexTv'");
    // The recyclerview is bound as a plain view here; the fragment sets its layout manager and
    // adapter later.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.subject_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.jiexi_content_tv, "field 'analysisContentTv'");
    target.analysisContentTv = finder.castView(view, R.id.jiexi_content_tv, "field 'analysisContentTv'");
    view = finder.findRequiredView(source, R.id.total_tv, "field 'countTv'");
    target.countTv = finder.castView(view, R.id.total_tv, "field 'countTv'");
    view = finder.findRequiredView(source, R.id.add_biji, "field 'addNoteTv'");
    target.addNoteTv = finder.castView(view, R.id.add_biji, "field 'addNoteTv'");
    view = finder.findRequiredView(source, R.id.biji_update, "field 'noteUpdateTv'");
    target.noteUpdateTv = finder.castView(view, R.id.biji_update, "field 'noteUpdateTv'");
    view = finder.findRequiredView(source, R.id.biji_linear, "field 'noteGroupLL'");
    target.noteGroupLL = finder.castView(view, R.id.biji_linear, "field 'noteGroupLL'");
  }

  @Override
  public void unbind(T target) {
    // Only the fragment's references are cleared, so it no longer holds views from a discarded
    // layout; the views themselves are not touched.
    target.deleteNoteTv = null;
    target.rightKeyTv = null;
    target.answerGroupLL = null;
    target.analysisTextTv = null;
    target.labelTv = null;
    target.noteContentTv = null;
    target.analysisGroupLL = null;
    target.youKeyTv = null;
    target.indexTv = null;
    target.recyclerview = null;
    target.titleTv = null;
    target.analysisContentTv = null;
    target.countTv = null;
    target.addNoteTv = null;
    target.noteUpdateTv = null;
    target.noteGroupLL = null;
  }
}

/*
 * Binds HtmlActivity's title, right label, progress bar, WebView and the RelativeLayout that holds
 * it. It sends back_img clicks to target.onClick. unbind clears all five fields. HtmlActivity's
 * onDestroy uses webContent and mWeb, so those two must be bound before it runs.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.mfexam.R;

public class HtmlActivity$$ViewBinder<T extends HtmlActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.<TextView>castView(view, R.id.right, "field 'right'");
    // webContent is the WebView's parent; HtmlActivity.onDestroy removes mWeb from it before
    // destroying the WebView.
    view = finder.findRequiredView(source, R.id.webContent, "field 'webContent'");
    target.webContent = finder.<RelativeLayout>castView(view, R.id.webContent, "field 'webContent'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.title, "field 'title'");
    // The id id_progress fills field load and id_web fills field mWeb. Field names and ids differ,
    // so the two must be kept in sync by hand.
    view = finder.findRequiredView(source, R.id.id_progress, "field 'load'");
    target.load = finder.<ProgressBar>castView(view, R.id.id_progress, "field 'load'");
    view = finder.findRequiredView(source, R.id.id_web, "field 'mWeb'");
    target.mWeb = finder.<WebView>castView(view, R.id.id_web, "field 'mWeb'");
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
    // Nulls all five references; the back_img listener is left on its view.
    target.right = null;
    target.webContent = null;
    target.title = null;
    target.load = null;
    target.mWeb = null;
  }
}

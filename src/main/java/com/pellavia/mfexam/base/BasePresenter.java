/*
 * Base presenter that holds an optional model, its view and the Rx subscriptions it starts, and
 * cancels them all in onDestroy.
 */
package com.pellavia.mfexam.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<M, V> {
    protected M mModel;
    protected V mRootView;
    private CompositeSubscription mCompositeSubscription;

    public BasePresenter(V rootView) {
        this.mRootView = rootView;
    }

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    protected void addSubscrebe(Subscription subscription) {
        // Created on first use, so a presenter that never subscribes has nothing to cancel.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    public void onDestroy() {
        if (mCompositeSubscription != null) {
            // The composite is kept after this, and RxJava cancels anything added to it later
            // right away, so work started after onDestroy never runs.
            mCompositeSubscription.unsubscribe();
        }
    }
}

/*
 * Contract for feedback: the presenter gets the text through getEditText when committing.
 */
package com.pellavia.mfexam.contract;

public interface FeedbackContract {
    interface View extends BaseView {
        String getEditText();
    }

    interface Presenter {
        void commit();
    }
}

/*
 * Couples a StudyLoding list screen with its presenter, which builds the adapter from a Context
 * and loads data with an isRefresh flag.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.presenter.StudyLodingPresenter;

public interface StudyLodingContract {
    interface View extends BaseView {
        void setAdapter(StudyLodingPresenter.StudyLodingAdapter adapter);
    }

    interface Presenter {
        void initAdapter(Context context);
        void getData(boolean isRefresh);
    }
}

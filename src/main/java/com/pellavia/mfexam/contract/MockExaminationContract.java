/*
 * Contract for mock exam papers: getPaper fills the list, and the delete dialog is given the
 * paper's catname and a CallBack.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.presenter.MockExaminationPresenter;
import com.pellavia.mfexam.progress.CallBack;

public interface MockExaminationContract {
    interface View extends BaseView {
        void showProgressLoding();
        void hideProgressLoding();
        void showEmpty();
        void setAdapter(MockExaminationPresenter.MockExaminationAdapter adapter);
        void showDeleteDialog(String catname, CallBack back);
    }

    interface Presenter {
        void initAdapter(Context context);
        void getPaper(boolean isRefresh);
    }
}

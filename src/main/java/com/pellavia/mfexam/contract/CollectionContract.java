/*
 * Contract for saved questions: an adapter-backed list with loading and empty states, and a delete
 * dialog that is given a CallBack.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.presenter.CollectionPresenter;
import com.pellavia.mfexam.progress.CallBack;

public interface CollectionContract {
    interface View extends BaseView {
        void showProgressLoding();
        void hideProgressLoding();
        void showEmpty();
        void showDeleteDialog(CallBack back);
        void setAdapter(CollectionPresenter.CollectionAdapter adapter);
    }

    interface Presenter {
        void initAdapter(Context context);
        void getData(boolean isRefresh);
    }
}

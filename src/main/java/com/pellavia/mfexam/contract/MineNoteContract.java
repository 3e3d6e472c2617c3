/*
 * Contract for the user's notes: a list filled by getNotes, with loading and empty states and a
 * delete dialog that receives a CallBack.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.presenter.MineNotePresenter;
import com.pellavia.mfexam.progress.CallBack;

public interface MineNoteContract {
    interface View extends BaseView {
        void showProgressLoding();
        void hideProgressLoding();
        void showEmpty();
        void showDeleteDialog(CallBack back);
        void setAdapter(MineNotePresenter.MineNoteAdapter adapter);
    }

    interface Presenter {
        void initAdapter(Context context);
        void getNotes(boolean isRefresh);
    }
}

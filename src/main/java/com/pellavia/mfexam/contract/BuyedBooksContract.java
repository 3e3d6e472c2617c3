/*
 * Contract for the purchased-books list, where the view can show an empty state instead of the
 * list.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.presenter.BuyedBooksPresenter;

public interface BuyedBooksContract {
    interface View extends BaseView {
        void setAdapter(BuyedBooksPresenter.BuyedBooksAdapter adapter);
        void showEmpty();
    }

    interface Presenter {
        void initAdapter(Context context);
        void getData();
    }
}

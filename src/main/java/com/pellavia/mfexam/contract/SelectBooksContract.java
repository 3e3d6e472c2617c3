/*
 * Couples a book-selection screen with its presenter: initAdapter builds the adapter and hands it
 * to the view, getBooks loads the books, and the view can show an empty state.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.presenter.SelectBooksPresenter;

public interface SelectBooksContract {
    interface View extends BaseView {
        void setAdapter(SelectBooksPresenter.SelectBooksAdapter adapter);
        void showEmpty();
    }

    interface Presenter {
        void initAdapter(Context context);
        void getBooks();
    }
}

/*
 * Couples a search screen with its presenter: the presenter builds an adapter and hands it to the
 * view. On each search it reads the view's search text with an isRefresh flag, while the view
 * shows loading or empty states.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.presenter.SearchPresenter;

public interface SearchContract {
    interface View extends BaseView {
        String getSearchText();
        void showProgressLoading();
        void hideProgressLoading();
        void showEmpty();
        void setAdapter(SearchPresenter.SearchAdapter adapter);
    }

    interface Presenter {
        void initAdapter(Context context);
        void search(boolean isRefresh);
    }
}

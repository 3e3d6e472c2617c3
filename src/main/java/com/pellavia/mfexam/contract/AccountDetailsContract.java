/*
 * Contract between the account-details screen and its presenter: the presenter creates the
 * adapter, passes it through setAdapter, and fills it with getData.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.presenter.AccountDetailsPresenter;

public interface AccountDetailsContract {
    interface View extends BaseView {
        void setAdapter(AccountDetailsPresenter.AccountDetailsAdapter adapter);
    }

    interface Presenter {
        void initAdapter(Context context);
        void getData(boolean isRefresh);
    }
}

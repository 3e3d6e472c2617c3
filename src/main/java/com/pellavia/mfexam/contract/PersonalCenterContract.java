/*
 * Contract for the personal centre: the presenter builds the menu adapter and hands it to the
 * view.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.presenter.PersonalCenterPresenter;

public interface PersonalCenterContract {

    interface View extends BaseView {
        void setAdapter(PersonalCenterPresenter.PersonalCenterAdapter adapter);
    }

    interface Presenter {
        void initAdapter(Context context);
    }
}

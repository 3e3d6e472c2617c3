/*
 * Contract for one coupon page: the presenter creates its list adapter and fills it with getData.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.presenter.CouponFPresenter;

public interface CouponFContract {
    interface View extends BaseView {
        void setAdapter(CouponFPresenter.CouponAdapter adapter);
    }

    interface Presenter {
        void initAdapter(Context context);
        void getData(boolean isRefresh);
    }
}

/*
 * Contract for the coupon screen; the presenter builds a fragment pager adapter from the given
 * FragmentManager.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public interface CouponContract {
    interface View extends BaseView {
        void setAdapter(FragmentPagerAdapter adapter);
    }

    interface Presenter {
        void initAdapter(Context context, FragmentManager manager);
    }
}

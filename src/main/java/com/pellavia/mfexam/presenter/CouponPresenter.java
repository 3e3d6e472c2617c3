/*
 * Builds the four-tab coupon pager: all, unused, used and expired. Each page is a CouponFragment
 * created with its tab position as the coupon type and with the isBuy flag from the launching
 * intent, so the tab order decides the type value each fragment requests.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.CouponContract;
import com.pellavia.mfexam.view.CouponFragment;

public class CouponPresenter extends BasePresenter<BaseModel, CouponContract.View>
        implements CouponContract.Presenter {
    private static final String[] TITLES = new String[]{"全部", "未使用", "已使用", "已过期"};
    private boolean isBuy;

    public CouponPresenter(CouponContract.View view, Intent intent) {
        super(view);
        isBuy = intent.getBooleanExtra("boolean", false);
    }

    @Override
    public void initAdapter(Context context, FragmentManager manager) {
        mRootView.setAdapter(new FragmentPagerAdapter(manager) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 to 3 is passed straight through as the fragment's coupon type.
                return CouponFragment.instance(position, isBuy);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
    }
}

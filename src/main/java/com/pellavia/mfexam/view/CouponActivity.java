/*
 * Coupon screen: a tab strip above a ViewPager whose fragment pages come from CouponPresenter,
 * plus a back button that closes the activity. The title is fixed and the right-hand text is
 * hidden. initData asks the presenter to build the adapter from the support fragment manager, and
 * setAdapter then connects the pager and the tabs. Both showLoading and hideLoading do nothing
 * here, so the pages show their own loading state.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.CouponContract;
import com.pellavia.mfexam.presenter.CouponPresenter;
import com.pellavia.mfexam.weight.PagerSlidingTabStrip;
import com.pellavia.mfexam.weight.StatusBarUtil;

public class CouponActivity extends BaseActivity<CouponPresenter> implements CouponContract.View{


    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @Bind(R.id.right)
    TextView right;

    /**
     * back_img is the only id handled, so the switch either finishes the activity or does nothing.
     */
    @OnClick({R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        GUtils.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initPresenter() {
        mPresenter = new CouponPresenter(this, getIntent());
    }

    @Override
    public void initView() {
        setSwipeBackEnableFalse();
        StatusBarUtil.setColor(this, ContextCompat.getColor(getContext(), R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("优惠券");
    }

    @Override
    public void initData() {
        mPresenter.initAdapter(getContext(), getSupportFragmentManager());
    }

    @Override
    public void setAdapter(FragmentPagerAdapter adapter) {
        // Up to three pages on each side of the current one stay alive, so moving between nearby
        // tabs does not rebuild their fragments.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(adapter);
        // This runs after setAdapter, so the tab strip is given a pager that already has its
        // adapter.
        tabs.setViewPager(pager);
    }
}

/*
 * One page of coupons, shown as a vertical pull-to-refresh list. Its type and a boolean flag
 * travel in the fragment arguments, and the fragment hands both to CouponFPresenter, which it
 * creates in initData. After attaching the refresh listener and requesting the adapter, initData
 * starts the first load right away with getData(true). Loading is shown with the list's own swipe
 * spinner.
 */
package com.pellavia.mfexam.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.base.BaseFragment;
import com.pellavia.mfexam.contract.CouponFContract;
import com.pellavia.mfexam.presenter.CouponFPresenter;

@SuppressLint("InflateParams")
public class CouponFragment extends BaseFragment<CouponFPresenter> implements CouponFContract.View {


    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;


    /**
     * The argument keys "COUPON_TYPE_KEY" and "boolean" are read back through the Bundle that
     * initData passes to the presenter.
     */
    public static Fragment instance(int type, boolean isBuy) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("COUPON_TYPE_KEY", type);
        bundle.putBoolean("boolean", isBuy);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected View initView() {
        // Inflating with a null parent drops the layout_* attributes on the root of layout_list,
        // which is the warning suppressed on the class.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_list, null);
    }

    @Override
    protected void initData() {
        // The presenter is created here, not earlier, so mPresenter is null until initData runs;
        // the refresh listener below is attached only after it exists.
        mPresenter = new CouponFPresenter(this, getArguments());
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(true);
            }
        });
        mPresenter.initAdapter(getContext());
        mPresenter.getData(true);
    }


    @Override
    public void showLoading() {
        // Unlike the activity's version, this also checks that the swipe layout exists before
        // reading its refreshing state.
        if (recyclerview != null && recyclerview.getSwipeToRefresh()!=null && !recyclerview.getSwipeToRefresh().isRefreshing()) {
            recyclerview.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (recyclerview != null && recyclerview.getSwipeToRefresh()!=null && recyclerview.getSwipeToRefresh().isRefreshing()) {
            recyclerview.setRefreshing(false);
        }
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
        // Finishes the host activity, not just this fragment.
        mActivity.finish();
    }

    @Override
    public void setAdapter(CouponFPresenter.CouponAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }
}

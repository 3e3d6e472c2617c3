/*
 * Delays BaseFragment's initData until the view exists and the page is visible, and runs it once
 * per created view.
 */
package com.pellavia.mfexam.base;

import android.os.Bundle;
import android.view.View;

/**
 * ViewPager 的页面：视图建好且页面可见时才加载数据（只加载一次）
 */
public abstract class BasePagerFragment<P extends BasePresenter> extends BaseFragment<P> {
    private boolean isPrepared;
    private boolean isLoaded;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super is not called, so BaseFragment's direct initData is skipped and loading only goes
        // through lazyLoad.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager may set visibility before the view exists; isPrepared then holds the load back
        // until onViewCreated.
        lazyLoad();
    }

    private void lazyLoad() {
        if (isPrepared && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        // Reset so that a rebuilt view loads again.
        isLoaded = false;
    }
}

/*
 * Base class for the app's screens. onCreate runs a fixed order of hooks that subclasses fill in,
 * and onDestroy undoes the bindings and stops the presenter's subscriptions. Each activity is
 * registered with GActivityManager from onCreate until onDestroy.
 */
package com.pellavia.mfexam.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.gutils.GActivityManager;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrInterface;

import butterknife.ButterKnife;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected P mPresenter;
    private SlidrInterface mSlidr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, while window features can still be requested.
        initWindows();
        setContentView(getLayoutId());
        // 每个界面默认可右滑返回
        mSlidr = Slidr.attach(this);
        // Binding needs the layout to be set already.
        ButterKnife.bind(this);
        GActivityManager.addActivity(this);
        // The presenter is created before initView and initData so that both can use mPresenter.
        initPresenter();
        initView();
        initData();
    }

    public void initWindows() {
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    public abstract void initData();

    public Context getContext() {
        return this;
    }

    public void setSwipeBackEnableFalse() {
        // mSlidr is only set in onCreate, so this must not be called before that.
        mSlidr.lock();
    }

    public void defultfinish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        GActivityManager.removeActivity(this);
    }
}

/*
 * Shows an expandable list of online-teaching content loaded by an OnlineTeachingPresenter.
 * initView sets up the views and listeners and asks the presenter to build the adapter, which
 * comes back through setAdapter; initData starts a load. Two separate loading indicators are
 * driven: the swipe-refresh spinner through showLoading and hideLoading, and a full-page
 * LoadingLayout with an animated image through showProgressLoding, hideProgressLoding and
 * showEmpty. Pull-to-refresh, the page's reload action and initData all call getData(true).
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.OnlineTeachingContract;
import com.pellavia.mfexam.presenter.OnlineTeachingPresenter;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;

public class OnlineTeachingActivity extends BaseActivity<OnlineTeachingPresenter> implements OnlineTeachingContract.View  {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.id_swipe_ly)
    SwipeRefreshLayout idSwipeLy;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.charp_loading)
    LoadingLayout charp_loading;
    /**
     * Taken from the loading page's image in initView and null before that, which is why the
     * page-status methods check it.
     */
    AnimationDrawable animationDrawable=null;
    /**
     * Returned by setLoadingPage and used only for the reload listener and for finding the image.
     * Status changes go through charp_loading instead.
     */
    LoadingLayout  loadingLayout;

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_teaching;
    }

    @Override
    public void initPresenter() {
        mPresenter=new OnlineTeachingPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("在线教学");
        loadingLayout=charp_loading.setLoadingPage(R.layout.define_loading_page);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getData(true);
            }
        });
        ImageView anim_imageView = (ImageView) loadingLayout.findViewById(R.id.animation_iv);
        anim_imageView.setImageResource(R.drawable.spinner);
        // The cast holds only while R.drawable.spinner is an animation-list drawable; any other
        // drawable type throws ClassCastException here.
        animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();
        idSwipeLy.setColorSchemeResources(R.color.light_blue);
        idSwipeLy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(true);
            }
        });
        // RecyclerView lays out nothing without a layout manager, so one is set before the
        // presenter builds the adapter.
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mPresenter.initAdapter(getContext());
    }

    @Override
    public void initData() {
        mPresenter.getData(true);
    }

    @Override
    public void showLoading() {
        // Fields are nulled by unbind, so a presenter callback that arrives late is ignored rather
        // than crashing.
        if (idSwipeLy != null) {
            if (!idSwipeLy.isRefreshing()) {
                // setRefreshing is posted to the view's queue so it runs after pending layout; the
                // isRefreshing check avoids queuing a second show.
                idSwipeLy.post(new Runnable() {
                    @Override
                    public void run() {
                        idSwipeLy.setRefreshing(true);
                    }
                });
            }
        }
    }

    @Override
    public void hideLoading() {
        if (idSwipeLy != null) {
            // Posted even when not refreshing yet: it then runs after a showLoading post still queued.
            idSwipeLy.post(new Runnable() {
                @Override
                public void run() {
                    idSwipeLy.setRefreshing(false);
                }
            });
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
        finish();
    }

    @Override
    public void showProgressLoding() {
        // Sets the page to LOADING only together with starting the animation, so nothing happens
        // before initView has run.
        if (animationDrawable != null) {
            animationDrawable.start();
            charp_loading.setStatus(LoadingLayout.LOADING);
        }
    }

    @Override
    public void hideProgressLoding() {
        // Acts only while the animation is running. For example, calling showEmpty after
        // hideProgressLoding has already stopped it leaves the status at SUCCESS.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            charp_loading.setStatus(LoadingLayout.SUCCESS);
        }
    }

    @Override
    public void showEmpty() {
        // Same running check as hideProgressLoding, so EMPTY replaces only an active LOADING
        // state.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            charp_loading.setStatus(LoadingLayout.EMPTY);
        }
    }

    @Override
    public void setAdapter(BaseExpandableAdapter baseExpandableAdapter) {
        recyclerview.setAdapter(baseExpandableAdapter);
    }
}

/*
 * Shows a list of videos in an EasyRecyclerView, with the data work left to VideoListPresenter.
 * Callers build the launch intent with getCIntent; initView reads the title from that intent, and
 * initPresenter hands the whole intent to the presenter. initView wires pull-to-refresh, the
 * reload page and the spinner, then asks the presenter to build an adapter, which setAdapter
 * attaches. Two loading indicators are used: the swipe-refresh spinner, and the minebiji_loading
 * page for the loading, empty and success states.
 */
package com.pellavia.mfexam.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.VideoListContract;
import com.pellavia.mfexam.presenter.VideoListPresenter;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.StatusBarUtil;

public class VideoListActivity extends BaseActivity<VideoListPresenter> implements VideoListContract.View {

    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.back_img)
    FrameLayout back_img;
    @Bind(R.id.minebiji_loading)
    LoadingLayout minebiji_loading;
    /**
     * Page returned by setLoadingPage in initView; it holds the reload listener and the spinner
     * image.
     */
    LoadingLayout loadingLayout;
    /**
     * Stays null until initView reaches the spinner setup, and the progress methods do nothing
     * while it is null.
     */
    private AnimationDrawable animationDrawable = null;


    @Override
    public void showLoading() {
        // Turns refreshing on only when it is off. It does nothing if the list or its swipe layout
        // is null, as happens after unbind nulls recyclerview.
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null && !recyclerview.getSwipeToRefresh().isRefreshing()) {
            recyclerview.setRefreshing(true);
        }
    }

    public static Intent getCIntent(Context context, @NonNull String cid, @NonNull String title) {
        Intent intent = new Intent(context, VideoListActivity.class);
        // initView reads "string" back as the title. "cid_key" is not read in this class; the
        // whole intent is passed to the presenter.
        intent.putExtra("cid_key", cid);
        intent.putExtra("string", title);
        return intent;
    }

    @Override
    public void hideLoading() {
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null && recyclerview.getSwipeToRefresh().isRefreshing()) {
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
        finish();
    }


    @Override
    public void showProgressLoding() {
        // Before initView sets animationDrawable this call does nothing, so the loading page
        // cannot be shown that early.
        if (animationDrawable != null) {
            animationDrawable.start();
            minebiji_loading.setStatus(LoadingLayout.LOADING);
        }
    }

    @Override
    public void hideProgressLoding() {
        // Acts only while the spinner is running: calling it twice, or without an earlier
        // showProgressLoding, leaves the status unchanged.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            minebiji_loading.setStatus(LoadingLayout.SUCCESS);
        }
    }

    @Override
    public void showEmpty() {
        // Uses the same running check as hideProgressLoding, so showProgressLoding followed by
        // showEmpty sets EMPTY, but showEmpty on its own leaves the page as it was.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            minebiji_loading.setStatus(LoadingLayout.EMPTY);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_minebiji;
    }

    @Override
    public void initPresenter() {
        mPresenter = new VideoListPresenter(this, getIntent());
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        // A missing "string" extra gives null, which leaves the title text empty.
        title.setText(getIntent().getStringExtra("string"));
        right.setVisibility(View.GONE);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        // Pull-to-refresh, reload and initData all call getVideos(true).
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getVideos(true);
            }
        });

        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(getContext(), R.color.login_bg), GUtils.dip2px(1.0f));


        recyclerview.addItemDecoration(itemDecoration);


        loadingLayout = minebiji_loading.setLoadingPage(R.layout.define_loading_page);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getVideos(true);
            }
        });
        ImageView anim_imageView = (ImageView) loadingLayout.findViewById(R.id.animation_iv);
        anim_imageView.setImageResource(R.drawable.spinner);
        // The cast works only while R.drawable.spinner is an AnimationDrawable; any other drawable
        // type throws a ClassCastException here.
        animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();
        mPresenter.initAdapter(getContext());
    }

    @Override
    public void initData() {
        mPresenter.getVideos(true);
    }

    @Override
    public void setAdapter(VideoListPresenter.VideoListAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }

    @OnClick(R.id.back_img)
    public void onClick(View view) {
        // Only back_img is bound to this method, so no id check is needed.
        killMyself();
    }
}

/*
 * Shows the ranking list in a pull-to-refresh recycler view, with the current user's own name,
 * rank and avatar shown above it. A RankingPresenter fetches the data and answers through the view
 * methods here. Two loading indicators are kept apart. The swipe spinner is driven by showLoading
 * and hideLoading. A full-page LoadingLayout, whose frame animation is driven by
 * showProgressLoding, hideProgressLoding and showEmpty, is the other. The first load and the
 * reload button call getRanks(true), while a pull calls getRanks(false).
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.RankingContract;
import com.pellavia.mfexam.image.FrescoImageLoader;
import com.pellavia.mfexam.presenter.RankingPresenter;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.StatusBarUtil;

/**
 * 排行榜
 */
public class RankingActivity extends BaseActivity<RankingPresenter> implements RankingContract.View {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.charp_loading)
    LoadingLayout charp_loading;
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @Bind(R.id.mine_img)
    SimpleDraweeView mine_img;
    @Bind(R.id.mine_name)
    TextView mine_name;
    @Bind(R.id.mine_rank)
    TextView mine_rank;
    /**
     * Frame animation taken from the loading page in initView. It stays null until then, and every
     * loading method checks it, so a call made before initView does nothing.
     */
    AnimationDrawable animationDrawable = null;

    @OnClick(R.id.back_img)
    public void onClick(View view) {
        killMyself();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    public void initPresenter() {
        mPresenter = new RankingPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("排行榜");
        // Swaps the default progress bar for the custom page. The call returns the layout itself,
        // so the ids below are looked up among its children, the new page included.
        LoadingLayout loadingLayout = charp_loading.setLoadingPage(R.layout.define_loading_page);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getRanks(true);
            }
        });
        ImageView anim_imageView = (ImageView) loadingLayout.findViewById(R.id.animation_iv);
        anim_imageView.setImageResource(R.drawable.spinner);
        // The cast needs R.drawable.spinner to be an animation list. The drawable is kept so that
        // the loading methods can start and stop it.
        animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getRanks(false);
            }
        });
        // Uses mPresenter, so initPresenter must have run before initView.
        mPresenter.initAdapter(getContext());
    }

    @Override
    public void initData() {
        mPresenter.getRanks(true);
    }

    @Override
    public void showLoading() {
        // Flips the spinner only when its state differs, and does nothing once recyclerview is
        // null.
        if (recyclerview != null && !recyclerview.getSwipeToRefresh().isRefreshing())
            recyclerview.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (recyclerview != null && recyclerview.getSwipeToRefresh().isRefreshing())
            recyclerview.setRefreshing(false);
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
        if (animationDrawable != null) {
            animationDrawable.start();
            charp_loading.setStatus(LoadingLayout.LOADING);
        }
    }

    @Override
    public void hideProgressLoding() {
        // Acts only while the animation runs. After showEmpty has stopped it, a later call
        // therefore leaves the EMPTY page in place instead of switching to SUCCESS.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            charp_loading.setStatus(LoadingLayout.SUCCESS);
        }
    }

    @Override
    public void showEmpty() {
        // 列表为空时 onNext 先于 onCompleted，动画仍在转
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            charp_loading.setStatus(LoadingLayout.EMPTY);
        }
    }

    @Override
    public void setMineRank(String name, String rank, String img) {
        mine_name.setText(name);
        // For rank "3" this shows 第3名.
        mine_rank.setText("第" + rank + "名");
        new FrescoImageLoader().dispalyImage(img, mine_img);
    }

    @Override
    public void setAdapter(RankingPresenter.RankingAdapter adapter) {
        // Attaches the adapter the presenter passes in; the layout manager was already set in
        // initView.
        recyclerview.setAdapter(adapter);
    }
}

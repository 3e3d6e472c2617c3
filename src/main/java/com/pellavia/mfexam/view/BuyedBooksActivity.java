/*
 * Book list screen backed by BuyedBooksPresenter, with a LoadingLayout that switches between
 * loading, success and empty states around the list. initView wires swipe-to-refresh and the
 * reload action to getData, takes the spinner animation from the custom loading page, and calls
 * initAdapter. setAdapter takes the presenter's BuyedBooksAdapter. Data is fetched in onResume
 * rather than initData, so it is requested again each time the screen comes to the front.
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

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.BuyedBooksContract;
import com.pellavia.mfexam.presenter.BuyedBooksPresenter;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.StatusBarUtil;

public class BuyedBooksActivity extends BaseActivity<BuyedBooksPresenter>
        implements BuyedBooksContract.View {

    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.book_load)
    LoadingLayout book_load;

    /**
     * This is the page returned by setLoadingPage. The spinner image lives inside it.
     */
    private LoadingLayout loadingLayout;

    @OnClick(R.id.back_img)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;
            default:
                break;
        }
    }

    /**
     * Set in initView from the spinner image; until then it is null and showLoading, hideLoading
     * and showEmpty do nothing.
     */
    private AnimationDrawable animationDrawable = null;

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the fetch while mPresenter has not been set.
        if (mPresenter != null) mPresenter.getData();
    }

    @Override
    public void showLoading() {
        if (animationDrawable != null) {
            animationDrawable.start();
            // loading status
            book_load.setStatus(LoadingLayout.LOADING);
        }
    }

    @Override
    public void hideLoading() {
        // Switches to SUCCESS only while the spinner is running, that is after a matching
        // showLoading; a second call finds it stopped and changes nothing.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            // success status
            book_load.setStatus(LoadingLayout.SUCCESS);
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
    public int getLayoutId() {
        return R.layout.activity_book_select;
    }

    @Override
    public void initPresenter() {
        mPresenter = new BuyedBooksPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("购买书籍");
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData();
            }
        });

        // Reload taps on the loading page fetch through the same getData as swipe-to-refresh.
        loadingLayout= book_load.setLoadingPage(R.layout.define_loading_page);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getData();
            }
        });

        ImageView anim_imageView = (ImageView) loadingLayout.findViewById(R.id.animation_iv);
        anim_imageView.setImageResource(R.drawable.spinner);
        // The cast requires R.drawable.spinner to inflate to an AnimationDrawable, otherwise it
        // throws ClassCastException here.
        animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();
        mPresenter.initAdapter(getContext());
    }

    @Override
    public void initData() {

    }

    @Override
    public void setAdapter(BuyedBooksPresenter.BuyedBooksAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }


    @Override
    public void showEmpty() {
        // Like hideLoading, this acts only while the spinner runs, so the empty state appears only
        // after showLoading.
        if (animationDrawable != null && animationDrawable.isRunning()){
            animationDrawable.stop();
            // empty status
            book_load.setStatus(LoadingLayout.EMPTY);
        }
    }
}

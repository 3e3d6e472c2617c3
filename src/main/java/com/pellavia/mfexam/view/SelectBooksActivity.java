/*
 * Screen that lists books from SelectBooksPresenter in a swipe-refreshable list, with a
 * LoadingLayout overlay that switches between a spinner page, the content and an empty page.
 * initView builds the list and the custom loading page, takes the spinner's AnimationDrawable, and
 * asks the presenter to create its adapter; setAdapter installs whatever adapter the presenter
 * passes in. initData starts a fetch. The presenter drives the overlay through showLoading,
 * hideLoading and showEmpty, and all three key off the shared animationDrawable field.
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
import com.pellavia.mfexam.contract.SelectBooksContract;
import com.pellavia.mfexam.presenter.SelectBooksPresenter;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.StatusBarUtil;

public class SelectBooksActivity extends BaseActivity<SelectBooksPresenter> implements SelectBooksContract.View {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.book_load)
    LoadingLayout book_load;
    /**
     * Holds the page returned by setLoadingPage, so that the reload listener and the spinner
     * lookup act on the inflated custom loading page.
     */
    private LoadingLayout loadingLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_select;
    }

    @OnClick({R.id.back_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                killMyself();
                break;
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new SelectBooksPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("书籍选择");
        // Pull-to-refresh and the loading page's reload button both call getBooks, so every reload
        // path goes through the same presenter fetch.
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getBooks();
            }
        });
        loadingLayout = book_load.setLoadingPage(R.layout.define_loading_page);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getBooks();
            }
        });
        // The spinner image sits inside the custom loading page, so it can only be found after
        // setLoadingPage has inflated that page; the cast to AnimationDrawable relies on
        // R.drawable.spinner being an animation drawable.
        ImageView anim_imageView = (ImageView) loadingLayout.findViewById(R.id.animation_iv);
        anim_imageView.setImageResource(R.drawable.spinner);
        animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();
        mPresenter.initAdapter(getContext());
    }

    /**
     * Stays null until initView assigns it, and every loading-state method checks it first, so
     * calls made before initView change nothing.
     */
    private AnimationDrawable animationDrawable = null;

    @Override
    public void initData() {
        mPresenter.getBooks();
    }

    @Override
    public void showLoading() {
        // Starts the spinner animation and switches the overlay to its loading page in the same
        // step.
        if (animationDrawable != null) {
            animationDrawable.start();
            book_load.setStatus(LoadingLayout.LOADING);
        }
    }

    @Override
    public void hideLoading() {
        // The overlay changes only while the spinner is running, so a second hideLoading, or
        // hideLoading after showEmpty, leaves the overlay as it is.
        if (animationDrawable != null) {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
                book_load.setStatus(LoadingLayout.SUCCESS);
            }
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
    public void setAdapter(SelectBooksPresenter.SelectBooksAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void showEmpty() {
        // Uses the same guard as hideLoading, so showEmpty after hideLoading has already stopped
        // the animation will not show the empty page.
        if (animationDrawable != null) {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
                book_load.setStatus(LoadingLayout.EMPTY);
            }
        }
    }
}

/*
 * Search screen that lists results in an EasyRecyclerView and shows progress in two separate ways.
 * A search starts from the search button, the keyboard's search action, pull-to-refresh or the
 * reload action of the loading page, and each of these calls mPresenter.search(true). showLoading
 * and hideLoading toggle the swipe-refresh spinner. showProgressLoading, hideProgressLoading and
 * showEmpty drive the LoadingLayout page and its frame animation. initView must run first, since
 * it builds the loading page and animation those methods depend on.
 */
package com.pellavia.mfexam.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.SearchContract;
import com.pellavia.mfexam.presenter.SearchPresenter;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.StatusBarUtil;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View {
    @Override
    public void showLoading() {
        // It only switches when the state differs, so repeated calls have no effect, and the null
        // checks let it be called before the views are bound or after they are cleared.
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null && !recyclerview.getSwipeToRefresh().isRefreshing()) {
            recyclerview.setRefreshing(true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void hideLoading() {

        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null && recyclerview.getSwipeToRefresh().isRefreshing()) {
            recyclerview.setRefreshing(false);
        }
    }

    @OnClick({R.id.back_img, R.id.search_btn_ss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;
            case R.id.search_btn_ss:
                // Hides the keyboard before starting the search, the same as the editor action
                // path does.
                GUtils.closeInputMethod(this);
                mPresenter.search(true);

                break;

        }
    }

    @Override
    public void showMessage(String msg) {
        GUtils.showShort(msg);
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
    public void showEmpty() {
        // The page is switched to EMPTY only while the animation is running. After
        // showProgressLoading followed by hideProgressLoading, a later showEmpty leaves the page
        // on SUCCESS.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            search_load.setStatus(LoadingLayout.EMPTY);
        }

    }

    @Override
    public String getSearchText() {
        // Raw field text, untrimmed and possibly empty.
        return search_et_input.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SearchPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("搜索题目");
        // The list needs a layout manager before an adapter given to setAdapter can lay out rows.
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.search(true);
            }
        });
        // setLoadingPage returns the LoadingLayout whose loading page is inflated from
        // define_loading_page; the spinner image is looked up inside it below.
        loadingLayout = search_load.setLoadingPage(R.layout.define_loading_page);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {

            @Override
            public void onReload(View v) {
                mPresenter.search(true);
            }
        });
        // animation_iv must exist in define_loading_page, otherwise findViewById returns null and
        // the next line throws.
        ImageView anim_imageView = (ImageView) loadingLayout.findViewById(R.id.animation_iv);
        anim_imageView.setImageResource(R.drawable.spinner);
        // The cast holds only if the spinner drawable is an AnimationDrawable. This field becoming
        // non-null is what enables the three progress methods below.
        animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();
        mPresenter.initAdapter(getContext());
        search_et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed by returning true; any other
                // action returns false so the default editor behaviour runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) search_et_input
                            .getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    mPresenter.search(true);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Assigned once in initView from the loading page's image and null before that, which the
     * progress methods check.
     */
    AnimationDrawable animationDrawable;

    @Override
    public void initData() {

    }

    LoadingLayout loadingLayout;


    @Override
    public void showProgressLoading() {
        // Calling start again while the animation is already running is harmless; the page is
        // still set to LOADING.
        if (animationDrawable != null) {
            animationDrawable.start();
            search_load.setStatus(LoadingLayout.LOADING);
        }
    }

    @Override
    public void hideProgressLoading() {
        // SUCCESS is set only if a progress animation was actually running, so calling this twice
        // changes the page once.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            search_load.setStatus(LoadingLayout.SUCCESS);
        }
    }

    @Override
    public void setAdapter(SearchPresenter.SearchAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }

    @Bind(R.id.search_et_input)
    EditText search_et_input;

    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.search_load)
    LoadingLayout search_load;
}

/*
 * Learning-progress screen that shows StudyLodingPresenter's adapter in a swipe-refreshable list
 * with thin dividers. Pull-to-refresh and initData both call getData(true). The presenter signals
 * progress through showLoading and hideLoading, which reuse the list's own refresh spinner rather
 * than a separate dialog. The back image closes the screen.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.StudyLodingContract;
import com.pellavia.mfexam.presenter.StudyLodingPresenter;
import com.pellavia.mfexam.weight.StatusBarUtil;

public class StudyLodingActivity extends BaseActivity<StudyLodingPresenter> implements StudyLodingContract.View {

    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;

    @OnClick(R.id.back_img)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                killMyself();
                break;
        }
    }

    @Override
    public void showLoading() {
        // Skips the call if the list or its swipe layout is absent, and only turns the spinner on
        // when it is off, so a spinner already shown by a pull is left alone.
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null && !recyclerview.getSwipeToRefresh().isRefreshing())
            recyclerview.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // Only turns the spinner off when it is running, so repeated hideLoading calls do nothing.
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null && recyclerview.getSwipeToRefresh().isRefreshing())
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
    public int getLayoutId() {
        return R.layout.activity_rate_of_learning;
    }

    @Override
    public void initPresenter() {
        mPresenter = new StudyLodingPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("学习进度");
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(true);
            }
        });

        // Draws a 1 dp divider in the login_bg color between rows, converted to pixels for the
        // current screen.
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(getContext(), R.color.login_bg), GUtils.dip2px(1));
        recyclerview.addItemDecoration(itemDecoration);

        // Passes the activity itself as context; setAdapter installs whatever adapter the
        // presenter passes into the list.
        mPresenter.initAdapter(this);
    }

    @Override
    public void initData() {
        mPresenter.getData(true);
    }

    @Override
    public void setAdapter(StudyLodingPresenter.StudyLodingAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }
}

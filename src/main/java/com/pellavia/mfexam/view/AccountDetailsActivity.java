/*
 * Account details screen whose list is driven by AccountDetailsPresenter. initView needs
 * mPresenter already set by initPresenter, because it wires the refresh listener to the presenter
 * and then calls initAdapter. The list's adapter is accepted through setAdapter. The first load in
 * initData and every swipe-to-refresh both call getData(true). The swipe spinner is driven by
 * showLoading and hideLoading.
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
import com.pellavia.mfexam.contract.AccountDetailsContract;
import com.pellavia.mfexam.presenter.AccountDetailsPresenter;

/**
 * @功能:账户明细
 */
public class AccountDetailsActivity extends BaseActivity<AccountDetailsPresenter>
        implements AccountDetailsContract.View {

    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;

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

    @Override
    public void showLoading() {
        // Starts the spinner only when the list and its swipe layout exist and it is not already
        // spinning, so repeated calls change nothing and calls after unbind do nothing.
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null
                && !recyclerview.getSwipeToRefresh().isRefreshing()) {
            recyclerview.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        // Mirror of showLoading: stops the spinner only if it is currently running.
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null
                && recyclerview.getSwipeToRefresh().isRefreshing()) {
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
    public int getLayoutId() {
        return R.layout.activity_account_details;
    }

    @Override
    public void initPresenter() {
        mPresenter = new AccountDetailsPresenter(this);
    }

    @Override
    public void initView() {
        right.setVisibility(View.GONE);
        title.setText("账户明细");
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(true);
            }
        });
        DividerDecoration dividerDecoration = new DividerDecoration(
                ContextCompat.getColor(getContext(),R.color.login_bg),
                GUtils.dip2px(1));
        recyclerview.addItemDecoration(dividerDecoration);
        // The layout manager and divider are set before the presenter is asked for its adapter,
        // and setAdapter below accepts the presenter's AccountDetailsAdapter type.
        mPresenter.initAdapter(this);
    }

    @Override
    public void initData() {
        mPresenter.getData(true);
    }

    @Override
    public void setAdapter(AccountDetailsPresenter.AccountDetailsAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }
}

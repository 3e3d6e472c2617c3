/*
 * Shows the favorites list: an EasyRecyclerView with its own pull-to-refresh, a full-page loading
 * layout, and a delete confirmation dialog. The presenter created in initPresenter drives it.
 * getData(true) is called from initData, from pull-to-refresh and from the reload button, and the
 * presenter reports back through showLoading and hideLoading for the swipe spinner,
 * showProgressLoding, hideProgressLoding and showEmpty for the page status, setAdapter for the
 * list and showDeleteDialog for confirmations. initView sets the spinner drawable that the
 * progress callbacks check.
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
import com.pellavia.mfexam.contract.CollectionContract;
import com.pellavia.mfexam.presenter.CollectionPresenter;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.weight.DeleteDialog;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.StatusBarUtil;

/**
 * 描述：收藏夹
 */
public class CollectionActivity extends BaseActivity<CollectionPresenter> implements CollectionContract.View{

    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @Bind(R.id.minebiji_loading)
    LoadingLayout minebiji_loading;
    @Bind(R.id.down)
    ImageView down;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.title)
    TextView title;

    /**
     * Holds the page returned by setLoadingPage; the reload listener and spinner image belong to
     * it rather than to minebiji_loading.
     */
    LoadingLayout loadingLayout;
    /**
     * Null until initView; each progress method checks for this, so early calls do nothing.
     */
    private AnimationDrawable animationDrawable = null;

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("我的收藏");
        // The default LinearLayoutManager gives a vertical list with the first item at the top.
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        // Pull-to-refresh uses the same getData(true) call as initData and the reload button.
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(true);
            }
        });

        loadingLayout = minebiji_loading.setLoadingPage(R.layout.define_loading_page);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getData(true);
            }
        });
        ImageView anim_imageView = (ImageView) loadingLayout.findViewById(R.id.animation_iv);
        anim_imageView.setImageResource(R.drawable.spinner);
        // The cast assumes the spinner resource is an animation list; start and stop act on this
        // drawable.
        animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();
        mPresenter.initAdapter(getContext());
    }

    @Override
    public void initData() {
        mPresenter.getData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_minebiji;
    }

    @Override
    public void initPresenter() {
        mPresenter = new CollectionPresenter(this);
    }

    @OnClick(R.id.back_img)
    public void onClick(View view) {
        killMyself();
    }

    @Override
    public void showLoading() {
        // Checks for a missing swipe view and skips when it is already refreshing. The change is
        // applied directly rather than posted, so it takes effect on the calling thread.
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null && !recyclerview.getSwipeToRefresh().isRefreshing()) {
            recyclerview.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        // Clears only while refreshing, so repeated hides do nothing.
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
        if (animationDrawable != null) {
            animationDrawable.start();
            minebiji_loading.setStatus(LoadingLayout.LOADING);
        }
    }

    @Override
    public void hideProgressLoding() {
        // Acts only while the spinner runs. For example, showProgressLoding then
        // hideProgressLoding sets SUCCESS, but hideProgressLoding on its own changes nothing.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            minebiji_loading.setStatus(LoadingLayout.SUCCESS);
        }
    }

    @Override
    public void showEmpty() {
        // Uses the same guard, so EMPTY replaces only a load still in progress.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            minebiji_loading.setStatus(LoadingLayout.EMPTY);
        }
    }

    @Override
    public void showDeleteDialog(final CallBack back){
        // The dialog is a final local so both listeners can capture it and dismiss it.
        final DeleteDialog deleteDialog = new DeleteDialog(this);
        // Each button dismisses the dialog before calling back, so any work the callback starts
        // happens with this dialog closed.
        deleteDialog.setLaterOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
                back.onSuc();
            }
        });
        deleteDialog.setCommitOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
                back.onCancle();
            }
        });
    }

    /**
     * Takes the presenter's nested adapter type, so only that adapter can fill this list.
     */
    @Override
    public void setAdapter(CollectionPresenter.CollectionAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }
}

/*
 * Shows the user's notes list as the view half of MineNoteContract, with MineNotePresenter loading
 * the notes and driving the screen through these callbacks. An EasyRecyclerView carries its own
 * swipe-to-refresh, which showLoading and hideLoading control. A full-page LoadingLayout with an
 * animated spinner covers loading, success and empty states. Pull-to-refresh, the reload button
 * and initData all call getNotes(true). Deletion goes through a DeleteDialog whose buttons report
 * back via a CallBack, and initView needs the bound fields and mPresenter to be ready.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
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
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.MineNoteContract;
import com.pellavia.mfexam.presenter.MineNotePresenter;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.weight.DeleteDialog;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.StatusBarUtil;

public class MineNoteActivity extends BaseActivity<MineNotePresenter> implements MineNoteContract.View {

    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @Bind(R.id.minebiji_loading)
    LoadingLayout minebiji_loading;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.back_img)
    FrameLayout back_img;

    //自定义加载页面对象
    LoadingLayout loadingLayout;
    //加载页面的加载动画
    private AnimationDrawable animationDrawable = null;


    @OnClick(R.id.back_img)
    public void onClick(View view) {
        killMyself();
    }


    @Override
    public void showLoading() {
        // getSwipeToRefresh can return null, so each step is guarded, and the refresh state is set
        // only when it would change.
        if (null != recyclerview && null != recyclerview.getSwipeToRefresh() && !recyclerview.getSwipeToRefresh().isRefreshing()) {
            recyclerview.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        // Mirror of showLoading: clears the spinner only while it is refreshing, and calls
        // setRefreshing directly without posting.
        if (null != recyclerview && null != recyclerview.getSwipeToRefresh() && recyclerview.getSwipeToRefresh().isRefreshing()) {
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
        return R.layout.activity_minebiji;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MineNotePresenter(this);
    }

    @Override
    public void initView() {

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));

        title.setText("我的笔记");

        right.setVisibility(View.GONE);

        //设置其布局管理器
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置SwipeRefreshLayout的颜色主题
        recyclerview.setRefreshingColorResources(R.color.light_blue);

        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getNotes(true);
            }
        });

        //通过自定义的加载页面得到加载页面的Loading 的样式
        loadingLayout = minebiji_loading.setLoadingPage(R.layout.define_loading_page);
        //重新加载监听
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getNotes(true);  //重新加载
            }
        });
        //取到设置的图片在页面上显示
        ImageView anim_imageView = (ImageView) loadingLayout.findViewById(R.id.animation_iv);
        // define_loading_page must contain animation_iv, and spinner must be a frame-animation
        // drawable, or the lookup or the cast on the next line fails.
        anim_imageView.setImageResource(R.drawable.spinner);
        animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();
        // Called after the layout manager and refresh listener are set, so a later setAdapter
        // lands on a fully configured list.
        mPresenter.initAdapter(getContext());
    }

    @Override
    public void initData() {
        mPresenter.getNotes(true);
    }

    @Override
    public void showProgressLoding() {
        // animationDrawable stays null until initView assigns it, so a call before then does
        // nothing.
        if (animationDrawable != null) {
            //得到设置的图片开启动画
            animationDrawable.start();
            //显示加载页面
            minebiji_loading.setStatus(LoadingLayout.LOADING);//显示加载页面的动画
        }
    }

    @Override
    public void hideProgressLoding() {
        // Only a running animation is stopped and switched to SUCCESS. A hide with no load in
        // progress leaves the page as it was.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            minebiji_loading.setStatus(LoadingLayout.SUCCESS);//显示加载页面成功时候界面
        }
    }

    @Override
    public void showEmpty() {
        // Shows EMPTY only when it interrupts a running load; after hideProgressLoding has stopped
        // the animation, this call has no effect.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            minebiji_loading.setStatus(LoadingLayout.EMPTY);//显示空数据界面
        }
    }

    @Override
    public void showDeleteDialog(final CallBack back) {
        // A new dialog is built for each request; back is final so both anonymous listeners can
        // reach it.
        final DeleteDialog deleteDialog = new DeleteDialog(this);
        // The later button dismisses the dialog and then reports onSuc, while the commit button
        // below dismisses it and reports onCancle. In both, the dialog is closed before the
        // callback runs.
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

    @Override
    public void setAdapter(MineNotePresenter.MineNoteAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }
}

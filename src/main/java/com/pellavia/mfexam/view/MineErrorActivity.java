/*
 * Shows the wrong-answer list screen as the view half of MineErrorContract: MineErrorPresenter
 * fetches the data and drives this activity through the show/hide, setAdapter and message
 * callbacks. Two loading indicators sit side by side: the pull-to-refresh spinner on idSwipeLy,
 * and a full-page LoadingLayout whose animated spinner also gates the success and empty states.
 * Pull-to-refresh, the reload button and initData all call getData(true). initView relies on the
 * bound fields and on mPresenter, so binding and initPresenter must already have run.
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
import com.pellavia.mfexam.contract.MineErrorContract;
import com.pellavia.mfexam.presenter.MineErrorPresenter;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;

public class MineErrorActivity extends BaseActivity<MineErrorPresenter> implements MineErrorContract.View {


    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.id_swipe_ly)
    SwipeRefreshLayout idSwipeLy;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.error_loading)
    LoadingLayout error_loading;//自定义加载页面

    //加载页面的加载动画
    AnimationDrawable animationDrawable = null;
    //自定义加载页面对象
    LoadingLayout loadingLayout;

    /**
     * 返回键
     */
    @OnClick(R.id.back_img)
    public void onClick(View view) {
        killMyself();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_mine_error_problem;
    }

    @Override
    public void initPresenter() {
        // Must be set before initView, because the reload and refresh listeners and the
        // initAdapter call all use mPresenter.
        mPresenter = new MineErrorPresenter(this);
    }

    @Override
    public void initView() {

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));

        title.setText("我的错题");

        right.setVisibility(View.GONE);

        //通过自定义的加载页面得到加载页面的Loading 的样式
        loadingLayout = error_loading.setLoadingPage(R.layout.define_loading_page);
        //重新加载监听
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getData(true);  //重新加载
            }
        });
        //取到设置的图片在页面上显示
        ImageView anim_imageView = (ImageView) loadingLayout.findViewById(R.id.animation_iv);
        // The page returned by setLoadingPage must contain animation_iv; otherwise findViewById
        // returns null and this call throws.
        anim_imageView.setImageResource(R.drawable.spinner);
        // The cast needs R.drawable.spinner to be a frame-animation drawable, or a
        // ClassCastException stops initView; until this line runs the field stays null.
        animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();

        //设置进度条上的颜色
        idSwipeLy.setColorSchemeResources(R.color.light_blue);

        //下拉刷新监听
        idSwipeLy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(true);
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Runs last, so the vertical, non-reversed layout manager is already in place when an
        // adapter arrives through setAdapter.
        mPresenter.initAdapter(getContext());
    }

    @Override
    public void initData() {
        mPresenter.getData(true);
    }

    @Override
    public void showLoading() {
        // Skips the post while a refresh is already showing. post queues the change on the UI
        // thread, so it takes effect after the current layout pass.
        if (idSwipeLy != null && !idSwipeLy.isRefreshing()) {
            idSwipeLy.post(new Runnable() {
                @Override
                public void run() {
                    idSwipeLy.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void hideLoading() {
        // Unlike showLoading there is no isRefreshing check, so the false state is posted on every
        // call.
        if (idSwipeLy != null) {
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
    public void setAdapter(BaseExpandableAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void showProgressLoding() {
        // animationDrawable is null until initView has run, so calls made earlier are ignored.
        if (animationDrawable != null) {
            //得到设置的图片开启动画
            animationDrawable.start();
            //显示加载页面
            error_loading.setStatus(LoadingLayout.LOADING);//显示加载页面的动画
        }
    }

    @Override
    public void hideProgressLoding() {
        // Acts only while the spinner animation runs. A hide without a preceding
        // showProgressLoding leaves the page status unchanged.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            error_loading.setStatus(LoadingLayout.SUCCESS);//显示加载页面成功时候界面
        }
    }

    @Override
    public void showEmpty() {
        // Uses the same gate as hideProgressLoding: EMPTY appears only when it replaces a running
        // full-page load. For example, show then showEmpty switches the page to EMPTY, but a
        // second showEmpty finds the animation stopped and does nothing.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            error_loading.setStatus(LoadingLayout.EMPTY);//显示空数据界面
        }
    }
}

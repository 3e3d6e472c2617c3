/*
 * Lists mock exam papers as the view half of MockExaminationContract, with
 * MockExaminationPresenter fetching papers and steering the screen through these callbacks. It
 * reuses the notes layout and its two indicators: the EasyRecyclerView's refresh spinner, and the
 * full-page LoadingLayout with an animated spinner for loading, success and empty states. initData
 * is empty; onResume calls getPaper(true), so the list reloads each time the screen returns to the
 * foreground. Pull-to-refresh and the reload button call getPaper(true) too. Deleting a paper
 * record is confirmed by an AlertDialog that reports to a CallBack.
 */
package com.pellavia.mfexam.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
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
import com.pellavia.mfexam.contract.MockExaminationContract;
import com.pellavia.mfexam.presenter.MockExaminationPresenter;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.StatusBarUtil;

public class MockExaminationActivity extends BaseActivity<MockExaminationPresenter> implements MockExaminationContract.View {

    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @Bind(R.id.back_img)
    FrameLayout back_img;
    @Bind(R.id.minebiji_loading)
    LoadingLayout minebiji_loading;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;

    //加载页面的加载动画
    private AnimationDrawable animationDrawable = null;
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
    public void showLoading() {
        // Sets the refresh state only when the inner SwipeRefreshLayout exists and is not already
        // refreshing; there is no post, so the change happens at once.
        if (null != recyclerview && null != recyclerview.getSwipeToRefresh() && !recyclerview.getSwipeToRefresh().isRefreshing()) {
            recyclerview.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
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
    public void showProgressLoding() {
        // Ignored until initView has taken the drawable from the loading page.
        if (animationDrawable != null) {
            //得到设置的图片开启动画
            animationDrawable.start();
            //显示加载页面
            minebiji_loading.setStatus(LoadingLayout.LOADING);//显示加载页面的动画
        }
    }

    @Override
    public void hideProgressLoding() {
        // Stops the animation and shows SUCCESS only while it is running; a call with no load in
        // progress leaves the page state alone.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            minebiji_loading.setStatus(LoadingLayout.SUCCESS);//显示加载页面成功时候界面
        }
    }

    @Override
    public void showEmpty() {
        // EMPTY replaces a running load only; once hideProgressLoding has stopped the animation,
        // this call does nothing.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            minebiji_loading.setStatus(LoadingLayout.EMPTY);//显示空数据界面
        }
    }

    @Override
    public int getLayoutId() {
        // The same layout as the notes screen, which is why the same ids, including
        // minebiji_loading, are bound here.
        return R.layout.activity_minebiji;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MockExaminationPresenter(this);
    }

    /**
     * Sets up the header, a vertical list with dividers that are 1 dp tall (converted by
     * GUtils.dip2px) in the login_bg color, pull-to-refresh, then the loading page and its
     * spinner. The initAdapter call comes last.
     */
    @Override
    public void initView() {

        StatusBarUtil.setColor(MockExaminationActivity.this, ContextCompat.getColor(this, R.color.light_blue));

        title.setText("模拟试卷");

        right.setVisibility(View.GONE);

        //布局的管理器
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置颜色主题
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        //下拉刷新监听
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getPaper(true);
            }
        });

        //设置分割线
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(getContext(), R.color.login_bg), GUtils.dip2px(1.0F));
        //设置分割线
        recyclerview.addItemDecoration(itemDecoration);

        //通过自定义的加载页面得到加载页面的Loading 的样式
        loadingLayout = minebiji_loading.setLoadingPage(R.layout.define_loading_page);
        //重新加载监听
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getPaper(true);  //重新加载
            }
        });
        //取到设置的图片在页面上显示
        ImageView anim_imageView = (ImageView) loadingLayout.findViewById(R.id.animation_iv);
        // The loading page must hold animation_iv, and spinner must be a frame-animation drawable,
        // or this call or the cast below fails.
        anim_imageView.setImageResource(R.drawable.spinner);
        animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();
        mPresenter.initAdapter(getContext());
    }

    @Override
    public void initData() {
    }

    @Override
    public void setAdapter(MockExaminationPresenter.MockExaminationAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check skips the fetch if initPresenter has not set mPresenter yet; once it is
        // set, every resume fetches again with true.
        if (mPresenter != null) {
            mPresenter.getPaper(true);
        }
    }

    @Override
    public void showDeleteDialog(String catname,final CallBack back) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // catname sits on its own line between the two fixed text parts; for example, catname
        // "Paper A" gives a three-line message with "Paper A" in the middle. The negative button
        // has no listener, so it only closes the dialog, and only the positive button calls
        // back.onSuc.
        builder.setMessage("确定删除\n" + catname + "\n试卷记录吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismisses before reporting, so the callback runs with the dialog already
                        // closed.
                        dialog.dismiss();
                        back.onSuc();
                    }
                }).show();
    }
}

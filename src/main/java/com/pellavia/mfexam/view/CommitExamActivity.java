/*
 * Score screen shown after an exam is submitted: it displays the time, title, right, wrong and
 * unanswered counts, a pie chart and a five-column grid of question items. Taps on retake,
 * analysis, share and back go to CommitExamPresenter or close the screen. Two separate loading
 * indicators are used: the swipe-refresh spinner on the list (showLoading/hideLoading) and a
 * full-page LoadingLayout with an animated spinner
 * (showProgressLoding/hideProgressLoding/showEmpty). Both the pull-to-refresh gesture and the
 * page's reload action call getData(true).
 */
package com.pellavia.mfexam.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.adapter.TitleCatalogueFAdapter;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.CommitExamContract;
import com.pellavia.mfexam.entity.PieDataEntity;
import com.pellavia.mfexam.presenter.CommitExamPresenter;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.PieChart;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.torletor.ShareBean;
import com.torletor.ShareDialogActivity;

import java.util.List;

public class CommitExamActivity extends BaseActivity<CommitExamPresenter>  implements CommitExamContract.View{


    @Bind(R.id.submit_fenxi)
    TextView submit_fenxi;
    @Bind(R.id.submit_title)
    TextView submit_title;
    @Bind(R.id.right_img)
    LinearLayout right_Img;
    @Bind(R.id.duitimu_tv)
    TextView dadui;
    @Bind(R.id.chart)
    PieChart chart;
    @Bind(R.id.weitimu_tv)
    TextView weida;
    @Bind(R.id.back_img)
    FrameLayout back_img;
    @Bind(R.id.submit_timer)
    TextView submit_timer;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.cuotimu_tv)
    TextView dacuo;
    @Bind(R.id.submit_loading)
    LoadingLayout submit_loading;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.submit_reset)
    TextView submit_reset;
    @Bind(R.id.rightimg)
    ImageView rightImg;
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    /**
     * Stays null until initView assigns it, so the three page-loading methods do nothing if the
     * presenter calls them before then.
     */
    private AnimationDrawable animationDrawable = null;
    private LoadingLayout loadingLayout;

    /**
     * The keys "id" and "string" must match the keys read from the Intent that initPresenter
     * passes to the presenter.
     */
    public static Intent getIntent(Context context,String examId,String title){
        Intent intent = new Intent(context,CommitExamActivity.class);
        intent.putExtra("id",examId);
        intent.putExtra("string",title);
        return intent;
    }


    /**
     * The four ids listed here match the ids that the generated binder hooks to this method; any
     * id not listed falls through the switch and nothing happens.
     */
    @OnClick({R.id.submit_reset,R.id.submit_fenxi,R.id.back_img,R.id.rightimg})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.submit_reset:
                mPresenter.again(getContext());
                break;
            case R.id.submit_fenxi:
             mPresenter.jiexi(getContext());
                break;
            case R.id.back_img:
                killMyself();
                break;
            case R.id.rightimg:
               mPresenter.share(getContext());
                break;
        }

    }
    @Override
    public void showLoading() {
        // The isRefreshing check stops a spinner that is already running from being set again.
        if(recyclerview!=null&&!recyclerview.getSwipeToRefresh().isRefreshing()){
            recyclerview.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if(recyclerview!=null&&recyclerview.getSwipeToRefresh().isRefreshing()){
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
        // Starting the animation also switches the page to its LOADING state.
        if (animationDrawable != null) {
            animationDrawable.start();
            submit_loading.setStatus(LoadingLayout.LOADING);
        }

    }

    @Override
    public void hideProgressLoding() {
        // The state changes only while the animation is running, so calling showEmpty right after
        // hideProgressLoding leaves the page at SUCCESS rather than EMPTY.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            submit_loading.setStatus(LoadingLayout.SUCCESS);
        }
    }

    @Override
    public void showEmpty() {
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            submit_loading.setStatus(LoadingLayout.EMPTY);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submitted_papers;
    }

    @Override
    public void initPresenter() {
        // This calls the Activity's own getIntent(), not the static overload above, so the
        // presenter receives the Intent that started this screen.
        mPresenter = new CommitExamPresenter(this, getIntent());
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("得分");
        // 9 dp is converted to pixels and used as equal padding on all four sides of the share
        // button's container.
        int padding = GUtils.dip2px(9);
        right.setVisibility(View.GONE);
        right_Img.setVisibility(View.VISIBLE);
        right_Img.setPadding(padding, padding, padding, padding);
        rightImg.setImageResource(R.drawable.fenxiang);
        //加载页面
        loadingLayout = submit_loading.setLoadingPage(R.layout.define_loading_page);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getData(true);
            }
        });
        ImageView anim_imageView = (ImageView) loadingLayout.findViewById(R.id.animation_iv);
        anim_imageView.setImageResource(R.drawable.spinner);
        // The cast works only while R.drawable.spinner is an animation-list drawable; any other
        // drawable type throws ClassCastException here.
        animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        // Items get 8 dp spacing, including at the outer edges and the start, but not around
        // headers or footers.
        SpaceDecoration itemDecoration=new SpaceDecoration(GUtils.dip2px(8));
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(false);
        recyclerview.addItemDecoration(itemDecoration);
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(true);
            }
        });
        // Question items are laid out five per row.
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(),5));
        // The layout manager is set first so that the list can lay out whatever adapter arrives
        // later through setAdapter.
        mPresenter.initAdapter(getContext());

    }

    @Override
    public void initData() {
        mPresenter.initData();
    }

    @Override
    public void setInfo(String time, String title) {
        submit_timer.setText(time);
        submit_title.setText(title);
    }

    @Override
    public void setAdapter(TitleCatalogueFAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void setDetails(String zhengque, String cuowu, String weizuoti, List<PieDataEntity> entity) {
        dadui.setText(zhengque);
        dacuo.setText(cuowu);
        weida.setText(weizuoti);
        chart.setDataList(entity);
    }

    @Override
    public void openShare(ShareBean bean) {
       ShareDialogActivity.openShareDialog(getContext(),bean);
    }
}

/*
 * Shows the chapter practice screen: a header with total and done counts, a wave progress view, an
 * expandable list inside a pull-to-refresh layout, and a full-page loading layout. The activity
 * only displays things; the presenter created in initPresenter loads data through getData(true)
 * and calls back showLoading and hideLoading for the swipe spinner, showProgressLoding,
 * hideProgressLoding and showEmpty for the page status, setAdapter for the list and setHaed for
 * the header. initView sets the spinner animation and listeners those callbacks rely on, so it has
 * to come before initData.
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
import com.pellavia.mfexam.contract.ChapterExercisesContract;
import com.pellavia.mfexam.presenter.ChapterExercisesPresenter;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.mfexam.weight.WaveLoadingView;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;

public class ChapterExercisesActivity extends BaseActivity<ChapterExercisesPresenter> implements ChapterExercisesContract.View {

    @Bind(R.id.waveLoadingView)
    WaveLoadingView shulian;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.charp_loading)
    LoadingLayout charp_loading;
    @Bind(R.id.textView2)
    TextView doneCount;
    @Bind(R.id.textView1)
    TextView totalCount;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.id_swipe_ly)
    SwipeRefreshLayout idSwipeLy;
    @Bind(R.id.title)
    TextView title;
    /**
     * Holds the page returned by setLoadingPage, which is separate from charp_loading; the spinner
     * image is found inside it.
     */
    LoadingLayout loadingLayout;
    /**
     * Stays null until initView, and the progress methods check for null, so callbacks that arrive
     * earlier do nothing.
     */
    AnimationDrawable animationDrawable = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chapter_exercises;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ChapterExercisesPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("章节练习");
        // These header placeholders stay until setHaed supplies real values.
        totalCount.setText("总题数：" + "0");
        doneCount.setText("已做：" + "0");
        shulian.setBottomTitle("0.00%");
        shulian.setProgressValue(0);
        loadingLayout = charp_loading.setLoadingPage(R.layout.define_loading_page);
        // The reload button, pull-to-refresh and initData all make the same getData(true) call.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getData(true);
            }
        });
        ImageView anim_imageView = (ImageView) loadingLayout.findViewById(R.id.animation_iv);
        anim_imageView.setImageResource(R.drawable.spinner);
        // The cast assumes the spinner resource is an animation list; start and stop later act on
        // this drawable.
        animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();
        idSwipeLy.setColorSchemeResources(R.color.light_blue);// 为SwipeRefreshLayout布局设置滚动条颜色
        idSwipeLy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(true);
            }
        });
        // Vertical and not reversed, so the first item sits at the top.
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mPresenter.initAdapter(getContext());
    }

    @Override
    public void initData() {
        mPresenter.getData(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.back_img)
    public void onClick(View view) {
        killMyself();
    }

    @Override
    public void showLoading() {
        // The isRefreshing check avoids re-showing a spinner that is already showing. post queues
        // the change on the view's message queue, so it runs after the current pass even when
        // called during setup.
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
        // There is no isRefreshing check here, so a hide is always queued; because both methods
        // post, a hide that follows a show runs after it.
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
    public void showProgressLoding() {
        // Starts the spinner and switches the page to LOADING; before initView has set the
        // drawable, nothing happens.
        if (animationDrawable != null) {
            animationDrawable.start();
            charp_loading.setStatus(LoadingLayout.LOADING);
        }
    }

    @Override
    public void hideProgressLoding() {
        // Acts only while the spinner runs, so SUCCESS is set only after showProgressLoding. For
        // example, show then hide sets SUCCESS, but a second hide, or a hide with no show, leaves
        // the status unchanged.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            charp_loading.setStatus(LoadingLayout.SUCCESS);
        }
    }

    @Override
    public void showEmpty() {
        // Uses the same guard, so EMPTY replaces only a load still in progress; after
        // hideProgressLoding it has no effect.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            charp_loading.setStatus(LoadingLayout.EMPTY);
        }
    }

    @Override
    public void setAdapter(BaseExpandableAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void setHaed(String aleryCount, String zongQuestions, String zwCount, float baifenbi) {
        // Values are shown as given. For example, setHaed("12", "50", "24.00%", 24f) shows 总题数：50
        // and 已做：12, uses 24.00% as the wave caption, and passes 24 to the wave progress.
        totalCount.setText("总题数：" + zongQuestions);
        doneCount.setText("已做：" + aleryCount);
        shulian.setBottomTitle(zwCount);
        shulian.setProgressValue(baifenbi);
    }
}

/*
 * Shows the answer card: a tabbed ViewPager of question pages plus counters for right, wrong and
 * unanswered questions, a countdown and a submit button. initPresenter hands the launching intent
 * to TitleCataloguePresenter. initView then builds the loading spinner and asks the presenter for
 * the pager adapter, which comes back through setAdapter. The presenter drives the screen through
 * setInfo, hideTime, setDaojiShi and the loading methods, while each TitleCatalogueFragment page
 * reports its counts back through OnDataChangeListener.setInfo.
 */
package com.pellavia.mfexam.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.adapter.TitleCatalogueAdapter;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.TitleCatalogueContract;
import com.pellavia.mfexam.entity.MuluEntity;
import com.pellavia.mfexam.presenter.TitleCataloguePresenter;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.NoticeDialog;
import com.pellavia.mfexam.weight.PagerSlidingTabStrip;
import com.pellavia.mfexam.weight.StatusBarUtil;

/**
 * 题卡界面
 * Activity
 */
public class TitleCatalogueActivity extends BaseActivity<TitleCataloguePresenter> implements TitleCatalogueContract.View, TitleCatalogueFragment.OnDataChangeListener {

    @Bind(R.id.commit_shijuan)
    TextView commit_shijuan;//提交试卷
    @Bind(R.id.line_view)
    View line_view;
    @Bind(R.id.topbar_daojishi)
    TextView topbar_daojishi;//倒计时
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.title_fy)
    FrameLayout fy;
    @Bind(R.id.title_cate_loading)
    LoadingLayout charp_loading;
    @Bind(R.id.weitimu_tv)
    TextView weitimu_tv;//未做题目个数
    @Bind(R.id.bottom_img)
    ImageView bottom_img;

    @Bind(R.id.yida_img)
    ImageView yida_img;
    @Bind(R.id.right_img)
    LinearLayout right_img;
    @Bind(R.id.error_linear)
    LinearLayout error_linear;
    @Bind(R.id.bottom_line)
    View bottom_line;
    @Bind(R.id.rightimg)
    ImageView rightimg;
    @Bind(R.id.number_tv)
    TextView number_tv;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.yida_text)
    TextView yida_text;
    @Bind(R.id.cuotimu_tv)
    TextView cuotimu_tv;//错题数
    @Bind(R.id.duitimu_tv)
    TextView duitimu_tv;//对题个数
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;//顶部分页选项卡
    LoadingLayout loadingLayout;//占位页面
    /**
     * Stays null until initView runs; the loading methods check for null, so calls made earlier
     * are ignored.
     */
    AnimationDrawable animationDrawable = null;//动画


    /**
     * @param context Context
     * @param cid     分类ID
     * @param title   标题
     * @param type    做题类型标识
     * @param error   是否为错题模式
     * @param result  是否为结果模式
     * @return Intent
     */
    public static Intent getIntent(Context context, String cid, String title, int type, boolean error, boolean result) {
        // The result flag goes under "boolean" and the error flag under "ISERROR_KEY". The whole
        // intent reaches the presenter in initPresenter, so a key renamed here must also be
        // renamed where it is read.
        Intent intent = new Intent(context, TitleCatalogueActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("cid_key", cid);
        intent.putExtra("string", title);
        intent.putExtra("boolean", result);
        intent.putExtra("ISERROR_KEY", error);
        return intent;
    }


    /**
     * Same extras as the overload above plus the time under "LONG_KEY"; the shorter overload
     * leaves that extra absent.
     */
    public static Intent getIntent(Context context, String cid, String title, int type, long time, boolean error, boolean result) {
        Intent intent = new Intent(context, TitleCatalogueActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("cid_key", cid);
        intent.putExtra("string", title);
        intent.putExtra("boolean", result);
        intent.putExtra("ISERROR_KEY", error);
        intent.putExtra("LONG_KEY", time);
        return intent;
    }


    @OnClick({R.id.back_img, R.id.commit_shijuan})
    public void onClick(View view) {
        // Both ids are wired to this method by the view binder; any other id matches no case and
        // does nothing.
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;
            case R.id.commit_shijuan:
                mPresenter.commit();
                break;
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
    public void showProgressLoding() {//开启加载动画
        // animationDrawable is null until initView, so a call before then neither starts the
        // spinner nor changes the loading status.
        if (animationDrawable != null) {
            animationDrawable.start();
            charp_loading.setStatus(LoadingLayout.LOADING);
        }
    }

    @Override
    public void hideProgressLoding() {//任务完成
        // The status switches to SUCCESS only while the spinner is running, so calling this
        // without a prior showProgressLoding leaves the layout status untouched.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            charp_loading.setStatus(LoadingLayout.SUCCESS);
        }
    }

    @Override
    public void showEmpty() {//停止动画，显示空状态
        // Uses the same running check as hideProgressLoding, so EMPTY is shown only if a load was
        // in progress.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            charp_loading.setStatus(LoadingLayout.EMPTY);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_title_catalogue;
    }

    @Override
    public void initPresenter() {
        // getIntent() here is the Activity's own launching intent, not the static factory above.
        mPresenter = new TitleCataloguePresenter(this, getIntent());
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("题卡");//设置标题

        loadingLayout = charp_loading.setLoadingPage(R.layout.define_loading_page);
        ImageView anim_imageView = (ImageView) loadingLayout.findViewById(R.id.animation_iv);
        anim_imageView.setImageResource(R.drawable.spinner);
        // The spinner drawable must be an AnimationDrawable, or this cast fails.
        animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();

        // The adapter comes back through setAdapter, which needs pager and tabs to be bound
        // already.
        mPresenter.initAdapter(getContext(), getSupportFragmentManager());
    }

    @Override
    public void initData() {

    }


    @Override
    public void setAdapter(TitleCatalogueAdapter adapter) {
        pager.setAdapter(adapter);
        // The tab strip reads its tabs from the pager's adapter, so the adapter must be set before
        // this call.
        tabs.setViewPager(pager);
    }


    @Override
    public void setInfo(MuluEntity data, boolean test) {//设置数据
        // In test mode the first counter receives data.zque + data.cuowu and cuotimu_tv is not
        // written; otherwise each count goes to its own TextView.
        if (test) {
            duitimu_tv.setText(data.zque + data.cuowu + "");
            weitimu_tv.setText(data.weizuo + "");
        } else {
            duitimu_tv.setText(data.zque + "");
            cuotimu_tv.setText(data.cuowu + "");
            weitimu_tv.setText(data.weizuo + "");
        }
    }

    @Override
    public void setInfo(boolean isTest, boolean isError) {//设置数据

        // The two flags act independently, and neither branch restores any view when its flag is
        // false.
        if (isTest) {
            int padding = GUtils.dip2px(9);
            right_img.setVisibility(View.VISIBLE);
            right_img.setPadding(padding, padding, padding, padding);
            rightimg.setVisibility(View.GONE);
            topbar_daojishi.setVisibility(View.VISIBLE);
            error_linear.setVisibility(View.GONE);
            yida_text.setText("已答");
            yida_img.setImageResource(R.drawable.blue_ball);
            bottom_line.setVisibility(View.VISIBLE);
            bottom_img.setVisibility(View.GONE);
            commit_shijuan.setVisibility(View.VISIBLE);
        }

        if (isError) {
            fy.setVisibility(View.GONE);
            line_view.setVisibility(View.GONE);
        }
    }


    @Override
    public void hideTime() {
        bottom_line.setVisibility(View.GONE);
        topbar_daojishi.setVisibility(View.GONE);
        commit_shijuan.setVisibility(View.GONE);
        bottom_img.setVisibility(View.VISIBLE);
    }


    @Override
    public void setDaojiShi(String dao) {
        // Sets the countdown visible on every call, so a new value also undoes an earlier
        // hideTime.
        topbar_daojishi.setVisibility(View.VISIBLE);
        topbar_daojishi.setText(dao);
    }

    @Override
    public NoticeDialog showDialog(String message, String okstr, String qustr, View.OnClickListener yesClick, View.OnClickListener noClick) {
        // Builds and configures the dialog but does not show it; the caller decides when to
        // display it. okstr labels the left button and qustr the right one.
        NoticeDialog noticeDialog = new NoticeDialog(this);
        noticeDialog.setMessage(message);
        noticeDialog.setCommitOnClickListener(yesClick);
        noticeDialog.setLaterOnClickListener(noClick);
        noticeDialog.setLeftButton(okstr);
        noticeDialog.setRightButton(qustr);
        return noticeDialog;
    }
}

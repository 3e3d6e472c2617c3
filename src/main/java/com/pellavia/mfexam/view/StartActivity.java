/*
 * Launch screen that draws behind the status bar and shows either a guide pager or a single start
 * image, depending on what the presenter reports. initView hides the image, has the presenter
 * build the pager adapter, and makes a tap on the image call start. initData asks the presenter
 * for data. setAdapter installs the pager and requests a delayed finish of 1000 once the last page
 * is selected, while showStart shows the first image and requests one of 3000. startMain and
 * startLogin are the two onward routes.
 */
package com.pellavia.mfexam.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gutils.GUtils;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.adapter.StartAdapter;
import com.pellavia.mfexam.animation.DepthPageTransformer;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.StartContract;
import com.pellavia.mfexam.entity.StartEntity;
import com.pellavia.mfexam.image.FrescoImageLoader;
import com.pellavia.mfexam.presenter.StartPresenrter;

import java.util.List;

public class StartActivity extends BaseActivity<StartPresenrter> implements StartContract.View {

    @Bind(R.id.pager)
    RollPagerView pager;

    @Bind(R.id.image)
    SimpleDraweeView image;

    @SuppressLint("InlinedApi")
    @Override
    public void initWindows() {
        // On Lollipop and later the layout extends under a transparent status bar while keeping
        // stable insets; earlier versions hide the status bar outright instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            /*5.0及以上修改状态栏*/
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    /**
     * Left empty so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void initPresenter() {
        mPresenter = new StartPresenrter(this);
    }

    @Override
    public void initView() {
        setSwipeBackEnableFalse();
        //设置圆点指示器颜色
        pager.setHintView(new ColorPointHintView(getContext(), ContextCompat.getColor(getContext(), R.color.colorPrimaryDark), ContextCompat.getColor(getContext(), R.color.gray)));

        // Lifts the dot indicator 36 dp above the pager's bottom edge, converted to pixels for the
        // current screen.
        pager.setHintPadding(0, 0, 0, GUtils.dip2px(36));
        // Stays hidden until showStart reveals it, so only the pager is visible if showStart is
        // never called.
        image.setVisibility(View.GONE);
        mPresenter.initAdapter(getContext());

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.start();
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.getData();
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
        defultfinish();
    }

    @Override
    public void setAdapter(final StartAdapter adapter) {
        pager.setAdapter(adapter);
        pager.getViewPager().setPageTransformer(true, new DepthPageTransformer());
        pager.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Matches only the last page, for example position 2 when there are 3 pages;
                // swiping away and back to that page calls delayedFinsh again.
                if (position == adapter.getCount() - 1) {
                    mPresenter.delayedFinsh(1000);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void showStart(List<StartEntity.GuideEntity> start) {
        image.setVisibility(View.VISIBLE);
        // Expects a non-empty list and shows only the img of its first entry.
        new FrescoImageLoader().dispalyImage(start.get(0).img, image);
        mPresenter.delayedFinsh(3000);
    }

    @Override
    public void startMain() {
        Intent intent = new Intent(getContext(), MainActivity.class);
        launchActivity(intent);
    }

    @Override
    public void startLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        // Puts false under the extra key "boolean"; this is the only onward route here that sets
        // an extra.
        intent.putExtra("boolean", false);
        launchActivity(intent);
    }
}

/*
 * Drives the home screen as the view half of an MVP pair: it configures the banner pager, the two
 * three-column grids, the rotating notice text and pull-to-refresh, then hands data work to
 * MainPresenter. A refresh, whether from the swipe gesture, initData or a new intent carrying
 * ISUPDATA, calls mPresenter.getData, and the presenter answers through the MainContract.View
 * methods here such as setAdapter, setData, setBookName and onProgress. initView and initData both
 * use mPresenter, so initPresenter must have run before them. Storage and phone-state permission
 * is requested at start, and a grant leads to mPresenter.upData. Later callbacks show the
 * mobile-network and update dialogs and start DlService with either a database zip entity or an
 * update entity.
 */
package com.pellavia.mfexam.view;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GActivityManager;
import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.pellavia.mfexam.AppAplication;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.adapter.StartAdapter;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.MainContract;
import com.pellavia.mfexam.entity.DBZipEntity;
import com.pellavia.mfexam.entity.StartEntity;
import com.pellavia.mfexam.entity.UpdataEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.presenter.MainPresenter;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.progress.DlService;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.mfexam.weight.UpdateDialog;
import com.lypeer.fcpermission.FcPermissions;
import com.lypeer.fcpermission.impl.FcPermissionsCallbacks;
import com.wenming.library.LogReport;
import com.wenming.library.util.FileUtil;

import java.io.File;
import java.util.List;

/**
 * 主页
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, SwipeRefreshLayout.OnRefreshListener, FcPermissionsCallbacks {
    @Bind(R.id.recyclerview)
    EasyRecyclerView menuRecyclerview;
    @Bind(R.id.search_edit)
    TextView search_edit;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.back_img)
    FrameLayout backImg_f;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.pager)
    RollPagerView mPager;
    @Bind(R.id.book_recyclerview)
    EasyRecyclerView bookRecyclerview;
    @Bind(R.id.right_img)
    LinearLayout right_Img;
    @Bind(R.id.auto_linear)
    LinearLayout auto_linear;
    @Bind(R.id.rightimg)
    ImageView rightImg;
    @Bind(R.id.backimg)
    ImageView backImg;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.down)
    ImageView downImg;
    @Bind(R.id.auto_text)
    TextSwitcher auto_text;

    /**
     * The annotation lists six ids, but only four have a case; clicks on title and down fall into
     * default and do nothing here.
     */
    @OnClick({R.id.home_lookall, R.id.search_edit, R.id.back_img, R.id.right_img,R.id.down,R.id.title})
    public void onClick(View v) {
        // Stays null unless the right_img case assigns it; both of that case's branches assign it
        // before launchActivity.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.search_edit://搜索
                launchActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.back_img://切换书籍
                startSelectBooks();
                break;
            case R.id.right_img:
                // The login flag picks the destination: the personal centre when logged in,
                // otherwise a prompt followed by the login screen.
                if (UserInfoUtils.getInstance().getUserLoginStatus()) {
                    intent = new Intent(getContext(), PersonalCenterActivity.class);
                } else {
                    showMessage("请登录");
                    intent = new Intent(getContext(), LoginActivity.class);
                }
                launchActivity(intent);
                break;
            case R.id.home_lookall:
                if (UserInfoUtils.getInstance().getUserLoginStatus()) {//判断是否登录
                    launchActivity(new Intent(getContext(), StudyLodingActivity.class));
                } else {
                    showMessage("请登录");
                    launchActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    private void startSelectBooks() {
        launchActivity(new Intent(getContext(), SelectBooksActivity.class));

    }


    /**
     * Login, the book choice, a purchase and study progress come back with "ISUPDATA" true to
     * reload. A missing extra counts as false and does not refresh.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("ISUPDATA", false)) {
            onRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Matching by fully qualified class name means a renamed or moved LoginActivity would no
        // longer match and would stay open.
        GActivityManager.closeActivityByName("com.pellavia.mfexam.view.LoginActivity");
    }

    @Override
    public void showLoading() {
        // The isRefreshing check avoids queuing a second start while the spinner already shows;
        // posting runs setRefreshing from the view's queue, after any pending layout pass.
        if (swipeLayout != null && !swipeLayout.isRefreshing()) {
            swipeLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void hideLoading() {
        // There is no state check here: a stop is always posted. If showLoading's post is still
        // waiting, the two run in order and the spinner ends off.
        if (swipeLayout != null) {
            swipeLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(false);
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
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initPresenter() {
        // Clears the zip download directory on each start, before the presenter exists, so no
        // earlier archive is left in it.
        FileUtil.deleteDir(new File(AppAplication.SD_ZIP_PATH));
        mPresenter = new MainPresenter(this);
    }

    @Override
    public void initView() {
        // Log reports are sent with the application context, which outlives this activity.
        LogReport.getInstance().upload(getApplicationContext());
        setSwipeBackEnableFalse();
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        setTitles();
        swipeLayout.setColorSchemeResources(R.color.light_blue);
        swipeLayout.setOnRefreshListener(this);
        title.setText("请选择书籍");
        search_edit.setHint("点击搜索题目");
        // The factory must be set before setText, because TextSwitcher builds its two TextViews
        // through makeView and swaps text between them; each view gets one ellipsized line in the
        // action-button text size.
        auto_text.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(getContext());
                tv.setSingleLine();
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.action_button_text_size));
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.auto_color));
                return tv;
            }
        });
        auto_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.startWeb(getContext());
            }
        });
        mPager.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Pull-to-refresh is disabled while the banner is dragged or settling, so a slightly
                // diagonal horizontal swipe does not start a refresh.
                enableDisableSwipeRefresh(state == ViewPager.SCROLL_STATE_IDLE);
            }
        });
        // Menu grid: three columns with 12 dp gaps between items, but none at the outer edges or
        // around header and footer.
        menuRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        SpaceDecoration menuItemDecoration = new SpaceDecoration(GUtils.dip2px(12));
        menuItemDecoration.setPaddingEdgeSide(false);
        menuItemDecoration.setPaddingStart(true);
        menuItemDecoration.setPaddingHeaderFooter(false);
        menuRecyclerview.addItemDecoration(menuItemDecoration);
        // Book grid: three columns with 8 dp gaps, this time on the outer edges as well.
        bookRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        SpaceDecoration bookItemDecoration = new SpaceDecoration(GUtils.dip2px(8));
        bookItemDecoration.setPaddingEdgeSide(true);
        bookItemDecoration.setPaddingStart(true);
        bookItemDecoration.setPaddingHeaderFooter(false);
        bookRecyclerview.addItemDecoration(bookItemDecoration);
        // Runs last, after both grids have layout managers, so the adapters can attach to grids
        // that are already configured.
        mPresenter.initAdapter(getContext());

    }

    /**
     * swipeLayout is null-checked because a pager callback can arrive after unbind has cleared it.
     */
    private void enableDisableSwipeRefresh(boolean enabled) {
        if (swipeLayout != null) {
            swipeLayout.setEnabled(enabled);
        }
    }

    private void setTitles() {
        // Only the image button on the right is shown; the text button and the dropdown arrow are
        // hidden.
        int padding = GUtils.dip2px(10);
        right.setVisibility(View.GONE);
        downImg.setVisibility(View.GONE);
        right_Img.setVisibility(View.VISIBLE);
        right_Img.setPadding(padding, padding, padding, padding);
        backImg.setImageResource(R.drawable.nav_button_shujixuanze);
        backImg_f.setPadding(padding, padding, padding, padding);
        rightImg.setImageResource(R.drawable.nav_button_gerenzhiongxin);
    }

    @Override
    public void initData() {
        // Loading starts before the permission prompt, so the home data does not wait for the
        // user's answer; the grant path then calls upData.
        onRefresh();
        requestSDPermission();
    }


    private void requestSDPermission() {
        String desc = getString(R.string.receive_read_sd);
        // Request code 10 is not checked by the callbacks below, which act the same for any code.
        FcPermissions.requestPermissions(this, desc, 10, PERMS);
    }

    @Override
    public void onRefresh() {
        mPresenter.getData();
    }

    @Override
    public void setData(StartEntity.GuideEntity data, boolean isShow) {
        // Both views are null-checked because the presenter may answer after unbind has cleared
        // them.
        if (auto_text != null && auto_linear != null) {
            if (isShow) {
                auto_text.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom));
                auto_text.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_up));
                // Appending an empty string turns a null title into the text "null" instead of
                // passing null to setText.
                auto_text.setText(data.title + "");

            } else {
                // When isShow is false, the whole notice row is hidden, not just its text.
                auto_linear.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void setAdapter(StartAdapter leadAdapter, MainPresenter.MainMenuAdapter menuAdapter, MainPresenter.HistoryBookAdapter bookAdapter) {
        mPager.setAdapter(leadAdapter);
        // Zero or one banner page gets no indicator dots. Two or more get dark dots for the
        // current page and gray dots for the rest, placed 12 dp above the bottom.
        if (leadAdapter.getCount() == 0 || leadAdapter.getCount() == 1) {
            mPager.setHintView(null);
        } else {
            mPager.setHintView(new ColorPointHintView(getContext(), ContextCompat.getColor(getContext(), R.color.colorPrimaryDark)
                    , ContextCompat.getColor(getContext(), R.color.gray)));
            mPager.setHintPadding(0, 0, 0, GUtils.dip2px(12));
        }
        // Pages advance every 3000 ms, that is, every 3 seconds.
        mPager.setPlayDelay(3000);
        menuRecyclerview.setAdapter(menuAdapter);
        bookRecyclerview.setAdapter(bookAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        new DBHelper(getApplicationContext()).close();
        // Asks the download service to stop when the home screen is destroyed.
        stopService(new Intent(getContext(), DlService.class));

    }

    /**
     * 两次点击退出
     */
    private boolean isExit = false;
    /**
     * Created on the activity's thread when the field is initialized, so its messages and posts
     * run on the UI thread; the only message sent to it here resets isExit.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public void onBackPressed() {
        // Two back presses within 2000 ms exit the app. The first press sets isExit and schedules
        // the reset. A press at 0 ms and another at 1500 ms close every activity, while a second
        // press at 2500 ms only shows the hint again.
        if (!isExit) {
            isExit = true;
            GUtils.showShort(R.string.main_exit);
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            GActivityManager.closeAllActivity();
        }
    }

    @Override
    public void setBookName(String name) {
        if (title != null) {
            title.setText(name);
        }
    }

    /**
     * Created on the first progress call and reused after that; it is only touched on the UI
     * thread through mHandler.
     */
    private ProgressDialog mDialog;

    @Override
    public void onProgress(final int progress) {
        // Posting through mHandler lets onProgress be called from a worker thread, while the
        // dialog work runs on the UI thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                if (mDialog == null) {
                    mDialog = new ProgressDialog(getContext());
                    mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    mDialog.setMessage("正在初始化本地题库...");
                    mDialog.setIndeterminate(false);
                    mDialog.setCancelable(false);
                    mDialog.show();
                }
                // Reopens the dialog after it was dismissed at 100, so a later download reuses the
                // same instance.
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
                mDialog.setProgress(progress);
                // Only exactly 100 closes the dialog; a sequence such as 40, 80, 100 shows 40 and
                // 80 on the bar and then dismisses it.
                if (progress == 100) {
                    mDialog.dismiss();
                }
            }
        });

    }

    @Override
    public void showOrDownDialog(final CallBack callBack) {
        // The negative button has no listener, so declining just closes the dialog and callBack is
        // never run; only the positive button calls onSuc.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("当前处于移动网络，是否更新本地题库？");
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 确认
                callBack.onSuc();
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // FcPermissions turns the raw result into a call to onPermissionsGranted or
        // onPermissionsDenied below.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Within this activity, upData is called only from this grant callback.
        mPresenter.upData();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When a permission was denied with never ask again, the library shows the explanation
        // with a settings button and a cancel button.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.prompt_we_need_ps), R.string.setting, R.string.cancel, perms);
    }

    /**
     * All three permissions are requested together in one prompt.
     */
    private static final String[] PERMS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.READ_PHONE_STATE,};

    @Override
    public void openDownService(DBZipEntity entity) {
        // Both openDownService overloads start the same service with the entity under data_key.
        // This one adds the flag "boolean" and the update one adds "ISUPDATA"; those extras are
        // what distinguish the two starts.
        Intent intent = new Intent(this, DlService.class);
        intent.putExtra("data_key", entity);
        intent.putExtra("boolean", true);
        startService(intent);
    }

    @Override
    public void showUpDataDialog(UpdataEntity entity, final CallBack callBack) {
        final UpdateDialog dialog = new UpdateDialog(getContext());
        dialog.setMessage("\t\t\t\t1.修复了bug\n" +
                "\t\t\t\t2.增加了新的功能");
        // The dialog title is the version string from the update entity. Confirm dismisses the
        // dialog before calling onSuc, and setOutCanale(false) with setCancelable(false) turn off
        // both ways of cancelling it.
        dialog.setTitle(entity.version);
        dialog.setOutCanale(false);
        dialog.setCancelable(false);
        dialog.setCommitOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.onSuc();
            }
        });
    }

    @Override
    public void openDownService(UpdataEntity entity) {
        Intent intent = new Intent(this, DlService.class);
        intent.putExtra("data_key", entity);
        // ISUPDATA is the same extra key that onNewIntent checks to trigger a refresh.
        intent.putExtra("ISUPDATA", true);
        startService(intent);
    }


}

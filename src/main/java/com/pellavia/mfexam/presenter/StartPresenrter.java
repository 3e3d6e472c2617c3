/*
 * Runs the launch screen. getData fetches guide items and then chooses one of three paths: the
 * first-launch guide through the adapter, a start display handed to the view, or going straight
 * on. start() opens the main screen or the login screen by login status, then closes this one. It
 * runs after an error, after an empty guide list, or from startRunnable once delayedFinsh's delay
 * expires. Every path that schedules or runs start first removes any pending startRunnable, and
 * onDestroy removes it so nothing fires after the screen is gone.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.AppAplication;
import com.pellavia.mfexam.adapter.StartAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.constant.Constant;
import com.pellavia.mfexam.contract.StartContract;
import com.pellavia.mfexam.entity.StartEntity;
import com.pellavia.mfexam.utils.UserInfoUtils;

import java.util.List;

import rx.Observer;

public class StartPresenrter extends BasePresenter<BaseModel, StartContract.View>
        implements StartContract.Presenter {
    private StartAdapter adapter;
    /**
     * new Handler() binds to the Looper of the thread that builds the presenter, so startRunnable
     * runs on that thread.
     */
    private Handler handler = new Handler();
    private Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            start();
        }
    };

    public StartPresenrter(StartContract.View view) {
        super(view);
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new StartAdapter(context);
        mRootView.setAdapter(adapter);
    }

    @Override
    public void getData() {
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getGuide("exam_v3", "guide"), observer));
    }

    private Observer<WrapperRspEntity<StartEntity>> observer = new Observer<WrapperRspEntity<StartEntity>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable throwable) {
            mRootView.showMessage(throwable.getMessage());
            // A failed guide request does not block launch; after the message, navigation
            // continues to the main or login screen.
            start();
        }

        @Override
        public void onNext(WrapperRspEntity<StartEntity> startEntityWrapperRspEntity) {
            List<StartEntity.GuideEntity> guide = startEntityWrapperRspEntity.getData().guide;
            SharedPreferences sp = AppAplication.getContext().getSharedPreferences(Constant.SP_NAME, Context.MODE_PRIVATE);
            // A missing or empty guide list skips both the guide and the start display.
            if (guide == null || guide.isEmpty()) {
                start();
            } else if (sp.getBoolean(Constant.FIRST_KEY, true)) {
                //第一次启动显示引导页
                sp.edit().putBoolean(Constant.FIRST_KEY, false).commit();
                adapter.addAll(guide);
            } else {
                mRootView.showStart(guide);
            }
        }
    };

    @Override
    public void delayedFinsh(long time) {
        // Removing the pending run first means a later call restarts the delay instead of queuing
        // a second start. For example, delayedFinsh(3000) followed by delayedFinsh(1000) fires
        // once, 1000 ms after the second call.
        handler.removeCallbacks(startRunnable);
        handler.postDelayed(startRunnable, time);
    }

    @Override
    public void start() {
        // Cancels any delayed start, so a direct call is not followed by a second run from
        // startRunnable.
        handler.removeCallbacks(startRunnable);
        if (UserInfoUtils.getInstance().getUserLoginStatus()) {
            mRootView.startMain();
        } else {
            mRootView.startLogin();
        }
        mRootView.killMyself();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(startRunnable);
    }
}

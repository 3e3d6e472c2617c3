package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.os.Handler;

import com.pellavia.mfexam.adapter.StartAdapter;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.StartContract;
import com.pellavia.mfexam.utils.UserInfoUtils;

public class StartPresenrter extends BasePresenter<BaseModel, StartContract.View>
        implements StartContract.Presenter {
    private StartAdapter adapter;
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
        // phase 2
    }

    @Override
    public void delayedFinsh(long time) {
        handler.removeCallbacks(startRunnable);
        handler.postDelayed(startRunnable, time);
    }

    @Override
    public void start() {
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

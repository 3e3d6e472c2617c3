/*
 * Second step of changing the bound phone number. getCode sends a verification code to the stored
 * mobile number and, on success, starts a 60-second countdown on the view. commit checks the code
 * the user typed, and a successful check opens NewMobilePhoneActivity and closes this screen. The
 * timer callbacks, the check observer and onDestroy share isRun and the timer: isRun silences the
 * timer once the check has passed, and onDestroy cancels the timer.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.UpdataPhoneContract2;
import com.pellavia.mfexam.entity.CodeEntity;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.view.NewMobilePhoneActivity;

import rx.Observer;

public class UpdataPhonePresenter2 extends BasePresenter<BaseModel, UpdataPhoneContract2.View>
        implements UpdataPhoneContract2.Presenter {
    private String phone;
    private Context context;
    /**
     * Set once the code check succeeds; after that, timer ticks and finish no longer touch the
     * view.
     */
    private boolean isRun = false;

    public UpdataPhonePresenter2(UpdataPhoneContract2.View view) {
        super(view);
        phone = UserInfoUtils.getInstance().readUserInfo().mobile;
        mRootView.setNowPhone("我们已经向你的手机号码" + phone + "发送了一条验证短信");
    }

    /**
     * Runs 60 seconds with one tick per second; integer division floors the seconds, so 45000 ms
     * left shows "45" and 59999 ms shows "59".
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (!isRun)
                mRootView.setMiao(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Tells the view the countdown is over so it can restore its idle state.
            if (!isRun)
                mRootView.stopJishi();
        }
    };

    @Override
    public void commit(Context context) {
        this.context = context;
        mRootView.showLoading();
        // The typed code is read from the view when commit is called; no length or format check is
        // made here.
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                .checkCode("exam_v3", "checkCode", mRootView.getCode()), checkObserver));
    }

    private Observer<WrapperRspEntity<String>> checkObserver = new Observer<WrapperRspEntity<String>>() {

        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<String> data) {
            // Set before leaving, so any ticks still pending stop updating a closing view.
            isRun = true;
            mRootView.launchActivity(new Intent(context, NewMobilePhoneActivity.class));
            mRootView.killMyself();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling prevents ticks and onFinish from reaching the view after teardown.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    public void getCode() {
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                .getCode("exam_v3", "verificationCode", phone), observer));
    }

    private Observer<WrapperRspEntity<CodeEntity>> observer = new Observer<WrapperRspEntity<CodeEntity>>() {

        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<CodeEntity> data) {
            // The countdown starts only after the code request succeeds; a failure shows the
            // message and leaves the timer idle.
            mRootView.hideLoading();
            mRootView.startJishi();
            countDownTimer.start();
        }
    };
}

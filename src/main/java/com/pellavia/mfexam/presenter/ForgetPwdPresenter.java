/*
 * Drives the password reset screen. One call asks the server to send a verification code to the
 * phone number, and the other submits the phone, code and new password. Each call checks its
 * fields in order and stops at the first empty one with a prompt. Both show loading and hide it on
 * completion or error, and a successful reset shows the server message, opens login and closes
 * this screen.
 */
package com.pellavia.mfexam.presenter;

import android.text.TextUtils;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.ForgetPwdContract;
import com.pellavia.mfexam.entity.CodeEntity;

import rx.Observer;

public class ForgetPwdPresenter extends BasePresenter<BaseModel, ForgetPwdContract.View>
        implements ForgetPwdContract.Presenter {

    public ForgetPwdPresenter(ForgetPwdContract.View view) {
        super(view);
    }

    @Override
    public void getCode() {
        // Only emptiness is checked before the request is sent.
        if (TextUtils.isEmpty(mRootView.getPhone())) {
            mRootView.showMessage("请输入手机号码");
            return;
        }
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getCode("exam_v3", "verificationCode", mRootView.getPhone()), codeObserver));
    }

    @Override
    public void commit() {
        if (TextUtils.isEmpty(mRootView.getPhone())) {
            mRootView.showMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(mRootView.getCode())) {
            mRootView.showMessage("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(mRootView.getPassWord())) {
            mRootView.showMessage("请输入新密码");
            return;
        }
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().forgetPwd("exam_v3", "forgetPwd",
                mRootView.getPhone(), mRootView.getCode(), mRootView.getPassWord()), observer));
    }

    /**
     * Only the response message is shown; the CodeEntity payload is not read.
     */
    private Observer<WrapperRspEntity<CodeEntity>> codeObserver = new Observer<WrapperRspEntity<CodeEntity>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable throwable) {
            mRootView.hideLoading();
            mRootView.showMessage(throwable.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<CodeEntity> codeEntityWrapperRspEntity) {
            mRootView.showMessage(codeEntityWrapperRspEntity.getMsg());
        }
    };

    private Observer<WrapperRspEntity<String>> observer = new Observer<WrapperRspEntity<String>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable throwable) {
            mRootView.hideLoading();
            mRootView.showMessage(throwable.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<String> stringWrapperRspEntity) {
            mRootView.showMessage(stringWrapperRspEntity.getMsg());
            // Login is started before killMyself, so the login screen opens as this one closes.
            mRootView.startLogin();
            mRootView.killMyself();
        }
    };
}

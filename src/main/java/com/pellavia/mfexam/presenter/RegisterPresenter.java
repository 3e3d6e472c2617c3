/*
 * Drives the registration screen. getVerificationCode asks the server to send a code to the
 * entered phone number, and register sends phone, password and code to the register endpoint. Both
 * refuse to call the server while a required field is empty and show a prompt instead; otherwise
 * they show the loading indicator, which the matching observer hides on completion or error.
 */
package com.pellavia.mfexam.presenter;

import android.text.TextUtils;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.RegisterContract;
import com.pellavia.mfexam.entity.CodeEntity;

import rx.Observer;

public class RegisterPresenter extends BasePresenter<BaseModel, RegisterContract.View> implements RegisterContract.Presenter {

    public RegisterPresenter(RegisterContract.View view) {
        super(view);
    }

    @Override
    public void getVerificationCode() {
        String phone = mRootView.getPhone();
        if (TextUtils.isEmpty(phone)) {
            mRootView.showMessage("请输入手机号码");
            return;
        }
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getCode("exam_v3", "verificationCode", phone), observer));
    }

    @Override
    public void register() {
        final String phone = mRootView.getPhone();
        final String new_pwd = mRootView.getPwd();
        final String messageVercode = mRootView.getCode();
        // Fields are checked in the order phone, password, code, so only the first empty one is
        // prompted.
        if (TextUtils.isEmpty(phone)) {
            mRootView.showMessage("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(new_pwd)) {
            mRootView.showMessage("请输入密码");
            return;
        }

        if (TextUtils.isEmpty(messageVercode)) {
            mRootView.showMessage("请输入验证码");
            return;
        }

        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().register("exam_v3", "register", phone, new_pwd, messageVercode), registerObserver));
    }

    private Observer<WrapperRspEntity<CodeEntity>> observer = new Observer<WrapperRspEntity<CodeEntity>>() {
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
            // Shows the server's message without checking whether the code was sent.
            mRootView.showMessage(codeEntityWrapperRspEntity.getMsg());
        }
    };

    /**
     * The response data is not read; only the code and message decide the outcome.
     */
    private Observer<WrapperRspEntity<String>> registerObserver = new Observer<WrapperRspEntity<String>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();

        }

        @Override
        public void onError(Throwable throwable) {
            mRootView.hideLoading();
            mRootView.showMessage(throwable.getMessage());
        }

        // A response code of 0 counts as success, so the message is shown and the screen is
        // closed. Any other code shows the message and keeps the screen open.
        @Override
        public void onNext(WrapperRspEntity<String> registerEntityWrapperRspEntity) {
            if (registerEntityWrapperRspEntity.getCode() == 0) {
                mRootView.showMessage(registerEntityWrapperRspEntity.getMsg());
                mRootView.killMyself();
            } else {
                mRootView.showMessage(registerEntityWrapperRspEntity.getMsg());
            }
        }
    };
}

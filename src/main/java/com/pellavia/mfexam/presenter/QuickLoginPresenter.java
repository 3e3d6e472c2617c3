/*
 * Drives the phone-and-code login screen. getVerificationCode asks the server to send a code to
 * the entered number, and commit sends the number with that code to the quickLogin endpoint. Each
 * checks its inputs first and shows a prompt instead of calling the server; otherwise it shows the
 * loading indicator and leaves hiding it to its observer on completion or error.
 */
package com.pellavia.mfexam.presenter;

import android.text.TextUtils;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.QuickLoginContract;
import com.pellavia.mfexam.entity.CodeEntity;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.utils.UserInfoUtils;

import rx.Observer;

public class QuickLoginPresenter extends BasePresenter<BaseModel, QuickLoginContract.View> implements QuickLoginContract.Presenter {

    public QuickLoginPresenter(QuickLoginContract.View view) {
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
    public void commit() {
        final String phone = mRootView.getPhone();
        final String messageVercode = mRootView.getCode();
        // The phone is checked before the code, so with both empty only the phone prompt appears.
        if (TextUtils.isEmpty(phone)) {
            mRootView.showMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(messageVercode)) {
            mRootView.showMessage("请输入验证码");
            return;
        }
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().quickLogin("exam_v3", "quickLogin", phone, messageVercode), quickLoginObserver));
    }

    /**
     * Used by getVerificationCode only; errors show the throwable's message.
     */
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
            // Shows the server's message as is, without checking the response code.
            mRootView.showMessage(codeEntityWrapperRspEntity.getMsg());
        }
    };

    private Observer<WrapperRspEntity<UserEntity>> quickLoginObserver = new Observer<WrapperRspEntity<UserEntity>>() {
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
        public void onNext(WrapperRspEntity<UserEntity> userEntityWrapperRspEntity) {
            // getData is passed through unchecked; saveUserInfo decides whether anything happens.
            saveUserInfo(userEntityWrapperRspEntity.getData());
        }
    };

    private void saveUserInfo(UserEntity userEntity) {
        // With null user data nothing is saved and the screen stays open, while onCompleted still
        // hides the loading indicator. Otherwise the user is stored first, then the main screen is
        // started and this one is closed.
        if (userEntity != null) {
            UserInfoUtils.getInstance().saveUserInfo(userEntity);
            mRootView.startMain();
            mRootView.killMyself();
        }
    }
}

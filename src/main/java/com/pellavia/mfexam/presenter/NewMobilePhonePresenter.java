/*
 * Changes the account phone number in two steps. getCode asks the server to send a verification
 * code to the entered number, and commit sends the number with that code to updataPhone. Each step
 * checks the view's fields first and sends nothing while any is empty. Loading is shown per
 * request and hidden in onCompleted or onError.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.NewMobilePhoneContract;
import com.pellavia.mfexam.entity.CodeEntity;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.utils.UserInfoUtils;

import rx.Observer;

public class NewMobilePhonePresenter extends BasePresenter<BaseModel, NewMobilePhoneContract.View>
        implements NewMobilePhoneContract.Presenter {

    public NewMobilePhonePresenter(NewMobilePhoneContract.View view) {
        super(view);
    }

    @Override
    public void getCode() {
        // The phone is read from the view at call time; an empty value shows a prompt and sends
        // nothing.
        if (TextUtils.isEmpty(mRootView.getPhone())) {
            mRootView.showMessage("请输入手机号码");
            return;
        }
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getCode("exam_v3", "verificationCode", mRootView.getPhone()), codeObserver));
    }

    @Override
    public void commit(Context context) {
        // The phone is checked before the code, so with both empty only the phone prompt appears.
        if (TextUtils.isEmpty(mRootView.getPhone())) {
            mRootView.showMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(mRootView.getCode())) {
            mRootView.showMessage("请输入验证码");
            return;
        }
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().updataPhone("exam_v3", "updataPhone",
                mRootView.getPhone(), mRootView.getCode()), observer));
    }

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
            // Only the server's message from the code response is shown.
            mRootView.showMessage(codeEntityWrapperRspEntity.getMsg());
        }
    };

    private Observer<WrapperRspEntity<UserEntity>> observer = new Observer<WrapperRspEntity<UserEntity>>() {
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
            // The user returned by the server replaces the stored user info before the message is
            // shown and the screen closes itself.
            UserInfoUtils.getInstance().saveUserInfo(userEntityWrapperRspEntity.getData());
            mRootView.showMessage(userEntityWrapperRspEntity.getMsg());
            mRootView.killMyself();
        }
    };
}

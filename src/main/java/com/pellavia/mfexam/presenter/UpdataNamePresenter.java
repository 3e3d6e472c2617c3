/*
 * Submits a nickname change for the bound view and, on success, stores the returned user locally
 * and hands a result back to the screen. updata checks the view's nickname, shows loading, then
 * subscribes the shared observer field to the updataName request through addSubscrebe. The
 * observer then drives the view's loading state, message and result. Every call to updata reuses
 * that same observer instance.
 */
package com.pellavia.mfexam.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.UpdataNameContract;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.utils.UserInfoUtils;

import rx.Observer;

public class UpdataNamePresenter extends BasePresenter<BaseModel, UpdataNameContract.View>
        implements UpdataNameContract.Presenter {

    public UpdataNamePresenter(UpdataNameContract.View view) {
        super(view);
    }

    @Override
    public void updata() {
        // A null or empty nickname stops here with a prompt, so no request is sent and no loading
        // dialog appears.
        if (TextUtils.isEmpty(mRootView.getNickName())) {
            mRootView.showMessage("请输入昵称");
            return;
        }
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().updataName("exam_v3", "updataName", mRootView.getNickName()), observer));
    }

    private Observer<WrapperRspEntity<UserEntity>> observer = new Observer<WrapperRspEntity<UserEntity>>() {
        @Override
        public void onCompleted() {
            // Loading is hidden only here or in onError, so a request that never terminates leaves
            // the dialog showing.
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable throwable) {
            mRootView.hideLoading();
            mRootView.showMessage(throwable.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<UserEntity> userEntityWrapperRspEntity) {
            // The returned user replaces the stored one, so any later readUserInfo call sees the
            // new nickname.
            UserInfoUtils.getInstance().saveUserInfo(userEntityWrapperRspEntity.getData());
            mRootView.showMessage(userEntityWrapperRspEntity.getMsg());
            // The result Intent carries no extras, so whoever receives it must re-read the user
            // from UserInfoUtils.
            mRootView.setResult(new Intent());
        }
    };
}

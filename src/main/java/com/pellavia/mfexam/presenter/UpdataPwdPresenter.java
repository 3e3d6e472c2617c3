/*
 * Checks an old password, a new password and its confirmation from the view, then submits a
 * password change. commit runs three checks in order, and each failed check stops with its own
 * prompt. It then shows loading and subscribes the observer to the updataPwd request. The observer
 * hides loading and shows the server's message, and it closes the view on success.
 */
package com.pellavia.mfexam.presenter;

import android.text.TextUtils;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.UpdataPwdContract;

import rx.Observer;

public class UpdataPwdPresenter extends BasePresenter<BaseModel, UpdataPwdContract.View>
        implements UpdataPwdContract.Presenter {

    public UpdataPwdPresenter(UpdataPwdContract.View view) {
        super(view);
    }

    @Override
    public void commit() {
        if (TextUtils.isEmpty(mRootView.getOldPwd())) {
            mRootView.showMessage("请输入原密码");
            return;
        }
        // Only the new password is checked for emptiness. An empty confirmation is caught by the
        // match check below instead.
        if (TextUtils.isEmpty(mRootView.getNewPwd())) {
            mRootView.showMessage("请输入新密码");
            return;
        }
        // TextUtils.equals compares content and treats two nulls as equal. For example, "abc"
        // against "abd" stops here with the mismatch prompt.
        if (!TextUtils.equals(mRootView.getNewPwd(), mRootView.getOtherPwd())) {
            mRootView.showMessage("两次输入的新密码不一致");
            return;
        }
        mRootView.showLoading();
        // The getters are read again at submission, so the request sends whatever the fields hold
        // now.
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().updataPwd("exam_v3", "updataPwd",
                mRootView.getOldPwd(), mRootView.getNewPwd()), observer));
    }

    private Observer<WrapperRspEntity<String>> observer = new Observer<WrapperRspEntity<String>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable throwable) {
            mRootView.hideLoading();
            // The exception's message is shown as is, and the view stays open so the user can
            // retry.
            mRootView.showMessage(throwable.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<String> stringWrapperRspEntity) {
            mRootView.showMessage(stringWrapperRspEntity.getMsg());
            // The screen closes right after the server message appears. The returned String data
            // is never read.
            mRootView.killMyself();
        }
    };
}

/*
 * Sends the text typed on the feedback screen to the server and refuses empty input with a prompt.
 * On success the server's message is shown and the screen closes. On failure the error message is
 * shown and the screen stays open, so the text can be sent again.
 */
package com.pellavia.mfexam.presenter;

import android.text.TextUtils;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.FeedbackContract;

import rx.Observer;

public class FeedbackPresenter extends BasePresenter<BaseModel, FeedbackContract.View>
        implements FeedbackContract.Presenter {

    public FeedbackPresenter(FeedbackContract.View view) {
        super(view);
    }

    @Override
    public void commit() {
        // Empty or null text stops here without sending a request.
        if (TextUtils.isEmpty(mRootView.getEditText())) {
            mRootView.showMessage("请输入反馈内容");
            return;
        }
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().feedback("exam_v3", "feedback", mRootView.getEditText()), observer));
    }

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
            mRootView.killMyself();
        }
    };
}

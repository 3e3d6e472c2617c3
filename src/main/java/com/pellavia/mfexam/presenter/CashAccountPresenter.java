/*
 * Fetches the current user's info from the server, stores it through UserInfoUtils and then asks
 * the view to redraw the money balance. The save in onNext comes before setUserMoney, so the view
 * is told to refresh only after the new user data is stored.
 */
package com.pellavia.mfexam.presenter;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.CashAccountContract;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.utils.UserInfoUtils;

import rx.Observer;

public class CashAccountPresenter extends BasePresenter<BaseModel, CashAccountContract.View>
        implements CashAccountContract.Presenter {

    public CashAccountPresenter(CashAccountContract.View view) {
        super(view);
    }

    @Override
    public void getUserInfo() {
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getUserInfo("exam_v3", "userInfo"), observer));
    }

    /**
     * Loading is hidden in onCompleted on success and in onError on failure. onNext only stores
     * the user and refreshes the money display.
     */
    private Observer<WrapperRspEntity<UserEntity>> observer = new Observer<WrapperRspEntity<UserEntity>>() {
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
        public void onNext(WrapperRspEntity<UserEntity> data) {
            UserInfoUtils.getInstance().saveUserInfo(data.getData());
            mRootView.setUserMoney();
        }
    };
}

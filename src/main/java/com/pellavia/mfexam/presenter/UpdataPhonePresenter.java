/*
 * First step of changing the bound phone number. The constructor reads the stored mobile number
 * and shows it masked. commit requests a verification code for that number and, when a response
 * arrives, opens UpdataPhoneActivity2 and closes this screen.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.UpdataPhoneContract;
import com.pellavia.mfexam.entity.CodeEntity;
import com.pellavia.mfexam.utils.CheckStringUtils;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.view.UpdataPhoneActivity2;

import rx.Observer;

public class UpdataPhonePresenter extends BasePresenter<BaseModel, UpdataPhoneContract.View>
        implements UpdataPhoneContract.Presenter {
    /**
     * Saved by commit so that onNext can build the next Intent; commit is the only path that sets
     * it.
     */
    private Context context;
    private String phone;

    public UpdataPhonePresenter(UpdataPhoneContract.View view) {
        super(view);
        phone = UserInfoUtils.getInstance().readUserInfo().mobile;
        // Only a number that passes checkPhone is shown, with a prefix and masked by
        // PhoneEncryption; otherwise the label is cleared.
        if (CheckStringUtils.checkPhone(phone)) {
            mRootView.setNowPhone("现绑定的手机" + CheckStringUtils.PhoneEncryption(phone));
        } else {
            mRootView.setNowPhone("");
        }
    }

    @Override
    public void commit(Context context) {
        this.context = context;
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
            // Any delivered response counts as success, and the CodeEntity is not read.
            mRootView.launchActivity(new Intent(context, UpdataPhoneActivity2.class));
            mRootView.killMyself();
        }
    };
}

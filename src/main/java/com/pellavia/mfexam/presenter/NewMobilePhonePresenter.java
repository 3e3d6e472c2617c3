package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.NewMobilePhoneContract;

public class NewMobilePhonePresenter extends BasePresenter<BaseModel, NewMobilePhoneContract.View>
        implements NewMobilePhoneContract.Presenter {

    public NewMobilePhonePresenter(NewMobilePhoneContract.View view) {
        super(view);
    }

    @Override
    public void getCode() {
        if (TextUtils.isEmpty(mRootView.getPhone())) {
            mRootView.showMessage("请输入手机号码");
            return;
        }
        // phase 2
    }

    @Override
    public void commit(Context context) {
        if (TextUtils.isEmpty(mRootView.getPhone())) {
            mRootView.showMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(mRootView.getCode())) {
            mRootView.showMessage("请输入验证码");
            return;
        }
        // phase 2
    }
}

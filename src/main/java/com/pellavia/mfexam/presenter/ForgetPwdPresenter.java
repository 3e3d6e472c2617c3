package com.pellavia.mfexam.presenter;

import android.text.TextUtils;

import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.ForgetPwdContract;

public class ForgetPwdPresenter extends BasePresenter<BaseModel, ForgetPwdContract.View>
        implements ForgetPwdContract.Presenter {

    public ForgetPwdPresenter(ForgetPwdContract.View view) {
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
        // phase 2
    }
}

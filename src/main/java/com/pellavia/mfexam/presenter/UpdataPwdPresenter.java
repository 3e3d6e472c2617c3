package com.pellavia.mfexam.presenter;

import android.text.TextUtils;

import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.UpdataPwdContract;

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
        if (TextUtils.isEmpty(mRootView.getNewPwd())) {
            mRootView.showMessage("请输入新密码");
            return;
        }
        if (!TextUtils.equals(mRootView.getNewPwd(), mRootView.getOtherPwd())) {
            mRootView.showMessage("两次输入的新密码不一致");
            return;
        }
        // phase 2
    }
}

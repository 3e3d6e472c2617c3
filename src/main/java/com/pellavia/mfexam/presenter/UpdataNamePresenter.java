package com.pellavia.mfexam.presenter;

import android.text.TextUtils;

import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.UpdataNameContract;

public class UpdataNamePresenter extends BasePresenter<BaseModel, UpdataNameContract.View>
        implements UpdataNameContract.Presenter {

    public UpdataNamePresenter(UpdataNameContract.View view) {
        super(view);
    }

    @Override
    public void updata() {
        if (TextUtils.isEmpty(mRootView.getNickName())) {
            mRootView.showMessage("请输入昵称");
            return;
        }
        // phase 2
    }
}

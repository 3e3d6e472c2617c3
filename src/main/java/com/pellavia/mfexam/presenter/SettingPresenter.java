package com.pellavia.mfexam.presenter;

import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.SettingContract;
import com.pellavia.mfexam.utils.CheckStringUtils;
import com.pellavia.mfexam.utils.UserInfoUtils;

public class SettingPresenter extends BasePresenter<BaseModel, SettingContract.View>
        implements SettingContract.Presenter {

    public SettingPresenter(SettingContract.View view) {
        super(view);
        String phone = UserInfoUtils.getInstance().readUserInfo().mobile;
        mRootView.setPhone(CheckStringUtils.checkPhone(phone) ? CheckStringUtils.PhoneEncryption(phone) : "");
    }

    @Override
    public void clearCache() {
        // phase 2
    }
}

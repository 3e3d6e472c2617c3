package com.pellavia.mfexam.presenter;

import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.CashAccountContract;

public class CashAccountPresenter extends BasePresenter<BaseModel, CashAccountContract.View>
        implements CashAccountContract.Presenter {

    public CashAccountPresenter(CashAccountContract.View view) {
        super(view);
    }

    @Override
    public void getUserInfo() {
        // phase 2
    }
}

package com.pellavia.mfexam.presenter;

import android.content.Context;

import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.OnlineTeachingContract;

public class OnlineTeachingPresenter extends BasePresenter<BaseModel, OnlineTeachingContract.View>
        implements OnlineTeachingContract.Presenter {

    public OnlineTeachingPresenter(OnlineTeachingContract.View view) {
        super(view);
    }

    @Override
    public void initAdapter(Context context) {
        // phase 2
    }

    @Override
    public void getData(boolean isRefresh) {
        // phase 2
    }
}

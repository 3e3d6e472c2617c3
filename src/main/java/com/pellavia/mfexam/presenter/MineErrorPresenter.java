package com.pellavia.mfexam.presenter;

import android.content.Context;

import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.MineErrorContract;

public class MineErrorPresenter extends BasePresenter<BaseModel, MineErrorContract.View>
        implements MineErrorContract.Presenter {

    public MineErrorPresenter(MineErrorContract.View view) {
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

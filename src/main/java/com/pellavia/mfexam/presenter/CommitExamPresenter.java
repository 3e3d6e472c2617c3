package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;

import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.CommitExamContract;

public class CommitExamPresenter extends BasePresenter<BaseModel, CommitExamContract.View>
        implements CommitExamContract.Presenter {

    public CommitExamPresenter(CommitExamContract.View view, Intent intent) {
        super(view);
    }

    @Override
    public void initAdapter(Context context) {
        // phase 2
    }

    @Override
    public void initData() {
        // phase 2
    }

    @Override
    public void getData(boolean isRefresh) {
        // phase 2
    }

    @Override
    public void again(Context context) {
        // phase 2
    }

    @Override
    public void jiexi(Context context) {
        // phase 2
    }

    @Override
    public void share(Context context) {
        // phase 2
    }
}

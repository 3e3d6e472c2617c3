package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;

import com.pellavia.mfexam.adapter.TitleCatalogueFAdapter;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.ErrorMuLuContract;

public class ErrorMuLuPresenter extends BasePresenter<BaseModel, ErrorMuLuContract.View>
        implements ErrorMuLuContract.Presenter {
    private TitleCatalogueFAdapter adapter;
    private int type;

    public ErrorMuLuPresenter(ErrorMuLuContract.View view, Intent intent) {
        super(view);
        type = intent.getIntExtra("type", 0);
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new TitleCatalogueFAdapter(context, type);
        mRootView.setAdapter(adapter);
    }

    @Override
    public void getData(boolean isRefresh) {
        // phase 2
    }
}

package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.TitleCatalogueContract;

public class TitleCataloguePresenter extends BasePresenter<BaseModel, TitleCatalogueContract.View>
        implements TitleCatalogueContract.Presenter {

    public TitleCataloguePresenter(TitleCatalogueContract.View view, Intent intent) {
        super(view);
    }

    @Override
    public void initAdapter(Context context, FragmentManager manager) {
        // phase 2
    }

    @Override
    public void commit() {
        // phase 2
    }
}

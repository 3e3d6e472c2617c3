package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.pellavia.mfexam.adapter.TitleCatalogueAdapter;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.TitleCatalogueContract;
import com.pellavia.mfexam.model.TitleCatalogueModel;
import com.pellavia.mfexam.view.TitleCatalogueFragment;

import java.util.Arrays;

public class TitleCataloguePresenter extends BasePresenter<BaseModel, TitleCatalogueContract.View>
        implements TitleCatalogueContract.Presenter {
    private String cid;
    private boolean isResult;
    private boolean isError;

    public TitleCataloguePresenter(TitleCatalogueContract.View view, Intent intent) {
        super(view);
        cid = intent.getStringExtra("cid_key");
        isResult = intent.getBooleanExtra("boolean", false);
        isError = intent.getBooleanExtra("ISERROR_KEY", false);
    }

    @Override
    public void initAdapter(Context context, FragmentManager manager) {
        TitleCatalogueModel.cid = cid;
        mRootView.setAdapter(new TitleCatalogueAdapter(manager, Arrays.asList(
                TitleCatalogueFragment.getInstance(1, false, isError, isResult),
                TitleCatalogueFragment.getInstance(2, false, isError, isResult)), Arrays.asList("全部", "错题")));
    }

    @Override
    public void commit() {
        // phase 2
    }
}

package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;

import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.BuyBookContract;
import com.pellavia.mfexam.entity.BookEntity;

public class BuyBookPresenter extends BasePresenter<BaseModel, BuyBookContract.View>
        implements BuyBookContract.Presenter {
    private BookEntity book;

    public BuyBookPresenter(BuyBookContract.View view, Intent intent) {
        super(view);
        book = (BookEntity) intent.getSerializableExtra("data_key");
    }

    @Override
    public void initData() {
        mRootView.setBookInfo(book);
    }

    @Override
    public void updataCouponInfo(Intent intent) {
        // phase 2
    }

    @Override
    public void buy(Context context) {
        // phase 2
    }
}

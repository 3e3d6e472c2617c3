package com.pellavia.mfexam.presenter;

import android.content.Intent;

import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.PayContract;

public class PayPresenter extends BasePresenter<BaseModel, PayContract.View>
        implements PayContract.Presenter {
    private int money;
    private int channel = 0;

    public PayPresenter(PayContract.View view, Intent intent) {
        super(view);
        money = intent.getIntExtra("int", 0);
        mRootView.setMoney(money + "");
    }

    @Override
    public void setChannel(int channel) {
        this.channel = channel;
    }

    @Override
    public void commit() {
        // phase 2: ask the server for a charge of money on channel, then mRootView.startPay
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // phase 2
    }
}

/*
 * Holds the recharge amount that the screen picked or typed. On commit it either rejects a
 * non-positive amount, with a prompt worded for typing or picking, or opens PayActivity with the
 * amount in the "int" extra.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;

import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.RechargeContract;
import com.pellavia.mfexam.view.PayActivity;

public class RechargePresenter extends BasePresenter<BaseModel, RechargeContract.View>
        implements RechargeContract.Presenter {
    private int money = 0;

    public RechargePresenter(RechargeContract.View view) {
        super(view);
    }

    @Override
    public void setMoney(int money) {
        this.money = money;
    }

    @Override
    public void commit(boolean isEditMoney, Context context) {
        // Also catches the initial state where setMoney was never called, since money starts at 0.
        if (money <= 0) {
            mRootView.showMessage(isEditMoney ? "请输入充值金额" : "请选择充值金额");
            return;
        }
        Intent intent = new Intent(context, PayActivity.class);
        // PayPresenter reads the amount back from this same "int" key.
        intent.putExtra("int", money);
        mRootView.launchActivity(intent);
    }
}

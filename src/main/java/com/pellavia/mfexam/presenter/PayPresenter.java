/*
 * Drives a two-step payment. commit asks the server for a charge for the amount taken from the
 * launching Intent and the chosen channel, then hands the returned charge JSON to the view to pay.
 * After a successful payment result, onActivityResult asks the server to apply the recharge, using
 * the charge id that chargeObserver saved. That id is the only state carried between the two
 * requests, so a charge must arrive before a payment result can become a recharge. On success the
 * returned user is saved and the view moves to the mine screen.
 */
package com.pellavia.mfexam.presenter;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.PayContract;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pingplusplus.android.Pingpp;

import rx.Observer;

public class PayPresenter extends BasePresenter<BaseModel, PayContract.View>
        implements PayContract.Presenter {
    /**
     * Indexed by the channel field, so only 0 and 1 are valid. The default of 0 picks the first
     * entry.
     */
    private static final String[] CHANNELS = {"wx", "alipay"};
    private int money;
    private int channel = 0;
    private String chargeId;

    public PayPresenter(PayContract.View view, Intent intent) {
        super(view);
        // Reads the "int" extra that RechargePresenter.commit puts on the Intent, and falls back
        // to 0 when it is absent.
        money = intent.getIntExtra("int", 0);
        mRootView.setMoney(money + "");
    }

    @Override
    public void setChannel(int channel) {
        this.channel = channel;
    }

    @Override
    public void commit() {
        mRootView.showLoading();
        // The loading state shown above is hidden again by chargeObserver, on completion or on
        // error.
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                .getCharge("exam_v3", "charge", money, CHANNELS[channel]), chargeObserver));
    }

    private Observer<WrapperRspEntity<JsonObject>> chargeObserver = new Observer<WrapperRspEntity<JsonObject>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<JsonObject> data) {
            // Stores the charge id so that onActivityResult can send it with the recharge request
            // after payment.
            chargeId = data.getData().get("id").getAsString();
            // The whole charge object is serialised back to a JSON string for the view's payment
            // step.
            mRootView.startPay(data.getData().toString());
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores results from other requests and any result that is not OK, so only a finished
        // payment flow reaches the branches below.
        if (requestCode != Pingpp.REQUEST_CODE_PAYMENT || resultCode != Activity.RESULT_OK) {
            return;
        }
        // The "pay_result" string picks the branch. "success" starts the recharge request;
        // "cancel" and every other value only show a message.
        String result = data.getStringExtra("pay_result");
        if ("success".equals(result)) {
            mRootView.showLoading();
            addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                    .recharge("exam_v3", "recharge", chargeId), rechargeObserver));
        } else if ("cancel".equals(result)) {
            mRootView.showMessage("已取消支付");
        } else {
            mRootView.showMessage("支付失败");
        }
    }

    private Observer<WrapperRspEntity<UserEntity>> rechargeObserver = new Observer<WrapperRspEntity<UserEntity>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<UserEntity> data) {
            // Replaces the locally stored user info with the record the server returns, before the
            // view leaves for the mine screen.
            UserInfoUtils.getInstance().saveUserInfo(data.getData());
            mRootView.showMessage(data.getMsg());
            mRootView.startMine();
        }
    };
}

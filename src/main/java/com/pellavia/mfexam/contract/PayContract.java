/*
 * Contract for payment: the presenter picks a channel, commits, hands the charge string to
 * startPay, and also receives the activity results.
 */
package com.pellavia.mfexam.contract;

import android.content.Intent;

public interface PayContract {
    interface View extends BaseView {
        void setMoney(String money);
        void startPay(String mCharge);
        void startMine();
    }

    interface Presenter {
        void setChannel(int channel);
        void commit();
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}

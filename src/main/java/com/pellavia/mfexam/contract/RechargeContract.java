/*
 * Couples a recharge screen with a presenter that takes an amount through setMoney and submits it
 * through commit.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

public interface RechargeContract {
    interface View extends BaseView {
    }

    interface Presenter {
        void setMoney(int money);
        void commit(boolean isEditMoney, Context context);
    }
}

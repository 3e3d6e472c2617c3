/*
 * Contract for the cash account; setUserMoney takes no value, so the view reads the amount itself.
 */
package com.pellavia.mfexam.contract;

public interface CashAccountContract {
    interface View extends BaseView {
        void setUserMoney();
    }

    interface Presenter {
        void getUserInfo();
    }
}

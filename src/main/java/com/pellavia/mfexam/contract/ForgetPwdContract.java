/*
 * Contract for resetting a password: the presenter reads the phone, code and password from the
 * view, then sends it to login.
 */
package com.pellavia.mfexam.contract;

public interface ForgetPwdContract {
    interface View extends BaseView {
        String getPhone();
        String getCode();
        String getPassWord();
        void startLogin();
    }

    interface Presenter {
        void getCode();
        void commit();
    }
}

/*
 * Couples a registration screen, which supplies phone, password and code, with a presenter that
 * requests codes and registers.
 */
package com.pellavia.mfexam.contract;

public interface RegisterContract {
    interface View extends BaseView {
        String getPhone();
        String getPwd();
        String getCode();
    }

    interface Presenter {
        void getVerificationCode();
        void register();
    }
}

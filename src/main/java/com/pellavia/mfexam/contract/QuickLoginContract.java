/*
 * Pairs a quick-login screen, which supplies phone and code, with its presenter.
 */
package com.pellavia.mfexam.contract;

public interface QuickLoginContract {

    interface View extends BaseView {
        String getPhone();

        String getCode();

        void startMain();
    }

    interface Presenter {
        void getVerificationCode();

        void commit();
    }
}

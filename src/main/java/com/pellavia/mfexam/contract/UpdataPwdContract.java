/*
 * Couples a password-change screen, which supplies three password fields, with the presenter's
 * commit.
 */
package com.pellavia.mfexam.contract;

public interface UpdataPwdContract {
    interface View extends BaseView {
        String getOldPwd();
        String getNewPwd();
        String getOtherPwd();
    }

    interface Presenter {
        void commit();
    }
}

package com.pellavia.mfexam.contract;

public interface ForgetPwdContract {
    interface View extends BaseView {
        String getPhone();
        String getCode();
        String getPassWord();
        void showCodeDialog(String code);
        void startLogin();
    }

    interface Presenter {
        void getCode();
        void commit();
    }
}

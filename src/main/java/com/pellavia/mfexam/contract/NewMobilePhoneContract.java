package com.pellavia.mfexam.contract;

import android.content.Context;

public interface NewMobilePhoneContract {
    interface View extends BaseView {
        String getPhone();
        String getCode();
        void showCodeDialog(String code);
    }

    interface Presenter {
        void getCode();
        void commit(Context context);
    }
}

package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.progress.CallBack;

public interface UpdataPhoneContract {
    interface View extends BaseView {
        String getPhone();
        void setNowPhone(String nowPhone);
        void showCodeDialog(String code, CallBack callBack);
    }

    interface Presenter {
        void commit(Context context);
    }
}

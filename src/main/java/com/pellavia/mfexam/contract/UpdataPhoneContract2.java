/*
 * Couples the second phone-change screen with its presenter: getCode requests a code, commit
 * submits it, and the view exposes the timer hooks startJishi, stopJishi and setMiao.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

public interface UpdataPhoneContract2 {
    interface View extends BaseView {
        String getCode();
        void setNowPhone(String nowPhone);
        void setMiao(String miao);
        void startJishi();
        void stopJishi();
    }

    interface Presenter {
        void getCode();
        void commit(Context context);
    }
}

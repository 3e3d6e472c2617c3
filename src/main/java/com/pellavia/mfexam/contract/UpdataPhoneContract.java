/*
 * Couples a phone-change screen, which shows the current phone and reads a new one, with its
 * commit.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

public interface UpdataPhoneContract {
    interface View extends BaseView {
        String getPhone();
        void setNowPhone(String nowPhone);
    }

    interface Presenter {
        void commit(Context context);
    }
}

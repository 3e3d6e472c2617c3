/*
 * Contract for changing the phone number: the presenter reads the phone and code from the view,
 * requests a code and commits.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

public interface NewMobilePhoneContract {
    interface View extends BaseView {
        String getPhone();
        String getCode();
    }

    interface Presenter {
        void getCode();
        void commit(Context context);
    }
}

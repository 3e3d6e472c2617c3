/*
 * Couples a nickname screen with a presenter whose updata reads getNickName and can return an
 * Intent result.
 */
package com.pellavia.mfexam.contract;

import android.content.Intent;

public interface UpdataNameContract {
    interface View extends BaseView {
        String getNickName();
        void setResult(Intent intent);
    }

    interface Presenter {
        void updata();
    }
}

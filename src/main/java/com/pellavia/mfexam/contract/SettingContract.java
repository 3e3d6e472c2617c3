/*
 * Couples a settings screen, which shows phone and cache size, with a presenter that clears the
 * cache.
 */
package com.pellavia.mfexam.contract;

public interface SettingContract {
    interface View extends BaseView {
        void setPhone(String phone);
        void setCache(String cache);
    }

    interface Presenter {
        void clearCache();
    }
}

/*
 * Actions every view offers its presenter: a loading indicator, messages, starting screens and
 * closing itself.
 */
package com.pellavia.mfexam.contract;

import android.content.Intent;

public interface BaseView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void launchActivity(Intent intent);

    void killMyself();
}

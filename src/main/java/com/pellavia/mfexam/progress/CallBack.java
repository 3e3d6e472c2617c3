/*
 * Callback with separate methods for success, error and cancellation, none carrying data.
 */
package com.pellavia.mfexam.progress;

public interface CallBack {
    void onSuc();

    void onError();

    void onCancle();
}

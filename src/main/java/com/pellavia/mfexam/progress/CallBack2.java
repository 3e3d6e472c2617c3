/*
 * Single-method callback that delivers one String on success, with no failure path.
 */
package com.pellavia.mfexam.progress;

public interface CallBack2 {
    void onSuc(String str);
}

/*
 * Couples the launch screen with its presenter: the presenter builds an adapter and fetches guide
 * entries for showStart. After delayedFinsh(time) or start, it sends the user to either the main
 * screen or the login screen.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.adapter.StartAdapter;
import com.pellavia.mfexam.entity.StartEntity;

import java.util.List;

public interface StartContract {
    interface View extends BaseView {
        void setAdapter(StartAdapter adapter);
        void showStart(List<StartEntity.GuideEntity> start);
        void startMain();
        void startLogin();
    }

    interface Presenter {
        void initAdapter(Context context);
        void getData();
        void delayedFinsh(long time);
        void start();
    }
}

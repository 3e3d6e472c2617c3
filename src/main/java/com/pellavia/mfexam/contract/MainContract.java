/*
 * Contract for the home screen: guide data, three adapters, the current book name, download
 * progress, and dialogs that ask before a zip download or an update.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.adapter.StartAdapter;
import com.pellavia.mfexam.entity.DBZipEntity;
import com.pellavia.mfexam.entity.StartEntity;
import com.pellavia.mfexam.entity.UpdataEntity;
import com.pellavia.mfexam.presenter.MainPresenter;
import com.pellavia.mfexam.progress.CallBack;

public interface MainContract {
    interface View extends BaseView {
        void setData(StartEntity.GuideEntity data, boolean isShow);
        void setAdapter(StartAdapter leadAdapter, MainPresenter.MainMenuAdapter menuAdapter, MainPresenter.HistoryBookAdapter bookAdapter);
        void setBookName(String name);
        void onProgress(int progress);
        void showOrDownDialog(CallBack callBack);
        void openDownService(DBZipEntity entity);
        void showUpDataDialog(UpdataEntity entity, CallBack callBack);
        /**
         * The two openDownService methods differ only in parameter type, so a literal null
         * argument does not compile without a cast.
         */
        void openDownService(UpdataEntity entity);
    }

    interface Presenter {
        void initAdapter(Context context);
        void getData();
        void startWeb(Context context);
        void upData();
    }
}

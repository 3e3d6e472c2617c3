/*
 * Couples the answer-card screen with its presenter, which builds the adapter with a Context and a
 * FragmentManager and submits through commit. The view shows loading, empty and info states and
 * either a countdown text or a hidden timer. It also shows a confirmation NoticeDialog with yes
 * and no listeners and returns that dialog to the caller.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.pellavia.mfexam.adapter.TitleCatalogueAdapter;
import com.pellavia.mfexam.weight.NoticeDialog;

public interface TitleCatalogueContract {
    interface View extends BaseView {
        void showProgressLoding();
        void hideProgressLoding();
        void showEmpty();
        void setAdapter(TitleCatalogueAdapter adapter);
        void setInfo(boolean isTest, boolean isError);
        void hideTime();
        void setDaojiShi(String dao);
        NoticeDialog showDialog(String message, String okstr, String qustr, android.view.View.OnClickListener yesClick, android.view.View.OnClickListener noClick);
    }

    interface Presenter {
        void initAdapter(Context context, FragmentManager manager);
        void commit();
    }
}

/*
 * Couples one answer-card page with its presenter: the presenter builds the adapter and loads data
 * with an isRefresh flag. It can hand a MuluEntity to setInfo and set the host's result through
 * setVResult.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;
import android.content.Intent;

import com.pellavia.mfexam.adapter.TitleCatalogueFAdapter;
import com.pellavia.mfexam.entity.MuluEntity;

public interface TitleCatalogueFContract {
    interface View extends BaseView {
        void setAdapter(TitleCatalogueFAdapter adapter);
        void setVResult(int resultCode, Intent intent);
        void setInfo(MuluEntity data);
    }

    interface Presenter {
        void initAdapter(Context context);
        void getData(boolean isRefresh);
    }
}

/*
 * Contract for the wrong-answer catalogue, shown in the same TitleCatalogueFAdapter grid as the
 * answer card.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.adapter.TitleCatalogueFAdapter;

public interface ErrorMuLuContract {
    interface View extends BaseView {
        void setAdapter(TitleCatalogueFAdapter adapter);
    }

    interface Presenter {
        void initAdapter(Context context);
        void getData(boolean isRefresh);
    }
}

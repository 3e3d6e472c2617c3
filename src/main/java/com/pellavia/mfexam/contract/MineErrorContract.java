/*
 * Contract for the user's wrong-answer list: an expandable list with loading and empty states,
 * handed to the view through setAdapter.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;

public interface MineErrorContract {
    interface View extends BaseView {
        void setAdapter(BaseExpandableAdapter adapter);
        void showProgressLoding();
        void hideProgressLoding();
        void showEmpty();
    }

    interface Presenter {
        void initAdapter(Context context);
        void getData(boolean isRefresh);
    }
}

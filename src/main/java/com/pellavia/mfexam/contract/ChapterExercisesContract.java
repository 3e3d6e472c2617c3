/*
 * Contract for chapter exercises: an expandable list and a progress header, with loading and empty
 * states.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;

public interface ChapterExercisesContract {
    interface View extends BaseView {
        void showProgressLoding();
        void hideProgressLoding();
        void showEmpty();
        void setAdapter(BaseExpandableAdapter adapter);
        /**
         * The three counts arrive as text and only the ratio as a float.
         */
        void setHaed(String aleryCount, String zongQuestions, String zwCount, float baifenbi);
    }

    interface Presenter {
        void initAdapter(Context context);
        void getData(boolean isRefresh);
    }
}

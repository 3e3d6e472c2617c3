/*
 * Contract for the submitted-exam screen: time and title, the answer-card grid, and the counts of
 * correct, wrong and unanswered questions with pie data, plus actions to retry, review and share.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.adapter.TitleCatalogueFAdapter;
import com.pellavia.mfexam.entity.PieDataEntity;
import com.torletor.ShareBean;

import java.util.List;

public interface CommitExamContract {
    interface View extends BaseView {
        void showProgressLoding();
        void hideProgressLoding();
        void showEmpty();
        void setInfo(String time, String title);
        void setAdapter(TitleCatalogueFAdapter adapter);
        /**
         * The three counts come as strings, and the pie slices come separately as PieDataEntity
         * items.
         */
        void setDetails(String zhengque, String cuowu, String weizuoti, List<PieDataEntity> entity);
        void openShare(ShareBean bean);
    }

    interface Presenter {
        void initAdapter(Context context);
        void initData();
        void getData(boolean isRefresh);
        void again(Context context);
        void jiexi(Context context);
        void share(Context context);
    }
}

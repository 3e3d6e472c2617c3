/*
 * Couples a single-question screen with its presenter: the presenter builds the option adapter,
 * exposes the current QuestionEntity through get, and asks the view to show question info,
 * analysis and notes. Adding, editing and deleting notes go through view dialogs, which report
 * back through the CallBack2 and CallBack objects the presenter passes in.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.adapter.SubjectAdapter;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.progress.CallBack2;

public interface SubjectDetailsFContract {
    interface View extends BaseView {
        void setAdapter(SubjectAdapter adapter);
        void setInfo(QuestionEntity one);
        void updataAnalysisAndNote(QuestionEntity one);
        void showBiJiDialog(String content, CallBack2 back2);
        void showNote(String s);
        void deleteNote();
        boolean isShowNote();
        void showDeleteBiJiDialog(CallBack back);
    }

    interface Presenter {
        void initAdapter(Context context);
        QuestionEntity get();
        void showJieXi();
        void showNote();
        void addNote();
        void updataNote();
        void deleteNote();
    }
}

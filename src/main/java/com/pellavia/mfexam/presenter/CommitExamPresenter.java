/*
 * Loads the result of one submitted exam, using the id in the launching intent. It shows time
 * used, the right, wrong and undone counts with a pie chart, and a grid of question cells. From
 * the result the user can restart the paper, open the explanations from the first question or from
 * a tapped cell, or share a summary text. exam stays null until the first response arrives, and
 * again, open and share do nothing before then. initAdapter must run before the response, because
 * onNext uses both the adapter and the stored context.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.adapter.TitleCatalogueFAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.CommitExamContract;
import com.pellavia.mfexam.entity.ExamEntity;
import com.pellavia.mfexam.entity.PieDataEntity;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.model.TitleCatalogueModel;
import com.pellavia.mfexam.utils.StringUtils;
import com.pellavia.mfexam.view.SubjectDetailsActivity;
import com.pellavia.mfexam.view.TitleCatalogueActivity;
import com.torletor.ShareBean;
import com.torletor.ShareConstants;

import java.util.ArrayList;
import java.util.Arrays;

import rx.Observer;

public class CommitExamPresenter extends BasePresenter<BaseModel, CommitExamContract.View>
        implements CommitExamContract.Presenter {
    /**
     * Exam id from the launching intent, sent as the examResult request parameter.
     */
    private String id;
    private ExamEntity exam;
    private Context context;
    private TitleCatalogueFAdapter adapter;

    public CommitExamPresenter(CommitExamContract.View view, Intent intent) {
        super(view);
        id = intent.getStringExtra("id");
    }

    @Override
    public void initAdapter(final Context context) {
        this.context = context;
        adapter = new TitleCatalogueFAdapter(context, 1);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                open(context, adapter.getItem(position).numbertotal);
            }
        });
        mRootView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        getData(true);
    }

    @Override
    public void getData(boolean isRefresh) {
        mRootView.showProgressLoding();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getExam("exam_v3", "examResult", id), observer));
    }

    /**
     * 重新做题：重新开始这张试卷
     */
    @Override
    public void again(Context context) {
        if (exam != null) {
            // The allowed time is in minutes and is converted to milliseconds, so time "90" gives
            // 5,400,000. The paper's question ids are passed under data_key, and this screen then
            // closes.
            mRootView.launchActivity(TitleCatalogueActivity.getIntent(context, exam.paperid, exam.title, 1,
                    StringUtils.to(exam.time) * 60000L, false, false).putStringArrayListExtra("data_key", exam.questions));
            mRootView.killMyself();
        }
    }

    @Override
    public void jiexi(Context context) {
        open(context, 0);
    }

    /**
     * 试卷的题目（作答为交卷时的），从第 index 题看解析
     */
    private void open(Context context, int index) {
        if (exam == null) {
            return;
        }
        // Questions are loaded from the local database by the exam's id list. Each one then gets
        // the answer given at submission, taken from exam.daan at the same index as its id in
        // exam.questions.
        DBHelper helper = new DBHelper(context);
        ArrayList<QuestionEntity> list = helper.getQuestions(exam.questions);
        helper.close();
        for (QuestionEntity q : list) {
            q.mydaan = exam.daan.get(exam.questions.indexOf(q.id));
        }
        // Stored in TitleCatalogueModel's static field, which stays set after this screen closes.
        TitleCatalogueModel.ids = exam.questions;
        mRootView.launchActivity(SubjectDetailsActivity.getIntent(context, list, index, exam.paperid, exam.title, 2));
    }

    @Override
    public void share(Context context) {
        if (exam != null) {
            mRootView.openShare(new ShareBean(exam.title, ApiHelper.baseUrl(), "我在「" + exam.title + "」中答对" + exam.zque
                    + "题，答错" + exam.cuowu + "题，快来一起练习吧", 0, ShareConstants.TYPE_TEXT, null, 0, null));
        }
    }

    private Observer<WrapperRspEntity<ExamEntity>> observer = new Observer<WrapperRspEntity<ExamEntity>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
            mRootView.hideProgressLoding();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.showEmpty();
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<ExamEntity> data) {
            exam = data.getData();
            // usetime is in seconds and is split into minutes and a remainder, so 125 shows as 2
            // minutes 5 seconds.
            mRootView.setInfo(exam.usetime / 60 + "分" + exam.usetime % 60 + "秒", exam.title);
            mRootView.setDetails(exam.zque + "", exam.cuowu + "", exam.weizuo + "", Arrays.asList(
                    new PieDataEntity("正确", exam.zque, ContextCompat.getColor(context, R.color.cell_right)),
                    new PieDataEntity("错误", exam.cuowu, ContextCompat.getColor(context, R.color.cell_wrong)),
                    new PieDataEntity("未做", exam.weizuo, ContextCompat.getColor(context, R.color.cell_undone))));
            // Clearing before addAll makes a reload replace the cells instead of appending to
            // them.
            adapter.clear();
            adapter.addAll(exam.data);
        }
    };
}

/*
 * Builds the question-card screen from the launching Intent, and runs the exam timer and hand-in
 * when a positive duration is given. initAdapter publishes cid and ids into the static
 * TitleCatalogueModel and, for an exam, creates the answers map. SubjectDetailsFPresenter fills
 * that map; handIn reads it in ids order, posts the paper, clears the map and opens
 * CommitExamActivity. Outside an exam, two tabs are shown: all questions and wrong questions.
 * During an exam, one tab. A non-null answers map is what marks exam mode for other screens, so it
 * is cleared when the paper is submitted or the timed screen is destroyed.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.adapter.TitleCatalogueAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.TitleCatalogueContract;
import com.pellavia.mfexam.model.TitleCatalogueModel;
import com.pellavia.mfexam.view.CommitExamActivity;
import com.pellavia.mfexam.view.TitleCatalogueFragment;
import com.pellavia.mfexam.weight.NoticeDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import rx.Observer;

public class TitleCataloguePresenter extends BasePresenter<BaseModel, TitleCatalogueContract.View>
        implements TitleCatalogueContract.Presenter {
    private String cid;
    private boolean isResult;
    private boolean isError;
    private String title;
    /**
     * 考试时长（毫秒），0 为练习；ids 为试卷的题目
     */
    private long time;
    /**
     * Milliseconds left as of the latest tick, and 0 after the timer finishes; used to compute the
     * time spent.
     */
    private long left;
    private ArrayList<String> ids;
    private Context context;
    private CountDownTimer timer;
    private NoticeDialog dialog;

    public TitleCataloguePresenter(TitleCatalogueContract.View view, Intent intent) {
        super(view);
        cid = intent.getStringExtra("cid_key");
        isResult = intent.getBooleanExtra("boolean", false);
        isError = intent.getBooleanExtra("ISERROR_KEY", false);
        title = intent.getStringExtra("string");
        time = intent.getLongExtra("LONG_KEY", 0);
        ids = intent.getStringArrayListExtra("data_key");
    }

    @Override
    public void initAdapter(Context context, FragmentManager manager) {
        this.context = context;
        TitleCatalogueModel.cid = cid;
        TitleCatalogueModel.ids = ids;
        // A positive duration starts a new exam with an empty answer map, replacing any map left
        // from before.
        if (time > 0) {
            TitleCatalogueModel.answers = new HashMap<>();
        }
        // A null map means practice. During an exam the map already exists, so a card opened with
        // time 0 still takes the exam branch.
        if (TitleCatalogueModel.answers == null) {
            mRootView.hideTime();
            mRootView.setAdapter(new TitleCatalogueAdapter(manager, Arrays.asList(
                    TitleCatalogueFragment.getInstance(1, false, isError, isResult),
                    TitleCatalogueFragment.getInstance(2, false, isError, isResult)), Arrays.asList("全部", "错题")));
            return;
        }
        mRootView.setInfo(true, isError);
        mRootView.setAdapter(new TitleCatalogueAdapter(manager, Arrays.asList(
                TitleCatalogueFragment.getInstance(1, true, isError, isResult)), Arrays.asList("全部")));
        // A card opened mid-exam shows the single tab without starting a timer of its own.
        if (time <= 0) {
            // 考试中从答题界面打开的题卡
            mRootView.hideTime();
            return;
        }
        // Counts down the whole duration, ticking every 1000 ms.
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                left = millisUntilFinished;
                // Rounds up to whole seconds, so 00:00 appears only at the end. For example, 61500
                // ms left gives s = 62 and the display "01:02".
                long s = (left + 999) / 1000;
                mRootView.setDaojiShi(String.format("倒计时 %02d:%02d", s / 60, s % 60));
            }

            @Override
            public void onFinish() {
                left = 0;
                mRootView.showMessage("考试时间到，自动交卷");
                // When time runs out, the paper is submitted without the confirmation dialog.
                handIn();
            }
        }.start();
    }

    @Override
    public void commit() {
        // The dialog is kept in a field so that both button listeners can dismiss it.
        dialog = mRootView.showDialog("确定要交卷吗？", "交卷", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                handIn();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 交卷：按题序的作答（未做为空）与用时（秒）
     */
    private void handIn() {
        // Stopped first, so onFinish cannot trigger a second hand-in after a manual one.
        timer.cancel();
        List<String> daan = new ArrayList<>();
        // Answers follow the order of ids, with "" for unanswered questions. For example, ids [a,
        // b, c] with only b answered "C" join to ",C,".
        for (String id : ids) {
            daan.add(TitleCatalogueModel.answers.containsKey(id) ? TitleCatalogueModel.answers.get(id) : "");
        }
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().commitPaper("exam_v3", "commitPaper", cid,
                TextUtils.join(",", daan), (time - left) / 1000), new Observer<WrapperRspEntity<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mRootView.showMessage(e.getMessage());
            }

            @Override
            public void onNext(WrapperRspEntity<String> data) {
                mRootView.showMessage(data.getMsg());
                // Leaves exam mode before opening the result screen, so question screens opened
                // afterwards grade answers normally.
                TitleCatalogueModel.answers = null;
                mRootView.launchActivity(CommitExamActivity.getIntent(context, data.getData(), title));
                mRootView.killMyself();
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a screen that started a timer clears the shared map. A card opened mid-exam leaves
        // the map in place for the running exam.
        if (timer != null) {
            timer.cancel();
            TitleCatalogueModel.answers = null;
        }
    }
}

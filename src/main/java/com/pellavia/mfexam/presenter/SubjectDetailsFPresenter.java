/*
 * Presents one question from the Bundle: the QuestionEntity under "data_key" and a mode where type
 * 2 means analysis. In analysis mode the options are pre-marked from the saved answer and locked.
 * Option taps go through SubjectAdapter.choose and are reported to the OnDataCallBack. showJieXi
 * turns the selected options into a letter string. During an exam, signalled by a non-null
 * TitleCatalogueModel.answers map, it only records the letters. Otherwise it marks right and
 * wrong, saves the answer locally and to the server, and shows the analysis. Note actions open
 * dialogs whose results go to the server through noteObserver.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.adapter.SubjectAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.SubjectDetailsFContract;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.model.TitleCatalogueModel;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.progress.CallBack2;
import com.pellavia.mfexam.view.SubjectDetailsFragment;

import rx.Observer;

public class SubjectDetailsFPresenter extends BasePresenter<BaseModel, SubjectDetailsFContract.View>
        implements SubjectDetailsFContract.Presenter {
    private QuestionEntity entity;
    private SubjectAdapter adapter;
    private SubjectDetailsFragment.OnDataCallBack callBack;
    private Context context;
    /**
     * Once true, option taps are ignored. It is set by analysis mode, or once showJieXi runs
     * outside an exam.
     */
    private boolean isClick = false;
    private boolean isJiexi = false;

    public SubjectDetailsFPresenter(SubjectDetailsFContract.View view, Bundle b,
                                    SubjectDetailsFragment.OnDataCallBack callBack) {
        super(view);
        this.callBack = callBack;
        if (b != null) {
            entity = (QuestionEntity) b.getSerializable("data_key");
            // Only type 2 selects analysis mode; any other value, or a missing one, means normal
            // answering.
            isJiexi = b.getInt("type") == 2;
        }
    }

    @Override
    public void initAdapter(Context context) {
        this.context = context;
        adapter = new SubjectAdapter(context);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!isClick) {
                    // Applies the tap according to entity.type, then writes the adapter's full
                    // option list back onto the entity.
                    adapter.choose(position, entity.type);
                    entity.subjects = adapter.getAllData();
                    if (callBack != null) {
                        // After each tap the host gets numbertotal and the updated options, when a
                        // callback was given.
                        callBack.setData(entity.numbertotal, entity.subjects);
                    }
                }
            }
        });
        mRootView.setAdapter(adapter);
        if (entity != null) {
            if (isJiexi) {
                // 看解析：交卷时的作答标出对错，不能再作答
                isClick = true;
                for (int i = 0; i < entity.subjects.size(); i++) {
                    // Marks each option by its letter: 0 when the user did not choose it, 2 when
                    // it was chosen and is in daan, 3 when it was chosen but is not. For example,
                    // mydaan "AC" and daan "AB" give A=2, B=0, C=3. 'A' + i is an int, so indexOf
                    // searches for that character.
                    entity.subjects.get(i).selected = entity.mydaan.indexOf('A' + i) < 0 ? 0 : entity.daan.indexOf('A' + i) >= 0 ? 2 : 3;
                }
            }
            adapter.addAll(entity.subjects);
            mRootView.setInfo(entity);
            if (isJiexi) {
                mRootView.updataAnalysisAndNote(entity);
            }
            // Passing null as bj makes noteObserver treat the reply as the stored note, and log a
            // failure instead of showing it.
            addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                    .getNote("exam_v3", "getNote", entity.id), noteObserver(null)));
        }
    }

    @Override
    public QuestionEntity get() {
        return entity;
    }

    /**
     * 提交答案：判对错、记录（本地题库与服务器），显示解析；看过解析的题不再记录。
     * 考试中只记下这张试卷的作答，不判对错、不显示解析
     */
    @Override
    public void showJieXi() {
        String my = "";
        for (int i = 0; i < entity.subjects.size(); i++) {
            if (entity.subjects.get(i).selected != 0) {
                // Letters are built in option order; for example, options 0 and 2 selected give
                // "AC".
                my = my + (char) ('A' + i);
            }
        }
        // Skipped for an answered question or an empty selection. Outside an exam the block at the
        // end still runs.
        if (!isClick && !TextUtils.isEmpty(my)) {
            isClick = true;
            entity.mydaan = my;
            // During an exam only the letters are stored, by question id, for
            // TitleCataloguePresenter.handIn. Nothing is graded, saved or shown.
            if (TitleCatalogueModel.answers != null) {
                TitleCatalogueModel.answers.put(entity.id, my);
                return;
            }
            for (int i = 0; i < entity.subjects.size(); i++) {
                if (entity.subjects.get(i).selected != 0) {
                    // Only chosen options are re-marked: 2 when in daan, 3 when not. Unchosen
                    // options keep 0.
                    entity.subjects.get(i).selected = entity.daan.indexOf('A' + i) >= 0 ? 2 : 3;
                }
            }
            adapter.notifyDataSetChanged();
            DBHelper helper = new DBHelper(context);
            // Correctness is an exact match of the two letter strings; for example, daan "AB" with
            // the answer "A" is saved as wrong.
            helper.saveAnswer(entity.id, my, my.equals(entity.daan));
            helper.close();
            addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                    .saveAnswer("exam_v3", "saveAnswer", entity.id, my), msgObserver));
        }
        // Outside an exam, the analysis and note are shown and taps are locked, even when nothing
        // was selected.
        if (TitleCatalogueModel.answers == null) {
            isClick = true;
            mRootView.updataAnalysisAndNote(entity);
        }
    }

    @Override
    public void showNote() {
        // A question with no note opens an empty note dialog; otherwise the dialog opens prefilled
        // with entity.bj.
        if (TextUtils.isEmpty(entity.bj)) {
            addNote();
        } else {
            updataNote();
        }
    }

    @Override
    public void addNote() {
        mRootView.showBiJiDialog("", keepNote);
    }

    @Override
    public void updataNote() {
        mRootView.showBiJiDialog(entity.bj, keepNote);
    }

    @Override
    public void deleteNote() {
        mRootView.showDeleteBiJiDialog(new CallBack() {
            @Override
            public void onSuc() {
                // The delete request is sent only after the user confirms. noteObserver("") then
                // empties entity.bj and removes the note from the view.
                addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                        .deleteNote("exam_v3", "deleteNote", entity.id), noteObserver("")));
            }

            @Override
            public void onError() {
            }

            @Override
            public void onCancle() {
            }
        });
    }

    /**
     * 收藏或取消收藏
     */
    public void collect() {
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                .collect("exam_v3", "collect", entity.id), msgObserver));
    }

    private CallBack2 keepNote = new CallBack2() {
        @Override
        public void onSuc(String str) {
            // Passes the typed text to noteObserver, so the saved text, rather than the reply
            // data, becomes entity.bj. An empty string takes the delete-note path in the view.
            addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                    .keepNote("exam_v3", "keepNote", entity.id, str), noteObserver(str)));
        }
    };

    /**
     * 笔记的回复：bj 为 null 时是读取，否则为保存（或删除，""）后的笔记
     */
    private Observer<WrapperRspEntity<String>> noteObserver(final String bj) {
        return new Observer<WrapperRspEntity<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (bj == null) {
                    GUtils.Log(e.getMessage());
                } else {
                    mRootView.showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(WrapperRspEntity<String> data) {
                // For example, after keepNote with "abc" the entity keeps "abc" and the view shows
                // it. After a delete, bj is "", so the view removes the note.
                entity.bj = bj == null ? data.getData() : bj;
                if (TextUtils.isEmpty(entity.bj)) {
                    mRootView.deleteNote();
                } else {
                    mRootView.showNote(entity.bj);
                }
                // Shows the server message only for save or delete, not for the initial read.
                if (bj != null) {
                    mRootView.showMessage(data.getMsg());
                }
            }
        };
    }

    private Observer<WrapperRspEntity<String>> msgObserver = new Observer<WrapperRspEntity<String>>() {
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
        }
    };
}

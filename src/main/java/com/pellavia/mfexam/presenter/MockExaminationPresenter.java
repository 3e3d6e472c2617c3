/*
 * Lists mock exam papers for the stored book id and starts a timed exam when one is tapped. Papers
 * with a submission record also offer redo, view result and delete record. getPaper always
 * replaces the whole list. Deleting a record asks for confirmation, calls deleteRecord and then
 * reloads the list, so the row loses its record.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.MockExaminationContract;
import com.pellavia.mfexam.entity.PaperEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.utils.StringUtils;
import com.pellavia.mfexam.view.CommitExamActivity;
import com.pellavia.mfexam.view.TitleCatalogueActivity;

import java.util.List;

import rx.Observer;

public class MockExaminationPresenter extends BasePresenter<BaseModel, MockExaminationContract.View>
        implements MockExaminationContract.Presenter {
    private MockExaminationAdapter adapter;
    private Context context;

    public MockExaminationPresenter(MockExaminationContract.View view) {
        super(view);
    }

    @Override
    public void initAdapter(Context context) {
        // Kept for the intents built by start and by the view-result button.
        this.context = context;
        adapter = new MockExaminationAdapter(context);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                start(adapter.getItem(position));
            }
        });
        mRootView.setAdapter(adapter);
    }

    @Override
    public void getPaper(boolean isRefresh) {
        mRootView.showProgressLoding();
        // The book id is read from SystemHelper on each call, so a newly chosen book is picked up
        // on the next load.
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                .getPaper("exam_v3", "paper", SystemHelper.getInstance().getBookId()), paperObserver));
    }

    /**
     * 开始考试：限时的题卡
     */
    private void start(PaperEntity paper) {
        // The paper's time, converted by StringUtils.to and taken as minutes, is multiplied by the
        // long 60000L to give milliseconds in long arithmetic: 90 minutes gives 5400000. The
        // paper's question ids go along under "data_key".
        mRootView.launchActivity(TitleCatalogueActivity.getIntent(context, paper.id, paper.title, 1,
                StringUtils.to(paper.time) * 60000L, false, false).putStringArrayListExtra("data_key", paper.questions));
    }

    private void delete(final PaperEntity paper) {
        // Uses paper.record.id; the delete button is only wired for rows whose record is non-null,
        // because setData returns before that point otherwise.
        mRootView.showDeleteDialog(paper.title, new CallBack() {
            @Override
            public void onSuc() {
                addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                        .deleteRecord("exam_v3", "deleteRecord", paper.record.id), deleteObserver));
            }

            @Override
            public void onError() {
            }

            @Override
            public void onCancle() {
            }
        });
    }

    private Observer<WrapperRspEntity<List<PaperEntity>>> paperObserver = new Observer<WrapperRspEntity<List<PaperEntity>>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
            mRootView.hideProgressLoding();
        }

        @Override
        public void onError(Throwable e) {
            // A failed load shows the empty state and logs the error instead of showing a message.
            mRootView.hideLoading();
            mRootView.showEmpty();
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<List<PaperEntity>> data) {
            // The list is cleared before either branch, so an empty response also removes old
            // rows.
            adapter.clear();
            if (data.getData().isEmpty()) {
                mRootView.showEmpty();
            } else {
                adapter.addAll(data.getData());
            }
        }
    };

    private Observer<WrapperRspEntity<String>> deleteObserver = new Observer<WrapperRspEntity<String>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<String> data) {
            // Shows the server's message, then reloads the papers.
            mRootView.showMessage(data.getMsg());
            getPaper(true);
        }
    };

    public class MockExaminationAdapter extends RecyclerArrayAdapter<PaperEntity> {

        public MockExaminationAdapter(Context context) {
            super(context);
        }

        @Override
        public MockExaminationViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MockExaminationViewHolder(parent);
        }
    }

    /**
     * 试卷：标题（时长），有交卷记录时显示记录（重做、查看、删除）
     */
    public class MockExaminationViewHolder extends BaseViewHolder<PaperEntity> {

        public MockExaminationViewHolder(ViewGroup parent) {
            super(parent, R.layout.shijuan_item);
        }

        @Override
        public void setData(final PaperEntity data) {
            super.setData(data);
            ((TextView) itemView.findViewById(R.id.shijuan_title)).setText(data.title + "（" + data.time + "分钟）");
            itemView.findViewById(R.id.chongzuo_linear).setVisibility(data.record == null ? View.GONE : View.VISIBLE);
            // Without a record nothing below runs, so such rows keep no redo, view or delete
            // handlers from this bind.
            if (data.record == null) {
                return;
            }
            ((TextView) itemView.findViewById(R.id.chongzuo_date)).setText(data.record.date + "  答对" + data.record.zque + "题");
            // Redo starts the same timed exam as a row tap; view opens CommitExamActivity with the
            // record id.
            itemView.findViewById(R.id.chongzuo_text).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start(data);
                }
            });
            itemView.findViewById(R.id.chongzuo_look).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRootView.launchActivity(CommitExamActivity.getIntent(context, data.record.id, data.title));
                }
            });
            itemView.findViewById(R.id.chongzuo_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete(data);
                }
            });
        }
    }
}

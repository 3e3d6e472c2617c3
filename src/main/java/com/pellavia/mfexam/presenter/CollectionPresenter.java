/*
 * Shows the user's collected questions as a paged list of ten per request, with load-more, retry
 * after an error and removal of single rows. page holds the next page to request: getData(true)
 * resets it to 1, each non-empty response advances it, and an empty response stops load-more.
 * Tapping a row numbers every loaded question by its position and opens the detail screen at that
 * row. Removing a row asks for confirmation, calls the collect endpoint for that question and then
 * reloads from page 1.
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
import com.pellavia.mfexam.contract.CollectionContract;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.view.SubjectDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class CollectionPresenter extends BasePresenter<BaseModel, CollectionContract.View>
        implements CollectionContract.Presenter {
    private CollectionAdapter adapter;
    /**
     * Next page number to request. While it is 1, the next response replaces the list.
     */
    private int page = 1;

    public CollectionPresenter(CollectionContract.View view) {
        super(view);
    }

    @Override
    public void initAdapter(final Context context) {
        adapter = new CollectionAdapter(context);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Copies the loaded questions and writes each one's index and the list size into
                // numbertotal and total, so the detail screen receives positions for the whole
                // loaded list.
                ArrayList<QuestionEntity> list = new ArrayList<>(adapter.getAllData());
                for (QuestionEntity q : list) {
                    q.numbertotal = list.indexOf(q);
                    q.total = list.size();
                }
                mRootView.launchActivity(SubjectDetailsActivity.getIntent(context, list, i, list.get(i).cid, "我的收藏", 1));
            }
        });
        // When the footer scrolls into view, the next page is fetched without resetting page.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                getData(false);
            }

            @Override
            public void onMoreClick() {

            }
        });
        adapter.setNoMore(R.layout.view_nomore);
        // After a failed page, onError pauses load-more. Tapping the error footer resumes it and
        // asks for the same page again, since page only advances on success.
        adapter.setError(R.layout.view_reerror, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
                getData(false);
            }
        });
        mRootView.setAdapter(adapter);
    }

    @Override
    public void getData(boolean isRefresh) {
        // Only a refresh rewinds to page 1 and shows the progress overlay; load-more calls keep
        // the current page.
        if (isRefresh) {
            page = 1;
            mRootView.showProgressLoding();
        }
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                .getQuestions("exam_v3", "collects", page, 10), collectsObserver));
    }

    /**
     * Asks for confirmation first, and only onSuc sends the request; cancel and error do nothing.
     * The question id goes to the collect endpoint, and on success the server message is shown and
     * the list reloads from page 1.
     */
    private void delete(final QuestionEntity data) {
        mRootView.showDeleteDialog(new CallBack() {
            @Override
            public void onSuc() {
                addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                        .collect("exam_v3", "collect", data.id), new Observer<WrapperRspEntity<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(WrapperRspEntity<String> rsp) {
                        mRootView.showMessage(rsp.getMsg());
                        getData(true);
                    }
                }));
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
     * Shared by refresh and load-more requests. Both overlays are hidden on completion or on
     * error.
     */
    private Observer<WrapperRspEntity<List<QuestionEntity>>> collectsObserver = new Observer<WrapperRspEntity<List<QuestionEntity>>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
            mRootView.hideProgressLoding();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.hideProgressLoding();
            adapter.pauseMore();
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<List<QuestionEntity>> data) {
            // page is still 1 only for the first page, so the old rows are dropped before the new
            // ones are added.
            if (page == 1) {
                adapter.clear();
            }
            if (!data.getData().isEmpty()) {
                adapter.addAll(data.getData());
                page++;
            } else {
                // An empty page ends paging. If it is also the first page, the collection has no
                // items and the empty view is shown.
                adapter.stopMore();
                if (page == 1) {
                    mRootView.showEmpty();
                }
            }
        }
    };

    public class CollectionAdapter extends RecyclerArrayAdapter<QuestionEntity> {

        public CollectionAdapter(Context context) {
            super(context);
        }

        @Override
        public CollectionViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new CollectionViewHolder(parent);
        }
    }

    /**
     * 收藏的题目与知识点，删除（取消收藏）
     */
    public class CollectionViewHolder extends BaseViewHolder<QuestionEntity> {

        /**
         * Reuses the paper list row layout: the action row is shown, but its redo text and view
         * button are hidden.
         */
        public CollectionViewHolder(ViewGroup parent) {
            super(parent, R.layout.shijuan_item);
            itemView.findViewById(R.id.chongzuo_linear).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.chongzuo_text).setVisibility(View.GONE);
            itemView.findViewById(R.id.chongzuo_look).setVisibility(View.GONE);
        }

        @Override
        public void setData(final QuestionEntity data) {
            super.setData(data);
            ((TextView) itemView.findViewById(R.id.shijuan_title)).setText(data.title);
            ((TextView) itemView.findViewById(R.id.chongzuo_date)).setText(data.lables);
            // Set on every bind so the listener captures the entity currently shown in this
            // recycled holder.
            itemView.findViewById(R.id.chongzuo_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete(data);
                }
            });
        }
    }
}

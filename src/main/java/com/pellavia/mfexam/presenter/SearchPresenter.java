/*
 * Searches the local question database for the view's trimmed text, scoped to the current book id,
 * and shows the matches in a list paged 10 rows at a time. search(true) restarts from page 1, and
 * the adapter's load-more footer calls search(false) to fetch the next page. searchObserver
 * appends each page and advances the shared page counter. Each page is queried inside an
 * Observable built from a Callable, which opens and closes its own DBHelper. initAdapter must run
 * first, because it sets both the context and the adapter that search and the observer use.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gutils.retrofit2.GSubscribeManager;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.SearchContract;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.view.SubjectDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Observer;

public class SearchPresenter extends BasePresenter<BaseModel, SearchContract.View>
        implements SearchContract.Presenter {
    /**
     * Rows per query; passed to DBHelper.search together with the page number.
     */
    private static final int PAGE_SIZE = 10;
    private SearchAdapter adapter;
    private Context context;
    /**
     * One-based number of the next page to query. searchObserver increments it after each
     * delivered page, and a refresh resets it to 1.
     */
    private int page = 1;

    public SearchPresenter(SearchContract.View view) {
        super(view);
    }

    @Override
    public void initAdapter(final Context context) {
        this.context = context;
        adapter = new SearchAdapter(context);
        mRootView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                QuestionEntity q = adapter.getItem(position);
                // The detail screen receives a list holding only this question, so its counters
                // are set to index 0 of a total of 1.
                q.numbertotal = 0;
                q.total = 1;
                ArrayList<QuestionEntity> list = new ArrayList<>();
                list.add(q);
                mRootView.launchActivity(SubjectDetailsActivity.getIntent(context, list, 0, q.cid, "搜索题目", 1));
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // When the footer comes into view, the next page is loaded with the current page
                // counter, without a refresh.
                search(false);
            }

            @Override
            public void onMoreClick() {
            }
        });
        adapter.setNoMore(R.layout.view_nomore);
    }

    @Override
    public void search(boolean isRefresh) {
        final String words = mRootView.getSearchText().trim();
        // Empty or whitespace-only text stops here with a prompt. No query runs and the page
        // counter is unchanged.
        if (TextUtils.isEmpty(words)) {
            mRootView.hideLoading();
            mRootView.showMessage("请输入搜索内容");
            return;
        }
        if (isRefresh) {
            page = 1;
            mRootView.showProgressLoading();
        }
        final String bookId = SystemHelper.getInstance().getBookId();
        // Captures the page number at call time, so the Callable uses this value even if the field
        // changes before the query runs.
        final int current = page;
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(Observable.fromCallable(new Callable<List<QuestionEntity>>() {
            @Override
            public List<QuestionEntity> call() {
                DBHelper helper = new DBHelper(context);
                try {
                    // Page and size are passed as they are; for example, page 3 with PAGE_SIZE 10
                    // asks for the third block of ten matches.
                    return helper.search(bookId, words, current, PAGE_SIZE);
                } finally {
                    // The finally block closes the helper even when the query throws; the
                    // exception then reaches searchObserver.onError.
                    helper.close();
                }
            }
        }), searchObserver));
    }

    private Observer<List<QuestionEntity>> searchObserver = new Observer<List<QuestionEntity>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.hideProgressLoading();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(List<QuestionEntity> data) {
            // The first page replaces any earlier results, and an empty first page switches the
            // view to the empty state. An empty later page only adds nothing.
            if (page == 1) {
                adapter.clear();
                if (data.isEmpty()) {
                    mRootView.showEmpty();
                }
            }
            mRootView.hideProgressLoading();
            adapter.addAll(data);
            // Advanced only after a page is delivered, so after a failed query the next search
            // asks for the same page again.
            page++;
        }
    };

    public class SearchAdapter extends RecyclerArrayAdapter<QuestionEntity> {

        public SearchAdapter(Context context) {
            super(context);
        }

        @Override
        public SearchViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new SearchViewHolder(parent);
        }
    }

    public class SearchViewHolder extends BaseViewHolder<QuestionEntity> {

        public SearchViewHolder(ViewGroup parent) {
            super(parent, android.R.layout.simple_list_item_1);
        }

        @Override
        public void setData(QuestionEntity data) {
            // Concatenating with "" turns a null title into the text "null" instead of passing
            // null to setText.
            super.setData(data);
            ((TextView) itemView.findViewById(android.R.id.text1)).setText(data.title + "");
        }
    }
}

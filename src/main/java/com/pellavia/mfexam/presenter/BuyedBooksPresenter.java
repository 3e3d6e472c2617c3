/*
 * Loads the books the user has bought from the server and shows each one as a two-line row with
 * its category name and question count. initAdapter must run before getData, because the shared
 * observer writes into the adapter field that initAdapter creates. getData shows the loading state
 * and subscribes the shared observer to the request. onNext then either replaces the list contents
 * or switches the view to its empty state.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.BuyedBooksContract;
import com.pellavia.mfexam.entity.BookEntity;

import java.util.List;

import rx.Observer;

public class BuyedBooksPresenter extends BasePresenter<BaseModel, BuyedBooksContract.View>
        implements BuyedBooksContract.Presenter {
    /**
     * Created by initAdapter and filled by the observer's onNext; it is null until initAdapter
     * runs.
     */
    private BuyedBooksAdapter adapter;

    public BuyedBooksPresenter(BuyedBooksContract.View view) {
        super(view);
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new BuyedBooksAdapter(context);
        mRootView.setAdapter(adapter);
    }

    @Override
    public void getData() {
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                .getBuyedBooks("exam_v3", "buyedBooks"), observer));
    }

    /**
     * One observer instance is reused for every getData call. onError hides loading and shows the
     * throwable's message, and onCompleted does nothing here.
     */
    private Observer<WrapperRspEntity<List<BookEntity>>> observer = new Observer<WrapperRspEntity<List<BookEntity>>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<List<BookEntity>> data) {
            // Cleared first so that a repeated getData replaces rows instead of appending them. An
            // empty list leaves the adapter empty and shows the empty view.
            adapter.clear();
            if (data.getData().isEmpty()) {
                mRootView.showEmpty();
            } else {
                adapter.addAll(data.getData());
                mRootView.hideLoading();
            }
        }
    };

    public class BuyedBooksAdapter extends RecyclerArrayAdapter<BookEntity> {

        public BuyedBooksAdapter(Context context) {
            super(context);
        }

        @Override
        public BuyedBooksViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new BuyedBooksViewHolder(parent);
        }
    }

    public class BuyedBooksViewHolder extends BaseViewHolder<BookEntity> {

        public BuyedBooksViewHolder(ViewGroup parent) {
            super(parent, android.R.layout.simple_list_item_2);
        }

        /**
         * Fills Android's simple two-line item: text1 gets catname and text2 gets num followed by
         * a question-count suffix. Appending "" turns a null catname into the text "null".
         */
        @Override
        public void setData(BookEntity data) {
            super.setData(data);
            ((TextView) itemView.findViewById(android.R.id.text1)).setText(data.catname + "");
            ((TextView) itemView.findViewById(android.R.id.text2)).setText(data.num + "道题");
        }
    }
}

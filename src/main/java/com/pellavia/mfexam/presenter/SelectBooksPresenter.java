/*
 * Loads the book list from the server into a plain text list and handles picking a book. A book
 * not marked usable opens the buy screen. A usable book is stored in SystemHelper as the current
 * book and book id, then MainActivity opens with the "ISUPDATA" flag and this screen closes.
 * getBooks shows loading, and booksObserver fills the adapter or switches to the empty state on an
 * empty list or an error. initAdapter must run before the reply arrives, because the observer
 * writes into the adapter created there.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.SelectBooksContract;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.view.BuyBookActivity;
import com.pellavia.mfexam.view.MainActivity;

import java.util.List;

import rx.Observer;

public class SelectBooksPresenter extends BasePresenter<BaseModel, SelectBooksContract.View>
        implements SelectBooksContract.Presenter {
    private SelectBooksAdapter adapter;

    public SelectBooksPresenter(SelectBooksContract.View view) {
        super(view);
    }

    @Override
    public void initAdapter(final Context context) {
        adapter = new SelectBooksAdapter(context);
        mRootView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BookEntity book = adapter.getItem(position);
                // Unusable books return here, so nothing is stored in SystemHelper for them.
                if (!book.usable) {
                    mRootView.launchActivity(BuyBookActivity.getIntent(context, book));
                    return;
                }
                // Both the book object and its id are written before MainActivity is launched.
                SystemHelper.getInstance().putBook(book);
                SystemHelper.getInstance().putBookId(book.id);
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("ISUPDATA", true);
                mRootView.launchActivity(intent);
                // Finishes this screen after launching MainActivity, so going back does not return
                // to book selection.
                mRootView.killMyself();
            }
        });
    }

    @Override
    public void getBooks() {
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getBooks("exam_v3", "bookList"), booksObserver));
    }

    private Observer<WrapperRspEntity<List<BookEntity>>> booksObserver = new Observer<WrapperRspEntity<List<BookEntity>>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            mRootView.showMessage(e.getMessage());
            mRootView.showEmpty();
        }

        @Override
        public void onNext(WrapperRspEntity<List<BookEntity>> data) {
            // Clears the list first, so a repeated getBooks call replaces the list instead of
            // appending to it.
            adapter.clear();
            adapter.addAll(data.getData());
            // Loading is hidden only for a non-empty list. An empty list shows the empty state
            // instead, as onError does.
            if (data.getData().isEmpty()) {
                mRootView.showEmpty();
            } else {
                mRootView.hideLoading();
            }
        }
    };

    public class SelectBooksAdapter extends RecyclerArrayAdapter<BookEntity> {

        public SelectBooksAdapter(Context context) {
            super(context);
        }

        @Override
        public SelectBooksViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new SelectBooksViewHolder(parent);
        }
    }

    public class SelectBooksViewHolder extends BaseViewHolder<BookEntity> {

        public SelectBooksViewHolder(ViewGroup parent) {
            super(parent, android.R.layout.simple_list_item_1);
        }

        @Override
        public void setData(BookEntity data) {
            super.setData(data);
            ((TextView) itemView.findViewById(android.R.id.text1)).setText(data.catname
                    + (data.usable ? "" : "（￥" + data.price + "）"));
        }
    }
}

package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.SelectBooksContract;
import com.pellavia.mfexam.entity.BookEntity;

public class SelectBooksPresenter extends BasePresenter<BaseModel, SelectBooksContract.View>
        implements SelectBooksContract.Presenter {
    private SelectBooksAdapter adapter;

    public SelectBooksPresenter(SelectBooksContract.View view) {
        super(view);
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new SelectBooksAdapter(context);
        mRootView.setAdapter(adapter);
    }

    @Override
    public void getBooks() {
        // phase 2
    }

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
            ((TextView) itemView.findViewById(android.R.id.text1)).setText(data.catname + "");
        }
    }
}

package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.CollectionContract;
import com.pellavia.mfexam.entity.QuestionEntity;

public class CollectionPresenter extends BasePresenter<BaseModel, CollectionContract.View>
        implements CollectionContract.Presenter {
    private CollectionAdapter adapter;

    public CollectionPresenter(CollectionContract.View view) {
        super(view);
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new CollectionAdapter(context);
        mRootView.setAdapter(adapter);
    }

    @Override
    public void getData(boolean isRefresh) {
        // phase 2
    }

    public class CollectionAdapter extends RecyclerArrayAdapter<QuestionEntity> {

        public CollectionAdapter(Context context) {
            super(context);
        }

        @Override
        public CollectionViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new CollectionViewHolder(parent);
        }
    }

    public class CollectionViewHolder extends BaseViewHolder<QuestionEntity> {

        public CollectionViewHolder(ViewGroup parent) {
            super(parent, android.R.layout.simple_list_item_1);
        }

        @Override
        public void setData(QuestionEntity data) {
            super.setData(data);
            ((TextView) itemView.findViewById(android.R.id.text1)).setText(data.title + "");
        }
    }
}

package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.SearchContract;
import com.pellavia.mfexam.entity.QuestionEntity;

public class SearchPresenter extends BasePresenter<BaseModel, SearchContract.View>
        implements SearchContract.Presenter {
    private SearchAdapter adapter;

    public SearchPresenter(SearchContract.View view) {
        super(view);
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new SearchAdapter(context);
        mRootView.setAdapter(adapter);
    }

    @Override
    public void search(boolean isRefresh) {
        if (TextUtils.isEmpty(mRootView.getSearchText())) {
            mRootView.showMessage("请输入搜索内容");
            return;
        }
        // phase 2
    }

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
            super.setData(data);
            ((TextView) itemView.findViewById(android.R.id.text1)).setText(data.title + "");
        }
    }
}

package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.MockExaminationContract;

public class MockExaminationPresenter extends BasePresenter<BaseModel, MockExaminationContract.View>
        implements MockExaminationContract.Presenter {
    private MockExaminationAdapter adapter;

    public MockExaminationPresenter(MockExaminationContract.View view) {
        super(view);
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new MockExaminationAdapter(context);
        mRootView.setAdapter(adapter);
    }

    @Override
    public void getPaper(boolean isRefresh) {
        // phase 2
    }

    public class MockExaminationAdapter extends RecyclerArrayAdapter<Object> {

        public MockExaminationAdapter(Context context) {
            super(context);
        }

        @Override
        public MockExaminationViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MockExaminationViewHolder(parent);
        }
    }

    public class MockExaminationViewHolder extends BaseViewHolder<Object> {

        public MockExaminationViewHolder(ViewGroup parent) {
            super(parent, android.R.layout.simple_list_item_1);
        }

        @Override
        public void setData(Object data) {
            super.setData(data);
            ((TextView) itemView.findViewById(android.R.id.text1)).setText(data + "");
        }
    }
}

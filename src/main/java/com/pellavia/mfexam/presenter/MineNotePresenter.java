package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.MineNoteContract;
import com.pellavia.mfexam.entity.QuestionEntity;

public class MineNotePresenter extends BasePresenter<BaseModel, MineNoteContract.View>
        implements MineNoteContract.Presenter {
    private MineNoteAdapter adapter;

    public MineNotePresenter(MineNoteContract.View view) {
        super(view);
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new MineNoteAdapter(context);
        mRootView.setAdapter(adapter);
    }

    @Override
    public void getNotes(boolean isRefresh) {
        // phase 2
    }

    public class MineNoteAdapter extends RecyclerArrayAdapter<QuestionEntity> {

        public MineNoteAdapter(Context context) {
            super(context);
        }

        @Override
        public MineNoteViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MineNoteViewHolder(parent);
        }
    }

    public class MineNoteViewHolder extends BaseViewHolder<QuestionEntity> {

        public MineNoteViewHolder(ViewGroup parent) {
            super(parent, android.R.layout.simple_list_item_1);
        }

        @Override
        public void setData(QuestionEntity data) {
            super.setData(data);
            ((TextView) itemView.findViewById(android.R.id.text1)).setText(data.bj + "");
        }
    }
}

package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.os.Bundle;

import com.pellavia.mfexam.adapter.SubjectAdapter;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.SubjectDetailsFContract;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.view.SubjectDetailsFragment;

public class SubjectDetailsFPresenter extends BasePresenter<BaseModel, SubjectDetailsFContract.View>
        implements SubjectDetailsFContract.Presenter {
    private QuestionEntity entity;
    private SubjectAdapter adapter;

    public SubjectDetailsFPresenter(SubjectDetailsFContract.View view, Bundle b,
                                    SubjectDetailsFragment.OnDataCallBack callBack) {
        super(view);
        if (b != null) {
            entity = (QuestionEntity) b.getSerializable("data_key");
        }
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new SubjectAdapter(context);
        mRootView.setAdapter(adapter);
        if (entity != null) {
            mRootView.setInfo(entity);
        }
    }

    @Override
    public QuestionEntity get() {
        return entity;
    }

    @Override
    public void showBiji() {
        // phase 2
    }

    @Override
    public void showNote() {
        // phase 2
    }

    @Override
    public void addNote() {
        // phase 2
    }

    @Override
    public void updataNote() {
        // phase 2
    }

    @Override
    public void deleteNote() {
        // phase 2
    }
}

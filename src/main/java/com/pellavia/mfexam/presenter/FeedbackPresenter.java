package com.pellavia.mfexam.presenter;

import android.text.TextUtils;

import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.FeedbackContract;

public class FeedbackPresenter extends BasePresenter<BaseModel, FeedbackContract.View>
        implements FeedbackContract.Presenter {

    public FeedbackPresenter(FeedbackContract.View view) {
        super(view);
    }

    @Override
    public void commit() {
        if (TextUtils.isEmpty(mRootView.getEditText())) {
            mRootView.showMessage("请输入反馈内容");
            return;
        }
        // phase 2
    }
}

package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.CouponFContract;
import com.pellavia.mfexam.entity.CouponEntity;

public class CouponFPresenter extends BasePresenter<BaseModel, CouponFContract.View>
        implements CouponFContract.Presenter {
    private CouponAdapter adapter;

    public CouponFPresenter(CouponFContract.View view, Bundle b) {
        super(view);
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new CouponAdapter(context);
        mRootView.setAdapter(adapter);
    }

    @Override
    public void getData(boolean isRefresh) {
        // phase 2
    }

    public class CouponAdapter extends RecyclerArrayAdapter<CouponEntity> {

        public CouponAdapter(Context context) {
            super(context);
        }

        @Override
        public CouponViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new CouponViewHolder(parent);
        }
    }

    public class CouponViewHolder extends BaseViewHolder<CouponEntity> {

        public CouponViewHolder(ViewGroup parent) {
            super(parent, android.R.layout.simple_list_item_1);
        }

        @Override
        public void setData(CouponEntity data) {
            super.setData(data);
            ((TextView) itemView.findViewById(android.R.id.text1)).setText(data.title + "");
        }
    }
}

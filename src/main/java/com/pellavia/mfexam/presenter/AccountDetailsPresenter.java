package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.AccountDetailsContract;

public class AccountDetailsPresenter extends BasePresenter<BaseModel, AccountDetailsContract.View>
        implements AccountDetailsContract.Presenter {
    private AccountDetailsAdapter adapter;

    public AccountDetailsPresenter(AccountDetailsContract.View view) {
        super(view);
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new AccountDetailsAdapter(context);
        mRootView.setAdapter(adapter);
    }

    @Override
    public void getData(boolean isRefresh) {
        // phase 2
    }

    public class AccountDetailsAdapter extends RecyclerArrayAdapter<Object> {

        public AccountDetailsAdapter(Context context) {
            super(context);
        }

        @Override
        public AccountDetailsViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new AccountDetailsViewHolder(parent);
        }
    }

    public class AccountDetailsViewHolder extends BaseViewHolder<Object> {

        public AccountDetailsViewHolder(ViewGroup parent) {
            super(parent, android.R.layout.simple_list_item_1);
        }

        @Override
        public void setData(Object data) {
            super.setData(data);
            ((TextView) itemView.findViewById(android.R.id.text1)).setText(data + "");
        }
    }
}

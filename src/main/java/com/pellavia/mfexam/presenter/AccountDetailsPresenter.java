package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.AccountDetailsContract;
import com.pellavia.mfexam.entity.AccountDetailsEntity;

import java.util.List;

import rx.Observer;

public class AccountDetailsPresenter extends BasePresenter<BaseModel, AccountDetailsContract.View>
        implements AccountDetailsContract.Presenter {
    /**
     * Created in initAdapter and null until then.
     */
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
        mRootView.showLoading();
        // Every call reuses the same observer, so overlapping calls each clear and refill the one
        // list.
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                .getAccountDetails("exam_v3", "accountDetails"), observer));
    }

    /**
     * A field initializer, created with the presenter; it reads mRootView and adapter only when a
     * callback fires.
     */
    private Observer<WrapperRspEntity<List<AccountDetailsEntity>>> observer =
            new Observer<WrapperRspEntity<List<AccountDetailsEntity>>>() {
                @Override
                public void onCompleted() {
                    // Under the Observer contract, either onCompleted or onError ends the stream,
                    // so exactly one of them hides loading.
                    mRootView.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    mRootView.hideLoading();
                    mRootView.showMessage(e.getMessage());
                }

                @Override
                public void onNext(WrapperRspEntity<List<AccountDetailsEntity>> data) {
                    // Clearing before addAll replaces the list instead of appending to it.
                    adapter.clear();
                    adapter.addAll(data.getData());
                }
            };

    /**
     * An inner class tied to the presenter instance; every row uses the same view holder.
     */
    public class AccountDetailsAdapter extends RecyclerArrayAdapter<AccountDetailsEntity> {

        public AccountDetailsAdapter(Context context) {
            super(context);
        }

        @Override
        public AccountDetailsViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new AccountDetailsViewHolder(parent);
        }
    }

    public class AccountDetailsViewHolder extends BaseViewHolder<AccountDetailsEntity> {

        public AccountDetailsViewHolder(ViewGroup parent) {
            // Uses the platform two-line list item, so text1 and text2 are android.R ids.
            super(parent, android.R.layout.simple_list_item_2);
        }

        @Override
        public void setData(AccountDetailsEntity data) {
            // The first line shows the title and the amount with a 元 suffix, such as "Recharge
            // 50元"; the second line shows the time.
            super.setData(data);
            ((TextView) itemView.findViewById(android.R.id.text1)).setText(data.title + "  " + data.money + "元");
            ((TextView) itemView.findViewById(android.R.id.text2)).setText(data.time);
        }
    }
}

/*
 * Loads and shows the ranking list. initAdapter creates the adapter and hands it to the view, and
 * getRanks requests the ranking and delivers it to ranksObserver. The observer looks for the
 * logged-in user's uid in the returned list to report that user's own rank, then replaces the
 * adapter's contents; initAdapter must run first, since onNext uses adapter. Each holder fills its
 * row from its position and the entry's name and avatar.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.RankingContract;
import com.pellavia.mfexam.entity.RankEntity;
import com.pellavia.mfexam.image.FrescoImageLoader;
import com.pellavia.mfexam.utils.UserInfoUtils;

import java.util.List;

import rx.Observer;

public class RankingPresenter extends BasePresenter<BaseModel, RankingContract.View> implements RankingContract.Presenter {
    private RankingAdapter adapter;

    public RankingPresenter(RankingContract.View view) {
        super(view);
    }

    public class RankingViewHolder extends BaseViewHolder<RankEntity> {

        /**
         * One image loader per holder, created in the constructor.
         */
        FrescoImageLoader loader;
        /**
         * 排名
         */
        @Bind(R.id.paiming_tv)
        TextView paiming_tv;

        /**
         * 名字
         */
        @Bind(R.id.mingzi_tv)
        TextView mingzi_tv;

        /**
         * 头像
         */
        @Bind(R.id.touxiang_img)
        SimpleDraweeView touxiang;


        public RankingViewHolder(ViewGroup parent) {
            super(parent, R.layout.ranking_item);
            ButterKnife.bind(this, itemView);
            loader = new FrescoImageLoader();
        }

        @Override
        public void setData(RankEntity data) {
            super.setData(data);
            mingzi_tv.setText(data.nickName + "");
            // The rank is the adapter position plus one, so the first row reads "1"; it is not
            // taken from the entry.
            paiming_tv.setText(getAdapterPosition() + 1 + "");
            if (!TextUtils.isEmpty(data.imgname)) {
                loader.dispalyImage(data.imgname, touxiang);
            } else {
                loader.dispalyImage("res://" + GUtils.getPackageName() + "/" + R.drawable.default_avatar, touxiang);
            }
        }
    }

    public class RankingAdapter extends RecyclerArrayAdapter<RankEntity> {

        public RankingAdapter(Context context) {
            super(context);
        }

        @Override
        public RankingViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new RankingViewHolder(parent);
        }
    }

    @Override
    public void initAdapter(final Context context) {

        adapter = new RankingAdapter(context);
        mRootView.setAdapter(adapter);
    }

    public void getRanks(boolean showLoading) {
        // The observer hides both the progress and the loading indicator on completion or error.
        mRootView.showProgressLoding();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getRanks("exam_v3", "ranking"), ranksObserver));
    }

    private Observer<WrapperRspEntity<List<RankEntity>>> ranksObserver = new Observer<WrapperRspEntity<List<RankEntity>>>() {

        @Override
        public void onCompleted() {
            mRootView.hideLoading();
            mRootView.hideProgressLoding();
        }

        @Override
        public void onError(Throwable throwable) {
            mRootView.hideLoading();
            mRootView.hideProgressLoding();
            GUtils.Log(throwable.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<List<RankEntity>> listWrapperRspEntity) {
            // An empty list shows the empty state and leaves the adapter's previous rows in place.
            if (!listWrapperRspEntity.getData().isEmpty()) {
                // Entries with an empty uid are skipped. Each entry whose uid equals the stored
                // user's gets setMineRank with its index plus one, e.g. a match at index 4 reports
                // rank "5"; with several matches the last one shown wins.
                String uid = UserInfoUtils.getInstance().readUserInfo().uid;
                for (int i = 0; i < listWrapperRspEntity.getData().size(); i++) {
                    if (!TextUtils.isEmpty(listWrapperRspEntity.getData().get(i).uid)) {
                        if(uid.equals(listWrapperRspEntity.getData().get(i).uid)){
                            mRootView.setMineRank(listWrapperRspEntity.getData().get(i).nickName, (i + 1) + "", TextUtils.isEmpty(listWrapperRspEntity.getData().get(i).imgname) ? "res://" + GUtils.getPackageName() + "/" + R.drawable.default_avatar : listWrapperRspEntity.getData().get(i).imgname);
                        }
                    }
                }
                // Clearing first makes each response replace the list rather than append to it.
                adapter.clear();
                adapter.addAll(listWrapperRspEntity.getData());
            } else {
                mRootView.showEmpty();
            }
        }
    };
}

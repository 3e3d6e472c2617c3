/*
 * Couples a ranking screen with its presenter: the presenter builds the adapter from a Context and
 * hands it to the view. The view then shows loading, empty and own-rank displays.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.presenter.RankingPresenter;

public interface RankingContract {

    interface View extends BaseView {
        void setAdapter(RankingPresenter.RankingAdapter adapter);

        void showProgressLoding();

        void hideProgressLoding();

        void showEmpty();

        void setMineRank(String name, String rank, String img);
    }

    interface Presenter {
        void initAdapter(Context context);
    }
}

/*
 * Couples a video list screen with its presenter: the presenter builds the adapter, hands it to
 * the view, and loads videos with an isRefresh flag while the view shows loading or empty states.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.presenter.VideoListPresenter;

public interface VideoListContract {
    interface View extends BaseView {
        void showProgressLoding();
        void hideProgressLoding();
        void showEmpty();
        void setAdapter(VideoListPresenter.VideoListAdapter adapter);
    }

    interface Presenter {
        void initAdapter(Context context);
        void getVideos(boolean isRefresh);
    }
}

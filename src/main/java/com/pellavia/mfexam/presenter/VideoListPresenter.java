/*
 * Loads the video list for one cid, ten entries per request. initAdapter wires item clicks to
 * PlayerActivity and sets up the load-more, no-more and retry footers. getVideos sends a request
 * for the current page. The observer shares page with getVideos: it clears the rows when a
 * non-empty first page arrives, appends the rows and advances page. An empty response stops
 * paging, and on the first page it asks the view to show its empty state.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.VideoListContract;
import com.pellavia.mfexam.entity.VideoEntity;
import com.pellavia.mfexam.view.PlayerActivity;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import rx.Observer;

public class VideoListPresenter extends BasePresenter<BaseModel, VideoListContract.View>
        implements VideoListContract.Presenter {
    private VideoListAdapter adapter;
    /**
     * Next page to request; reset to 1 by a refresh and advanced only after a non-empty response.
     */
    private int page = 1;

    private String cid;
    public VideoListPresenter(VideoListContract.View view, Intent intent) {
        super(view);
        // Read from the "cid_key" extra; it is null when absent and is sent in the request as is.
        cid =  intent.getStringExtra("cid_key");
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new VideoListAdapter(context);
        mRootView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Passes the clicked VideoEntity straight to the player screen's intent builder.
                mRootView.launchActivity(PlayerActivity.getIntent(context,adapter.getItem(i)));
            }
        });

        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // The footer becomes visible when the user scrolls to the end; this fetches the
                // current page without resetting it.
                getVideos(false);
            }

            @Override
            public void onMoreClick() {

            }
        });

        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_reerror, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                // The page did not advance on failure, so retrying re-enables loading and repeats
                // the same page.
                adapter.resumeMore();
                getVideos(false);
            }
        });
    }

    public void getVideos(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            // The progress indicator is shown only on refresh; both onCompleted and onError hide
            // it.
            mRootView.showProgressLoding();
        }
        // The page size is fixed at 10; the page number counts from 1 upward.
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                .getVideoList("exam_v3", "vedioList", cid, page,10), videosObserver));
    }

    /**
     * Inflates shijuan_item and binds its views through ButterKnife; only the title and the image
     * are used in setData.
     */
    public class VideoListViewHolder extends BaseViewHolder<VideoEntity> {

        @Bind(R.id.shijuan_title)
        TextView title;
        @Bind(R.id.chongzuo_date)
        TextView chongzuo_date;
        @Bind(R.id.chongzuo_look)
        TextView chongzuo_look;
        @Bind(R.id.chongzuo_linear)
        LinearLayout chongzuo_linear;
        @Bind(R.id.chongzuo_delete)
        TextView chongzuo_delete;
        @Bind(R.id.chongzuo_text)
        TextView chongzuo_text;
        @Bind(R.id.zuoshijuan_img)
        ImageView zuoti;

        public VideoListViewHolder(ViewGroup parent) {
            super(parent, R.layout.shijuan_item);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(VideoEntity data) {
            super.setData(data);
            // The image is always hidden. The title is rendered as HTML from mark, and string
            // concatenation turns a null mark into the text "null".
            zuoti.setVisibility(View.GONE);
            RichText.fromHtml(data.mark+"").into(title);
        }
    }

    public class VideoListAdapter extends RecyclerArrayAdapter<VideoEntity> {

        public VideoListAdapter(Context context) {
            super(context);
        }

        @Override
        public VideoListViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new VideoListViewHolder(parent);
        }
    }

    private Observer<WrapperRspEntity<List<VideoEntity>>> videosObserver =
            new Observer<WrapperRspEntity<List<VideoEntity>>>() {

                @Override
                public void onCompleted() {
                    mRootView.hideLoading();
                    mRootView.hideProgressLoding();
                }

                @Override
                public void onError(Throwable e) {
                    mRootView.hideLoading();
                    mRootView.hideProgressLoding();
                    // Every failure, including one on the first page, pauses loading so that the
                    // error footer can offer a retry.
                    adapter.pauseMore();
                    GUtils.Log(e.getMessage());
                }

                @Override
                public void onNext(WrapperRspEntity<List<VideoEntity>> data) {
                    // On an empty response the existing rows are left in place, and paging stops;
                    // only a non-empty first page clears the list before appending.
                    if (!data.getData().isEmpty()) {
                        if (page == 1) {
                            adapter.clear();
                        }
                        adapter.addAll(data.getData());
                        page++;
                    } else {
                        adapter.stopMore();
                        if (page == 1) {
                            mRootView.showEmpty();
                        }
                    }
                }
            };
}

/*
 * Drives a paged catalogue list. The constructor reads the list type and three flags from a
 * Bundle. initAdapter builds the adapter with item-click, load-more and retry handlers. getData
 * sends one page request through the model, and the shared observer applies the result. The page
 * counter is shared between getData and the observer: getData resets it to 1 on refresh, the
 * observer checks it against 1 to decide whether to replace the header info and clear the rows,
 * and it advances only after a non-empty page. initAdapter must run before any response arrives,
 * because the observer uses the adapter.
 */
package com.pellavia.mfexam.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.adapter.TitleCatalogueFAdapter;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.TitleCatalogueFContract;
import com.pellavia.mfexam.entity.MuluEntity;
import com.pellavia.mfexam.entity.TitleCatalogueEntity;
import com.pellavia.mfexam.model.TitleCatalogueModel;
import com.pellavia.mfexam.view.SubjectDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class TitleCatalogueFPresenter extends BasePresenter<TitleCatalogueModel, TitleCatalogueFContract.View>
        implements TitleCatalogueFContract.Presenter {
    /**
     * List type from the Bundle key "int", passed to the adapter and to the request; a missing key
     * gives 0.
     */
    private int type = 1;
    /**
     * Number of the next page to request; while it is 1, the next response replaces the list
     * instead of extending it.
     */
    private int page = 1;
    private TitleCatalogueFAdapter adapter;
    public boolean isTest = false;
    /**
     * When true, an item click finishes this screen with a result instead of opening the details
     * screen.
     */
    private boolean isResult = false;
    /**
     * When true, getData never sends a request.
     */
    private boolean isError = false;

    public TitleCatalogueFPresenter(TitleCatalogueFContract.View view, Bundle b) {
        super(new TitleCatalogueModel(), view);
        type = b.getInt("int");
        isTest = b.getBoolean("boolean", false);
        isResult = b.getBoolean("ISRESULT_KEY", false);
        isError = b.getBoolean("ISERROR_KEY", false);
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new TitleCatalogueFAdapter(context, type);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Intent intent = new Intent();
                // Result mode hands the clicked item's numbertotal back to the caller under
                // "INDEX_KEY" with RESULT_OK, then closes.
                if (isResult) {
                    intent.setClass(context, SubjectDetailsActivity.class);
                    intent.putExtra("INDEX_KEY", adapter.getItem(i).numbertotal);
                    mRootView.setVResult(Activity.RESULT_OK, intent);
                    mRootView.killMyself();
                } else {
                    // Casts context to Activity and forwards its launch extras "string" and "type"
                    // to the details screen, with type defaulting to 1.
                    Intent from = ((Activity) context).getIntent();
                    mRootView.launchActivity(SubjectDetailsActivity.getIntent(context, mModel.questions(), adapter.getItem(i).numbertotal,
                            TitleCatalogueModel.cid, from.getStringExtra("string"), from.getIntExtra("type", 1)));
                }
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Showing the footer fetches the page after the last one loaded, without resetting
                // the counter.
                getData(false);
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
                // The page counter did not advance on failure, so resumeMore re-enables the footer
                // and the same page is requested again.
                adapter.resumeMore();
                getData(false);
            }
        });
        mRootView.setAdapter(adapter);
    }


    public void getData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            mRootView.showLoading();
        }
        // The refresh reset above still happens when this early return is taken.
        if (isError)
            return;
        // The second argument is 2 only when type is 2 and 1 otherwise, so 0 becomes 1; the third
        // is 1 in test mode and 0 otherwise.
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(mModel.titleCtalogue(page,
                type == 2 ? 2 : 1, !isTest ? 0 : 1), observer));
    }

    private Observer<WrapperRspEntity<MuluEntity>> observer = new Observer<WrapperRspEntity<MuluEntity>>() {

        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            // A failure after the first page pauses loading so the error footer can offer a retry;
            // a failure on page 1 stops loading more.
            if (page != 1)
                adapter.pauseMore();
            else {
                adapter.stopMore();
            }
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<MuluEntity> data) {
            // First page: pass the whole response to the view, then drop the old rows before
            // appending.
            if (page == 1) {
                mRootView.setInfo(data.getData());
                adapter.clear();
            }
            // In test mode every statustype other than 1 is set to 0, so 2 becomes 0 while 1 stays
            // 1, and the list is rebuilt in the same order.
            if (isTest) {
                List<TitleCatalogueEntity> items = new ArrayList<>();
                for (int i = 0; i < data.getData().data.size(); i++) {
                    if (data.getData().data.get(i).statustype != 1)
                        data.getData().data.get(i).statustype = 0;
                    items.add(data.getData().data.get(i));
                }
                data.getData().data = items;
            }
            // An empty page ends paging; otherwise the rows are appended and page advances, so the
            // next footer show requests the following page.
            if (data.getData().data.isEmpty())
                adapter.stopMore();
            else {
                adapter.addAll(data.getData().data);
                page++;
            }
        }
    };
}

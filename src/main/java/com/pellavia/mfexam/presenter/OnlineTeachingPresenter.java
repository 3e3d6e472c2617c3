/*
 * Shows video categories as a two-level expandable list loaded from the server. Tapping a
 * second-level row opens VideoListActivity for that sub-category. The adapter picks the row type
 * from the model's class, and each VideoCatItem is built knowing whether it is a child, which
 * decides its styling and click behaviour.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.OnlineTeachingContract;
import com.pellavia.mfexam.entity.VideoCatEntity;
import com.pellavia.mfexam.view.VideoListActivity;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class OnlineTeachingPresenter extends BasePresenter<BaseModel, OnlineTeachingContract.View>
        implements OnlineTeachingContract.Presenter {
    private BaseExpandableAdapter adapter;

    public OnlineTeachingPresenter(OnlineTeachingContract.View view) {
        super(view);
    }

    @Override
    public void initAdapter(final Context context) {
        adapter = new BaseExpandableAdapter(new ArrayList<>()) {
            @Override
            public int getViewType(Object model) {
                // Any model that is not a VideoCatEntity is treated as a child row and later cast
                // to VideoCatEntity.Child in onUpdateViews.
                return model instanceof VideoCatEntity ? 0 : 1;
            }

            @Override
            public AbstractExpandableAdapterItem getItemView(int viewType) {
                return new VideoCatItem(context, viewType == 1);
            }
        };
        mRootView.setAdapter(adapter);
    }

    @Override
    public void getData(boolean isRefresh) {
        // Only a refresh shows the progress view; both loading views are hidden when the request
        // ends either way.
        if (isRefresh) {
            mRootView.showProgressLoding();
        }
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                .getVideoCat("exam_v3", "vedioCat"), catObserver));
    }

    private Observer<WrapperRspEntity<List<VideoCatEntity>>> catObserver =
            new Observer<WrapperRspEntity<List<VideoCatEntity>>>() {
                @Override
                public void onCompleted() {
                    mRootView.hideLoading();
                    mRootView.hideProgressLoding();
                }

                @Override
                public void onError(Throwable e) {
                    mRootView.hideLoading();
                    mRootView.hideProgressLoding();
                    mRootView.showMessage(e.getMessage());
                }

                @Override
                public void onNext(WrapperRspEntity<List<VideoCatEntity>> data) {
                    // The data is handed to the adapter before the check, and a null or empty list
                    // then shows the empty state.
                    adapter.setDataList(data.getData());
                    if (data.getData() == null || data.getData().isEmpty()) {
                        mRootView.showEmpty();
                    }
                }
            };

    /**
     * 分类一行：组点开收起，子分类打开视频列表
     */
    private class VideoCatItem extends AbstractExpandableAdapterItem {
        /**
         * One item object per row view. child holds the model bound most recently, so the click
         * listener set once in onBindViews opens whatever the row shows now.
         */
        private final Context context;
        private final boolean isChild;
        private TextView name;
        private VideoCatEntity.Child child;

        VideoCatItem(Context context, boolean isChild) {
            this.context = context;
            this.isChild = isChild;
        }

        @Override
        public int getLayoutResId() {
            return R.layout.video_cat_item;
        }

        @Override
        public void onBindViews(View root) {
            name = (TextView) root.findViewById(R.id.video_cat_name);
            if (isChild) {
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // child is read at click time, not bind time, so a recycled row opens its
                        // current sub-category.
                        mRootView.launchActivity(VideoListActivity.getCIntent(context, child.id, child.catname));
                    }
                });
            }
        }

        @Override
        public void onSetViews() {
            if (isChild) {
                // Child rows get a left padding of GUtils.dip2px(32) with the other sides kept,
                // plus a text colour; group rows only get a background colour.
                name.setPadding(GUtils.dip2px(32), name.getPaddingTop(), name.getPaddingRight(), name.getPaddingBottom());
                name.setTextColor(ContextCompat.getColor(context, R.color.auto_color));
            } else {
                name.setBackgroundColor(ContextCompat.getColor(context, R.color.login_bg));
            }
        }

        @Override
        public void onUpdateViews(Object model, int position) {
            if (isChild) {
                child = (VideoCatEntity.Child) model;
                name.setText(child.catname);
            } else {
                name.setText(((VideoCatEntity) model).catname);
            }
        }

        @Override
        public void onExpansionToggled(boolean expanded) {
        }
    }
}

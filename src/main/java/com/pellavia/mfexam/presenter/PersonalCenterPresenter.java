/*
 * Builds the personal-center menu and routes its taps. initAdapter creates the list adapter, hands
 * it to the view and fills it from the parallel title and icon resource arrays, then fires two
 * requests that both report to the shared observer. The observer fills liveUrl and may insert a
 * first menu entry. The click listener reads liveUrl and each row's title id to decide which
 * screen to open. initAdapter must run before the observer gets any response, since onNext uses
 * adapter.
 */
package com.pellavia.mfexam.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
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
import com.pellavia.mfexam.constant.Constant;
import com.pellavia.mfexam.contract.PersonalCenterContract;
import com.pellavia.mfexam.entity.TurnOffEntity;
import com.pellavia.mfexam.view.BuyedBooksActivity;
import com.pellavia.mfexam.view.CashAccountActivity;
import com.pellavia.mfexam.view.FeedbackActivity;
import com.pellavia.mfexam.view.HtmlActivity;
import com.pellavia.mfexam.view.SettingActivity;
import com.pellavia.mfexam.view.ShareActivity;
import com.pellavia.mfexam.view.StudyLodingActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class PersonalCenterPresenter extends BasePresenter<BaseModel, PersonalCenterContract.View>
        implements PersonalCenterContract.Presenter {

    /**
     * Created in initAdapter; null before that.
     */
    private PersonalCenterAdapter adapter;
    /**
     * Stays null until a response with a non-empty url reaches onNext; read when the live-teaching
     * row is tapped.
     */
    private String liveUrl;

    public PersonalCenterPresenter(PersonalCenterContract.View view) {
        super(view);
    }

    public class PersonalCenterViewHolder extends BaseViewHolder<Item> {

        @Bind(R.id.item)
        LinearLayout item;
        @Bind(R.id.item_tv)
        TextView text;
        @Bind(R.id.imageView)
        ImageView icon;

        public PersonalCenterViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_personal);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(Item data) {
            super.setData(data);
            text.setText(data.titleId);
            // Only the item5 row gets a 10dp gap above it. The else branch resets the margin to 0
            // because holders are reused, and a recycled holder would otherwise keep the gap on
            // another row.
            if (data.titleId == R.string.item5) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item.getLayoutParams();
                layoutParams.topMargin = GUtils.dip2px(10);
                item.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item.getLayoutParams();
                layoutParams.topMargin = 0;
                item.setLayoutParams(layoutParams);
            }
            icon.setImageResource(data.iconId);
        }
    }

    public class PersonalCenterAdapter extends RecyclerArrayAdapter<Item> {

        public PersonalCenterAdapter(Context context) {
            super(context);
        }

        @Override
        public PersonalCenterViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new PersonalCenterViewHolder(parent);
        }
    }

    /**
     * One menu row, holding a string resource id for the title and a drawable id for the icon; the
     * title id also acts as the key for click routing.
     */
    public class Item {
        @StringRes
        public int titleId;
        @DrawableRes
        public int iconId;

        public Item(@Nullable @StringRes int titleId, @DrawableRes @Nullable int iconId) {
            this.titleId = titleId;
            this.iconId = iconId;
        }
    }

    @Override
    public void initAdapter(final Context context) {
        adapter = new PersonalCenterAdapter(context);
        mRootView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Dispatches on the row's title id rather than its position, so the mapping stays
                // right after an entry is inserted at index 0.
                switch (adapter.getItem(position).titleId) {
                    case R.string.item1:
                        mRootView.launchActivity(new Intent(context, CashAccountActivity.class));
                        break;
                    case R.string.item2:
                        mRootView.launchActivity(new Intent(context, StudyLodingActivity.class));
                        break;
                    case R.string.item3:
                        mRootView.launchActivity(new Intent(context, BuyedBooksActivity.class));
                        break;
                    case R.string.item4:
                        // Opens whatever liveUrl holds at tap time, as filled by the observer.
                        HtmlActivity.startActivity(context, liveUrl, "直播教学");
                        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    case R.string.item5:
                        mRootView.launchActivity(new Intent(context, ShareActivity.class));
                        break;
                    case R.string.item6:
                        mRootView.launchActivity(new Intent(context, FeedbackActivity.class));
                        break;
                    case R.string.item7:
                        HtmlActivity.startActivity(context, ApiHelper.baseUrl() + "index.php?c=exam_v3&m=About_us", "关于我们");
                        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    case R.string.item8:
                        mRootView.launchActivity(new Intent(context, SettingActivity.class));
                        break;
                }
            }
        });
        // The loop runs over ICONS.length and indexes ICONNAMES with the same i, so both arrays
        // must stay parallel and ICONNAMES must be at least as long. The item1 entry is left out
        // here and can only be added later by the observer.
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < Constant.PersonalMenuResources.ICONS.length; i++) {
            if (Constant.PersonalMenuResources.ICONNAMES[i] != R.string.item1) {
                items.add(new Item(Constant.PersonalMenuResources.ICONNAMES[i], Constant.PersonalMenuResources.ICONS[i]));
            }
        }
        adapter.addAll(items);

        // Both requests share one observer, so the first to complete or fail already calls
        // hideLoading.
        mRootView.showLoading();
        //设置直播访问地址
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().turnOff("exam_v3", "turnoff", "2"), observer));
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().liveTeaching("exam_v3", "Live_teaching", "154"), observer));
    }

    /**
     * Receives both responses as TurnOffEntity and tells them apart by field. A non-empty url sets
     * liveUrl; otherwise a TurnOff equal to "1" inserts the entry at index 0 of the resource
     * arrays as the first row. Any other TurnOff value leaves the menu without it.
     */
    private Observer<WrapperRspEntity<TurnOffEntity>> observer = new Observer<WrapperRspEntity<TurnOffEntity>>() {

        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable throwable) {
            mRootView.hideLoading();
        }

        @Override
        public void onNext(WrapperRspEntity<TurnOffEntity> turnOffEntityWrapperRspEntity) {
            if (!TextUtils.isEmpty(turnOffEntityWrapperRspEntity.getData().url)) {
                liveUrl = turnOffEntityWrapperRspEntity.getData().url;
            } else if (!TextUtils.isEmpty(turnOffEntityWrapperRspEntity.getData().TurnOff) && turnOffEntityWrapperRspEntity.getData().TurnOff.equals("1")) {
                adapter.insert(new Item(Constant.PersonalMenuResources.ICONNAMES[0], Constant.PersonalMenuResources.ICONS[0]), 0);
            }
        }
    };
}

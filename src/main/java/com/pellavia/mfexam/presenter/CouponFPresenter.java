/*
 * Lists the user's coupons of one type, given in the fragment's arguments, as two-line rows. Each
 * row has the title with a status suffix, the spend threshold, the discount and the end date. When
 * the screen was opened for buying, tapping a coupon with status "1" opens the buy screen with
 * that coupon and closes this one; any other status only shows a message. Each getData replaces
 * the whole list from the server.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.CouponFContract;
import com.pellavia.mfexam.entity.CouponEntity;
import com.pellavia.mfexam.view.BuyBookActivity;

import java.util.List;

import rx.Observer;

public class CouponFPresenter extends BasePresenter<BaseModel, CouponFContract.View>
        implements CouponFContract.Presenter {
    /**
     * Indexed directly by the parsed coupon status, so a status must be "0" to "3". Values 0 and 1
     * add nothing, while 2 and 3 add a used or expired suffix.
     */
    private static final String[] STATUS = {"", "", "（已使用）", "（已过期）"};
    private CouponAdapter adapter;
    private int type;
    private boolean isBuy;

    public CouponFPresenter(CouponFContract.View view, Bundle b) {
        super(view);
        // type is sent as the coupons request parameter, and isBuy decides whether rows can be
        // tapped.
        type = b.getInt("COUPON_TYPE_KEY");
        isBuy = b.getBoolean("boolean");
    }

    @Override
    public void initAdapter(final Context context) {
        adapter = new CouponAdapter(context);
        mRootView.setAdapter(adapter);
        // Without isBuy no click listener is set, so the list can only be viewed.
        if (isBuy) {
            adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    CouponEntity coupon = adapter.getItem(position);
                    // The constant is compared against status, so a null status goes to the
                    // unavailable branch instead of throwing.
                    if (!"1".equals(coupon.status)) {
                        mRootView.showMessage("该优惠券不可用");
                        return;
                    }
                    mRootView.launchActivity(BuyBookActivity.getNewIntent(context, coupon));
                    mRootView.killMyself();
                }
            });
        }
    }

    @Override
    public void getData(boolean isRefresh) {
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                .getCoupons("exam_v3", "coupons", type), observer));
    }

    private Observer<WrapperRspEntity<List<CouponEntity>>> observer = new Observer<WrapperRspEntity<List<CouponEntity>>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<List<CouponEntity>> data) {
            // Cleared first so each response replaces the list instead of adding to it.
            adapter.clear();
            adapter.addAll(data.getData());
        }
    };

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
            super(parent, android.R.layout.simple_list_item_2);
        }

        @Override
        public void setData(CouponEntity data) {
            // Example: full 100 and money 10 read as spend 100, save 10, followed by the end date.
            super.setData(data);
            ((TextView) itemView.findViewById(android.R.id.text1)).setText(data.title + STATUS[Integer.parseInt(data.status)]);
            ((TextView) itemView.findViewById(android.R.id.text2))
                    .setText("满" + data.full + "元减" + data.money + "元  有效期至" + data.endtime);
        }
    }
}

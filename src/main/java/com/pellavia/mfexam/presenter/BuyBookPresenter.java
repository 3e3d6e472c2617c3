package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.BuyBookContract;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.entity.CouponEntity;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.view.MainActivity;

import java.math.BigDecimal;

import rx.Observer;

public class BuyBookPresenter extends BasePresenter<BaseModel, BuyBookContract.View>
        implements BuyBookContract.Presenter {
    /**
     * Set once, from the launching Intent's "data_key" extra.
     */
    private BookEntity book;
    /**
     * The accepted coupon; it stays null until one passes the minimum-price check, and buy sends
     * its id or null.
     */
    private CouponEntity coupon;
    /**
     * Saved by buy so that keepObserver can build the MainActivity Intent.
     */
    private Context context;

    public BuyBookPresenter(BuyBookContract.View view, Intent intent) {
        super(view);
        book = (BookEntity) intent.getSerializableExtra("data_key");
    }

    @Override
    public void initData() {
        mRootView.setBookInfo(book);
    }

    @Override
    public void updataCouponInfo(Intent intent) {
        CouponEntity entity = (CouponEntity) intent.getSerializableExtra("COUPONDATA_KEY");
        // With no coupon extra, the current coupon and the shown price stay as they were.
        if (entity == null) {
            return;
        }
        // BigDecimal does exact arithmetic on the decimal strings, which must parse as numbers or
        // the constructor throws.
        BigDecimal price = new BigDecimal(book.price);
        // A price below full rejects the coupon, while an equal price is allowed; for example,
        // price 30 with full 50 shows the warning and keeps any earlier coupon.
        if (price.compareTo(new BigDecimal(entity.full)) < 0) {
            mRootView.showMessage("未满" + entity.full + "元，不能使用该优惠券");
            return;
        }
        coupon = entity;
        // The discount is floored at zero: price 30 with money 40 gives 0, and price 99.50 with
        // money 10 gives 89.50, shown as 89.5 after stripTrailingZeros.
        price = price.subtract(new BigDecimal(entity.money)).max(BigDecimal.ZERO);
        mRootView.setCouponInfo("-" + entity.money + "元", price.stripTrailingZeros().toPlainString() + "元");
    }

    @Override
    public void buy(Context context) {
        this.context = context;
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                .buyBook("exam_v3", "buyBook", book.id, coupon == null ? null : coupon.id), buyObserver));
    }

    private Observer<WrapperRspEntity<UserEntity>> buyObserver = new Observer<WrapperRspEntity<UserEntity>>() {
        // Loading stays on after the purchase completes; keepObserver hides it once the second
        // request ends.
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<UserEntity> data) {
            // User info and the current book are stored before the keep request, so they persist
            // even if that request fails.
            mRootView.showMessage(data.getMsg());
            UserInfoUtils.getInstance().saveUserInfo(data.getData());
            SystemHelper.getInstance().putBook(book);
            SystemHelper.getInstance().putBookId(book.id);
            // The nested request uses the mobile from the returned user; its failure goes to
            // keepObserver.onError, which hides loading and stays on this screen.
            addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                    .saveUserBook("exam_v3", "keepUserBook", data.getData().mobile, book.id), keepObserver));
        }
    };

    /**
     * 已购书籍设为当前书籍后回到首页
     */
    private Observer<WrapperRspEntity<String>> keepObserver = new Observer<WrapperRspEntity<String>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<String> data) {
            mRootView.hideLoading();
            // The main screen is opened only after the book is recorded, with the ISUPDATA extra
            // set to true.
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("ISUPDATA", true);
            mRootView.launchActivity(intent);
            mRootView.killMyself();
        }
    };
}

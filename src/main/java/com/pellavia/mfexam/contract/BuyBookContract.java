/*
 * Contract for buying one book: the presenter shows the book, updates the price and coupon amounts
 * from an Intent, and performs the purchase.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;
import android.content.Intent;

import com.pellavia.mfexam.entity.BookEntity;

public interface BuyBookContract {
    interface View extends BaseView {
        void setBookInfo(BookEntity book);
        void setCouponInfo(String money, String couponMoney);
    }

    interface Presenter {
        void initData();
        void updataCouponInfo(Intent intent);
        void buy(Context context);
    }
}

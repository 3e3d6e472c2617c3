/*
 * Order confirmation screen that shows a book's details and the user's balance, and hands payment
 * to BuyBookPresenter. The presenter is built from the launching intent and fills the screen
 * through setBookInfo when initData runs. A later intent delivered through onNewIntent, such as
 * one from getNewIntent, is passed to updataCouponInfo, and the amounts are then changed through
 * setCouponInfo.
 */
package com.pellavia.mfexam.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.BuyBookContract;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.entity.CouponEntity;
import com.pellavia.mfexam.presenter.BuyBookPresenter;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.mfexam.weight.StatusBarUtil;

/**
 * @功能:确认订单
 */
public class BuyBookActivity extends BaseActivity<BuyBookPresenter>
        implements BuyBookContract.View {

    @Bind(R.id.youhuijuan_tv)
    TextView youhuijuan_tv;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.xuanzhe_img)
    TextView xuanzhe_img;
    @Bind(R.id.timu_shu)
    TextView timu_shu;
    @Bind(R.id.shuoming_tv)
    TextView shuoming_tv;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.money_num_tv2)
    TextView money_num_tv2;
    @Bind(R.id.money_num_tv1)
    TextView money_num_tv1;

    /**
     * The book is stored under "data_key"; initPresenter passes the whole starting intent to the
     * presenter, so both sides must use this key.
     */
    public static Intent getIntent(Context context, @NonNull BookEntity entity) {
        Intent intent = new Intent(context, BuyBookActivity.class);
        intent.putExtra("data_key", entity);
        return intent;
    }

    /**
     * A separate key, "COUPONDATA_KEY", keeps a coupon intent apart from a book intent.
     */
    public static Intent getNewIntent(Context context, @NonNull CouponEntity entity) {
        Intent intent = new Intent(context, BuyBookActivity.class);
        intent.putExtra("COUPONDATA_KEY", entity);
        return intent;
    }

    @OnClick({R.id.back_img, R.id.uhj_ll, R.id.quedingzhifu_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.uhj_ll:
                Intent intent = new Intent(getContext(), CouponActivity.class);
                intent.putExtra("boolean", true);
                launchActivity(intent);
                break;
            case R.id.back_img:
                killMyself();
                break;
            case R.id.quedingzhifu_tv:
                mPresenter.buy(getContext());
                break;
        }
    }

    @Override
    public void showLoading() {
        ProgressHUD.showDialogLoading(getContext(), true);
    }

    @Override
    public void hideLoading() {
        ProgressHUD.HideDialogLoading();
    }

    @Override
    public void showMessage(String message) {
        GUtils.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_book;
    }

    @Override
    public void initPresenter() {
        // getIntent() here is Activity's no-argument method returning the starting intent, not the
        // static getIntent(Context, BookEntity) above, which its argument list distinguishes.
        mPresenter = new BuyBookPresenter(this,getIntent());

    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("确认订单");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // onNewIntent does not replace what getIntent() returns, so the new coupon reaches the
        // presenter only through this call.
        super.onNewIntent(intent);
        mPresenter.updataCouponInfo(intent);
    }

    @Override
    public void initData() {
        mPresenter.initData();
    }

    @Override
    public void setBookInfo(BookEntity book) {
        // money_num_tv2 first shows the full price and is replaced by setCouponInfo's second
        // argument. The balance shown in xuanzhe_img comes from stored user info, not from the
        // book.
        shuoming_tv.setText("《" + book.catname + "》");
        money_num_tv1.setText(book.price +"元");
        timu_shu.setText(book.num+"道题");
        money_num_tv2.setText(book.price + "元");
        xuanzhe_img.setText("¥"+UserInfoUtils.getInstance().readUserInfo().userMoney);
    }

    @Override
    public void setCouponInfo(String money, String couponMoney) {
        youhuijuan_tv.setText(money);
        money_num_tv2.setText(couponMoney);
    }
}

/*
 * Cash account screen that shows the user's balance and points and opens RechargeActivity,
 * AccountDetailsActivity, CouponActivity and IntegralMallActivity. initData calls getUserInfo on
 * CashAccountPresenter. The contract's setUserMoney takes no arguments and reads the balance from
 * the stored user info. The points line is reread from the same store in onResume, so it reflects
 * whatever that store holds each time the screen returns to the front.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.CashAccountContract;
import com.pellavia.mfexam.presenter.CashAccountPresenter;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.mfexam.weight.StatusBarUtil;

/**
 * @功能:现金账户
 */
public class CashAccountActivity extends BaseActivity<CashAccountPresenter>
        implements CashAccountContract.View {

    @Bind(R.id.yue_tv)
    TextView cyue_tv;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.jine)
    TextView jine;

    @OnClick({R.id.back_img, R.id.chongzhi_ll,
            R.id.tixian_ll, R.id.item1,R.id.item2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;
            case R.id.chongzhi_ll:
                launchActivity(new Intent(getContext(), RechargeActivity.class));
                break;
            // tixian_ll opens AccountDetailsActivity, the same screen as the account details list.
            case R.id.tixian_ll:
                launchActivity(new Intent(getContext(), AccountDetailsActivity.class));
                break;
            case R.id.item1:
                launchActivity(new Intent(getContext(), CouponActivity.class));
                break;
            case R.id.item2:
                launchActivity(new Intent(getContext(),IntegralMallActivity.class));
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
    public void setUserMoney() {
        // Reads UserInfoUtils at call time, so the balance is only as current as the stored user
        // info at that moment.
        cyue_tv.setText("¥"+UserInfoUtils.getInstance().readUserInfo().userMoney);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_account;
    }

    @Override
    public void initPresenter() {
        mPresenter = new CashAccountPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, and appends the points suffix to bonus_point.
        jine.setText(UserInfoUtils.getInstance().readUserInfo().bonus_point+"积分");
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("现金账户");
    }

    @Override
    public void initData() {
        mPresenter.getUserInfo();
    }
}

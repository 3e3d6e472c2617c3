/*
 * Payment screen. A PayPresenter built from the launching Intent supplies the amount through
 * setMoney and drives the payment. This activity shows which of two channels is chosen by swapping
 * the backgrounds of two images. Tapping a channel row or its image resets both images to
 * unselected, marks one, and passes channel 0 or 1 to the presenter. Confirming calls commit;
 * startPay hands a charge string to Pingpp, and every activity result is forwarded back to the
 * presenter.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GActivityManager;
import com.gutils.GUtils;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.PayContract;
import com.pellavia.mfexam.presenter.PayPresenter;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pingplusplus.android.Pingpp;

public class PayActivity extends BaseActivity<PayPresenter> implements PayContract.View {

    @Bind(R.id.xuanzhe_img)
    ImageView xuanzhe_img1;
    @Bind(R.id.xuanzhe_img2)
    ImageView xuanzhe_img2;
    @Bind(R.id.money_num_tv2)
    TextView money_tv2;
    @Bind(R.id.money_num_tv1)
    TextView money_tv1;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.hxzf_ll)
    LinearLayout hxzf_ll;
    @OnClick({R.id.wx_ll, R.id.quedingzhifu_tv, R.id.zfb_ll, R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;

            case R.id.zfb_ll:
                // Reset before marking keeps exactly one image selected. zfb_ll pairs with
                // xuanzhe_img2 and channel 1, wx_ll with xuanzhe_img1 and channel 0, and
                // mOnClickListener uses the same pairs.
                Reset();
                xuanzhe_img2.setBackgroundResource(R.drawable.xuanzhong);
                mPresenter.setChannel(1);
                break;

            case R.id.wx_ll:
                Reset();
                xuanzhe_img1.setBackgroundResource(R.drawable.xuanzhong);
                mPresenter.setChannel(0);
                break;

            case R.id.quedingzhifu_tv:
                mPresenter.commit();

                break;
        }
    }

    @Override
    public void setMoney(String s) {
        // Prefixes the yuan sign, so "12.50" shows as "¥12.50". money_tv2 is never written in this
        // class.
        money_tv1.setText("¥"+s);
    }

    @Override
    public void showLoading() {
        ProgressHUD.showDialogLoading(getContext(), true);
    }

    /**
     * Handles taps on the two images themselves, which the binder does not wire. Reset runs before
     * the switch, so an unmatched id clears both images without choosing a channel.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            int id = v.getId();
            Reset();
            switch (id) {
                case R.id.xuanzhe_img:
                    xuanzhe_img1.setBackgroundResource(R.drawable.xuanzhong);
                    mPresenter.setChannel(0);
                    break;
                case R.id.xuanzhe_img2:
                    xuanzhe_img2.setBackgroundResource(R.drawable.xuanzhong);
                    mPresenter.setChannel(1);
                    break;
                default:
                    break;
            }
        }
    };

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
        return R.layout.activity_payment;
    }

    @Override
    public void initPresenter() {
        mPresenter = new PayPresenter(this,getIntent());
    }

    @Override
    public void initView() {
        right.setVisibility(View.GONE);
        title.setText("支付订单");
        // Attaches the image listener here; it must come after binding, when both image fields are
        // set.
        this.xuanzhe_img1.setOnClickListener(this.mOnClickListener);
        this.xuanzhe_img2.setOnClickListener(this.mOnClickListener);
        hxzf_ll.setVisibility(View.GONE);
    }

    private void Reset()
    {
        xuanzhe_img1.setBackgroundResource(R.drawable.weixuanzhong);
        xuanzhe_img2.setBackgroundResource(R.drawable.weixuanzhong);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on after super with no request-code filter, including the one
        // returned after Pingpp.createPayment.
        mPresenter.onActivityResult( requestCode,  resultCode,  data);
    }

    @Override
    public void initData() {

    }

    @Override
    public void startPay(String mCharge) {
        Pingpp.createPayment(this,mCharge);
    }

    @Override
    public void startMine() {
        // The steps run in order: close any CashAccountActivity, start a new one, close
        // RechargeActivity, then finish this screen. The class names are given as full strings, so
        // they must change with CashAccountActivity and RechargeActivity if those move or are
        // renamed.
        GActivityManager.closeActivityByName("com.pellavia.mfexam.view.CashAccountActivity");
        launchActivity(new Intent(getContext(), CashAccountActivity.class));
        GActivityManager.closeActivityByName("com.pellavia.mfexam.view.RechargeActivity");
        killMyself();
    }
}

/*
 * Points-mall screen that shows a title and the stored user's bonus points. BaseActivity calls
 * getLayoutId, initPresenter, initView and initData, and only initView does any work here. The
 * screen has no presenter and makes no network calls.
 */
package com.pellavia.mfexam.view;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pellavia.mfexam.R;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.weight.StatusBarUtil;

/**
 * 积分商城
 */
public class IntegralMallActivity extends BaseActivity<BasePresenter> {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.jifen_tv)
    TextView jifen_tv;

    @OnClick(R.id.back_img)
    public void onClick(View view) {
        // Back simply closes the screen. There is no state to save.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_mall;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        // The shared title bar's right-hand text is hidden because this screen has no action
        // there.
        right.setVisibility(View.GONE);
        title.setText("积分商城");
        // Points come from the locally stored user, so they reflect the last saved profile rather
        // than a fresh server value. A bonus_point of 120 shows "120积分". This line assumes a user
        // is stored.
        jifen_tv.setText(UserInfoUtils.getInstance().readUserInfo().bonus_point + "积分");
    }

    @Override
    public void initData() {

    }
}

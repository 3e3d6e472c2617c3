/*
 * Lets the user edit their nickname. initView pre-fills the field from the stored user info. A tap
 * on save closes the keyboard and calls mPresenter.updata, and getNickName exposes the current
 * text to the presenter. setResult(Intent) returns RESULT_OK with the given intent and closes the
 * screen.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.UpdataNameContract;
import com.pellavia.mfexam.presenter.UpdataNamePresenter;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.weight.StatusBarUtil;

/**
 * 修改昵称
 * Activity
 */
public class UpdataNameActivity extends BaseActivity<UpdataNamePresenter> implements UpdataNameContract.View {

    @Bind(R.id.updatesave_tv)
    TextView updatesave_tv;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.update_name)
    EditText update_name;//昵称
    @Bind(R.id.right)
    TextView right;


    @OnClick({R.id.back_img, R.id.updatesave_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;
            case R.id.updatesave_tv:
                // The keyboard is closed before the update starts.
                GUtils.closeInputMethod(this);//关闭软键盘
                mPresenter.updata();
                break;
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        GUtils.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public String getNickName() {
        // Returns the text exactly as typed, untrimmed, and an empty string when the field is
        // blank.
        return update_name.getText().toString();
    }

    @Override
    public void setResult(Intent intent) {//返回上个页面结果
        // Calls the Activity's own two-argument setResult, not this one-argument overload, so
        // there is no recursion; finishing right after delivers the result to the caller.
        setResult(RESULT_OK, intent);
        killMyself();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_updatename;
    }

    @Override
    public void initPresenter() {
        mPresenter = new UpdataNamePresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("昵称");
        // The stored nickname is copied in only when it is non-empty; otherwise the field keeps
        // its layout text.
        if (!TextUtils.isEmpty(UserInfoUtils.getInstance().readUserInfo().nickName))
            update_name.setText(UserInfoUtils.getInstance().readUserInfo().nickName);
    }

    @Override
    public void initData() {

    }


}

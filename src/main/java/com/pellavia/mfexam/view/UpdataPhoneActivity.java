/*
 * Screen for changing the bound phone number, acting as the view for UpdataPhonePresenter. The
 * generated binder fills in the views and initPresenter creates the presenter. The next button
 * passes this activity to the presenter's commit. getPhone and setNowPhone give the presenter a
 * way to read the typed number and to show the current one. Loading dialogs and short messages go
 * through ProgressHUD and GUtils.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.UpdataPhoneContract;
import com.pellavia.mfexam.presenter.UpdataPhonePresenter;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.mfexam.weight.StatusBarUtil;

public class UpdataPhoneActivity extends BaseActivity<UpdataPhonePresenter> implements UpdataPhoneContract.View {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;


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
    public String getPhone() {
        // Returns the raw text of phone_bind_edit, so an empty field gives an empty string;
        // nothing here trims or checks the format.
        return phone_bind_edit.getText().toString();
    }

    @OnClick({R.id.next_tv, R.id.back_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.next_tv:
                // Relies on initPresenter having already assigned mPresenter, since this is the
                // only place it is set.
                mPresenter.commit(this);
                break;
        }
    }

    @Bind(R.id.phone_bind_edit)
    EditText phone_bind_edit;
    @Bind(R.id.textView1)
    TextView textView1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modified_binding_phone;
    }

    @Override
    public void initPresenter() {
        mPresenter = new UpdataPhonePresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        // Hides the shared title bar's right-hand text on this screen.
        right.setVisibility(View.GONE);
        title.setText("修改绑定手机");
    }

    @Override
    public void initData() {

    }

    @Override
    public void setNowPhone(String nowPhone) {
        textView1.setText(nowPhone);
    }
}

/*
 * Registration screen that collects a phone number, a password and a verification code in three
 * text fields and leaves the work to RegisterPresenter. The get-code and register buttons only
 * call the presenter. getPhone, getPwd and getCode return the fields' current text to whoever
 * holds this RegisterContract.View. The loading, message, launch and finish callbacks map directly
 * onto ProgressHUD, GUtils toasts, startActivity and finish.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.RegisterContract;
import com.pellavia.mfexam.presenter.RegisterPresenter;
import com.pellavia.mfexam.weight.ProgressHUD;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {


    @OnClick({R.id.back_img, R.id.get_verificationcode_btn, R.id.determine_register_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                // Going back is the same as killMyself, which simply finishes the activity.
                killMyself();
                break;
            case R.id.get_verificationcode_btn:
                // Nothing is read or checked here before the presenter call; any checking of the
                // inputs happens outside this class.
                mPresenter.getVerificationCode();
                break;
            case R.id.determine_register_btn:
                mPresenter.register();
                break;
        }
    }

    @Override
    public void showLoading() {
        ProgressHUD.showDialogLoading(getContext(),true);
    }

    @Override
    public void hideLoading() {
        ProgressHUD.HideDialogLoading();
    }

    @Override
    public void showMessage(String msg) {
        GUtils.showShort(msg);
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
        return R.layout.activity_account_register;
    }

    @Override
    public void initPresenter() {
        // Created before any click can arrive, because onClick dereferences mPresenter without a
        // null check.
        mPresenter = new RegisterPresenter(this);
    }

    @Override
    public void initView() {
        right.setVisibility(View.GONE);
        title.setText("账号注册");
    }

    @Override
    public void initData() {


    }

    @Bind(R.id.phone_bind_edit)
    EditText phone_bind_edit;

    @Bind(R.id.edit_passworld_edit)
    EditText edit_passworld_edit;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.message_verificationcode_edit)
    EditText message_verificationcode_edit;

    @Bind(R.id.right)
    TextView right;

    @Override
    public String getPhone() {
        // Returns the text exactly as typed, untrimmed and possibly empty; the field must already
        // be bound or this throws NullPointerException.
        return phone_bind_edit.getText().toString();
    }

    @Override
    public String getPwd() {
        return edit_passworld_edit.getText().toString();
    }

    @Override
    public String getCode() {
        return message_verificationcode_edit.getText().toString();
    }


}

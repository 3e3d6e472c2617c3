/*
 * A password-reset screen with three inputs: phone, verification code and new password. The
 * get-code button calls mPresenter.getCode and the confirm button calls mPresenter.commit. The
 * presenter reads the inputs back through getPhone, getCode and getPassWord. When it is done it
 * can call startLogin to open LoginActivity, plus showMessage, the ProgressHUD loading dialog or
 * killMyself. initView only hides the right label and sets the title; initData does nothing.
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
import com.pellavia.mfexam.contract.ForgetPwdContract;
import com.pellavia.mfexam.presenter.ForgetPwdPresenter;
import com.pellavia.mfexam.weight.ProgressHUD;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdContract.View {
    @Bind(R.id.phone_bind_edit)
    EditText phoneEdit;
    @Bind(R.id.message_verificationcode_edit)
    EditText messageVerificationcodeEdit;
    @Bind(R.id.edit_new_passworld_edit)
    EditText editNewPasswordEdit;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;
    /**
     * Back closes the screen, and the other two buttons pass straight to the presenter. An id
     * outside this switch is ignored.
     */
    @OnClick({R.id.back_img,R.id.get_verificationcode_btn,R.id.queren_btn})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;
            case R.id.get_verificationcode_btn:
                mPresenter.getCode();
                break;
            case R.id.queren_btn:
                mPresenter.commit();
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
        return phoneEdit.getText().toString();
    }

    /**
     * Returns the typed code text. This is a different method from mPresenter.getCode, which the
     * get-verification-code button calls.
     */
    @Override
    public String getCode() {
        return messageVerificationcodeEdit.getText().toString();
    }

    @Override
    public String getPassWord() {
        // All three getters return raw, untrimmed text and may return an empty string. Checks are
        // left to the presenter.
        return editNewPasswordEdit.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initPresenter() {
        mPresenter =new ForgetPwdPresenter(this);
    }

    @Override
    public void initView() {
        right.setVisibility(View.GONE);
        title.setText("忘记密码");
    }

    @Override
    public void initData() {

    }

    @Override
    public void startLogin() {
        // Only launches LoginActivity, passing false under the "boolean" extra. It does not finish
        // this screen, so the caller must also call killMyself if it should close.
        Intent intent = new Intent(getContext(),LoginActivity.class);
        intent.putExtra("boolean",false);
        launchActivity(intent);
    }
}

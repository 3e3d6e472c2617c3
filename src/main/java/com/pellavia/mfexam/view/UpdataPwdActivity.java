/*
 * Password change screen acting as the view for UpdataPwdPresenter. The presenter receives this
 * activity at construction, so the submit click calls commit with no argument, and the presenter
 * can read the three entries through getOldPwd, getNewPwd and getOtherPwd. Loading, short
 * messages, navigation and closing are thin wrappers over ProgressHUD, GUtils, startActivity and
 * finish.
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
import com.pellavia.mfexam.contract.UpdataPwdContract;
import com.pellavia.mfexam.presenter.UpdataPwdPresenter;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.mfexam.weight.StatusBarUtil;

public class UpdataPwdActivity extends BaseActivity<UpdataPwdPresenter> implements UpdataPwdContract.View {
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

    @OnClick({R.id.modify_queding, R.id.back_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                killMyself();
                break;
            case R.id.modify_queding:
                // No view is passed here, unlike the phone screens; the presenter works with the
                // reference it was given in initPresenter.
                mPresenter.commit();
                break;
        }
    }

    @Bind(R.id.phone_bind_edit)
    EditText oldPwdEdit;
    @Bind(R.id.message_verificationcode_edit)
    EditText newPwdEdit;
    @Bind(R.id.edit_new_passworld_edit)
    EditText otherPwdEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initPresenter() {
        mPresenter = new UpdataPwdPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        // Hides the shared title bar's right-hand text.
        right.setVisibility(View.GONE);
        title.setText("修改密码");
    }

    @Override
    public void initData() {
    }

    @Override
    public String getOldPwd() {
        // Each getter returns the raw, untrimmed text of its field, or an empty string when
        // nothing was typed. Nothing in this class compares the new entry with the repeated one.
        return oldPwdEdit.getText().toString();
    }


    @Override
    public String getNewPwd() {
        return newPwdEdit.getText().toString();
    }

    @Override
    public String getOtherPwd() {
        return otherPwdEdit.getText().toString();
    }
}

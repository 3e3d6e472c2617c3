/*
 * Screen for binding a new phone number. It holds the phone-number and verification-code inputs
 * and hands the work to a NewMobilePhonePresenter, created with this activity as its view. The
 * presenter can call back through getPhone, getCode, showLoading, hideLoading and showMessage. All
 * taps go through one onClick, which requests a code, submits, or closes the screen.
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
import com.pellavia.mfexam.contract.NewMobilePhoneContract;
import com.pellavia.mfexam.presenter.NewMobilePhonePresenter;
import com.pellavia.mfexam.weight.ProgressHUD;

public class NewMobilePhoneActivity extends BaseActivity<NewMobilePhonePresenter> implements NewMobilePhoneContract.View {

    @Bind(R.id.verification_code_edit)
    EditText verification_code_edit;
    @Bind(R.id.get_verificationcode_btn)
    TextView get_verificationcode_btn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.phone_number_edit)
    EditText phone_number_edit;

    @OnClick({R.id.get_verificationcode_btn, R.id.determine_btn, R.id.back_img})
    public void onClick(View view) {
        // Each case matches one listener attached by the view binder. Any other id falls through
        // the switch and does nothing.
        switch (view.getId()) {
            case R.id.get_verificationcode_btn:
                mPresenter.getCode();
                break;

            case R.id.determine_btn:
                // Only commit is given a context; the code request takes no argument.
                mPresenter.commit(getContext());
                break;

            case R.id.back_img:
                killMyself();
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
        // Returns the text exactly as typed, with no trimming or checking. An empty field yields
        // an empty string, not null.
        return phone_number_edit.getText().toString();
    }

    @Override
    public String getCode() {
        // Same as getPhone but for the code field; format checks, if any, are left to the caller.
        return verification_code_edit.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_bing;
    }

    @Override
    public void initPresenter() {
        mPresenter = new NewMobilePhonePresenter(this);
    }

    @Override
    public void initView() {
        // The shared title bar's right-hand view is hidden, because this screen uses only the
        // title and the back image.
        right.setVisibility(View.GONE);
        title.setText("绑定新手机");
    }

    @Override
    public void initData() {

    }
}

/*
 * Phone-number and SMS-code login screen that acts as the view for QuickLoginPresenter. The
 * presenter reads getPhone and getCode and drives the loading dialog and toasts through the View
 * methods. It calls startMain when login succeeds. The activity itself only routes clicks and
 * hosts the UI. The "boolean" extra decides whether the back button is shown.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.QuickLoginContract;
import com.pellavia.mfexam.presenter.QuickLoginPresenter;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.mfexam.weight.StatusBarUtil;

/**
 * 快捷登录
 * "boolean" false: 没有可返回的界面（启动页、找回密码后），不显示返回
 */
public class LoginActivity extends BaseActivity<QuickLoginPresenter> implements QuickLoginContract.View {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.back_img)
    FrameLayout back_img;
    @Bind(R.id.phone_bind_edit)
    EditText phone_bind_edit;
    @Bind(R.id.message_verificationcode_edit)
    EditText message_verificationcode_edit;

    @OnClick({R.id.back_img, R.id.get_verificationcode_btn, R.id.login_btn, R.id.register_tv, R.id.forget_pwd_tv})
    public void onClick(View view) {
        // All five ids arrive here. Any id not listed does nothing.
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;
            case R.id.get_verificationcode_btn:
                // Both requesting a code and logging in read the current text through getPhone and
                // getCode, so the presenter validates them.
                mPresenter.getVerificationCode();
                break;
            case R.id.login_btn:
                // The keyboard is closed first, so it is already down when the presenter shows
                // loading or a message.
                GUtils.closeInputMethod(this);
                mPresenter.commit();
                break;
            case R.id.register_tv:
                launchActivity(new Intent(getContext(), RegisterActivity.class));
                break;
            case R.id.forget_pwd_tv:
                launchActivity(new Intent(getContext(), ForgetPwdActivity.class));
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
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        // The presenter must exist before any click reaches mPresenter.
        mPresenter = new QuickLoginPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("登录");
        // The default is true, so the back button shows when the extra is absent. Only an explicit
        // false hides it. INVISIBLE keeps its space, so the title does not shift.
        if (!getIntent().getBooleanExtra("boolean", true)) {
            back_img.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public String getPhone() {
        // The text is returned raw and untrimmed. Checking it is left to the presenter.
        return phone_bind_edit.getText().toString();
    }

    @Override
    public String getCode() {
        return message_verificationcode_edit.getText().toString();
    }

    @Override
    public void startMain() {
        Intent intent = new Intent(getContext(), MainActivity.class);
        // CLEAR_TOP finishes the activities above an existing MainActivity in the task, including
        // this one, and brings that instance forward. If no MainActivity exists, a new one starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ISUPDATA", true);
        launchActivity(intent);
    }
}

/*
 * Second step of the bound-phone change, acting as the view for UpdataPhonePresenter2. Clicks
 * become presenter calls: next submits through commit, textView2 calls getCode, and back closes
 * the screen. The presenter can drive startJishi, setMiao and stopJishi, which swap textView2 for
 * textView22 and write text into textView22. All three methods check their views for null, because
 * the binder's unbind clears those fields.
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
import com.pellavia.mfexam.contract.UpdataPhoneContract2;
import com.pellavia.mfexam.presenter.UpdataPhonePresenter2;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.mfexam.weight.StatusBarUtil;

/**
 * Code entry step of changing the bound phone. The presenter sends the typed code to the server,
 * which checks it against the one it texted to the bound phone.
 */
public class UpdataPhoneActivity2 extends BaseActivity<UpdataPhonePresenter2> implements UpdataPhoneContract2.View {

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
    public String getCode() {
        // Returns the text typed in code_edit, untrimmed, as the code.
        return code_edit.getText().toString();
    }

    @OnClick({R.id.next_tv, R.id.back_img, R.id.textView2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                // Goes through killMyself, which calls finish, so back behaves the same as the
                // direct finish in UpdataPhoneActivity.
                killMyself();
                break;
            case R.id.next_tv:
                mPresenter.commit(this);
                break;
            case R.id.textView2:
                // Reachable only while textView2 is visible, because startJishi hides it until
                // stopJishi shows it again.
                mPresenter.getCode();
                break;
        }
    }

    @Bind(R.id.phone_bind_edit)
    EditText code_edit;
    @Bind(R.id.textView1)
    TextView textView1;
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.textView22)
    TextView textView22;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modified_binding_phone2;
    }

    @Override
    public void initPresenter() {
        mPresenter = new UpdataPhonePresenter2(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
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

    @Override
    public void setMiao(String miao) {
        // Null or empty text is ignored and the previous label stays: for example, setMiao("")
        // after setMiao("59") still leaves "59" shown.
        if (!TextUtils.isEmpty(miao) && textView22 != null) {
            this.textView22.setText(miao);
        }
    }

    @Override
    public void startJishi() {
        if (textView2 != null && textView22 != null) {
            // Hiding textView2 stops further getCode taps while textView22 shows the text from
            // setMiao. If either view is null, nothing changes.
            textView2.setVisibility(View.GONE);
            textView22.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void stopJishi() {
        if (textView2 != null && textView22 != null) {
            // Reverses startJishi so textView2 can be tapped again; calling this without an
            // earlier startJishi just leaves textView2 visible.
            textView22.setVisibility(View.GONE);
            textView2.setVisibility(View.VISIBLE);
        }
    }

}

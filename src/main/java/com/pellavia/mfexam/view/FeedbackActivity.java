/*
 * A feedback screen. The user types into shuru_edit, and the feedback_queding button asks the
 * presenter to commit. getEditText exposes the typed text through the contract. The presenter
 * reports back through showLoading and hideLoading, which show and hide a ProgressHUD dialog, and
 * through showMessage toasts. initPresenter must run before any click, since onClick uses
 * mPresenter.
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
import com.pellavia.mfexam.contract.FeedbackContract;
import com.pellavia.mfexam.presenter.FeedbackPresenter;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.mfexam.weight.StatusBarUtil;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.shuru_edit)
    EditText shuru_edit;

    /**
     * One handler serves both bound buttons: back closes the screen, confirm hands off to the
     * presenter.
     */
    @OnClick({R.id.back_img,R.id.feedback_queding})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;
            case R.id.feedback_queding:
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
    public String getEditText() {
        // Returns the raw text, possibly empty, with no trimming. Any empty or length check is
        // left to the caller.
        return shuru_edit.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initPresenter() {
        mPresenter =new FeedbackPresenter(this);
    }

    @Override
    public void initView() {
        // Tints the status bar with the same light_blue colour resource the other screens use.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.light_blue));
        title.setText("意见反馈");
        right.setVisibility(View.GONE);
    }

    /**
     * Nothing loads up front; all work starts from the confirm button.
     */
    @Override
    public void initData() {

    }
}

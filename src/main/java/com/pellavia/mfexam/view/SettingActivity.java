/*
 * Settings screen that routes five clickable ids through one onClick. Two of them open the
 * password and phone screens, one asks for confirmation before telling SettingPresenter to clear
 * the image cache, one clears the stored user info and opens MainActivity, and one closes the
 * screen. The presenter sends back phone and cache text through setPhone and setCache, and it
 * shows or hides a ProgressHUD dialog through showLoading and hideLoading.
 */
package com.pellavia.mfexam.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.SettingContract;
import com.pellavia.mfexam.presenter.SettingPresenter;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.mfexam.weight.StatusBarUtil;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.textView4)
    TextView textView4;
    @Bind(R.id.textView3)
    TextView textView3;
    @Bind(R.id.title)
    TextView title;

    @OnClick({R.id.item2, R.id.item3, R.id.item4, R.id.back_img, R.id.exit_denlu_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item2:
                launchActivity(new Intent(getContext(), UpdataPwdActivity.class));
                break;
            case R.id.item3:
                launchActivity(new Intent(getContext(), UpdataPhoneActivity.class));
                break;
            case R.id.item4:
                // The dialog only asks for confirmation: cancel just dismisses it, and the cache
                // is cleared only when the positive button calls the presenter.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("确定清除图片缓存吗？");

                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.clearCache();
                    }
                });

                builder.show();
                break;
            case R.id.exit_denlu_tv:
                // User info is cleared before MainActivity starts, and this screen is not finished
                // here, so it stays behind the new activity.
                UserInfoUtils.getInstance().clear();
                launchActivity(new Intent(getContext(), MainActivity.class));
                break;
            case R.id.back_img:
                killMyself();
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

    /**
     * Phone text goes into textView3, while cache text from setCache goes into textView4.
     */
    @Override
    public void setPhone(String phone) {
        textView3.setText(phone);
    }

    @Override
    public void setCache(String cache) {
        textView4.setText(cache);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shezhi;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SettingPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("设置");
    }

    /**
     * Loads nothing itself; phone and cache values arrive only when the presenter calls setPhone
     * or setCache.
     */
    @Override
    public void initData() {

    }
}

/*
 * Profile screen showing the stored user's avatar, nickname and masked phone number, plus a list
 * whose adapter PersonalCenterPresenter builds. initView sets up the title and list, fills the
 * header from UserInfoUtils, and asks the presenter for the adapter, which arrives through
 * setAdapter. Tapping the nickname opens UpdataNameActivity for a result. A RESULT_OK return
 * re-reads the stored user, which UpdataNamePresenter has already overwritten with the server's
 * reply.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.PersonalCenterContract;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.image.FrescoImageLoader;
import com.pellavia.mfexam.presenter.PersonalCenterPresenter;
import com.pellavia.mfexam.utils.CheckStringUtils;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.mfexam.weight.StatusBarUtil;

/**
 * 个人中心
 */
public class PersonalCenterActivity extends BaseActivity<PersonalCenterPresenter> implements PersonalCenterContract.View {

    /**
     * Request code matched in onActivityResult to recognise the nickname editor's return.
     */
    private static final int NAME_CODE = 1;

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.touxiang_img)
    SimpleDraweeView touxiang;
    @Bind(R.id.nickname_tv)
    TextView nickname_tv;
    @Bind(R.id.phone_tv)
    TextView phone_tv;
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;

    @OnClick({R.id.back_img, R.id.nickname_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;
            case R.id.nickname_tv:
                // Started for a result so the header can be refreshed when the editor closes.
                startActivityForResult(new Intent(getContext(), UpdataNameActivity.class), NAME_CODE);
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
        return R.layout.activity_personal_center;
    }

    @Override
    public void initPresenter() {
        mPresenter = new PersonalCenterPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("个人中心");
        // The layout manager is set here, before the presenter's adapter is attached.
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        setUser();
        mPresenter.initAdapter(this);
    }

    @Override
    public void initData() {

    }

    private void setUser() {
        // Reads from preferences on every call, so a refresh picks up the user saved by the name
        // editor. Assumes a user is stored.
        UserEntity user = UserInfoUtils.getInstance().readUserInfo();
        // An empty nickname shows a tap prompt instead, which leads to the editor opened by
        // tapping this view.
        nickname_tv.setText(TextUtils.isEmpty(user.nickName) ? "点击设置昵称" : user.nickName);
        // The phone is shown only if checkPhone accepts it, which also guarantees the length
        // PhoneEncryption's substrings need. Otherwise phone_tv keeps its layout text.
        if (CheckStringUtils.checkPhone(user.mobile)) {
            phone_tv.setText(CheckStringUtils.PhoneEncryption(user.mobile));
        }
        new FrescoImageLoader().dispalyImage(TextUtils.isEmpty(user.imgname) ? "res://" + GUtils.getPackageName() + "/" + R.drawable.default_avatar : user.imgname, touxiang);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit or any other request code leaves the header unchanged.
        if (requestCode == NAME_CODE && resultCode == RESULT_OK) {
            setUser();
        }
    }

    @Override
    public void setAdapter(PersonalCenterPresenter.PersonalCenterAdapter adapter) {
        // Called by the presenter once it has built the adapter.
        recyclerview.setAdapter(adapter);
    }
}

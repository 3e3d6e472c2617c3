/*
 * Plays one video described by a VideoEntity passed in the "data_key" extra. Callers build the
 * intent with getIntent, so the key matches what initView reads. initView checks the entity, shows
 * its mark as the title and starts playback in a VideoView with standard controls. There is no
 * presenter.
 */
package com.pellavia.mfexam.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.entity.VideoEntity;
import com.pellavia.mfexam.weight.StatusBarUtil;

/**
 * 视频播放
 */
public class PlayerActivity extends BaseActivity<BasePresenter> {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.video_view)
    VideoView video_view;

    /**
     * This overloads Activity.getIntent() by its parameter list, and the no-argument call in
     * initView still returns the launching intent. The entity is read back with
     * getSerializableExtra.
     */
    public static Intent getIntent(Context context, VideoEntity entity) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("data_key", entity);
        return intent;
    }

    @OnClick(R.id.back_img)
    public void onClick(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        VideoEntity entity = (VideoEntity) getIntent().getSerializableExtra("data_key");
        // A missing entity or empty url shows a toast and closes the screen before any player
        // setup, so nothing below runs without a URL.
        if (entity == null || TextUtils.isEmpty(entity.url)) {
            GUtils.showShort("视频地址无效");
            finish();
            return;
        }
        // Appending "" gives Html.fromHtml a non-null string even when mark is null, and any HTML
        // tags in mark become text styling.
        title.setText(Html.fromHtml(entity.mark + ""));
        // The MediaController provides play, pause and seek controls over the video.
        video_view.setMediaController(new MediaController(this));
        video_view.setVideoURI(Uri.parse(entity.url));
        video_view.start();
    }

    @Override
    public void initData() {

    }
}

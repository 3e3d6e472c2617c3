/*
 * Opens the share dialog as a text-only share, with the app name, the API base address and a fixed
 * text. It then finishes at once, so it never shows a screen of its own.
 */
package com.pellavia.mfexam.view;

import android.app.Activity;
import android.os.Bundle;

import com.pellavia.mfexam.R;
import com.pellavia.mfexam.api.ApiHelper;
import com.torletor.ShareBean;
import com.torletor.ShareConstants;
import com.torletor.ShareDialogActivity;

/**
 * 分享本应用：打开分享面板后关闭自己
 */
public class ShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareDialogActivity.openShareDialog(this, new ShareBean(getString(R.string.app_name),
                ApiHelper.baseUrl(),
                "章节练习、模拟考试、错题回顾，随时随地刷题备考",
                0, ShareConstants.TYPE_TEXT, null, 0, null));
        finish();
    }
}

/*
 * Update prompt built on the notice dialog; left updates now, right defers.
 */
package com.pellavia.mfexam.weight;

import android.content.Context;
import android.view.View;

/**
 * 版本更新框：标题为新版本号，commit 为“立即更新”
 */
public class UpdateDialog extends NoticeDialog {

    public UpdateDialog(Context context) {
        super(context);
        setLeftButton("立即更新");
        setRightButton("以后再说");
    }

    @Override
    public void setTitle(CharSequence title) {
        // Prefixes the given version text and shows the title view, since the window has no title
        // bar.
        titleTv.setText("发现新版本 " + title);
        titleTv.setVisibility(View.VISIBLE);
    }

    public void setOutCanale(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }
}

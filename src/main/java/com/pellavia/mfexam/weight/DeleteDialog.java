/*
 * Asks to confirm a delete. The left (commit) button reads 取消 and the right (later) button reads
 * 删除.
 */
package com.pellavia.mfexam.weight;

import android.content.Context;

/**
 * 删除确认框：later 按钮为“删除”，commit 按钮为“取消”
 */
public class DeleteDialog extends NoticeDialog {

    public DeleteDialog(Context context) {
        super(context);
        setMessage("确定要删除吗？");
        setLeftButton("取消");
        setRightButton("删除");
    }
}

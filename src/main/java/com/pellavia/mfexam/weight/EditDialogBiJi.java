/*
 * Turns the notice dialog into a note editor: the title shows, the message hides and the text box
 * shows. The left button saves through the commit listener, and the right one cancels.
 */
package com.pellavia.mfexam.weight;

import android.content.Context;
import android.view.View;

/**
 * 编辑笔记框：commit 为“保存”，cancle 为“取消”
 */
public class EditDialogBiJi extends NoticeDialog {

    public EditDialogBiJi(Context context) {
        super(context);
        titleTv.setText("笔记");
        titleTv.setVisibility(View.VISIBLE);
        messageTv.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);
        setLeftButton("保存");
        setRightButton("取消");
    }

    public void setText(String text) {
        editText.setText(text);
        // Puts the cursor after the last character; text must not be null.
        editText.setSelection(text.length());
    }

    public void setCancleOnClickListener(View.OnClickListener listener) {
        setLaterOnClickListener(listener);
    }

    public String getEditTextStr() {
        return editText.getText().toString();
    }
}

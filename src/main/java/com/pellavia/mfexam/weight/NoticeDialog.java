/*
 * A plain dialog with a title, a message, a text box and two buttons, shown as soon as it is
 * built. Subclasses set texts and visibility after the superclass constructor, so those changes
 * land on a dialog already on screen. The left button is the commit action and the right one the
 * later action.
 */
package com.pellavia.mfexam.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pellavia.mfexam.R;

/**
 * 提示框，建好即显示。左边为确定（commit），右边为取消（later），未设置监听时点击只关闭
 */
public class NoticeDialog extends Dialog {
    protected TextView titleTv;
    protected TextView messageTv;
    protected EditText editText;
    protected Button leftBtn;
    protected Button rightBtn;

    public NoticeDialog(Context context) {
        super(context);
        // Must come before setContentView, or the window feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_notice);
        titleTv = (TextView) findViewById(R.id.dialog_title);
        messageTv = (TextView) findViewById(R.id.dialog_message);
        editText = (EditText) findViewById(R.id.dialog_edit);
        leftBtn = (Button) findViewById(R.id.dialog_left);
        rightBtn = (Button) findViewById(R.id.dialog_right);
        // Both buttons dismiss by default. Setting a listener replaces this one, so that listener
        // must dismiss the dialog itself if it should close.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        leftBtn.setOnClickListener(close);
        rightBtn.setOnClickListener(close);
        show();
    }

    public void setMessage(String message) {
        messageTv.setText(message);
    }

    public void setLeftButton(String text) {
        leftBtn.setText(text);
    }

    public void setRightButton(String text) {
        rightBtn.setText(text);
    }

    public void setCommitOnClickListener(View.OnClickListener listener) {
        leftBtn.setOnClickListener(listener);
    }

    public void setLaterOnClickListener(View.OnClickListener listener) {
        rightBtn.setOnClickListener(listener);
    }
}

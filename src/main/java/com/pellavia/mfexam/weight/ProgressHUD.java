/*
 * Keeps at most one loading dialog in a static field. Showing a new one first dismisses the
 * previous one, and hiding always clears the field.
 */
package com.pellavia.mfexam.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 全局唯一的“加载中”对话框
 */
public class ProgressHUD extends Dialog {
    private static ProgressHUD hud;

    private ProgressHUD(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // 16 dp in pixels, for example 32 at density 2.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
    }

    public static void showDialogLoading(Context context, boolean cancelable) {
        HideDialogLoading();
        hud = new ProgressHUD(context);
        // cancelable decides whether the back key closes it; touches outside never do.
        hud.setCancelable(cancelable);
        hud.setCanceledOnTouchOutside(false);
        hud.show();
    }

    public static void HideDialogLoading() {
        // Leaves the screen alone when no dialog is shown, but still resets the field.
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
        hud = null;
    }
}

// Stand-in for the com.gutils utility library: toasts, logging, dp conversion, keyboard.
package com.gutils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public class GUtils {
    private static final String TAG = "GUtils";
    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static void showShort(String msg) {
        Toast.makeText(sApp, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(sApp, resId, Toast.LENGTH_SHORT).show();
    }

    public static void Log(String msg) {
        Log(TAG, msg);
    }

    public static void Log(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static int dip2px(float dp) {
        return (int) (dp * sApp.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getPackageName() {
        return sApp.getPackageName();
    }

    public static void closeInputMethod(Activity activity) {
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

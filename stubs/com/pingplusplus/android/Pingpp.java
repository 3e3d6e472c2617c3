// Stand-in for the Ping++ payment SDK. No payment channel can be had, so createPayment answers the
// activity's onActivityResult(REQUEST_CODE_PAYMENT, RESULT_OK, data) with data's "pay_result"
// "fail" (unpaid). Only a test may set testResult (e.g. "success").
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 1001;
    public static String testResult = "fail";

    /**
     * The charge string is never read: unlike the Ping++ SDK, which opens its payment screen for
     * the given charge, nothing is paid here.
     */
    public static void createPayment(final Activity activity, String charge) {
        final Intent data = new Intent();
        data.putExtra("pay_result", testResult);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    result.setAccessible(true);
                    result.invoke(activity, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}

// Stand-in for the wenming crash-log library's reporter. Its report server can't be had, so
// upload sends nothing and says so in the log.
package com.wenming.library;

import android.content.Context;
import android.util.Log;

public class LogReport {
    private static final LogReport INSTANCE = new LogReport();

    public static LogReport getInstance() {
        return INSTANCE;
    }

    public void upload(Context context) {
        Log.i("LogReport", "no crash-report server: nothing uploaded for " + context.getPackageName());
    }
}

/*
 * Keeps the application instance and the zip directory path in statics, then initialises Fresco
 * and GUtils, all before any activity is created.
 */
package com.pellavia.mfexam;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.gutils.GUtils;

import java.io.File;

public class AppAplication extends Application {
    /**
     * 题库压缩包下载、解压的目录
     */
    public static String SD_ZIP_PATH;
    private static AppAplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this line runs, getContext returns null.
        instance = this;
        SD_ZIP_PATH = new File(getFilesDir(), "zip").getAbsolutePath();
        Fresco.initialize(this);
        GUtils.init(this);
    }

    public static Context getContext() {
        return instance;
    }
}

/*
 * Background service that either downloads a question-bank zip, unpacks it and imports it into the
 * database, or downloads an APK and opens the system installer. Two boolean extras on the start
 * intent choose the path. onStartCommand runs the chosen path on a new worker thread. downBank
 * reports import progress through the static onProgress listener, which must be assigned before a
 * bank download starts. down and copy are the shared streaming helpers behind both paths.
 */
package com.pellavia.mfexam.progress;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.gutils.GUtils;
import com.pellavia.mfexam.AppAplication;
import com.pellavia.mfexam.entity.DBZipEntity;
import com.pellavia.mfexam.entity.UpdataEntity;
import com.pellavia.mfexam.helper.DBHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 下载题库压缩包（"boolean"）或新版本安装包（"ISUPDATA"），"data_key" 为对应实体
 */
public class DlService extends Service {

    /**
     * 导入题库的进度 0-100
     */
    public static DBHelper.OnProgress onProgress;

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        if (intent != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // "boolean" is checked first, so an intent setting both flags downloads
                        // only the bank. Only IOException is caught and logged; other exceptions
                        // end the worker thread.
                        if (intent.getBooleanExtra("boolean", false)) {
                            downBank((DBZipEntity) intent.getSerializableExtra("data_key"));
                        } else if (intent.getBooleanExtra("ISUPDATA", false)) {
                            downApk((UpdataEntity) intent.getSerializableExtra("data_key"));
                        }
                    } catch (IOException e) {
                        GUtils.Log(e.getMessage());
                    }
                }
            }).start();
        }
        // START_NOT_STICKY means the system does not recreate the service to redo a download that
        // was killed partway.
        return START_NOT_STICKY;
    }

    /**
     * The zip is always saved as bank.zip under SD_ZIP_PATH, overwriting any earlier download. It
     * is extracted into that same directory and imported from there.
     */
    private void downBank(DBZipEntity entity) throws IOException {
        File dir = new File(AppAplication.SD_ZIP_PATH);
        dir.mkdirs();
        File zip = down(entity.url, new File(dir, "bank.zip"));
        ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
        try {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                File f = new File(dir, e.getName());
                // The entry's canonical path must lie under the target directory plus a separator.
                // An entry named "../x.db" resolves outside it and is skipped without being
                // written.
                if (!f.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator))
                    continue;
                if (e.isDirectory()) {
                    f.mkdirs();
                } else {
                    // Parent directories are created here because a file entry can arrive before
                    // its directory entry, or with no directory entry at all.
                    f.getParentFile().mkdirs();
                    // copy leaves the ZipInputStream open so that getNextEntry can continue. Only
                    // the per-entry FileOutputStream is closed.
                    copy(in, new FileOutputStream(f));
                }
            }
        } finally {
            in.close();
        }
        // Import starts only after every entry has been extracted.
        DBHelper helper = new DBHelper(getApplicationContext());
        helper.importBank(dir, onProgress);
        helper.close();
    }

    private void downApk(UpdataEntity entity) throws IOException {
        // The external cache directory is preferred. getExternalCacheDir returns null when
        // external storage is unavailable, and internal cache is used in that case.
        File apk = down(entity.url, new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "update.apk"));
        apk.setReadable(true, false);
        Intent install = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(apk);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        }
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because startActivity is called from a Service context. The grant
        // flag lets the installer read the content URI.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(install);
    }

    private File down(String url, File to) throws IOException {
        // copy closes both the network stream and the file stream after the transfer.
        copy(new URL(url).openStream(), new FileOutputStream(to));
        return to;
    }

    /**
     * Copies in 8 KB chunks until read returns -1. out is always closed. in is closed unless it is
     * a ZipInputStream, which the caller keeps open across entries.
     */
    private void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        try {
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            out.close();
            if (!(in instanceof ZipInputStream)) in.close();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}

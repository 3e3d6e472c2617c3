// Stand-in for the wenming crash-log library's file helper.
package com.wenming.library.util;

import java.io.File;

public class FileUtil {

    /** Deletes the folder with everything in it; true when nothing of it is left. */
    public static boolean deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete() || !dir.exists();
    }
}

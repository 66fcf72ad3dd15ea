package com.obrilor.video.util;

import android.text.TextUtils;

import java.io.File;

/**
 * Directory helpers of the video SDK.
 */
public class FSDir {

    /** Creates the directory and its parents; true when it exists afterwards. */
    public static boolean createDirs(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs() || dir.isDirectory();
    }
}

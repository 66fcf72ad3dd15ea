package com.cyvenor.thirdsdk.playcore.utils;

import android.text.TextUtils;

import java.io.File;

/**
 * Checks a path handed to the player before it opens it: 0 when it can be played, else the reason
 * given as the extra of error 7000011: 1 no path, 2 a local file that does not exist or cannot be
 * read.
 */
public class PathValidator {

    public static int checkPath(String path) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(path.trim())) {
            return 1;
        }
        String p = path.trim();
        if (p.startsWith("file://")) {
            p = p.substring("file://".length());
        }
        if (p.startsWith("/")) {
            File file = new File(p);
            if (!file.exists() || !file.canRead()) {
                return 2;
            }
        }
        return 0;
    }
}

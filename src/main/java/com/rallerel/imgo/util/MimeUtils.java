package com.rallerel.imgo.util;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * Description:根据文件获取MIME
 */
public class MimeUtils {

    private static final String DEFAULT_MIMETYPE = "file/*";

    /**
     * For example "Photo.JPG" yields "jpg", which the map resolves to "image/jpeg". A null,
     * missing or directory file gets the fallback.
     */
    public static String getMimeType(final File file) {
        String suffix = getFileExtension(file);
        if (suffix == null) {
            return DEFAULT_MIMETYPE;
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
        if (!TextUtils.isEmpty(type)) {
            return type;
        }
        return DEFAULT_MIMETYPE;
    }

    private static String getFileExtension(File file) {
        if (file == null || !file.exists() || file.isDirectory()) {
            return null;
        }
        String fileName = file.getName();
        if (fileName.equals("") || fileName.endsWith(".")) {   //后缀为空，如"aaa."的情况
            return null;
        } else {
            // The last dot wins, so "a.tar.gz" gives "gz", and a name with only a leading dot such
            // as ".bashrc" gives "bashrc".
            int index = fileName.lastIndexOf(".");
            if (index != -1) {
                return fileName.substring(index + 1).toLowerCase(Locale.US);
            } else {
                return null;
            }
        }
    }
}

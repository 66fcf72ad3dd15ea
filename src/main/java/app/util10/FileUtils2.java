package app.util10;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * File helpers for the media-store and process utilities of this package: existence, name,
 * extension and size of a path, and the text content of a small file.
 */
public final class FileUtils2 {

    private FileUtils2() {
    }

    /** True when path names an existing file or directory. */
    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** The last path segment, e.g. "a.mp4" for "/sdcard/a.mp4"; "" for an empty path. */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return new File(path).getName();
    }

    /** The text after the file name's last dot, without the dot; "" when there is none. */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot + 1);
    }

    /** The file's length in bytes; 0 when it does not exist. */
    public static long getFileSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0L;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0L;
    }

    /**
     * The content of the file name inside dir, trimmed, with NUL separators (as in /proc files)
     * turned into spaces; null when it cannot be read.
     */
    public static String readFileContent(String dir, String name) {
        File file = new File(dir, name);
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            char[] buf = new char[512];
            int n;
            while ((n = reader.read(buf)) > 0) {
                sb.append(buf, 0, n);
            }
        } catch (IOException | SecurityException e) {
            LogUtils2.e("FileUtils2", e);
            return null;
        }
        return sb.toString().replace('\0', ' ').trim();
    }
}

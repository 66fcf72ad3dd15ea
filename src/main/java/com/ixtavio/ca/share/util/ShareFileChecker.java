package com.ixtavio.ca.share.util;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.cmn.an.logan.LogTool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the remote pictures and files a share needs into local files.
 */
public final class ShareFileChecker {
    private static final String TAG = "ShareFileChecker";
    private static final int TIMEOUT_MS = 15000;

    private ShareFileChecker() {
    }

    public static boolean isRemoteUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * Downloads url into path; true when the whole body was saved. A partly written file is
     * deleted.
     */
    public static boolean fetchToFile(Context context, String url, String path) {
        if (!isRemoteUrl(url) || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        HttpURLConnection conn = null;
        boolean ok = false;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            ok = true;
        } catch (Throwable t) {
            LogTool.d(TAG, "fetchToFile: ", t);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (!ok && file.exists()) {
                file.delete();
            }
        }
        return ok;
    }
}

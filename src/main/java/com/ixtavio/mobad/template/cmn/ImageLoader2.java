package com.ixtavio.mobad.template.cmn;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.mobad.config.AdConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * Loads an ad image on an IO thread: fetches the address, checks the file against its MD5 when one
 * is given, decodes it, and hands the bitmap and a status (1 loaded, 2 failed) to the callback.
 * The checker can stop a load a template no longer needs: then nothing is reported.
 */
public final class ImageLoader2 {
    public static final int STATUS_LOADED = 1;
    public static final int STATUS_FAILED = 2;

    public interface ImageLoadCallback2 {
        void onBitmapLoaded(Bitmap bitmap);

        void onLoadStatus(int statusCode);
    }

    public interface InterceptChecker {
        boolean shouldIntercept();
    }

    private ImageLoader2() {
    }

    public static void load(final String url, final String md5, AdConfig config, final ImageLoadCallback2 callback,
                            final InterceptChecker checker) {
        ThreadPoolTool.executeIOTask(new Runnable() {
            @Override
            public void run() {
                if (checker != null && checker.shouldIntercept()) {
                    return;
                }
                Bitmap bitmap = null;
                try {
                    byte[] bytes = fetch(url);
                    if (TextUtils.isEmpty(md5) || md5.equalsIgnoreCase(md5Of(bytes))) {
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    }
                } catch (Exception e) {
                    LogTool.w("ImageLoader2", "load " + url, e);
                }
                if (checker != null && checker.shouldIntercept()) {
                    return;
                }
                if (bitmap != null) {
                    callback.onBitmapLoaded(bitmap);
                    callback.onLoadStatus(STATUS_LOADED);
                } else {
                    callback.onLoadStatus(STATUS_FAILED);
                }
            }
        });
    }

    private static byte[] fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    private static String md5Of(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}

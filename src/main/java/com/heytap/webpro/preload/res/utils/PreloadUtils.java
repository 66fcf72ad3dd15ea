package com.heytap.webpro.preload.res.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.AppContextHolder;

/**
 * Where the web offline resource packages lie (one folder an app id under the root folder) and
 * their per-app state: when an app's package was last updated (replaced or dropped).
 */
public class PreloadUtils {

    private static final String ROOT_DIR = "webpro_preload";
    private static final String CACHE_DIR = "webpro_preload_cache";
    private static final String STATE_PREFS = "webpro_preload_state";

    /** The root folder, ending with a separator, so that root + appId names an app's folder. */
    public static String getRootPath() {
        return new File(context().getFilesDir(), ROOT_DIR).getPath() + File.separator;
    }

    /** The folder packages are unpacked into: root + appId. */
    public static String getPreloadRootPath() {
        return getRootPath();
    }

    public static String getUnzipRootPath() {
        return getRootPath();
    }

    /** Where a product's app's packages are downloaded, apart from the unpacked folders. */
    public static File getCacheDir(String productCode, int appId) {
        return new File(new File(new File(context().getFilesDir(), CACHE_DIR), productCode), String.valueOf(appId));
    }

    /** The package file of one version of a product's app. */
    public static File getResFile(String productCode, int appId, String version) {
        return new File(getCacheDir(productCode, appId), version + ".zip");
    }

    public static File getResourceFile(String productCode, int appId, String version) {
        return getResFile(productCode, appId, version);
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    /** Whether the app's storage has size bytes free. */
    public static boolean hasEnoughSpace(Context context, long size) {
        return context != null && context.getFilesDir().getUsableSpace() > size;
    }

    /** Unpacks the zip into destDir; entries that would land outside it are refused. */
    public static boolean unzip(String zipPath, String destDir) throws IOException {
        File dest = new File(destDir);
        if (!dest.exists() && !dest.mkdirs()) {
            return false;
        }
        String destCanonical = dest.getCanonicalPath() + File.separator;
        try (ZipFile zip = new ZipFile(zipPath)) {
            java.util.Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(destCanonical)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        os.write(buffer, 0, read);
                    }
                }
            }
        }
        return true;
    }

    /** Records the time the product's app package was last updated. */
    public static void updateState(String productCode, int appId) {
        SharedPreferences prefs = context().getSharedPreferences(STATE_PREFS, Context.MODE_PRIVATE);
        prefs.edit().putLong(productCode + "_" + appId, System.currentTimeMillis()).apply();
    }

    private static Context context() {
        return AppContextHolder.getInstance().getAppContext();
    }
}

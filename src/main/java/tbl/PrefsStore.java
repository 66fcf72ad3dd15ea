package tbl;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The TBL SDK's saved core version and the file helpers its core copier and loaders use: paths,
 * the copy lock, copying, reading and deleting core files, and joining file name lists.
 */
public final class PrefsStore {
    private static final String TAG = "TBLSdk.PrefsStore";
    private static final String PREFS_NAME = "tbl_sdk_prefs";
    private static final String KEY_CORE_VERSION = "core_version";
    private static final String KEY_CORE_VERSION_NAME = "core_version_name";
    private static final String LOCK_FILE = "tbl_core_copy.lock";

    private PrefsStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getSavedCoreVersion(Context context) {
        return prefs(context).getInt(KEY_CORE_VERSION, 0);
    }

    public static void saveCoreVersion(Context context, int version) {
        prefs(context).edit().putInt(KEY_CORE_VERSION, version).apply();
    }

    public static void saveCoreVersionName(Context context, String versionName) {
        prefs(context).edit().putString(KEY_CORE_VERSION_NAME, versionName).apply();
    }

    public static String joinPath(String dir, String fileName) {
        return new File(dir, fileName).getPath();
    }

    /**
     * A package's native library folder only keeps files named like libraries, so a core file
     * shipped there carries the "lib" prefix and ".so" suffix.
     */
    public static String toNativeLibName(String fileName) {
        return "lib" + fileName + ".so";
    }

    /**
     * Opens (creating it) the lock file that guards copying the core between processes.
     */
    public static FileOutputStream openLockFile(Context context) throws IOException {
        return new FileOutputStream(new File(context.getFilesDir(), LOCK_FILE));
    }

    /**
     * Null when the lock is held elsewhere or cannot be taken.
     */
    public static FileLock tryLock(FileOutputStream lockStream) {
        if (lockStream == null) return null;
        try {
            return lockStream.getChannel().tryLock();
        } catch (Exception e) {
            LogUtil2.error(TAG, "tryLock failed: " + e.getLocalizedMessage());
            return null;
        }
    }

    public static void releaseLock(FileLock lock, FileOutputStream lockStream) {
        try {
            if (lock != null) lock.release();
        } catch (IOException e) {
            LogUtil2.error(TAG, "releaseLock failed: " + e.getLocalizedMessage());
        }
        try {
            if (lockStream != null) lockStream.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Deletes the folder and everything in it.
     */
    public static void deleteDir(String path) {
        if (path == null) return;
        deleteRecursively(new File(path));
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteRecursively(child);
        }
        file.delete();
    }

    /**
     * Copies fileName from srcDir into dstDir (made if absent).
     */
    public static void copyFile(String srcDir, String dstDir, String fileName) {
        try (InputStream in = new FileInputStream(new File(srcDir, fileName))) {
            writeStream(in, joinPath(dstDir, fileName));
        } catch (IOException e) {
            LogUtil2.error(TAG, "copyFile failed: " + fileName + ", " + e.getLocalizedMessage());
        }
    }

    /**
     * Writes the whole stream to path, making its folder; the caller closes the stream.
     */
    public static void writeStream(InputStream in, String path) throws IOException {
        File target = new File(path);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    public static String readFile(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public static String[] append(String[] names, String name) {
        String[] result = Arrays.copyOf(names, names.length + 1);
        result[names.length] = name;
        return result;
    }

    public static String[] concat(String[] first, String[] second) {
        String[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }
}

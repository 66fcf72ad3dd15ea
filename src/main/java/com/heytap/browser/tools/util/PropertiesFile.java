/*
 * Keeps a java.util.Properties set in memory and saves it to one backing target through a
 * StoreProxy picked in the constructor. MediaFileStore is used for EXT_PUBLIC on Android Q and
 * later, and NormalFileStore for every other case. load(Context) must run first: it fills mProps
 * from the store and sets mLoaded. Each storeProperty or storeProperties call then changes mProps
 * and rewrites the whole set to the store. Getters read only the in-memory set, so later changes
 * to the file by anyone else are not seen. Store errors are logged, never thrown to the caller.
 */
package com.heytap.browser.tools.util;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import app.log5.AppLog2;

import app.storage.StorageUtils;

/**
 * 安全地操作属性文件.
 */
public class PropertiesFile {
    /**
     * FALSE and TRUE are the exact strings written for booleans. getBooleanProperty compares
     * case-sensitively against TRUE, so a stored "True" reads as false.
     */
    public static final String FALSE = "false";
    public static final String TAG = "PropertiesFile";
    public static final String TRUE = "true";

    /**
     * INTERNAL and EXT_PRIVATE both lead to NormalFileStore. Only EXT_PUBLIC on Q or later selects
     * MediaFileStore.
     */
    public enum StoreLocation {
        INTERNAL, EXT_PRIVATE, EXT_PUBLIC
    }

    /**
     * A backend that moves a whole Properties set to and from one storage target: load merges into
     * the given set, and store replaces the target's content. This constructor ignores its
     * arguments, and each subclass handles them itself.
     */
    public abstract static class StoreProxy {
        public StoreProxy(String path, String fileName) {

        }

        public abstract void load(Context context, Properties properties);

        public abstract void store(Context context, Properties properties);

        public abstract boolean exists();

        public abstract String getAbsolutePath();
    }

    /**
     * A plain java.io file backend whose parent directory is created eagerly in the constructor.
     */
    public static class NormalFileStore extends StoreProxy {
        private final File mDir;
        private final File mFile;

        public NormalFileStore(String path, String fileName) {
            super(path, fileName);

            // Example: path "/data/app/cfg" and fileName "a.prop" give "/data/app/cfg/a.prop". The
            // directory is everything before the last separator, so a fileName like "sub/a.prop"
            // puts the directory one level deeper.
            final String fullPath = path + File.separator + fileName;
            if (TextUtils.isEmpty(fullPath) || TextUtils.equals(File.pathSeparator, fullPath)) {
                throw new IllegalArgumentException("path is error");
            }

            final int lastIndex = fullPath.lastIndexOf(File.separator);

            String dirPath = fullPath.substring(0, lastIndex);
            mDir = new File(dirPath);
            // The result of mkdirs is not checked. A directory that cannot be created shows up
            // later as a logged open failure in load or store.
            if (!mDir.exists()) {
                mDir.mkdirs();
            }
            mFile = new File(fullPath);

        }

        /**
         * When StorageUtils reports -1 for the directory, no runtime permission is checked. For
         * any other storage type, the answer depends on WRITE_EXTERNAL_STORAGE being granted to
         * this process.
         */
        private boolean hasWriteStoragePermission(Context context) {
            String path = mDir.getPath();
            int storageType = StorageUtils.getStorageType(context, path);
            if (storageType == -1) {
                return true;
            }
            return context.checkPermission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Process.myPid(), Process.myUid())
                    == PackageManager.PERMISSION_GRANTED;
        }

        @Override
        public void load(Context context, Properties properties) {
            // A null context skips the permission check. Without the permission, load returns
            // quietly and leaves properties unchanged.
            if (context != null && !hasWriteStoragePermission(context)) {
                return;
            }

            FileInputStream is = null;
            // A missing file throws FileNotFoundException, which is caught and logged, so a first
            // run simply yields no entries. Entries that are read are merged into properties and
            // overwrite the same keys.
            try {
                is = new FileInputStream(mFile);
                properties.load(is);
            } catch (Throwable t) {
                AppLog2.debugWithThrowable(TAG, t, "load error: ");
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void store(Context context, Properties properties) {
            FileOutputStream os = null;
            try {
                // FileOutputStream truncates the file, so each store writes the full set.
                // Properties.store adds a comment header line and a timestamp line before the
                // entries.
                os = new FileOutputStream(mFile);
                properties.store(os, "");
            } catch (Throwable t) {
                AppLog2.debugWithThrowable(TAG, t, "store error: ");
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }
            }
        }

        @Override
        public boolean exists() {
            return mFile.exists();
        }

        @Override
        public String getAbsolutePath() {
            // Returns the directory's absolute path, not the file's.
            return mDir.getAbsolutePath();
        }
    }

    /**
     * A MediaStore backend for public storage on Q and later. The file lives under
     * Download/BrowserTools/<path>/ in the external Files collection. It is addressed by a content
     * Uri that is kept in mUri after the first successful lookup.
     */
    public static class MediaFileStore extends StoreProxy {
        private String mDir;
        private Uri mUri;
        private String mFileName;

        public MediaFileStore(String path, String fileName) {
            super(path, fileName);

            String fullPath = path + fileName;
            if (TextUtils.isEmpty(fullPath)) {
                throw new IllegalArgumentException("path is error");
            }

            // Slashes and dots become underscores, so the value forms one directory level; for
            // example, path "a/b.c" gives the RELATIVE_PATH "Download/BrowserTools/a_b_c/".
            if (!TextUtils.isEmpty(path)) {
                path = path.replace("/", "_");
                path = path.replace(".", "_");
            }

            // 路径名,需要 Download/目录的子目录
            mDir = String.format("%s/BrowserTools/%s/", Environment.DIRECTORY_DOWNLOADS, path);

            // The same rewrite applies to the display name, so "cfg.properties" is stored as
            // "cfg_properties".
            if (!TextUtils.isEmpty(fileName)) {
                fileName = fileName.replace("/", "_");
                fileName = fileName.replace(".", "_");
            }

            mFileName = fileName;
        }

        public Uri getUriFromMediaStore(Context context, boolean forceNew) {
            if (context == null) {
                return null;
            }

            Uri uri = null;

            ContentResolver resolver = context.getContentResolver();
            String name = MediaStore.MediaColumns.DISPLAY_NAME;
            String where = String.format("%s=?", name);
            String path = MediaStore.MediaColumns.RELATIVE_PATH;
            String pathWhere = String.format("%s=?", path);
            where = String.format("%s AND %s", where, pathWhere);
            Cursor cursor = null;
            try {
                cursor = resolver.query(MediaStore.Files.getContentUri("external"), null, where,
                        new String[]{String.valueOf(mFileName), String.valueOf(mDir)}, null);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    String id = cursor.getString(cursor.getColumnIndex("_id"));
                    if (!TextUtils.isEmpty(id)) {
                        // 文件已存在，可以直接修改或删除
                        uri = MediaStore.Files.getContentUri("external").buildUpon().appendPath(id).build();
                    }
                }
            } catch (Throwable t) {
                AppLog2.debugWithThrowable(TAG, t, "query error: ");
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }

            // load passes forceNew=false, so reading never creates an entry; store passes true.
            if (uri != null || !forceNew) {
                return uri;
            }

            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, mFileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "text/*");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, mDir);
            try {
                uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
            } catch (Throwable t) {
                AppLog2.debugWithThrowable(TAG, t, "insert error: ");
            }
            return uri;
        }

        @Override
        public void load(Context context, Properties properties) {
            if (context == null) {
                return;
            }
            ContentResolver resolver = context.getContentResolver();
            // The Uri is looked up once and then reused. It is cleared after a failed read or
            // write, so the next call queries MediaStore again.
            if (mUri == null) {
                mUri = getUriFromMediaStore(context, false);
            }
            if (mUri == null) {
                return;
            }

            FileInputStream inputStream = null;
            ParcelFileDescriptor pfd = null;
            try {
                pfd = resolver.openFileDescriptor(mUri, "r");
                FileDescriptor fd = pfd.getFileDescriptor();
                inputStream = new FileInputStream(fd);
                properties.load(inputStream);
            } catch (Throwable t) {
                AppLog2.debugWithThrowable(TAG, t, "load error: ");
                mUri = null;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (pfd != null) {
                    try {
                        pfd.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void store(Context context, Properties properties) {
            if (context == null) {
                return;
            }

            ContentResolver resolver = context.getContentResolver();
            if (mUri == null) {
                mUri = getUriFromMediaStore(context, true);
            }
            if (mUri == null) {
                return;
            }

            FileOutputStream outputStream = null;
            ParcelFileDescriptor pfd = null;
            try {
                // Mode "rwt" truncates the existing content, so a shorter set leaves no old bytes
                // behind.
                pfd = resolver.openFileDescriptor(mUri, "rwt");
                FileDescriptor fd = pfd.getFileDescriptor();
                outputStream = new FileOutputStream(fd);
                properties.store(outputStream, "");
            } catch (Throwable t) {
                AppLog2.debugWithThrowable(TAG, t, "store error: ");
                mUri = null;
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (pfd != null) {
                    try {
                        pfd.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * This backend always reports false and null here, so exists() and getFilePath() on
         * PropertiesFile give no information about it.
         */
        @Override
        public boolean exists() {
            return false;
        }

        @Override
        public String getAbsolutePath() {
            return null;
        }
    }


    /**
     * The in-memory copy that all getters read. Only load fills it, and only the store methods
     * change it.
     */
    private final Properties mProps = new Properties();

    /**
     * Set by load even when reading failed. The store methods throw IllegalStateException until it
     * is true.
     */
    private boolean mLoaded = false;
    private StoreProxy mStoreProxy;
    /**
     * The application context saved by load and handed to every later store call; it is null if
     * load got null.
     */
    private Context mContext;

    public PropertiesFile(String path, String fileName, StoreLocation storeLocation) {
        // API 29 (Q) is the cut-off: on older releases, EXT_PUBLIC paths are written directly as
        // files.
        if (storeLocation == StoreLocation.EXT_PUBLIC && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mStoreProxy = new MediaFileStore(path, fileName);
        } else {
            mStoreProxy = new NormalFileStore(path, fileName);
        }
    }

    /**
     * Returns defValue for null, empty or non-numeric input. For example, "42" gives 42, while
     * "4x" or "99999999999" (beyond int range) gives defValue.
     */
    public static int parseInt(String value, int defValue) {
        if (value == null || value.length() == 0) {
            return defValue;
        }

        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ignored) {
            return defValue;
        }
    }

    public int getIntProperty(String name, int defValue) {
        return parseInt(mProps.getProperty(name), defValue);
    }

    /**
     * Reads the backing store into mProps, merging over any entries already held. Returns this so
     * calls can chain, e.g. new PropertiesFile(...).load(ctx).getProperty(...).
     */
    public PropertiesFile load(Context context) {
        mContext = context == null ? null : context.getApplicationContext();
        mStoreProxy.load(mContext, mProps);
        mLoaded = true;
        return this;
    }

    /**
     * Applies every entry and then writes once. A null value is stored as an empty string, whereas
     * storeProperty(String, String) removes the key for null or empty values. A null or empty map
     * writes nothing.
     */
    public void storeProperties(Map<String, String> properties) {
        if (!mLoaded) {
            throw new IllegalStateException("properties file did not loaded");
        }
        if (properties == null || properties.isEmpty()) {
            return;
        }
        Set<String> mkeyset = properties.keySet();
        for (String key : mkeyset) {
            String value = properties.get(key);
            mProps.setProperty(key, value == null ? "" : value);
        }
        mStoreProxy.store(mContext, mProps);
    }

    /**
     * Ints are stored as decimal text, so 0 is kept as "0" instead of removing the key.
     */
    public void storeProperty(String name, int value) {
        storeProperty(name, String.valueOf(value));
    }

    public void storeProperty(String name, boolean value) {
        storeProperty(name, value ? TRUE : FALSE);
    }

    /**
     * A non-empty value is set, and null or "" removes the key. Either way, the whole set is then
     * written back.
     */
    public void storeProperty(String name, String value) {
        if (!mLoaded) {
            throw new IllegalStateException("properties file did not loaded");
        }
        if (value != null && value.length() > 0) {
            mProps.setProperty(name, value);
        } else {
            mProps.remove(name);
        }
        mStoreProxy.store(mContext, mProps);
    }


    public boolean exists() {
        return mStoreProxy.exists();
    }

    /**
     * A missing key falls back to the string form of defValue. A present value counts as true only
     * if it equals "true" exactly.
     */
    public boolean getBooleanProperty(String name, boolean defValue) {
        return TRUE.equals(mProps.getProperty(name, defValue ? TRUE : FALSE));
    }

    public String getFilePath() {
        return mStoreProxy.getAbsolutePath();
    }

    /**
     * @param name     属性名
     * @param defValue 默认值
     * @return 返回属性名或默认值
     */
    public String getProperty(String name, String defValue) {
        return mProps.getProperty(name, defValue);
    }

    public boolean isLoaded() {
        return mLoaded;
    }
}

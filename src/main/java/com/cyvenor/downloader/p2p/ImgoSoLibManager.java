/*
 * Manages files for downloaded native libraries in the app sandbox. It locates the private library
 * and config directories, copies and deletes files, and stores in default SharedPreferences
 * whether the library has been fetched. getInstance must run first, since it sets the static
 * context that the other methods and getVersionCode rely on. The context from that first call is
 * kept for all later calls.
 */
package com.cyvenor.downloader.p2p;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.cyvenor.downloader.util.DownloadLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImgoSoLibManager {
    /** 日志TAG */
    public static final String TAG = "ImgoSoLibManager";
    private final SharedPreferences mSharedPreferences;
    private static Context mContext;
    public static ImgoSoLibManager mImgoPlayerLibManager;
    public static final String IS_PLAYER_LIB_SATISFY = "is_palyer_lib_satisfy";
    private static int mVersionCode;

    private ImgoSoLibManager(Context context) {
        mContext = context;
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public synchronized static ImgoSoLibManager getInstance(Context context) {
        if (mImgoPlayerLibManager == null) {
            mImgoPlayerLibManager = new ImgoSoLibManager(context);
        }
        return mImgoPlayerLibManager;
    }

    public static int getVersionCode() {

        // Cached after the first successful lookup; on failure, including when no context is set
        // yet, the value stays 0 and the lookup is retried on the next call.
        if (mVersionCode <= 0) {
            try {
                mVersionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionCode;
            } catch (Exception e) {
                e.printStackTrace();
                mVersionCode = 0;
            }
        }

        return mVersionCode;

    }

    public void copyFile(String oldPath, String newPath) {
        try {
            int byteSum = 0;
            int byteRead = 0;
            File ffOld = new File(oldPath);
            File ffNew = new File(newPath);
            // A missing, non-file or unreadable source returns silently, leaving any existing
            // target untouched.
            if (!ffOld.exists()) {
                return; // 文件不存在时
            } else if (!ffOld.isFile()) {
                return;
            } else if (!ffOld.canRead()) {
                return;
            }
            // getParentFile is null for a bare file name, which throws here and is caught by the
            // outer catch.
            if (!ffNew.getParentFile().exists()) {
                ffNew.getParentFile().mkdirs();
            }
            if (ffNew.exists()) {
                ffNew.delete();
            }

            // If an exception is thrown mid-copy, the target may be left partial.
            if (ffOld.exists()) { // 文件存在时
                try (InputStream inStream = new FileInputStream(oldPath); // 读入原文件
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    // Copies in 1444-byte chunks; byteSum counts the bytes copied and is printed
                    // after each chunk, and try-with-resources closes both streams.
                    byte[] buffer = new byte[1444];
                    while ((byteRead = inStream.read(buffer)) != -1) {
                        byteSum += byteRead; // 字节数 文件大小
                        System.out.println(byteSum);
                        fs.write(buffer, 0, byteRead);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteAllFile(File file) {
        // Depth-first: children are removed before their directory, because File.delete fails on a
        // non-empty directory, so a child that cannot be deleted leaves its parents in place too.
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children == null || children.length == 0) {
                file.delete(); // 如果没有文件，则删除目录
            } else {
                for (int i = 0; i < children.length; i++) {
                    deleteAllFile(children[i]); // 递归删除下一级目录的文件
                }
                file.delete();
            }
        }
    }

    public void deleteCoreLibs() {
        try {
            String libdir = getSoLibDir();
            File dlFile = new File(libdir);
            // Only direct entries are deleted, so a subdirectory with contents stays; if the
            // directory cannot be listed, files is null and the resulting exception is logged.
            File[] files = dlFile.listFiles();
            for (File file : files) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
            DownloadLog.error("ImgoSoLibManager=" + e.getMessage());
        }

    }

    public void setPlayerLibDownloaded(boolean value) {
        // commit writes synchronously, so the flag is stored when this returns.
        mSharedPreferences.edit().putBoolean(IS_PLAYER_LIB_SATISFY, value).commit();
    }

    public String getSoConfigDir() {
        return mContext.getFilesDir().getAbsolutePath();
    }

    /**
     * 拿到so库在沙盒里的路径
     */
    public String getSoLibDir() throws IOException {
        try {
            // getDir creates the directory if it is missing, and the canonical path resolves
            // symbolic links; its IOException is rethrown to the caller.
            return mContext.getDir("imgo_update_lib", Context.MODE_PRIVATE).getCanonicalPath();
        } catch (IOException e) {
            throw e;
        }
    }

    public boolean isNeedDownLoadSo() {
        // The flag defaults to false, so a fresh install reports that a download is needed.
        return !mSharedPreferences.getBoolean(IS_PLAYER_LIB_SATISFY, false);
    }
}

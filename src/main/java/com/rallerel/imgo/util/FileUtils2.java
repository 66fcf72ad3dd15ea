/*
 * Deletes files and directory trees and finds the app's download directory. deleteRecursively
 * removes a tree including its directories. The deleteExcept overloads only delete files and skip
 * any path in a whitelist. deletePath is deleteExcept with no whitelist. A missing or empty path
 * counts as success.
 */
package com.rallerel.imgo.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.rallerel.imgo.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *  文件处理帮助类。
 *
 */
public class FileUtils2 {

    /**
     * 删除文件或路径
     * @param path 目录或文件路径
     * @return true 目录或文件不存在或者删除成功，false 删除操作失败。
     */
    public static boolean deleteRecursively(String path) {
        if (TextUtils.isEmpty(path)) {
            return true;
        }
        File file = new File(path);
        if (!file.exists()) {
            return true;
        }
        if (file.isFile()) {
            return file.delete();
        }
        if (!file.isDirectory()) {
            return false;
        }
        // Results of deleting children are ignored; the final directory delete fails if any child
        // remains, and that decides the result.
        File[] listFiles = file.listFiles();
        for (File listFile : listFiles) {
            if (listFile.isFile()) {
                listFile.delete();
            } else if (listFile.isDirectory()) {
                deleteRecursively(listFile.getAbsolutePath());
            }
        }
        return file.delete();
    }

    /**
     * 删除文件或路径,paths可以理解为白名单，不希望被删除的文件。没有白名单时设置为null
     * @param path 目录或文件路径
     * @param paths 白名单下的目录或路径列表。没有白名单时设置为null
     * @return true 目录或文件不存在或者删除成功，false 删除操作失败。
     */
    public static boolean deleteExcept(String path, List<String> paths) {
        List<File> filePaths = new ArrayList<>();
        if (paths != null) {
            for (String s : paths) {
                File tmpFile = new File(s);
                filePaths.add(tmpFile);
            }
        }
        return deleteExcept(new File(path), filePaths);

    }

    public static boolean deleteExcept(File root, List<File> paths) {
        if (root == null) {
            return false;
        }
        // Matching uses File.equals on abstract paths, so a whitelisted entry must be written in
        // the same form as the walked path to be kept.
        if (paths != null && paths.contains(root)) {
            return true;
        }
        // Directories are walked but never deleted themselves, and the walk stops at the first
        // child that fails.
        if (root.isDirectory()) {
            String[] children = root.list();
            for (String child : children) {
                boolean success = deleteExcept(new File(root, child), paths);
                if (!success) {
                    return false;
                }
            }
            return true;
        }
        // A path that does not exist counts as deleted, as the documented contract says.
        if (!root.exists()) {
            return true;
        }
        return root.delete();
    }

    /**
     * Returns "" when external storage or the context is unavailable.
     */
    public static String getDownloadDirPath() {
        String downloadPath = "";
        try {
            Context ctx = BaseApplication.getContext();
            File downloadDir = ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (downloadDir!= null) {
                downloadPath = downloadDir.toString();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return downloadPath;
    }

    /**
     * 删除指定目录或文件
     * @param path 可以是某个文件的全路径或某个目录的全路径
     * @return true 删除成功，或者文件目录原本就不存在。false, 删除失败。
     */
    public static boolean deletePath(String path) {
        return deleteExcept(path,null);
    }
}

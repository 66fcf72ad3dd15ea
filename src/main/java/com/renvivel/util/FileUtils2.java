/*
 * Helpers for file paths that return early on null or empty input. Existence checks and deletion
 * act only on regular files, and createFile makes missing parent directories before creating an
 * empty file, returning null on any failure.
 */
package com.renvivel.util;

import java.io.File;

public class FileUtils2 {

    public static boolean isFileExists(String filePath) {
        if (filePath == null) {
            return false;
        }
        if (filePath.isEmpty()) {
            return false;
        }
        File file = new File(filePath);
        // A path naming a directory returns false.
        return file.exists() && file.isFile();
    }

    public static void deleteFile(String filePath) {
        if (filePath == null) {
            return;
        }
        if (filePath.isEmpty()) {
            return;
        }
        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            try {
                // The result of delete is ignored, so a failed delete is silent.
                file.delete();
            } catch (Exception e) {
            }
        }
    }

    public static File createFile(String filePath) {
        if (filePath == null) {
            return null;
        }
        if (filePath.isEmpty()) {
            return null;
        }
        if (!createParentDirs(filePath)) {
            return null;
        }
        File file = new File(filePath);
        // An existing path is returned as it is, even when it is a directory.
        if (file.exists()) {
            return file;
        }
        try {
            file.createNewFile();
            return file;
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean createParentDirs(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        // A bare name such as "a.txt" has no parent and counts as success.
        if (parent == null || parent.exists()) {
            return true;
        }
        try {
            // Returns false when mkdirs cannot create the directories.
            return parent.mkdirs();
        } catch (Exception e) {
        }
        return false;
    }
}

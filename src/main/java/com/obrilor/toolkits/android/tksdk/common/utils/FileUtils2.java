/*
 * Static file helpers check whether a path is a regular file, delete files and directory trees,
 * join path parts, create directories, and read a whole file into memory. Tree deletion lists a
 * directory's child names, joins each one to the absolute folder path, and deletes it depth-first
 * before deleting the folder itself. Failures surface as IOException, except in deleteQuietly,
 * which reports them as a false return.
 */
package com.obrilor.toolkits.android.tksdk.common.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class FileUtils2 {

    /**
     * False for both missing paths and directories.
     */
    public static boolean isFile(@NonNull String path) {
        File file = new File(path);
        return file.exists() && file.isFile();
    }

    /**
     * Returns true when the path does not exist as well; on failure it returns false, and whatever
     * was already deleted stays deleted.
     */
    public static boolean deleteQuietly(@NonNull File file) {
        try {
            deleteRecursively(file);

            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void deleteFile(@NonNull File file) throws IOException {
        // Missing paths and directories are skipped without error; deleteRecursively routes
        // directories to deleteDirectory.
        if (!file.exists() || file.isDirectory()) {
            return;
        }

        boolean success = file.delete();
        if (!success) {
            throw new IOException(String.format("delete \"%s\" failed", file.getAbsoluteFile()));
        }
    }

    public static void deletePath(@NonNull String path) throws IOException {
        File file = new File(path);
        deleteRecursively(file);
    }

    public static void deleteRecursively(@NonNull File file) throws IOException {
        if (!file.exists()) {
            return;
        }

        if (!file.isDirectory()) {
            deleteFile(file);
            return;
        }

        deleteDirectory(file);
    }

    public static void deleteDirectory(File folder) throws IOException {
        // A missing folder is a no-op, while an existing non-directory raises IOException.
        if (!folder.exists()) {
            return;
        }

        if (!folder.isDirectory()) {
            String msg = String.format("\"%s\" is not folder", folder.getAbsoluteFile());
            throw new IOException(msg);
        }

        String folderName = folder.getAbsolutePath();
        // Children go first because File.delete fails on a non-empty directory; list() returns
        // null on an I/O error, in which case the folder delete below usually fails and throws.
        String[] names = folder.list();
        if (names != null) {
            for (String name : names) {
                String path = joinPath(folderName, name);
                deletePath(path);
            }
        }

        boolean success = folder.delete();
        if (!success) {
            String msg = String.format("delete \"%s\" failed", folder.getAbsoluteFile());
            throw new IOException(msg);
        }
    }

    @NonNull
    public static String joinPath(@NonNull String dst, String... parts) {
        StringBuilder result = new StringBuilder(dst);

        for (String part : parts) {
            String trimmed = part.trim();
            if (TextUtils.isEmpty(trimmed)) {
                continue;
            }

            if (isSeparator(trimmed.charAt(0))) {
                trimmed = trimmed.substring(1);
            }

            if (TextUtils.isEmpty(trimmed)) {
                continue;
            }

            // 若现有末尾没有分隔符, 则添加
            if (!isSeparator(result.charAt(result.length() - 1))) {
                result.append(File.separatorChar);
            }

            result.append(trimmed);
        }

        return result.toString();
    }

    private static boolean isSeparator(char c) {
        // A backslash counts as a separator on every platform, but any separator this class adds
        // is File.separatorChar.
        return c == File.separatorChar || c == '\\';
    }

    public static void createParentDirs(File file) throws IOException {
        // getParent() is null for a bare file name, which has no parent directory to create.
        if (file == null || file.getParent() == null) {
            return;
        }

        createDir(file.getParent());
    }

    public static void createDir(String path) throws IOException {
        File dir = new File(path);
        // If the path exists as a regular file, mkdirs returns false and an IOException is thrown.
        if (dir.exists() && dir.isDirectory()) {
            return;
        }

        boolean mkdirs = dir.mkdirs();
        if (!mkdirs) {
            throw new IOException(String.format("mkdirs for \"%s\" failed", dir));
        }
    }

    @NonNull
    public static byte[] readBytes(@NonNull String path) throws IOException {
        // These checks give specific messages before opening; the whole file is then held in one
        // array, and the stream is closed in finally even when reading fails.
        File file = new File(path);
        if (!file.exists()) {
            throw new IOException(String.format("\"%s\" not exists", path));
        }

        if (!file.canRead()) {
            throw new IOException(String.format("\"%s\" not readable", path));
        }

        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            byte[] bytes = StreamUtils.readToBytes(fileInputStream);

            return bytes;
        } finally {
            StreamUtils.closeQuietly(fileInputStream);
        }
    }
}

package com.heytap.browser.tools.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * File helpers: read and write text, bytes and bitmaps, move and delete. Failures are reported by
 * the return value (false or null), never thrown.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** Deletes a file, or a directory with everything in it. True when nothing is left. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * Moves {@code from} to {@code to}, making the target's folder. A rename is tried first; across
     * file systems the file is copied and the original deleted.
     */
    public static boolean move(File from, File to) {
        if (from == null || to == null || !from.exists()) {
            return false;
        }
        File parent = to.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        if (from.renameTo(to)) {
            return true;
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
        } catch (IOException e) {
            to.delete();
            return false;
        }
        return from.delete();
    }

    /** The whole file as bytes, or null when it is missing or unreadable. */
    public static byte[] readFileData(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream((int) Math.max(0, file.length()));
            copy(in, out);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /** The whole file as UTF-8 text, or null when it is missing or unreadable. */
    public static String readFile(File file) {
        byte[] data = readFileData(file);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    /** An asset of the app as UTF-8 text, or null when it is missing or unreadable. */
    public static String readAssetFileText(Context context, String name) {
        if (context == null || name == null) {
            return null;
        }
        try (InputStream in = context.getAssets().open(name)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The number of bytes one unit stands for, as written in /proc files: "B", "kB"/"K", "MB"/"M",
     * "GB"/"G" (case ignored). An unknown unit counts as bytes.
     */
    public static long getUnitFromString(String unit) {
        if (unit == null) {
            return 1;
        }
        switch (unit.trim().toUpperCase(java.util.Locale.ROOT)) {
            case "KB":
            case "K":
                return 1024L;
            case "MB":
            case "M":
                return 1024L * 1024L;
            case "GB":
            case "G":
                return 1024L * 1024L * 1024L;
            default:
                return 1;
        }
    }

    /** Writes {@code text} as UTF-8, replacing what the file held. */
    public static boolean writeText(File file, String text) {
        return writeText(file, text, false);
    }

    /** Writes {@code text} as UTF-8, after what the file holds when {@code append}. */
    public static boolean writeText(File file, String text, boolean append) {
        if (file == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Saves the bitmap as a PNG at {@code path}. */
    public static boolean writeBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
